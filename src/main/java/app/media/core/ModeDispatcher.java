/*
 * Wraps one int and passes it to whichever callback receives it: a DRM event dispatcher gets it as
 * the acquired session's state, a player listener gets it as the new repeat mode, and a camera
 * size filter hands it with the size to a matcher chosen by kind.
 */
package app.media.core;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.stark.camera.kit.base.BaseCameraViewActivity;
import com.stark.camera.kit.filter.CameraActivity;

import flc.ast.activity.RecordPlayActivity;

public final class ModeDispatcher implements ListenerSet.Event, Consumer, SizeSelectors.Filter {
    public final int kind;
    public final int value;

    /**
     * Arguments come value first, then kind; only accepts() reads kind.
     */
    public ModeDispatcher(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionAcquired(this.value);
    }

    @Override
    public boolean accepts(Size size) {
        // Kinds 2 and 3 use the matchers on BaseCameraViewActivity and CameraActivity; any other
        // kind, 0 and 1 included, falls to RecordPlayActivity's matcher.
        switch (this.kind) {
            case 2:
                return BaseCameraViewActivity.matchesSize(this.value, size);
            case 3:
                return CameraActivity.matchesFilterSize(this.value, size);
            default:
                return RecordPlayActivity.matchesRecordSize(this.value, size);
        }
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onRepeatModeChanged(this.value);
    }
}
