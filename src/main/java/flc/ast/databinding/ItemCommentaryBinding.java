/*
 * Abstract binding for the commentary item layout: its constructor passes the binding component,
 * root view and local field count to ViewDataBinding and keeps only the root StkLinearLayout as a
 * public final field for callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class ItemCommentaryBinding extends ViewDataBinding {
  @NonNull
  public final StkLinearLayout commentaryRootLayout;

  public ItemCommentaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayLetBot, RoundImageView rvPlayLetImg, StkLinearLayout commentaryRootLayout,
      TextView tvPlayLetKinds, TextView tvPlayLetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentaryRootLayout = commentaryRootLayout;
  }
}
