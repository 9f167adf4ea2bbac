/*
 * Binds the ranking item layout, where eight view ids, including an inner StkLinearLayout, map to
 * slots 1 to 8 and the outer root sits in slot 0 of the nine-slot array from mapBindings. The
 * private constructor casts those slots and forwards them to ItemRankingBinding in its parameter
 * order. One dirty flag guarded by the instance lock is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings.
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

public class ItemRankingBindingImpl extends ItemRankingBinding {

    @Nullable
    public static final android.util.SparseIntArray rankingViewIndices = new android.util.SparseIntArray();
    static {
        rankingViewIndices.put(R.id.sllRankAll, 1);
        rankingViewIndices.put(R.id.ivRankImg, 2);
        rankingViewIndices.put(R.id.ivRankBot, 3);
        rankingViewIndices.put(R.id.tvRankTitle, 4);
        rankingViewIndices.put(R.id.tvRankKinds, 5);
        rankingViewIndices.put(R.id.tvRankContent, 6);
        rankingViewIndices.put(R.id.tvRankHot, 7);
        rankingViewIndices.put(R.id.tvRankLook, 8);
    }

    public ItemRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, rankingViewIndices));
    }

    private ItemRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (ivRankBot) and slot 2 (ivRankImg) come first, slot 1 (sllRankAll) fills the
        // layout parameter, and the text views follow in name order: content 6, hot 7, kinds 5,
        // look 8, title 4.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RoundImageView) bindings[2],
                (StkLinearLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[8], (TextView) bindings[4]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so a concurrent hasPendingBindings sees a whole value;
                // requestRebind runs after the lock is released.
                rankingDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (rankingDirtyFlags != 0) {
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
            rankingDirtyFlags = 0;
        }
    }
    // dirty flag
    public long rankingDirtyFlags = 0xffffffffffffffffL;
}
