/*
 * Abstract binding for the local-video screen: a back icon and a RecyclerView, held in final
 * fields filled once from the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the local-video grid, set once in the constructor.
 */
public abstract class ActivityLocalPlaybackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvLocalVideo;

    /**
     * ivBack precedes rvLocalVideo, in alphabetical field order; the caller supplies both views.
     */
    public ActivityLocalPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rvLocalVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvLocalVideo = rvLocalVideo;
    }
}
