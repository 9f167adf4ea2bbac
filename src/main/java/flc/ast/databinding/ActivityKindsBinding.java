/*
 * Abstract binding for the category screen: a back button, a title, a TabLayout and a ViewPager,
 * held in final fields filled once from the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the category screen, set once in the constructor.
 */
public abstract class ActivityKindsBinding extends ViewDataBinding {
    @NonNull
    public final TextView backButton;
    @NonNull
    public final ViewPager contentPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters are in alphabetical field order; ActivityKindsBindingImpl casts slots 1, 4, 3 and
     * 2 to line up with them.
     */
    public ActivityKindsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backButton, ViewPager contentPager, TabLayout tabLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentPager = contentPager;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }
}
