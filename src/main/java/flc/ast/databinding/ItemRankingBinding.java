/*
 * Abstract binding for the ranking item layout, whose constructor takes the item views in a fixed
 * order after the local field count and passes the binding component, root view and field count on
 * to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class ItemRankingBinding extends ViewDataBinding {
    public ItemRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRankBot
        , RoundImageView ivRankImg
        , StkLinearLayout layout
        , TextView tvRankContent
        , TextView tvRankHot
        , TextView tvRankKinds
        , TextView tvRankLook
        , TextView tvRankTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
