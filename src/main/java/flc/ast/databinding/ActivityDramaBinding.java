/*
 * Abstract binding whose four final view fields (back button, list, refresh layout and title) are
 * filled once from constructor arguments; ActivityDramaBindingImpl finds the views and passes them
 * in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the one-tag drama grid, set once in the constructor.
 */
public abstract class ActivityDramaBinding extends ViewDataBinding {
    @NonNull
    public final TextView backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The views arrive in alphabetical field order, not layout order, so a caller must match this
     * parameter list exactly.
     */
    public ActivityDramaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backButton, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
