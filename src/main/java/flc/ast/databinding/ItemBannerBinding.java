/*
 * Base binding for an item layout with one ImageView and five TextViews. None of them is kept in a
 * field; only the root and count reach ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBannerBinding extends ViewDataBinding {
    public ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBanner, TextView tvBannerTitle, TextView tvBannerSubtitle, TextView tvBannerTag, TextView tvBannerTime, TextView tvBannerCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
