/*
 * Checks three paths of ModeDispatcher, which is built from a value and a kind. invoke hands the
 * value to a player listener as a repeat mode, accept hands it to a DRM event dispatcher as the
 * acquired session state, and accepts compares a size's width with the value for kinds one to
 * three.
 */
package app.media.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.otaliastudios.cameraview.size.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dispatcher passes its value to the player listener and the DRM dispatcher, and checks widths. */
@RunWith(RobolectricTestRunner.class)
public class ModeDispatcherTest {

    @Test
    public void invokeSendsRepeatMode() {
        // A one-slot array lets the anonymous listener write the result, and the starting -1 makes
        // the assertion fail if the callback never runs.
        int[] got = {-1};
        new ModeDispatcher(Player.REPEAT_MODE_ALL, 0).invoke(new Player.Listener() {
            @Override
            public void onRepeatModeChanged(int repeatMode) {
                got[0] = repeatMode;
            }
        });
        assertEquals(Player.REPEAT_MODE_ALL, got[0]);
    }

    @Test
    public void acceptSendsDrmSessionAcquired() {
        int[] got = {-1};
        DrmSessionEventListener.EventDispatcher dispatcher = new DrmSessionEventListener.EventDispatcher();
        dispatcher.addEventListener(new Handler(Looper.getMainLooper()), new DrmSessionEventListener() {
            @Override
            public void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId id, int state) {
                got[0] = state;
            }
        });
        // The assertion follows with no looper idling, so the acquired event must reach the
        // listener before accept returns.
        new ModeDispatcher(3, 0).accept(dispatcher);
        assertEquals(3, got[0]);
    }

    @Test
    public void sizeFilterChecksWidthForEachKind() {
        for (int kind = 1; kind <= 3; kind++) {
            assertTrue(new ModeDispatcher(720, kind).accepts(new Size(720, 1280)));
            // This size's height of 720 equals the value and is still rejected, so only the width
            // is compared.
            assertFalse(new ModeDispatcher(720, kind).accepts(new Size(1080, 720)));
        }
    }
}
