/*
 * Records video with a camera preview once camera and microphone permission is granted, then saves
 * the clip and opens the playback screen. initCameraView configures the preview and registers a
 * listener whose recording start and end callbacks show or hide the timer, swap the record icon
 * and start or stop a one-second counter on mHandler. When a clip is delivered it is copied to
 * public storage, its path is handed to RecordFinishActivity through that class's static field,
 * and an entry is added to the JSON history list kept in shared preferences under "PLAY_HISTORY"
 * unless one with the same path exists. The record button toggles recording, facing changes are
 * ignored while recording, and the flash button toggles the torch.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.stark.picselect.entity.SelectMediaEntity;

import app.media.core.ModeDispatcher;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityRecordPlayBinding;

import hfbs.ujhs.snhfc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * 视频录制
 */
public class RecordPlayActivity extends BaseAc<ActivityRecordPlayBinding> {
    /**
     * Torch state, flipped on each flash click and mirrored in both the icon and the camera's
     * flash mode.
     */
    private boolean isFlash = false;
    private boolean isBrightness = false;
    private Handler mHandler;
    /**
     * Whole seconds recorded so far; reset to 0 when a recording starts and raised by one per
     * tick.
     */
    private int mRecordTime;
    private int shootTime = 0;

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        // Ties camera opening and closing to this activity's lifecycle, so the preview follows
        // resume and pause.
        mDataBinding.cameraView.setLifecycleOwner(this);

        final int w = DensityUtil.getWith(mContext);
        // The two selectors are joined with and, so a picture size must fit within the screen's
        // pixel area (height times width) and also pass the ModeDispatcher filter built from the
        // screen width.
        SizeSelector sizeCompare = SizeSelectors.maxArea(DensityUtil.getHeight(mContext) * w);
        SizeSelector sizeCompare2 = SizeSelectors.withFilter(new ModeDispatcher(w, 1));
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(sizeCompare, sizeCompare2));

        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraError(@NonNull CameraException error) {

            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions result) {

            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {

            }

            @Override
            public void onVideoRecordingStart() {
                mDataBinding.tvRecordTime.setVisibility(View.VISIBLE);
                mDataBinding.tvRecordTime.setText(getString(R.string.zeor));
                mDataBinding.ivCameraStart.setImageResource(R.drawable.icon_lz1);
                startRecordTime();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // The public copy is made from the recorded file, while history and the playback
                // screen keep using the original path.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, result.getFile().getPath());

                RecordFinishActivity.videoPath = result.getFile().getPath();
                String path = result.getFile().getPath();
                SelectMediaEntity mediaEntity = new SelectMediaEntity();
                mediaEntity.setPath(path);
                // Last-modified time in milliseconds is divided by 1000 and cast to int, giving
                // seconds since the epoch.
                mediaEntity.setDateAdded((int) (FileUtils.getFileLastModified(path) / 1000));
                mediaEntity.setDuration(MediaUtil.getDuration(path));
                // Deduplicates by path, so saving the same file again never adds a second history
                // entry.
                if (isNotInHistory(mediaEntity)) {
                    saveHistoryData(mediaEntity);
                }
                // Runs after the static path is set, because RecordFinishActivity reads it while
                // initialising.
                startActivity(RecordFinishActivity.class);

            }

            @Override
            public void onCameraClosed() {

            }

            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.tvRecordTime.setVisibility(View.GONE);
                mDataBinding.ivCameraStart.setImageResource(R.drawable.icon_lz);
                stopRecordTime();
            }
        });
    }

    /**
     * The picture-size width filter: accepts only sizes whose width equals the given width.
     */
    public static boolean matchesRecordSize(int width, Size size) {
        return size.getWidth() == width;
    }

    /**
     * Parses the whole stored list on each call; an empty preference value or a list that parses
     * to null or empty counts as not in history, otherwise the result is false only when some
     * entry has an equal path.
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
     * Appends the entry to the end of the stored list, or writes a one-entry list when nothing
     * usable is stored. Callers check isNotInHistory first, so each path is stored once.
     */
    private void saveHistoryData(SelectMediaEntity mediaEntity) {
        // The new entry is wrapped in a one-element list so either branch can serialise it,
        // appended to the parsed list or written alone.
        List<SelectMediaEntity> mediaEntityList = new ArrayList<>();
        mediaEntityList.add(mediaEntity);
        String listJson = SPUtil.getString(mContext, "PLAY_HISTORY", "");
        if (!TextUtils.isEmpty(listJson)) {
            List<SelectMediaEntity> mediaEntities = GsonUtils.fromJson(listJson, new TypeToken<List<SelectMediaEntity>>() {
            }.getType());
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

    /**
     * Camera setup happens only in onGranted; without both permissions the camera view is never
     * switched to video mode, given a lifecycle owner or given the recording listener.
     */
    private void getPermission() {
        StkPermissionHelper.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .reqPermissionDesc(getString(R.string.CameraPermission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        initCameraView();
                    }
                })
                .request();
    }

    @Override
    public void initData() {
        // Created before the permission request so the counter has a handler by the time recording
        // can start.
        mHandler = new Handler();
        mRecordTime = 0;
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivCameraFlash.setOnClickListener(this);
        mDataBinding.ivCameraStart.setOnClickListener(this);
        mDataBinding.ivCameraFacing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivCameraStart) {
            // One button toggles: during a recording it stops it, which later delivers the clip to
            // onVideoTaken; otherwise it starts a new recording into a freshly generated file.
            if (mDataBinding.cameraView.isTakingVideo()) {
                mDataBinding.cameraView.stopVideo();
            } else {
                String filePath = WorkPathUtil.generateVideoFilePath(null);
                // A null path means no recording is started and the click has no effect.
                if (filePath != null) {
                    mDataBinding.cameraView.takeVideo(new File(filePath));
                }
            }
        } else if (id == R.id.ivCameraFacing) {
            // Switching cameras mid-recording is skipped, so facing only changes between
            // recordings.
            if (mDataBinding.cameraView.isTakingVideo()) {
                return;
            }
            mDataBinding.cameraView.setFacing(mDataBinding.cameraView.getFacing() == Facing.BACK
                    ? Facing.FRONT
                    : Facing.BACK);
        } else if (id == R.id.ivCameraFlash) {
            isFlash = !isFlash;
            mDataBinding.ivCameraFlash.setImageResource(isFlash ? R.drawable.icon_sgd : R.drawable.icon_sgd1);
            mDataBinding.cameraView.setFlash(isFlash ? Flash.TORCH : Flash.OFF);
        }

    }

    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            // Counts one second per tick; mRecordTime * 1000L converts to milliseconds for
            // formatting, e.g. the 75th tick passes 75000.
            mRecordTime++;
            mDataBinding.tvRecordTime.setText(TimeUtil.getHHmmss(mRecordTime * 1000L));
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    private void startRecordTime() {
        mRecordTime = 0;
        // Removing any pending tick first keeps a single chain; two chains would raise the count
        // twice per second.
        mHandler.removeCallbacks(mUpdateRecordTimeTask); // 避免重复
        // The first tick comes after one second, so the zero text set in onVideoRecordingStart
        // stays until a full second has passed.
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_record_play;
    }
}
