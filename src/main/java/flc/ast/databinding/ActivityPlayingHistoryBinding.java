/*
 * Gives screen code typed access to the history screen's back and delete buttons, its empty-state
 * container and its list. A subclass supplies each view once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the play-history screen, set once in the constructor.
 */
public abstract class ActivityPlayingHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final LinearLayout llHistoryEmpty;
    @NonNull
    public final RecyclerView rvHistory;

    /**
     * Parameters run in name order. To match it, the Impl passes the empty-state container from
     * slot 4 ahead of the list from slot 3.
     */
    public ActivityPlayingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivDel, LinearLayout llHistoryEmpty, RecyclerView rvHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDel = ivDel;
        this.llHistoryEmpty = llHistoryEmpty;
        this.rvHistory = rvHistory;
    }
}
