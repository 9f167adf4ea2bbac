/*
 * Abstract binding for a tab layout with an ImageView and a TextView, forwarding the binding
 * component, root and field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutTabKinsBinding extends ViewDataBinding {
  public LayoutTabKinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStrDot, TextView tvStrWZ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
