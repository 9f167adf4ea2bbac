/*
 * Binds ten identified views of a layout rooted at a StkLinearLayout: four ImageViews, two event
 * containers, a RecyclerView, two StkLinearLayouts and a TextView. The static table gives them
 * slots 1 to 10. The constructor has the tree scanned into an eleven-slot array, casts each slot
 * into the superclass constructor, clears the root tag and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one lock-guarded dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public class FragmentScreeningBindingImpl extends FragmentScreeningBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so hasPendingBindings is true straight after construction.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLinkPlayback, 1);
        sViewsWithIds.put(R.id.ivFormatPlayback, 2);
        sViewsWithIds.put(R.id.ivLocalPlayback, 3);
        sViewsWithIds.put(R.id.ivRecordPlayback, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.tvPlaybackMore, 6);
        sViewsWithIds.put(R.id.sllSelVideoAll, 7);
        sViewsWithIds.put(R.id.rvVideoList, 8);
        sViewsWithIds.put(R.id.srlNoData, 9);
        sViewsWithIds.put(R.id.container5, 10);
    }

    public FragmentScreeningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentScreeningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. The StkEvent1Container (slot 5) and
        // StkEvent5Container (slot 10) come first, then the images as slots 2, 1, 3, 4, the list
        // (8), the containers 7 and 9, and finally the text view (6). Each cast must match the
        // view type at that id, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[5], (StkEvent5Container) bindings[10], (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[8], (StkLinearLayout) bindings[7], (StkLinearLayout) bindings[9], (TextView) bindings[6]);
        ((StkLinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind after all wiring.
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
            // Only resets the flag. Nothing is bound.
            this.mDirtyFlags = 0;
        }
    }
}
