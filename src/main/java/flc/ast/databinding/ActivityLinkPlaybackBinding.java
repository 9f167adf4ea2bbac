/*
 * Abstract binding for the link-playback screen: a url EditText, a back icon and a start label,
 * held in final fields filled once from the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the link-playback screen, set once in the constructor.
 */
public abstract class ActivityLinkPlaybackBinding extends ViewDataBinding {
    @NonNull
    public final EditText etLinkUrl;
    @NonNull
    public final ImageView ivLinkBack;
    @NonNull
    public final TextView tvLinkStartPlaying;

    /**
     * Parameters are in alphabetical field order, so the EditText comes first even though its slot
     * is 2.
     */
    public ActivityLinkPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etLinkUrl, ImageView ivLinkBack, TextView tvLinkStartPlaying) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLinkUrl = etLinkUrl;
        this.ivLinkBack = ivLinkBack;
        this.tvLinkStartPlaying = tvLinkStartPlaying;
    }
}
