/*
 * Binds HistoryItem entries into the same item_drama rows used for collections. For each row it
 * loads the cover with Glide and sets the name and kinds text with fixed dark colors. Unlike the
 * collection rows, the bottom icon depends on the item's collected flag. The constructor registers
 * a single-span provider and the row provider for view type 1.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import bean.HistoryItem;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfbs.ujhs.snhfc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class HistoryAdapter extends StkProviderMultiAdapter<HistoryItem> {
    public HistoryAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new HistoryItemProvider());
    }

    /**
     * Draws the rows of view type 1 using the item_drama layout.
     */
    public class HistoryItemProvider extends BaseItemProvider {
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
            // The cast assumes that every item handed to this provider is a HistoryItem.
            HistoryItem item = (HistoryItem) data;
            // The image comes from cover and the title from name, so these fields must be set for
            // a row to show its picture and title.
            Glide.with(getContext()).load(item.cover).into((ImageView) helper.getView(R.id.rvPlayLetImg));
            helper.setText(R.id.tvPlayLetTitle, item.name);
            helper.setText(R.id.tvPlayLetKinds, item.kinds);

            helper.setTextColor(R.id.tvPlayLetTitle, Color.parseColor("#131313"));
            helper.setTextColor(R.id.tvPlayLetKinds, Color.parseColor("#80131313"));
            // Icon follows item.collected, so the entry must be rebound after that flag changes.
            helper.setImageResource(R.id.ivPlayLetBot, item.collected ? R.drawable.icon_sc1a : R.drawable.icon_sc1);
        }
    }
}
