/*
 * Abstract binding for a tab layout made of two TextViews, passing the binding component, root and
 * field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutTabStrBinding extends ViewDataBinding {
  public LayoutTabStrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivStrDot, TextView tvStrWZ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
