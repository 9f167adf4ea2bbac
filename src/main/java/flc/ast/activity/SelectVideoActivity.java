/*
 * Lists device videos in a two-column grid once media permission is granted, lets the user pick
 * one, then passes it on to FormatActivity. Selection is single: pos, videoPath and mediaEntity
 * are only assigned together in onItemChildClick, holding -1, an empty path and null when nothing
 * is picked. The start button acts only when a path is selected; it hands the path over through
 * FormatActivity's static field and records the item in the "PLAY_HISTORY" JSON list in shared
 * preferences, using the same dedupe-by-path rule as the recording screen.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;

import hfbs.ujhs.snhfc.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaLoader;

import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 选择视频
 */
public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {
    /**
     * Adapter index of the checked item, or -1 for none.
     */
    private int pos = -1;
    private VideoAdapter videoAdapter;
    private String videoPath = "";
    private SelectMediaEntity mediaEntity = null;

    @Override
    public void initView() {
        mDataBinding.tvLinkStartPlaying.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvVideoList.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoAdapter = new VideoAdapter();
        videoAdapter.editMode = false;
        videoAdapter.deleteMode = false;
        mDataBinding.rvVideoList.setAdapter(videoAdapter);
        // Only taps on ivSelVBot inside an item reach onItemChildClick, where selection is
        // handled.
        videoAdapter.addChildClickViewIds(R.id.ivSelVBot);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(@NonNull ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The list loaded in doBackground is delivered to accept, which fills the adapter.
                emitter.onNext(MediaLoader.loadMedia(mContext, 2));
            }

            @Override
            public void accept(@NonNull List<SelectMediaEntity> selectMediaEntities) {
                // An empty result leaves the grid as it was rather than clearing it.
                if (selectMediaEntities.size() > 0) {
                    videoAdapter.setList(selectMediaEntities);
                }
            }
        });
    }

    private void getPermission() {
        // Media is loaded only in onGranted; if the permission is refused the grid stays empty.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.Obtain_storage_permissions))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                })
                .request();
    }

    /**
     * True when the stored JSON is empty, parses to null or an empty list, or holds no entry whose
     * path equals this one.
     */
    private Boolean isNotInHistory(SelectMediaEntity selectMediaEntity) {
        String listJson = SPUtil.getString(mContext, "PLAY_HISTORY", "");
        if (TextUtils.isEmpty(listJson)) {
            return true;
        }
        List<SelectMediaEntity> mediaEntities = GsonUtils.fromJson(listJson, new TypeToken<List<SelectMediaEntity>>() {
        }.getType());
        if (mediaEntities != null && mediaEntities.size() > 0) {
            for (SelectMediaEntity mediaEntity : mediaEntities) {
                if (selectMediaEntity.getPath().equals(mediaEntity.getPath())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Appends to the stored list, or starts a one-entry list when nothing usable is stored.
     * Guarded by isNotInHistory, so each path is stored once.
     */
    private void saveHistoryData(SelectMediaEntity mediaEntity) {
        List<SelectMediaEntity> mediaEntityList = new ArrayList<>();
        mediaEntityList.add(mediaEntity);
        String listJson = SPUtil.getString(mContext, "PLAY_HISTORY", "");
        if (!TextUtils.isEmpty(listJson)) {
            List<SelectMediaEntity> mediaEntities = GsonUtils.fromJson(listJson, new TypeToken<List<SelectMediaEntity>>() {
            }.getType());
            // A stored value that parses to null or an empty list is replaced by the one-entry
            // list.
            if (mediaEntities != null && mediaEntities.size() > 0) {
                mediaEntities.addAll(mediaEntityList);
                SPUtil.putString(mContext, "PLAY_HISTORY", GsonUtils.toJson(mediaEntities));
            } else {
                SPUtil.putString(mContext, "PLAY_HISTORY", GsonUtils.toJson(mediaEntityList));
            }
        } else {
            SPUtil.putString(mContext, "PLAY_HISTORY", GsonUtils.toJson(mediaEntityList));
        }
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvLinkStartPlaying) {
            // An empty path means nothing is selected, so the click does nothing; when the path is
            // set, mediaEntity is set too because both are assigned together.
            if (!videoPath.isEmpty()) {
                FormatActivity.videoPath = videoPath;
                if (isNotInHistory(mediaEntity)) {
                    saveHistoryData(mediaEntity);
                }
                // Nothing here clears the selection, so the same item stays checked in this
                // activity.
                startActivity(FormatActivity.class);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivSelVBot) {
            // Unchecks and redraws the previously selected item first, whether the tap lands on it
            // or on another item.
            if (pos != -1) {
                videoAdapter.getItem(pos).setChecked(false);
                videoAdapter.notifyItemChanged(pos);
            }
            // Tapping the selected item again deselects it: with pos 3, tapping 3 clears the path
            // and entity and sets pos to -1, while tapping 5 checks item 5, points videoPath and
            // mediaEntity at it and sets pos to 5.
            if (pos == position) {
                mDataBinding.tvLinkStartPlaying.setText(getString(R.string.ImportVideo));
                videoAdapter.getItem(position).setChecked(false);
                pos = -1;
                videoPath = "";
                mediaEntity = null;
            } else {
                // The button label switches between the two ImportVideo strings to show whether a
                // video is picked.
                mDataBinding.tvLinkStartPlaying.setText(getString(R.string.ImportVideo1));
                videoAdapter.getItem(position).setChecked(true);
                pos = position;
                videoPath = videoAdapter.getItem(position).getPath();
                mediaEntity = videoAdapter.getItem(position);
            }
            videoAdapter.notifyItemChanged(position);
        }
    }
}
