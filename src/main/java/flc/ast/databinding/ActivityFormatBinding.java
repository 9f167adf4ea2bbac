/*
 * Abstract binding for the format screen that holds twelve views as final fields set once in the
 * constructor: back and play icons, a VideoView, a seek bar, the tvTime and tvTotalTime labels,
 * the tvMp4, tvAvi, tvMov, tvMkv and tv3gp labels, and tvStartPlaying.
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
 * Views of the format-conversion screen, set once in the constructor.
 */
public abstract class ActivityFormatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tv3gp;
    @NonNull
    public final TextView tvAvi;
    @NonNull
    public final TextView tvMkv;
    @NonNull
    public final TextView tvMov;
    @NonNull
    public final TextView tvMp4;
    @NonNull
    public final TextView tvStartPlaying;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final VideoView videoView;

    /**
     * Parameters follow alphabetical field order, not the slot numbers in
     * ActivityFormatBindingImpl's id table, so that class reorders its casts to match; adding a
     * view means changing both.
     */
    public ActivityFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivVideoPlay, SeekBar seekBar, TextView tv3gp, TextView tvAvi, TextView tvMkv, TextView tvMov, TextView tvMp4, TextView tvStartPlaying, TextView tvTime, TextView tvTotalTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivVideoPlay = ivVideoPlay;
        this.seekBar = seekBar;
        this.tv3gp = tv3gp;
        this.tvAvi = tvAvi;
        this.tvMkv = tvMkv;
        this.tvMov = tvMov;
        this.tvMp4 = tvMp4;
        this.tvStartPlaying = tvStartPlaying;
        this.tvTime = tvTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
