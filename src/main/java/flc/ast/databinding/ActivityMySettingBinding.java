/*
 * Keeps the settings screen's two ImageViews, ivSetBack and ivSetIndividuation, as final fields
 * that a subclass constructor fills from the views the base binding found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings screen, set once in the constructor.
 */
public abstract class ActivityMySettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSetBack;
    @NonNull
    public final ImageView ivSetIndividuation;

    /**
     * Both views share a type, so passing them swapped would compile but bind the wrong button.
     */
    public ActivityMySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSetBack, ImageView ivSetIndividuation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSetBack = ivSetBack;
        this.ivSetIndividuation = ivSetIndividuation;
    }
}
