/*
 * Binds fifteen identified views of a layout rooted at a StkLinearLayout: a Banner, three
 * StkEvent1Containers, three StkRecycleViews and eight TextViews. The static table gives them
 * slots 1 to 15. The constructor has the tree scanned into a sixteen-slot array, casts each slot
 * into the superclass constructor, clears the root tag and marks the binding dirty. A single dirty
 * flag drives the rebind cycle, and executeBindings touches no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentCommentaryBindingImpl extends FragmentCommentaryBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so a rebind counts as pending from creation. It is guarded by the instance
     * lock.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myBannerStrategy, 1);
        sViewsWithIds.put(R.id.tvComViewingHistory, 2);
        sViewsWithIds.put(R.id.tvComFemaleFrequency, 3);
        sViewsWithIds.put(R.id.tvComPublicPraise, 4);
        sViewsWithIds.put(R.id.tvComMaleFrequency, 5);
        sViewsWithIds.put(R.id.tvComMyCollection, 6);
        sViewsWithIds.put(R.id.container11, 7);
        sViewsWithIds.put(R.id.tvComHotMore, 8);
        sViewsWithIds.put(R.id.svComHotDramaList, 9);
        sViewsWithIds.put(R.id.container12, 10);
        sViewsWithIds.put(R.id.tvComNewMore, 11);
        sViewsWithIds.put(R.id.svComNewDramaList, 12);
        sViewsWithIds.put(R.id.container13, 13);
        sViewsWithIds.put(R.id.tvComLikeMore, 14);
        sViewsWithIds.put(R.id.svComYouLikeList, 15);
    }

    public FragmentCommentaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is the highest slot, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentCommentaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come grouped by type in superclass order: the three containers (slots 7, 10,
        // 13), the banner (slot 1), the three lists (9, 12, 15), then the eight text views, for
        // example slot 3 before slot 8. If a slot number changes in the table, it must change here
        // too, or the wrong view is cast or passed.
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[7], (StkEvent1Container) bindings[10], (StkEvent1Container) bindings[13], (Banner) bindings[1], (StkRecycleView) bindings[9], (StkRecycleView) bindings[12], (StkRecycleView) bindings[15], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[2]);
        ((StkLinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind once everything is wired.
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
        // Only resets the flag. No binding expression is evaluated.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
