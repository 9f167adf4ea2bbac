/*
 * Binds the banner item layout: a static table maps six view ids to slots in the array that
 * mapBindings fills, and the constructor hands those views, cast to their widget types, to the
 * abstract ItemBannerBinding. No variables or observable fields are bound, so the only state is a
 * dirty flag guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ItemBannerBindingImpl extends ItemBannerBinding {

    @Nullable
    public static final android.util.SparseIntArray bannerViewIndices = new android.util.SparseIntArray();
    static {
        // Slot 0 is read by the constructor as the root StkLinearLayout, so ids start at 1; six
        // ids plus the root give the 7 slots requested from mapBindings.
        bannerViewIndices.put(R.id.ivBannerImg, 1);
        bannerViewIndices.put(R.id.ivBannerTitle, 2);
        bannerViewIndices.put(R.id.tvBot1, 3);
        bannerViewIndices.put(R.id.tvBot2, 4);
        bannerViewIndices.put(R.id.tvBot3, 5);
        bannerViewIndices.put(R.id.tvBot4, 6);
    }

    public ItemBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, bannerViewIndices));
    }

    private ItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so that the dirty flag, all bits set by its initializer, becomes 1 and a first
        // rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                bannerDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bannerDirtyFlags != 0) {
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
            bannerDirtyFlags = 0;
        }
    }
    // dirty flag
    public long bannerDirtyFlags = 0xffffffffffffffffL;
}
