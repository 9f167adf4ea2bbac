/*
 * Builds the screening tab: four entry icons and a "more" link each open another screen, and a
 * two-column grid previews up to four entries of the play history stored as JSON under
 * PLAY_HISTORY. initView wires the clicks and the adapter. onResume reloads the preview through
 * getData each time the page comes back into view. Tapping a preview's allSelVAll child hands that
 * entry's path to PlayActivity through a static field and then starts it.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.LinkPlaybackActivity;
import flc.ast.activity.LocalPlaybackActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayingHistoryActivity;
import flc.ast.activity.RecordPlayActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.FragmentScreeningBinding;

import hfbs.ujhs.snhfc.R;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class ScreeningFragment extends BaseNoModelFragment<FragmentScreeningBinding> {
    /**
     * Holds the history preview rows; getData replaces its list and onItemChildClick reads each
     * tapped entry's path from it.
     */
    private VideoAdapter videoAdapter;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.ivLinkPlayback.setOnClickListener(this);
        mDataBinding.ivFormatPlayback.setOnClickListener(this);
        mDataBinding.ivLocalPlayback.setOnClickListener(this);
        mDataBinding.ivRecordPlayback.setOnClickListener(this);
        mDataBinding.tvPlaybackMore.setOnClickListener(this);

        // Two columns, so the preview of at most four entries fills at most two rows.
        mDataBinding.rvPlayHistory.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoAdapter = new VideoAdapter();
        videoAdapter.showLongSize = true;
        videoAdapter.selectedMode = false;
        mDataBinding.rvPlayHistory.setAdapter(videoAdapter);
        // Only taps on allSelVAll reach onItemChildClick; the whole-row listener is registered as
        // well.
        videoAdapter.addChildClickViewIds(R.id.allSelVAll);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
    }

    public void getData() {
        // Starts in the empty state so that a blank or missing PLAY_HISTORY string leaves the
        // empty layout showing after the early return below.
        mDataBinding.historyLayout.setVisibility(View.GONE);
        mDataBinding.emptyLayout.setVisibility(View.VISIBLE);
        String json = SPUtil.getString(mContext, "PLAY_HISTORY", "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<SelectMediaEntity> list = GsonUtils.fromJson(json, new TypeToken<List<SelectMediaEntity>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            // Shows only the first four stored entries: a stored list of 6 yields entries 0 to 3,
            // and a list of 3 is shown whole.
            if (list.size() >= 4) {
                ArrayList<SelectMediaEntity> newlist = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    newlist.add(list.get(i));
                }
                videoAdapter.setList(newlist);
            } else {
                videoAdapter.setList(list);
            }
        }
        if (list.size() > 0) {
            mDataBinding.historyLayout.setVisibility(View.VISIBLE);
            mDataBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            mDataBinding.historyLayout.setVisibility(View.GONE);
            mDataBinding.emptyLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume picks up any change to PLAY_HISTORY made while another screen
        // was in front.
        getData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_screening;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.allSelVAll) {
            //去播放
            PlayActivity.videoPlayUrl = videoAdapter.getItem(position).getPath();
            startActivity(PlayActivity.class);
        }
    }

    @Override
    public void onClick(View view) {
        // Each registered view id opens one activity; any other id does nothing.
        switch (view.getId()) {
            case R.id.ivLocalPlayback:
                startActivity(LocalPlaybackActivity.class);
                break;
            case R.id.ivRecordPlayback:
                startActivity(RecordPlayActivity.class);
                break;
            case R.id.ivLinkPlayback:
                startActivity(LinkPlaybackActivity.class);
                break;
            case R.id.ivFormatPlayback:
                startActivity(SelectVideoActivity.class);
                break;
            case R.id.tvPlaybackMore:
                startActivity(PlayingHistoryActivity.class);
                break;
            default:
                break;
        }
    }
}
