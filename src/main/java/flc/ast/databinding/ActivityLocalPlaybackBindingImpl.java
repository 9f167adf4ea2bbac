/*
 * Connects the local-playback layout's back icon and video list to typed fields. mapBindings
 * places the root in slot 0 and each view whose id sViewsWithIds lists in its slot, keeping the
 * first match when an id repeats. The private constructor hands slots 1 and 2 to the superclass.
 * The only state is mDirtyFlags, read and written under this object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binding for the local-playback layout; no variables or observable fields, so only the dirty flag is
 * tracked.
 */
public class ActivityLocalPlaybackBindingImpl extends ActivityLocalPlaybackBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll brings it to 1, and the
     * executeBindings that follows at once brings it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        // View id to slot; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rvLocalVideo, 2);
    }

    public ActivityLocalPlaybackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two listed views. A listed id absent from the layout
        // leaves a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivityLocalPlaybackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments in the superclass parameter order; each cast reads the slot set above.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        ((StkLinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are tracked, so a field change never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
