/*
 * Binds six identified views of a layout rooted at a StkLinearLayout, giving them slots 1 to 6 in
 * a static table. The constructor scans the tree into a seven-slot array, passes the casts to the
 * superclass in its parameter order, clears the root tag and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the instance
 * lock. executeBindings only resets the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityViewingHistoryBindingImpl extends ActivityViewingHistoryBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 counts as pending, and 1 is set by invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHisBack, 1);
        sViewsWithIds.put(R.id.ivHisAllDel, 2);
        sViewsWithIds.put(R.id.srlNoData, 3);
        sViewsWithIds.put(R.id.sllList, 4);
        sViewsWithIds.put(R.id.tlKindsTab, 5);
        sViewsWithIds.put(R.id.vpKindsContent, 6);
    }

    public ActivityViewingHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivityViewingHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivHisAllDel is slot 2 and ivHisBack is slot 1, yet the superclass expects ivHisAllDel
        // first, so bindings[2] precedes bindings[1]. Likewise sllList (slot 4) precedes srlNoData
        // (slot 3).
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (StkLinearLayout) bindings[4], (StkLinearLayout) bindings[3], (TabLayout) bindings[5], (ViewPager) bindings[6]);
        ((StkLinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Marking dirty comes last, after every field and the root tag are in place.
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
