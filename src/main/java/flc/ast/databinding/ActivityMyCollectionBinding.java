/*
 * Holds final references to the collection screen's back and delete-all ImageViews, its content
 * and empty-state LinearLayouts and its RecyclerView. A subclass constructor supplies each view
 * once, after the base ViewDataBinding is set up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the collection screen, set once in the constructor.
 */
public abstract class ActivityMyCollectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCollBack;
    @NonNull
    public final ImageView ivCollDelAll;
    @NonNull
    public final LinearLayout llCollContent;
    @NonNull
    public final LinearLayout llCollEmpty;
    @NonNull
    public final RecyclerView rvCollection;

    /**
     * Parameters follow name order, not slot order. The two ImageViews and the two LinearLayouts
     * share types, so swapping either pair would still compile but bind the wrong view.
     */
    public ActivityMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCollBack, ImageView ivCollDelAll, LinearLayout llCollContent, LinearLayout llCollEmpty, RecyclerView rvCollection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollBack = ivCollBack;
        this.ivCollDelAll = ivCollDelAll;
        this.llCollContent = llCollContent;
        this.llCollEmpty = llCollEmpty;
        this.rvCollection = rvCollection;
    }
}
