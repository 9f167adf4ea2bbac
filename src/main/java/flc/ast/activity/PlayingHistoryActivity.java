/*
 * Shows the "PLAY_HISTORY" list of SelectMediaEntity, written by LinkPlaybackActivity and
 * LocalPlaybackActivity, in a two-column grid and reloads it on every onResume. Tapping an item's
 * allSelVAll view puts its path in PlayActivity.videoPlayUrl and starts PlayActivity without
 * touching the history. The delete icon opens a bottom dialog built once in initView. Confirming
 * writes an empty string to the key and reloads the grid; cancelling only closes the dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.ActivityPlayingHistoryBinding;

import hfbs.ujhs.snhfc.R;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.utils.SPUtil;

public class PlayingHistoryActivity extends BaseAc<ActivityPlayingHistoryBinding> {

    private VideoAdapter videoAdapter;
    private Dialog mydelAllDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_playing_history;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivDel.setOnClickListener(this);
        mDataBinding.rvHistory.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoAdapter = new VideoAdapter();
        videoAdapter.showSelectBox = true;
        videoAdapter.singleSelect = false;
        mDataBinding.rvHistory.setAdapter(videoAdapter);
        // Only this child id is registered, so onItemChildClick reacts only to taps on it.
        videoAdapter.addChildClickViewIds(R.id.allSelVAll);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        // Built before any click can call show on mydelAllDialog.
        delAllDialog();
    }

    private void delAllDialog() {
        mydelAllDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_empty_all, null);
        mydelAllDialog.setContentView(view);
        // Not cancelable, so only the two dialog buttons can close it.
        mydelAllDialog.setCancelable(false);
        Window window = mydelAllDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The dialog takes 90% of the screen width, for example 972 px on a 1080 px screen. It
        // sits 80 px up from the bottom because of the bottom gravity.
        wl.width = (int) (dm.widthPixels * 0.9);
        wl.y = 80;
        window.setAttributes(wl);
        view.findViewById(R.id.ivEmptyCancel).setOnClickListener(this);
        view.findViewById(R.id.ivEmptyConfirm).setOnClickListener(this);
    }


    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivEmptyConfirm:
                // An empty string makes getData take its early return and show the empty layout.
                SPUtil.putString(mContext, "PLAY_HISTORY", "");
                getData();
                // falls through to close the dialog
            case R.id.ivEmptyCancel:
                mydelAllDialog.dismiss();
                break;
            case R.id.ivDel:
                mydelAllDialog.show();
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.allSelVAll) {
            // History is not rewritten here, since every entry shown already comes from
            // "PLAY_HISTORY".
            PlayActivity.videoPlayUrl = videoAdapter.getItem(position).getPath();
            startActivity(PlayActivity.class);
        }
    }

    /**
     * Starts in the empty state so the early return leaves the empty layout showing. The adapter
     * is filled only when the decoded list has entries.
     */
    public void getData() {
        mDataBinding.rvHistory.setVisibility(View.GONE);
        mDataBinding.llHistoryEmpty.setVisibility(View.VISIBLE);
        String data = SPUtil.getString(mContext, "PLAY_HISTORY", "");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Type type = new TypeToken<List<SelectMediaEntity>>() {
        }.getType();
        List<SelectMediaEntity> arrayList = GsonUtils.fromJson(data, type);
        if (arrayList != null && arrayList.size() > 0) {
            videoAdapter.setList(arrayList);
        }
        if (arrayList.size() > 0) {
            mDataBinding.rvHistory.setVisibility(View.VISIBLE);
            mDataBinding.llHistoryEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.rvHistory.setVisibility(View.GONE);
            mDataBinding.llHistoryEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here shows entries added from the playback screens since this screen was last
        // shown.
        getData();
    }
}
