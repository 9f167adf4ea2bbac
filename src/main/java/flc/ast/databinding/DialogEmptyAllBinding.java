/*
 * Base binding for a layout with two ImageViews. It stores neither of them and passes only the
 * component, root and count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogEmptyAllBinding extends ViewDataBinding {
    public DialogEmptyAllBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEmptyCancel, ImageView ivEmptyConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
