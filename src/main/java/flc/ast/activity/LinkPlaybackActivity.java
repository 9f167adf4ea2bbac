/*
 * Takes a URL typed into a text field, records it in the play history and opens PlayActivity to
 * play it. A tap on the start button reads the field and puts the URL in PlayActivity's static
 * videoPlayUrl. It then builds a SelectMediaEntity from the URL and adds it to the JSON list
 * stored under "PLAY_HISTORY" only when no stored entry has the same path. LocalPlaybackActivity
 * writes that key in the same format, and PlayingHistoryActivity reads it. An empty field shows a
 * toast instead.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLinkPlaybackBinding;

import hfbs.ujhs.snhfc.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.SPUtil;

public class LinkPlaybackActivity extends BaseAc<ActivityLinkPlaybackBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_link_playback;
    }

    @Override
    public void initView() {
        // Both views are routed to this activity's onClick, which tells them apart by view id.
        mDataBinding.tvLinkStartPlaying.setOnClickListener(this);
        mDataBinding.ivLinkBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLinkBack) {
            finish();
        } else if (id == R.id.tvLinkStartPlaying) {
            // Only an empty field is rejected; text made only of spaces still goes on to play.
            if (!mDataBinding.etLinkUrl.getText().toString().isEmpty()) {
                // The URL reaches PlayActivity in this static field rather than in the Intent, so
                // it has to be set before startActivity below.
                PlayActivity.videoPlayUrl = mDataBinding.etLinkUrl.getText().toString();
                String url = mDataBinding.etLinkUrl.getText().toString();
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(url);
                // setDateAdded takes seconds in an int, as the media store keeps them.
                entity.setDateAdded((int) (FileUtils.getFileLastModified(url) / 1000));
                entity.setDuration(MediaUtil.getDuration(url));
                // Playback starts whether or not the entry is saved; a repeated URL only skips the
                // history write.
                if (isNotInHistory(entity)) {
                    saveHistoryData(entity);
                }
                startActivity(PlayActivity.class);
            } else {
                ToastUtils.showShort(getString(R.string.line1));
            }
        }
    }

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
     * Appends rather than prepends, so the stored list runs from oldest to newest; for example,
     * stored [A, B] becomes [A, B, C]. A stored value that decodes to null or an empty list is
     * replaced by a list holding only the new entry.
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
        // The whole list is written back under the key, replacing the previous JSON.
        SPUtil.putString(mContext, "PLAY_HISTORY", saveData);
    }
}
