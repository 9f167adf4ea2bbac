/*
 * Binds four identified views of a layout rooted at a StkLinearLayout. The static table gives them
 * slots 1 to 4. The constructor scans the tree into a five-slot array, hands the casts to the
 * superclass, clears the root's tag and marks the binding dirty. The dirty flag is then set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which updates no
 * views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivitySelectVideoBindingImpl extends ActivitySelectVideoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Begins at -1 so hasPendingBindings is true from construction. All access goes through the
     * instance lock.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.sllSelVideoAll, 2);
        sViewsWithIds.put(R.id.rvVideoList, 3);
        sViewsWithIds.put(R.id.tvLinkStartPlaying, 4);
    }

    public ActivitySelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the highest slot, 4, plus one. Slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivitySelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.rvVideoList maps to slot 3, so bindings[3] is cast to RecyclerView and
        // passed as the second view argument.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[3], (StkLinearLayout) bindings[2], (TextView) bindings[4]);
        ((StkLinearLayout) bindings[0]).setTag((Object) null);
        // Links this binding to the root view so it can later be retrieved from that view.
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
