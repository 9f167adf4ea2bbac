/*
 * Binds a layout's SmartRefreshLayout (slot 1) and RecyclerView (slot 2) under a StkLinearLayout
 * root. The constructor scans the view tree into a three-slot array, passes the two casts to the
 * superclass, clears the root tag and marks the binding dirty. One dirty flag, guarded by the
 * instance lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkLinearLayout;

public class FragmentKindsBindingImpl extends FragmentKindsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 at creation, so a rebind is pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshTabItem, 1);
        sViewsWithIds.put(R.id.rlvTabItem, 2);
    }

    public FragmentKindsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentKindsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the superclass parameter order: refresh layout, then list.
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[2]);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag. No view is updated.
            this.mDirtyFlags = 0;
        }
    }
}
