/*
 * Binds the video selection item layout: six view ids map to slots 1 to 6 and the root
 * StkLinearLayout takes slot 0 of a seven-slot array. The private constructor casts each slot to
 * its widget type and passes them to ItemSelectVideoBinding; no variables are bound, so
 * executeBindings only resets a dirty flag that invalidateAll sets and hasPendingBindings reads,
 * all under the instance lock.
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

public class ItemSelectVideoBindingImpl extends ItemSelectVideoBinding {

    @Nullable
    public static final android.util.SparseIntArray selectVideoViewIndices = new android.util.SparseIntArray();
    static {
        selectVideoViewIndices.put(R.id.ivSelVImg, 1);
        selectVideoViewIndices.put(R.id.ivSelVBot, 2);
        selectVideoViewIndices.put(R.id.ivSelVPlay, 3);
        selectVideoViewIndices.put(R.id.ivSelVTime, 4);
        selectVideoViewIndices.put(R.id.ivSelVDate, 5);
        selectVideoViewIndices.put(R.id.ivSelVSize, 6);
    }

    public ItemSelectVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, selectVideoViewIndices));
    }

    private ItemSelectVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order: root 0, ivSelVBot 2, ivSelVDate 5, ivSelVImg 1,
        // ivSelVPlay 3, ivSelVSize 6, ivSelVTime 4; the date, size and time slots are cast to
        // TextView.
        super(bindingComponent, root, 0, (StkLinearLayout) bindings[0], (ImageView) bindings[2],
                (TextView) bindings[5], (RoundImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[6],
                (TextView) bindings[4]);
        this.selectVideoRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                selectVideoDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (selectVideoDirtyFlags != 0) {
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
        // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
        synchronized(this) {
            selectVideoDirtyFlags = 0;
        }
    }
    // dirty flag
    public long selectVideoDirtyFlags = 0xffffffffffffffffL;
}
