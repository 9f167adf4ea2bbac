/*
 * Holds the commentary fragment's fifteen views as final fields: three StkEvent1Container views, a
 * Banner, three StkRecycleView lists and eight TextViews. A subclass constructor assigns each one
 * once, after the base ViewDataBinding has the root and field count. Screen code then reaches the
 * views through these fields instead of looking them up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Commentary fragment views; the Impl passes the ad containers, banner and lists by slot in this
 * parameter order.
 */
public abstract class FragmentCommentaryBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container eventContainer1;
    @NonNull
    public final StkEvent1Container eventContainer2;
    @NonNull
    public final StkEvent1Container eventContainer3;
    /**
     * Banner comes from the com.youth.banner library; this class only keeps the reference.
     */
    @NonNull
    public final Banner banner;
    /**
     * The three lists are declared hot, new, like, which is not name order; the constructor keeps
     * this same order.
     */
    @NonNull
    public final StkRecycleView rvHot;
    @NonNull
    public final StkRecycleView rvNew;
    @NonNull
    public final StkRecycleView rvLike;
    /**
     * The TextViews from here down are in name order, and the constructor takes them in that
     * order.
     */
    @NonNull
    public final TextView tvComFemaleFrequency;
    @NonNull
    public final TextView tvComHotMore;
    @NonNull
    public final TextView tvComLikeMore;
    @NonNull
    public final TextView tvComMaleFrequency;
    @NonNull
    public final TextView tvComMyCollection;
    @NonNull
    public final TextView tvComNewMore;
    @NonNull
    public final TextView tvComPublicPraise;
    @NonNull
    public final TextView tvComViewingHistory;

    /**
     * Fifteen views follow _localFieldCount, grouped by type. Within each group every parameter
     * has the same type, so passing two of them swapped, for example rvNew and rvLike, compiles
     * but wires the wrong view. A subclass must match this exact order.
     */
    public FragmentCommentaryBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container eventContainer1, StkEvent1Container eventContainer2, StkEvent1Container eventContainer3, Banner banner, StkRecycleView rvHot, StkRecycleView rvNew, StkRecycleView rvLike, TextView tvComFemaleFrequency, TextView tvComHotMore, TextView tvComLikeMore, TextView tvComMaleFrequency, TextView tvComMyCollection, TextView tvComNewMore, TextView tvComPublicPraise, TextView tvComViewingHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventContainer1 = eventContainer1;
        this.eventContainer2 = eventContainer2;
        this.eventContainer3 = eventContainer3;
        this.banner = banner;
        this.rvHot = rvHot;
        this.rvNew = rvNew;
        this.rvLike = rvLike;
        this.tvComFemaleFrequency = tvComFemaleFrequency;
        this.tvComHotMore = tvComHotMore;
        this.tvComLikeMore = tvComLikeMore;
        this.tvComMaleFrequency = tvComMaleFrequency;
        this.tvComMyCollection = tvComMyCollection;
        this.tvComNewMore = tvComNewMore;
        this.tvComPublicPraise = tvComPublicPraise;
        this.tvComViewingHistory = tvComViewingHistory;
    }
}
