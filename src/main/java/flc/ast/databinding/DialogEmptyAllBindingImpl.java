/*
 * Binds a layout with two identified ImageViews and a StkLinearLayout root. The static table
 * places them in slots 1 and 2. The constructor scans the tree into a three-slot array, hands both
 * casts to the superclass, clears the root's tag and marks the binding dirty. The rebind cycle
 * uses one flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings resets it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkLinearLayout;

public class DialogEmptyAllBindingImpl extends DialogEmptyAllBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 until the constructor calls invalidateAll. Any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEmptyCancel, 1);
        sViewsWithIds.put(R.id.ivEmptyConfirm, 2);
    }

    public DialogEmptyAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0, R.id.ivEmptyCancel in slot 1 and R.id.ivEmptyConfirm in
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private DialogEmptyAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cancel image (slot 1) is passed before the confirm image (slot 2).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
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
        // True for both -1 and 1. False only after executeBindings has run.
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
