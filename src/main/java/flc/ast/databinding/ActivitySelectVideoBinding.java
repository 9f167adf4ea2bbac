/*
 * Holds final references to three views of one layout, handed in by a subclass constructor, so
 * callers can reach them without looking them up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvVideoList;
    @NonNull
    public final TextView tvLinkStartPlaying;

    /**
     * Arguments map to fields by type: the ImageView goes to ivBack, the RecyclerView to
     * rvVideoList and the TextView to tvLinkStartPlaying.
     */
    public ActivitySelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rvVideoList2, @NonNull StkLinearLayout sllSelVideoAll, TextView tvLinkStartPlaying2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvVideoList = rvVideoList2;
        this.tvLinkStartPlaying = tvLinkStartPlaying2;
    }
}
