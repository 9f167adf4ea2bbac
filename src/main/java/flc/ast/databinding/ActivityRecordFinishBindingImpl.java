/*
 * The public constructor has the base class collect eight id-listed views plus the root into a
 * nine-slot array, then hands them to the typed fields and marks the binding dirty. With nothing
 * to bind, the only state is the dirty flag. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. setVariable and
 * onFieldChange accept calls without effect.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binding for the record-finish layout; no variables or observable fields, so only the dirty flag is
 * tracked.
 */
public class ActivityRecordFinishBindingImpl extends ActivityRecordFinishBinding {
    /**
     * mapBindings uses this map to put each found view into its slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps a rebind pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        // View id to slot; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.ivVideoPlay, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.tvTotalTime, 6);
        sViewsWithIds.put(R.id.tvReRecord, 7);
        // The highest slot, 8, sets the array size of 9 passed below.
        sViewsWithIds.put(R.id.tvEnterPlaying, 8);
    }

    public ActivityRecordFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root at 0 plus slots 1 to 8; a smaller size would fail when
        // tvEnterPlaying is stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    /**
     * Parameters run ivBack, ivVideoPlay, seekBar, tvEnterPlaying, tvReRecord, tvTime,
     * tvTotalTime, videoView. Their slots are 1, 3, 4, 8, 7, 5, 6, 2, so the VideoView from slot 2
     * is passed last.
     */
    private ActivityRecordFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments in the superclass parameter order; each cast reads the slot set above.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (SeekBar) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (VideoView) bindings[2]);
        ((StkLinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Called last so the rebind request follows field and root-tag setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The long flag is written under the lock because such writes are not guaranteed atomic
        // otherwise.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction the flag is 1, giving true; after executeBindings it is 0,
            // giving false.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true is returned for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no expressions write view values.
            this.mDirtyFlags = 0;
        }
    }
}
