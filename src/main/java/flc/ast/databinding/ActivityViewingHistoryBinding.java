/*
 * Holds final references to six views of one layout: two ImageViews, two StkLinearLayout
 * containers, a TabLayout and a ViewPager. All six are passed in by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivityViewingHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHisAllDel;
    @NonNull
    public final ImageView ivHisBack;
    @NonNull
    public final StkLinearLayout sllList;
    @NonNull
    public final StkLinearLayout srlNoData;
    @NonNull
    public final TabLayout tlKindsTab;
    @NonNull
    public final ViewPager vpKindsContent;

    /**
     * Each argument is stored unchanged in the field of the same position. Because two pairs of
     * arguments share a type, swapping two of the same type would still compile but would bind the
     * wrong view.
     */
    public ActivityViewingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHisAllDel2, ImageView ivHisBack2, @NonNull StkLinearLayout sllList2, @NonNull StkLinearLayout srlNoData2, TabLayout tlKindsTab2, ViewPager vpKindsContent2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHisAllDel = ivHisAllDel2;
        this.ivHisBack = ivHisBack2;
        this.sllList = sllList2;
        this.srlNoData = srlNoData2;
        this.tlKindsTab = tlKindsTab2;
        this.vpKindsContent = vpKindsContent2;
    }
}
