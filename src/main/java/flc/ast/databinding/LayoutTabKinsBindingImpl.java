/*
 * Binds a tab layout holding a text view and an image view: tvStrWZ maps to slot 1, ivStrDot to
 * slot 2, and the root StkLinearLayout fills slot 0 of the three-slot array. The constructor
 * passes the two views to LayoutTabKinsBinding, and a lock-guarded dirty flag records whether a
 * rebind is pending.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkLinearLayout;

public class LayoutTabKinsBindingImpl extends LayoutTabKinsBinding {

    @Nullable
    public static final android.util.SparseIntArray tabKinsViewIndices = new android.util.SparseIntArray();
    static {
        tabKinsViewIndices.put(R.id.tvStrWZ, 1);
        tabKinsViewIndices.put(R.id.ivStrDot, 2);
    }

    public LayoutTabKinsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, tabKinsViewIndices));
    }

    private LayoutTabKinsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView from slot 2 goes before the TextView from slot 1 to match the base
        // constructor's ivStrDot, tvStrWZ order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                tabKinsDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (tabKinsDirtyFlags != 0) {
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
        // Returns false: zero local fields were registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            tabKinsDirtyFlags = 0;
        }
    }
    // dirty flag
    public long tabKinsDirtyFlags = 0xffffffffffffffffL;
}
