/*
 * Exposes one tab's RecyclerView and its enclosing SmartRefreshLayout as final fields, set once by
 * a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of one ranking tab, set once in the constructor.
 */
public abstract class FragmentTabBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * FragmentTabBindingImpl stores refreshLayout in slot 1 and recyclerView in slot 2, yet passes
     * them recyclerView first to match this order.
     */
    public FragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
