/*
 * Binds two identified views of a layout rooted at a StkLinearLayout. A SmartRefreshLayout takes
 * slot 1 and a RecyclerView slot 2. The constructor scans the tree into a three-slot array, hands
 * both casts to the superclass, clears the root tag and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag under the instance lock.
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

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Initially -1, which hasPendingBindings treats as pending.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshTabItem, 1);
        sViewsWithIds.put(R.id.rlvTabItem, 2);
    }

    public FragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0 plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to SmartRefreshLayout and slot 2 to RecyclerView, passed in that order.
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[2]);
        ((StkLinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Marks dirty and requests a rebind after the root tag is set.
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
