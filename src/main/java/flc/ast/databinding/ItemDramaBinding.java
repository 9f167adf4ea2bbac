/*
 * Abstract binding for the drama item layout; the constructor hands the binding component, root
 * view and local field count to ViewDataBinding and stores just the root StkLinearLayout in the
 * public final dramaRootLayout field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class ItemDramaBinding extends ViewDataBinding {
  @NonNull
  public final StkLinearLayout dramaRootLayout;

  public ItemDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayLetBot, RoundImageView rvPlayLetImg, StkLinearLayout dramaRootLayout,
      TextView tvPlayLetKinds, TextView tvPlayLetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dramaRootLayout = dramaRootLayout;
  }
}
