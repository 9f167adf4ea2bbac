/*
 * Holds the recording screen's CameraView, four ImageViews and a TextView as final fields. A
 * subclass constructor assigns each one once after the base binding is set up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Record-play views; tvRecordTime is the view the Impl maps from the tvCameraTime id.
 */
public abstract class ActivityRecordPlayBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCameraFacing;
    @NonNull
    public final ImageView ivCameraFlash;
    @NonNull
    public final ImageView ivCameraStart;
    @NonNull
    public final TextView tvRecordTime;

    /**
     * The four ImageViews are adjacent parameters. Only their order keeps ivBack, ivCameraFacing,
     * ivCameraFlash and ivCameraStart pointing at the right views, since a swap still compiles.
     */
    public ActivityRecordPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, ImageView ivBack, ImageView ivCameraFacing, ImageView ivCameraFlash, ImageView ivCameraStart, TextView tvRecordTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivBack = ivBack;
        this.ivCameraFacing = ivCameraFacing;
        this.ivCameraFlash = ivCameraFlash;
        this.ivCameraStart = ivCameraStart;
        this.tvRecordTime = tvRecordTime;
    }
}
