/*
 * Full-screen player for the static videoPlayUrl: initData hands it to the layout's VideoView and
 * starts playback, the back icon finishes the screen, and onStop pauses the video.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

import hfbs.ujhs.snhfc.R;

/**
 * Plays videoPlayUrl, a link or a file path, which callers set before starting this screen.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {
    /**
     * Read only in initData, so callers set it before starting the screen; it keeps its value
     * between starts.
     */
    public static String videoPlayUrl = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.videoView.setVideoPath(videoPlayUrl);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDataBinding.videoView.pause();
    }
}
