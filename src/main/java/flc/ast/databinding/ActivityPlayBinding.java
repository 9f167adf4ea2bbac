/*
 * Exposes the player screen's back ImageView and its VideoView as final fields, assigned once by a
 * subclass constructor after the base binding is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the player screen, set once in the constructor.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final VideoView videoView;

    /**
     * ActivityPlayBindingImpl passes 0 for _localFieldCount and reads both views from slots 1 and
     * 2.
     */
    public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.videoView = videoView;
    }
}
