/*
 * Connects the link-playback layout's views to typed fields. The public constructor walks the root
 * with mapBindings, which puts the root in slot 0 and the views whose ids sViewsWithIds lists in
 * slots 1 to 3. The private constructor passes those slots to the superclass. invalidateAll sets
 * the dirty flag and requestRebind runs executeBindings at once, which clears it, so nothing stays
 * pending after construction.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binding for the link-playback layout; no variables or observable fields, so only the dirty flag is
 * tracked.
 */
public class ActivityLinkPlaybackBindingImpl extends ActivityLinkPlaybackBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // View id to slot; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLinkBack, 1);
        sViewsWithIds.put(R.id.etLinkUrl, 2);
        sViewsWithIds.put(R.id.tvLinkStartPlaying, 3);
    }

    public ActivityLinkPlaybackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three listed ids. An id missing from the layout leaves its
        // slot null, and that null reaches the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivityLinkPlaybackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments in the superclass parameter order; each cast reads the slot set above.
        super(bindingComponent, root, 0, (EditText) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        ((StkLinearLayout) bindings[0]).setTag((Object) null);
        // Runs after the root's tag is set to null, so the root ends up tagged with this binding.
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
        // Reports any variable as handled and stores nothing.
        return true;
    }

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
