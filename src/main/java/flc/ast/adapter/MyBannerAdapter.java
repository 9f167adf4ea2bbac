/*
 * Binds StkResBean items to banner pages. onCreateHolder inflates item_banner and wraps its root
 * in a BaseViewHolder, and onBindView fills that holder's views by id with the Glide-loaded
 * thumbnail, the name and up to four tags.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import flc.ast.databinding.ItemBannerBindingImpl;

import hfbs.ujhs.snhfc.R;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * Banner pages in item_banner: cover, name and the first four tags.
 */
public class MyBannerAdapter extends BannerAdapter<StkResBean, BaseViewHolder> {
    private final Context context;

    public MyBannerAdapter(List<StkResBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Only the binding's root is kept, and the holder looks up its views by id later.
        ItemBannerBindingImpl binding = new ItemBannerBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false));
        return new BaseViewHolder(binding.getRoot());
    }

    @Override
    public void onBindView(BaseViewHolder holder, StkResBean data, int position, int size) {
        Glide.with(context).load(data.getThumbUrl()).into((ImageView) holder.getView(R.id.ivBannerImg));
        holder.setText(R.id.ivBannerTitle, data.getName());
        int[] tagIds = {R.id.tvBot1, R.id.tvBot2, R.id.tvBot3, R.id.tvBot4};
        for (int i = 0; i < tagIds.length; i++) {
            // Slots past the end of the tag list get empty text, so a reused page shows none of
            // its previous item's tags; with two tags, tvBot3 and tvBot4 are blanked.
            holder.setText(tagIds[i], i < data.getTagNameList().size() ? data.getTagNameList().get(i) : "");
        }
    }
}
