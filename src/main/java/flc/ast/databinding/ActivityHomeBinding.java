/*
 * Abstract binding for the launcher layout. It holds a FrameLayout that HomeActivity uses as its
 * tab container and four tab and settings labels, as final fields set once from the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the launcher, set once in the constructor.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHomeContainer;
    @NonNull
    public final TextView tvHomeDrama;
    @NonNull
    public final TextView tvHomePlayer;
    @NonNull
    public final TextView tvHomeRanking;
    @NonNull
    public final TextView tvHomeSetting;

    /**
     * Arguments come in alphabetical field order, which the subclass must match when it casts its
     * slots.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flHomeContainer, TextView tvHomeDrama, TextView tvHomePlayer, TextView tvHomeRanking, TextView tvHomeSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeContainer = flHomeContainer;
        this.tvHomeDrama = tvHomeDrama;
        this.tvHomePlayer = tvHomePlayer;
        this.tvHomeRanking = tvHomeRanking;
        this.tvHomeSetting = tvHomeSetting;
    }
}
