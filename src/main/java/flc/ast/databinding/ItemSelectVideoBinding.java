/*
 * Abstract binding for the video selection item layout; the constructor takes the root
 * StkLinearLayout first, then the item views, passes the binding component, root view and local
 * field count to ViewDataBinding, and keeps the root layout in selectVideoRootLayout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class ItemSelectVideoBinding extends ViewDataBinding {
  @NonNull
  public final StkLinearLayout selectVideoRootLayout;

  public ItemSelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkLinearLayout selectVideoRootLayout, ImageView ivSelVBot, TextView ivSelVDate,
      RoundImageView ivSelVImg, ImageView ivSelVPlay, TextView ivSelVSize, TextView ivSelVTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectVideoRootLayout = selectVideoRootLayout;
  }
}
