/*
 * Binds StkResBean resources into item_commentary rows. For each row it loads the thumbnail with
 * Glide, sets the name, shows every tag except the first as a space-separated line, and shows a
 * favourite icon that depends on isSelected. The darkMode flag picks between dark and white text
 * for the title and tag line. The constructor registers a single-span provider and the row
 * provider for view type 1.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfbs.ujhs.snhfc.R;

import java.util.Iterator;
import java.util.List;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class PlayLetAdapter extends StkProviderMultiAdapter<StkResBean> {
    /**
     * When true, rows get dark text; when false, they get white text. It is a boxed Boolean
     * unboxed in convert, so it must not be null, and a change shows only on rows that are bound
     * again.
     */
    public Boolean darkMode = false;

    public PlayLetAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new PlayLetItemProvider());
    }

    public class PlayLetItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_commentary;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The cast assumes that every item handed to this provider is an StkResBean.
            StkResBean item = (StkResBean) data;
            Glide.with(getContext()).load(item.getThumbUrl())
                    .into((ImageView) helper.getView(R.id.rvPlayLetImg));
            helper.setText(R.id.tvPlayLetTitle, item.getName());
            List<String> tagNameList = item.getTagNameList();
            // Drops the first tag. For example, ["a", "b", "c"] shows "b c". An empty tag list
            // shows "".
            List<String> subList = tagNameList.subList(Math.min(1, tagNameList.size()), tagNameList.size());
            StringBuilder tagStr = new StringBuilder();
            // A separator is added only when another tag follows, so there is no trailing space:
            // ["a", "b"] with the first tag dropped gives "b".
            for (Iterator<String> it = subList.iterator(); it.hasNext(); ) {
                tagStr.append(it.next());
                if (it.hasNext()) {
                    tagStr.append(" ");
                }
            }
            helper.setText(R.id.tvPlayLetKinds, tagStr.toString());
            // The #80 prefix is alpha 0x80, so the tag line is drawn at about half the opacity of
            // the title.
            if (darkMode) {
                helper.setTextColor(R.id.tvPlayLetTitle, Color.parseColor("#131313"));
                helper.setTextColor(R.id.tvPlayLetKinds, Color.parseColor("#80131313"));
            } else {
                helper.setTextColor(R.id.tvPlayLetTitle, Color.parseColor("#FFFFFF"));
                helper.setTextColor(R.id.tvPlayLetKinds, Color.parseColor("#80FFFFFF"));
            }
            // The filled icon marks selected resources and the outline icon marks the rest.
            helper.setImageResource(R.id.ivPlayLetBot, item.isSelected() ? R.drawable.icon_sc1a : R.drawable.icon_sc1);
        }
    }
}
