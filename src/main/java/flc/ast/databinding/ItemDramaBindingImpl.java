/*
 * Binds the drama item layout: dramaViewIndices assigns four view ids to slots 1 through 4,
 * mapBindings fills a five-slot array with the root in slot 0, and the private constructor casts
 * each slot and forwards it to ItemDramaBinding. A dirty flag, read and written only under the
 * instance lock, tracks pending work; executeBindings only clears it because no variables are
 * bound.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

public class ItemDramaBindingImpl extends ItemDramaBinding {

    @Nullable
    public static final android.util.SparseIntArray dramaViewIndices = new android.util.SparseIntArray();
    static {
        dramaViewIndices.put(R.id.rvPlayLetImg, 1);
        dramaViewIndices.put(R.id.ivPlayLetBot, 2);
        dramaViewIndices.put(R.id.tvPlayLetTitle, 3);
        dramaViewIndices.put(R.id.tvPlayLetKinds, 4);
    }

    public ItemDramaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, dramaViewIndices));
    }

    private ItemDramaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RoundImageView) bindings[1],
                (StkLinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3]);
        // Clears the tag on the root layout read from slot 0, now held in dramaRootLayout, before
        // setRootTag attaches this binding to the root.
        this.dramaRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dramaDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dramaDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as handled without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dramaDirtyFlags = 0;
        }
    }
    // dirty flag
    public long dramaDirtyFlags = 0xffffffffffffffffL;
}
