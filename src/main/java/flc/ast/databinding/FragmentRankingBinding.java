/*
 * Holds final references to a TabLayout and a ViewPager of one layout, passed in once by a
 * subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRankingBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tlStrTab;
    @NonNull
    public final ViewPager vpStrContent;

    /**
     * The TabLayout comes first, then the ViewPager.
     */
    public FragmentRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tlStrTab2, ViewPager vpStrContent2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlStrTab = tlStrTab2;
        this.vpStrContent = vpStrContent2;
    }
}
