/*
 * Lists local videos in a two-column grid and plays the one the user picks. initData first asks
 * for the media-access permission, and the media list is loaded only once it is granted. getData
 * runs MediaLoader off the main thread and hands the result to the adapter. Tapping an item's
 * allSelVAll view puts its path in PlayActivity.videoPlayUrl and adds the item to the
 * "PLAY_HISTORY" JSON list unless an entry with the same path is already there. It then starts
 * PlayActivity. The history format and the dedupe-by-path rule are the same as in
 * LinkPlaybackActivity, and PlayingHistoryActivity reads that key.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.ActivityLocalPlaybackBinding;

import hfbs.ujhs.snhfc.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.GsonUtils;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class LocalPlaybackActivity extends BaseAc<ActivityLocalPlaybackBinding> {
    /**
     * Holds the list shown in the grid; the position passed to onItemChildClick indexes into it.
     */
    private VideoAdapter videoAdapter;
    private String videoPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_local_playback;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvLocalVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoAdapter = new VideoAdapter();
        // These adapter flags are set before the adapter is attached to the RecyclerView.
        videoAdapter.showSelectBox = true;
        videoAdapter.singleSelect = false;
        mDataBinding.rvLocalVideo.setAdapter(videoAdapter);
        // Only this child view id is registered, so onItemChildClick fires only for taps on it.
        videoAdapter.addChildClickViewIds(R.id.allSelVAll);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Loading waits for the permission callback; only onGranted is supplied, so if access is
        // refused nothing is loaded and the grid stays empty.
        getPermission();
    }


    /**
     * MediaLoader runs inside doBackground, and its result is handed to accept.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // An empty result is not passed on, so the adapter keeps whatever list it already
                // had.
                if (selectMediaEntities.size() > 0) {
                    videoAdapter.setList(selectMediaEntities);
                }
            }
        });
    }

    private void getPermission() {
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.allSelVAll) {
            // Set before startActivity, because the path is handed over only through this static
            // field.
            PlayActivity.videoPlayUrl = videoAdapter.getItem(position).getPath();
            // The item's own path, date and duration are stored as they came from the loader; a
            // path already in the history is not added a second time.
            if(isNotInHistory(videoAdapter.getItem(position))){
                saveHistoryData(videoAdapter.getItem(position));
            }
            startActivity(PlayActivity.class);
        }
    }


    /**
     * Returns true when nothing is stored, when the list decodes to null or empty, or when no
     * stored entry's path equals this one. The comparison is exact string equality on getPath().
     */
    private Boolean isNotInHistory(SelectMediaEntity entity) {
        String data = SPUtil.getString(mContext, "PLAY_HISTORY", "");
        if (TextUtils.isEmpty(data)) {
            return true;
        } else {
            Type type = new TypeToken<List<SelectMediaEntity>>() {
            }.getType();
            List<SelectMediaEntity> arrayList = GsonUtils.fromJson(data, type);
            if (arrayList != null && arrayList.size() > 0) {
                for (SelectMediaEntity e : arrayList) {
                    if (entity.getPath().equals(e.getPath())) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Appends to the end of the decoded list, for example [A, B] to [A, B, C]. If the stored value
     * is empty or decodes to null or an empty list, only the new entry is saved. The result is
     * written back over the whole key.
     */
    private void saveHistoryData(SelectMediaEntity entity) {
        List<SelectMediaEntity> historyArrayList = new ArrayList<>();
        historyArrayList.add(entity);
        String historyData = SPUtil.getString(mContext, "PLAY_HISTORY", "");
        String saveData;
        if (!TextUtils.isEmpty(historyData)) {
            Type type = new TypeToken<List<SelectMediaEntity>>() {
            }.getType();
            List<SelectMediaEntity> arrayList = GsonUtils.fromJson(historyData, type);
            if (arrayList != null && arrayList.size() > 0) {
                arrayList.addAll(historyArrayList);
                saveData = GsonUtils.toJson(arrayList);
            } else {
                saveData = GsonUtils.toJson(historyArrayList);
            }
        } else {
            saveData = GsonUtils.toJson(historyArrayList);
        }
        SPUtil.putString(mContext, "PLAY_HISTORY", saveData);
    }
}
