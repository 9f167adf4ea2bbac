/*
 * Holds the screening fragment's views as final fields: two event containers, four ImageViews, a
 * RecyclerView, two StkLinearLayouts and a TextView. A subclass constructor sets them once after
 * the base binding is initialised.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Screening fragment views; historyLayout and emptyLayout are the list and empty-state containers
 * the Impl maps from sllSelVideoAll and srlNoData.
 */
public abstract class FragmentScreeningBinding extends ViewDataBinding {
    /**
     * event1Container and event5Container have different types, so a swap between them would not
     * compile.
     */
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivFormatPlayback;
    @NonNull
    public final ImageView ivLinkPlayback;
    @NonNull
    public final ImageView ivLocalPlayback;
    @NonNull
    public final ImageView ivRecordPlayback;
    @NonNull
    public final RecyclerView rvPlayHistory;
    /**
     * historyLayout and emptyLayout share the StkLinearLayout type, so only parameter order keeps
     * them apart.
     */
    @NonNull
    public final StkLinearLayout historyLayout;
    @NonNull
    public final StkLinearLayout emptyLayout;
    @NonNull
    public final TextView tvPlaybackMore;

    /**
     * Ten views follow _localFieldCount. The four ImageViews and the two StkLinearLayouts each
     * form a run of one type, where a wrong order compiles silently. historyLayout must come
     * before emptyLayout.
     */
    public FragmentScreeningBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivFormatPlayback, ImageView ivLinkPlayback, ImageView ivLocalPlayback, ImageView ivRecordPlayback, RecyclerView rvPlayHistory, StkLinearLayout historyLayout, StkLinearLayout emptyLayout, TextView tvPlaybackMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivFormatPlayback = ivFormatPlayback;
        this.ivLinkPlayback = ivLinkPlayback;
        this.ivLocalPlayback = ivLocalPlayback;
        this.ivRecordPlayback = ivRecordPlayback;
        this.rvPlayHistory = rvPlayHistory;
        this.historyLayout = historyLayout;
        this.emptyLayout = emptyLayout;
        this.tvPlaybackMore = tvPlaybackMore;
    }
}
