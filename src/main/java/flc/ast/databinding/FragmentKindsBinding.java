/*
 * Holds final references to a SmartRefreshLayout and a RecyclerView of one layout. Both are set
 * once by a subclass constructor and never reassigned.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentKindsBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshTabItem;
    @NonNull
    public final RecyclerView rlvTabItem;

    /**
     * The refresh layout comes before the list in both the arguments and the field assignments.
     */
    public FragmentKindsBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshTabItem2, RecyclerView rlvTabItem2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshTabItem = refreshTabItem2;
        this.rlvTabItem = rlvTabItem2;
    }
}
