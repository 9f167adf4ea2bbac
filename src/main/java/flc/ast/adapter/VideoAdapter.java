package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

/**
 * Video cells in item_select_video: cover, duration, date, size and a check icon that follows
 * isChecked. The flags are set by the screens before the list is filled.
 */
public class VideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * The check icon is shown while both showSelectBox and selectedMode are on.
     */
    public boolean showSelectBox = true;
    public boolean selectedMode = true;
    /**
     * One checked item at a time; the screen that handles the taps clears the previous one.
     */
    public boolean singleSelect = true;
    /**
     * In edit or delete mode the play mark is hidden.
     */
    public boolean editMode = false;
    public boolean deleteMode = false;
    /**
     * Shows the file size line.
     */
    public boolean showLongSize = false;

    public VideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new VideoItemProvider());
    }

    public class VideoItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity item = (SelectMediaEntity) data;
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivSelVImg));
            helper.setText(R.id.ivSelVTime, TimeUtil.getMmss(item.getDuration()));
            // dateAdded is in seconds, as the media store keeps it.
            helper.setText(R.id.ivSelVDate, TimeUtils.millis2String(item.getDateAdded() * 1000L, "yyyy-MM-dd"));
            helper.setText(R.id.ivSelVSize, FileUtils.getSize(item.getPath()));
            helper.getView(R.id.ivSelVSize).setVisibility(showLongSize ? View.VISIBLE : View.GONE);
            helper.getView(R.id.ivSelVPlay).setVisibility(editMode || deleteMode ? View.GONE : View.VISIBLE);
            helper.getView(R.id.ivSelVBot).setVisibility(showSelectBox && selectedMode ? View.VISIBLE : View.GONE);
            helper.setImageResource(R.id.ivSelVBot, item.isChecked() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        }
    }
}
