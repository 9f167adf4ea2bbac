/*
 * Plays back the video at the static videoPath as soon as the screen's data is initialised, with a
 * play/pause toggle, an elapsed-time label and a seek bar whose progress follows playback.
 * setPlayer reads the duration, sizes the seek bar in whole seconds, wires completion handling and
 * starts playback plus a repeating task on mHandler that copies the current position into the bar
 * and label. Every path that pauses or ends playback (button, completion, onStop) also removes
 * that task. The re-record button opens the recording screen.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityRecordFinishBinding;

import hfbs.ujhs.snhfc.R;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * 视频录制完成
 */
public class RecordFinishActivity extends BaseAc<ActivityRecordFinishBinding> {

    /**
     * Set by the recording screen just before it starts this activity and read once in setPlayer;
     * being static, it keeps the last path across instances.
     */
    public static String videoPath = "";
    private long videoLength;
    private Handler mHandler;

    /**
     * Reposts itself every 500 ms until stopTime removes it; the position goes through the same
     * mm:ss string as the maximum, so progress and max are both whole seconds.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.seekBar.setProgress(convertToSeconds(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition())));
            mDataBinding.tvTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Turns a minutes:seconds string into total seconds, e.g. "02:05" gives 2*60+5 = 125; null or
     * empty input gives 0.
     */
    private int convertToSeconds(String time) {
        int totalSeconds = 0;
        if (time != null && !time.isEmpty()) {
            String[] parts = time.split(":");
            totalSeconds = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        }
        return totalSeconds;
    }

    private void setPlayer() {
        // Created here, so startTime, stopTime and the update task rely on setPlayer having run
        // first.
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        String time = TimeUtil.getMmss(videoLength);
        mDataBinding.seekBar.setMax(convertToSeconds(time));
        mDataBinding.tvTime.setText(getString(R.string.zero1));
        mDataBinding.tvTotalTime.setText("/" + time);
        mDataBinding.videoView.setVideoPath(videoPath);
        // Starts from the 1 ms position; completion seeks back to the same point so a replay
        // begins at the start.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvTime.setText(getString(R.string.zero1));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf2);
                mDataBinding.seekBar.setProgress(0);
                mp.seekTo(1);
                // Ends the update loop so the reset zero label is not overwritten by the next
                // tick.
                stopTime();
            }
        });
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
    public void initData() {
        setPlayer();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvReRecord.setOnClickListener(this);
        mDataBinding.tvEnterPlaying.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivVideoPlay || id == R.id.tvEnterPlaying) {
            // Icon, playback and update loop change together, keeping icon_zt paired with playing
            // and icon_bf2 with paused.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf2);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.tvReRecord) {
            startActivity(RecordPlayActivity.class);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_record_finish;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing on stop also ends the 500 ms loop, so it stops posting while the screen is
        // hidden.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf2);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
