/*
 * Gives typed access to the views of a layout whose root is a StkLinearLayout. A static table
 * assigns each of six view ids a slot. The public constructor has the view tree scanned into a
 * seven-slot array, casts each slot into the superclass constructor and then marks the binding
 * dirty. One dirty flag drives the rebind cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it.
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

import com.otaliastudios.cameraview.CameraView;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityRecordPlayBindingImpl extends ActivityRecordPlayBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so a pending rebind is reported even before the constructor's invalidateAll
     * sets it to 1. It is read and written only under the instance lock.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.cameraView, 2);
        sViewsWithIds.put(R.id.tvCameraTime, 3);
        sViewsWithIds.put(R.id.ivCameraFlash, 4);
        sViewsWithIds.put(R.id.ivCameraStart, 5);
        sViewsWithIds.put(R.id.ivCameraFacing, 6);
    }

    public ActivityRecordPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the highest slot, 6, plus one. Slot 0 receives the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivityRecordPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, the CameraView sits in slot 2 but is passed first.
        super(bindingComponent, root, 0, (CameraView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[3]);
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
            this.mDirtyFlags = 0;
        }
    }
}
