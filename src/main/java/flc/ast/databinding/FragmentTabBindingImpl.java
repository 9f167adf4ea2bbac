/*
 * Gives the ranking tab typed access to its SmartRefreshLayout and RecyclerView. mapBindings walks
 * the root, putting it in slot 0 and the refresh layout and list in slots 1 and 2. The private
 * constructor passes them to the superclass with the list first. invalidateAll and executeBindings
 * set and clear one dirty flag under this object's lock, and nothing else is bound.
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

/**
 * Binding for the ranking tab layout; no variables or observable fields, so only the dirty flag is
 * tracked.
 */
public class FragmentTabBindingImpl extends FragmentTabBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Stays -1 until the constructor's invalidateAll, and is back to 0 each time invalidateAll
     * returns, because requestRebind runs executeBindings straight away.
     */
    public long mDirtyFlags = -1;

    static {
        // View id to slot; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments in the superclass parameter order; each cast reads the slot set above.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        ((StkLinearLayout) bindings[0]).setTag((Object) null);
        // Must follow the setTag(null) above; in the other order the root's tag would end up null
        // instead of this binding.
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
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
