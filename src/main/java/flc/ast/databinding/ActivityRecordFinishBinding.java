/*
 * Holds the recorded-video screen's back and play ImageViews, its SeekBar, four TextViews and its
 * VideoView as final fields. A subclass constructor sets each one once from the views the base
 * binding located.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the recorded-video screen, set once in the constructor.
 */
public abstract class ActivityRecordFinishBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvEnterPlaying;
    @NonNull
    public final TextView tvReRecord;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final VideoView videoView;

    /**
     * The eight views arrive in name order. The four TextViews sit side by side and come from
     * slots 8, 7, 5 and 6, so a mix-up among them would compile but bind the wrong text.
     */
    public ActivityRecordFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivVideoPlay, SeekBar seekBar, TextView tvEnterPlaying, TextView tvReRecord, TextView tvTime, TextView tvTotalTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivVideoPlay = ivVideoPlay;
        this.seekBar = seekBar;
        this.tvEnterPlaying = tvEnterPlaying;
        this.tvReRecord = tvReRecord;
        this.tvTime = tvTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
