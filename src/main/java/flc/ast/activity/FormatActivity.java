/*
 * Plays the video at the static videoPath with a seek bar and elapsed time refreshed every 500 ms.
 * It also converts the video to one of five formats picked with highlight buttons, then plays the
 * converted file. setPlayer, run from initData, creates the Handler that startTime and stopTime
 * rely on, reads the duration and starts playback. The ticker is posted whenever playback starts
 * and is removed on pause, on completion and in onStop. The seek bar counts whole seconds:
 * milliseconds are formatted with TimeUtil.getMmss and parsed back by convertToSeconds.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityFormatBinding;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import provider.ConverterProvider;

import convert.ConvertListener;

public class FormatActivity extends BaseAc<ActivityFormatBinding> {
    /**
     * Must be set by the caller before launch; setPlayer and saveFormat read it.
     */
    public static String videoPath = "";
    /**
     * Created in setPlayer; startTime and stopTime dereference it.
     */
    private Handler mHandler;
    private long videoLength;
    /**
     * Each run sets the seek bar to the current position in whole seconds and reposts itself, so
     * it keeps going until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.seekBar.setProgress(convertToSeconds(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition())));
            mDataBinding.tvTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            //每隔0.5s循环执行run方法
            mHandler.postDelayed(this, 500);
        }
    };
    private String suffix = VideoFormat.MP4.getSuffix();
    /**
     * Null until a format button is tapped; tvStartPlaying shows a toast instead of converting
     * while it is null.
     */
    private VideoFormat format = null;

    /**
     * videoPath is not changed here, so a second conversion starts from the original file again.
     */
    private void saveFormat() {
        ConverterProvider.converter.convert(videoPath, format, new ConvertListener() {
            @Override
            public void onError(String msg) {
                // On error the dialog is closed and the converter's message is shown.
                dismissDialog();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onProgress(int progress) {
                // Each progress value rewrites the dialog text, so 42 gives the Converting string
                // followed by 42%.
                showDialog(getString(R.string.Converting) + progress + "%");
            }

            @Override
            public void onSuccess(String outVideoPath) {
                // The seek bar maximum and total time still come from the original file, because
                // setPlayer does not run again.
                dismissDialog();
                mDataBinding.videoView.setVideoPath(outVideoPath);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }
        });
    }

    /**
     * Expects two colon-separated integers, minutes then seconds; "03:07" gives 3 * 60 + 7 = 187,
     * and null or empty gives 0.
     */
    private int convertToSeconds(String timeString) {
        int totalSeconds = 0;
        if (timeString != null && !timeString.isEmpty()) {
            String[] parts = timeString.split(":");
            int minutes = Integer.parseInt(parts[0]);
            int seconds = Integer.parseInt(parts[1]);
            totalSeconds = minutes * 60 + seconds;
        }
        return totalSeconds;
    }

    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        String time = TimeUtil.getMmss(videoLength);
        // The maximum is the duration in whole seconds, the same unit the ticker uses for
        // progress.
        mDataBinding.seekBar.setMax(convertToSeconds(time));
        mDataBinding.tvTime.setText(getString(R.string.zero1));
        mDataBinding.tvTotalTime.setText("/" + time);
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the screen returns to its start state: time and seek bar are
                // reset, the play icon shows, the position goes back to 1 ms and the ticker is
                // removed.
                mDataBinding.tvTime.setText(getString(R.string.zero1));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf2);
                mDataBinding.seekBar.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        // icon_zt is shown while playing and icon_bf2 while paused, here and in every other branch
        // that starts or stops playback.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }


    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and removes the ticker so no updates run while
        // hidden; the paused icon lets the next tap resume.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf2);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvMp4.setOnClickListener(this);
        mDataBinding.tvAvi.setOnClickListener(this);
        mDataBinding.tvMov.setOnClickListener(this);
        mDataBinding.tvMkv.setOnClickListener(this);
        mDataBinding.tv3gp.setOnClickListener(this);
        mDataBinding.tvStartPlaying.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    /**
     * Puts all five format buttons in the unselected look; each format case calls it before
     * highlighting its own button, so at most one button is highlighted.
     */
    public void clearFormat() {
        mDataBinding.tvMp4.setBackgroundResource(R.drawable.shape_yuan_bj8h);
        mDataBinding.tvMp4.setTextColor(Color.parseColor("#80131313"));
        mDataBinding.tvAvi.setBackgroundResource(R.drawable.shape_yuan_bj8h);
        mDataBinding.tvAvi.setTextColor(Color.parseColor("#80131313"));
        mDataBinding.tvMov.setBackgroundResource(R.drawable.shape_yuan_bj8h);
        mDataBinding.tvMov.setTextColor(Color.parseColor("#80131313"));
        mDataBinding.tvMkv.setBackgroundResource(R.drawable.shape_yuan_bj8h);
        mDataBinding.tvMkv.setTextColor(Color.parseColor("#80131313"));
        mDataBinding.tv3gp.setBackgroundResource(R.drawable.shape_yuan_bj8h);
        mDataBinding.tv3gp.setTextColor(Color.parseColor("#80131313"));
    }

    @Override
    public void initData() {
        setPlayer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivVideoPlay:
                // The same button pauses or resumes depending on whether the view is playing,
                // keeping the icon and the ticker in step.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf2);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvMp4:
                clearFormat();
                format = VideoFormat.MP4;
                mDataBinding.tvMp4.setBackgroundResource(R.drawable.shape_yuan_bk8h);
                mDataBinding.tvMp4.setTextColor(Color.parseColor("#0090FF"));
                break;
            case R.id.tvAvi:
                clearFormat();
                format = VideoFormat.AVI;
                mDataBinding.tvAvi.setBackgroundResource(R.drawable.shape_yuan_bk8h);
                mDataBinding.tvAvi.setTextColor(Color.parseColor("#0090FF"));
                break;
            case R.id.tvMov:
                clearFormat();
                format = VideoFormat.MOV;
                mDataBinding.tvMov.setBackgroundResource(R.drawable.shape_yuan_bk8h);
                mDataBinding.tvMov.setTextColor(Color.parseColor("#0090FF"));
                break;
            case R.id.tvMkv:
                clearFormat();
                format = VideoFormat.MKV;
                mDataBinding.tvMkv.setBackgroundResource(R.drawable.shape_yuan_bk8h);
                mDataBinding.tvMkv.setTextColor(Color.parseColor("#0090FF"));
                break;
            case R.id.tv3gp:
                clearFormat();
                format = VideoFormat.THREE_GP;
                mDataBinding.tv3gp.setBackgroundResource(R.drawable.shape_yuan_bk8h);
                mDataBinding.tv3gp.setTextColor(Color.parseColor("#0090FF"));
                break;
            case R.id.tvStartPlaying:
                if (format != null) {
                    saveFormat();
                } else {
                    ToastUtils.showShort(getString(R.string.select_format));
                }
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_format;
    }
}
