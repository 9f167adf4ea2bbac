/*
 * Binds CollectionItem entries into item_drama rows. For each row it loads the image URL with
 * Glide, sets the title and kinds text with fixed dark colors, and shows the filled collected
 * icon. The constructor registers a single-span provider and the row provider, which handles view
 * type 1.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import bean.CollectionItem;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfbs.ujhs.snhfc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CollectionAdapter extends StkProviderMultiAdapter<CollectionItem> {
    public CollectionAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new CollectionItemProvider());
    }

    /**
     * Draws the rows of view type 1 using the item_drama layout.
     */
    public class CollectionItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_drama;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The cast assumes that every item handed to this provider is a CollectionItem.
            CollectionItem item = (CollectionItem) data;
            Glide.with(getContext()).load(item.imageUrl).into((ImageView) helper.getView(R.id.rvPlayLetImg));
            helper.setText(R.id.tvPlayLetTitle, item.title);
            helper.setText(R.id.tvPlayLetKinds, item.kinds);

            helper.setTextColor(R.id.tvPlayLetTitle, Color.parseColor("#131313"));
            helper.setTextColor(R.id.tvPlayLetKinds, Color.parseColor("#80131313"));
            // The filled icon is fixed and does not depend on any field of the item.
            helper.setImageResource(R.id.ivPlayLetBot, R.drawable.icon_sc1a);
        }
    }
}
