/*
 * Binds a tab layout of two text views: tvStrWZ takes slot 1 and ivStrDot slot 2 beside the root
 * StkLinearLayout in slot 0, and both are cast to TextView before reaching LayoutTabStrBinding.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag, accessed under the
 * instance lock.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkLinearLayout;

public class LayoutTabStrBindingImpl extends LayoutTabStrBinding {

    @Nullable
    public static final android.util.SparseIntArray tabStrViewIndices = new android.util.SparseIntArray();
    static {
        tabStrViewIndices.put(R.id.tvStrWZ, 1);
        tabStrViewIndices.put(R.id.ivStrDot, 2);
    }

    public LayoutTabStrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, tabStrViewIndices));
    }

    private LayoutTabStrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first and slot 1 second, matching the base constructor's ivStrDot,
        // tvStrWZ parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the tag setup, so the initializer's all-bits-set flag becomes 1 and
        // the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                tabStrDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (tabStrDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            tabStrDirtyFlags = 0;
        }
    }
    // dirty flag
    public long tabStrDirtyFlags = 0xffffffffffffffffL;
}
