/*
 * Keeps a final reference to a layout's RecyclerView. The SmartRefreshLayout is accepted by the
 * constructor but held in no field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rlvTabItem;

    /**
     * The RecyclerView is the second view argument.
     */
    public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshTabItem, RecyclerView rlvTabItem2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlvTabItem = rlvTabItem2;
    }
}
