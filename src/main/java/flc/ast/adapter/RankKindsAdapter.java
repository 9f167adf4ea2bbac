/*
 * Binds StkResBean resources into item_ranking rows. Each row shows the thumbnail, name,
 * description, a tag line built from the third tag onward, a hotness label, and a formatted look
 * text that uses the item's id. A badge icon is shown only for adapter positions 0 to 4, each
 * position with its own drawable. The hotness label joins the tag count with a random suffix, so
 * it can change each time a row is bound.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfbs.ujhs.snhfc.R;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.blankj.utilcode.util.StringUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class RankKindsAdapter extends StkProviderMultiAdapter<StkResBean> {
    public RankKindsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new RankKindsItemProvider());
    }

    /**
     * Draws the rows of view type 1 using the item_ranking layout.
     */
    public class RankKindsItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ranking;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.ivRankImg));
            helper.setText(R.id.tvRankTitle, item.getName());
            List<String> tagNameList = item.getTagNameList();
            // Skips the first two tags and joins the rest with "·". For example, ["x", "y", "a",
            // "b"] gives "a·b". A list with fewer than three tags gives "".
            List<String> subList = tagNameList.subList(Math.min(2, tagNameList.size()), tagNameList.size());
            StringBuilder tagStr = new StringBuilder();
            for (Iterator<String> it = subList.iterator(); it.hasNext(); ) {
                tagStr.append(it.next());
                if (it.hasNext()) {
                    tagStr.append("·");
                }
            }
            helper.setText(R.id.tvRankKinds, tagStr.toString());
            helper.setText(R.id.tvRankContent, item.getDesc());
            // Because size is an int and getRandomHot returns a String, + concatenates them: 4
            // tags and a random 3 give "4.3w".
            int size = item.getTagNameList().size();
            helper.setText(R.id.tvRankHot, size + getRandomHot());
            // The R.string.look format receives the item's id as its single argument.
            helper.setText(R.id.tvRankLook, String.format(StringUtils.getString(R.string.look), item.getId()));

            // The badge is hidden first because row views are recycled; otherwise a row moved past
            // position 4 would keep an old badge.
            helper.getView(R.id.ivRankBot).setVisibility(View.GONE);
            // Positions 0 to 4 each show the badge with their own drawable, so the first five rows
            // are marked.
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.ivRankBot).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivRankBot, R.drawable.icon_bd1);
            }
            if (helper.getAdapterPosition() == 1) {
                helper.getView(R.id.ivRankBot).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivRankBot, R.drawable.icon_bd2);
            }
            if (helper.getAdapterPosition() == 2) {
                helper.getView(R.id.ivRankBot).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivRankBot, R.drawable.icon_bd22);
            }
            if (helper.getAdapterPosition() == 3) {
                helper.getView(R.id.ivRankBot).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivRankBot, R.drawable.icon_bd0);
            }
            if (helper.getAdapterPosition() == 4) {
                helper.getView(R.id.ivRankBot).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivRankBot, R.drawable.icon_bd5);
            }
        }
    }

    /**
     * nextInt(9) gives 0 to 8, so the result ranges from ".0w" to ".8w". A new Random is made on
     * each call, so the value changes whenever a row is bound.
     */
    private String getRandomHot() {
        return "." + new Random().nextInt(9) + "w";
    }
}
