/*
 * Binds the commentary item layout by mapping four view ids to array slots and passing the
 * resulting views, cast to their widget types, to ItemCommentaryBinding. Binding state is a single
 * dirty flag under the instance lock: invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings resets it to 0 without
 * touching any view.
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

public class ItemCommentaryBindingImpl extends ItemCommentaryBinding {

    @Nullable
    public static final android.util.SparseIntArray commentaryViewIndices = new android.util.SparseIntArray();
    static {
        commentaryViewIndices.put(R.id.rvPlayLetImg, 1);
        commentaryViewIndices.put(R.id.ivPlayLetBot, 2);
        commentaryViewIndices.put(R.id.tvPlayLetTitle, 3);
        commentaryViewIndices.put(R.id.tvPlayLetKinds, 4);
    }

    public ItemCommentaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, commentaryViewIndices));
    }

    private ItemCommentaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 2 (ivPlayLetBot) goes first, slot 1
        // (rvPlayLetImg) second, then the root from slot 0, and slot 4 (tvPlayLetKinds) before
        // slot 3 (tvPlayLetTitle).
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RoundImageView) bindings[1],
                (StkLinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3]);
        this.commentaryRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                commentaryDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (commentaryDirtyFlags != 0) {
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
        // Returns false because zero local fields were passed to the base constructor, so there
        // are no observed objects whose changes could require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            commentaryDirtyFlags = 0;
        }
    }
    // dirty flag
    public long commentaryDirtyFlags = 0xffffffffffffffffL;
}
