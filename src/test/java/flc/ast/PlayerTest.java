/*
 * Exercises the player tab under Robolectric: the recent-play list and its tool buttons, link
 * playback, local playback from the device's videos with and without the read permission, and the
 * play-history screen. Play history is the PLAY_HISTORY preference, a JSON array of objects with a
 * path. The two history helpers seed it and read it back, so each test can check what a screen
 * added or left alone. Videos answers media-store queries. The io scheduler runs inline for every
 * test and is reset after it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import hfbs.ujhs.snhfc.R;
import stark.common.basic.utils.SPUtil;

/** From the launcher: the player tab, link playback, local playback, play history. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** The device's media store: two videos, newest first. */
    public static class Videos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns and ignores selection and
            // order. The caller must ask for exactly three columns, in the order path, date added
            // in seconds and duration in milliseconds, or MatrixCursor.addRow throws for the wrong
            // row length.
            MatrixCursor c = new MatrixCursor(projection);
            // The local-playback test expects 65000 ms to show as 01:05, and 1700000000 s to be
            // formatted as 1700000000000 ms.
            c.addRow(new Object[]{"/sdcard/Movies/a.mp4", 1700000000, 65000L});
            c.addRow(new Object[]{"/sdcard/Movies/b.mp4", 1690000000, 5000L});
            return c;
        }

        /**
         * The remaining provider calls go unused here: creation succeeds and writes change
         * nothing.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The media store is read on the io scheduler: run it in line so the list is there after settle(). */
    @Before
    public void inlineBackgroundWork() {
        // Trampoline runs each io task on the thread that schedules it, so a query has finished by
        // the time the click that started it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void restoreBackgroundWork() {
        // Clears the io handler along with every other plugin hook, so later tests get real
        // background threads again.
        RxJavaPlugins.reset();
    }

    /**
     * Gives an empty string when the key was never written.
     */
    private static String history() {
        return SPUtil.getString(RuntimeEnvironment.getApplication(), "PLAY_HISTORY", "");
    }

    /** Stores n entries with the paths dir/0.mp4 ... dir/(n-1).mp4. */
    private static void history(String dir, int n) {
        // Example: history("/v", 2) stores [{"path":"/v/0.mp4"},{"path":"/v/1.mp4"}]. The comma
        // goes only before entries after the first, so n = 0 stores [].
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            json.append(i > 0 ? "," : "").append("{\"path\":\"").append(dir).append('/').append(i).append(".mp4\"}");
        }
        SPUtil.putString(RuntimeEnvironment.getApplication(), "PLAY_HISTORY", json + "]");
    }

    /** The launcher with the player tab chosen. */
    private static Activity playerTab() throws Exception {
        // Tapping tvHomePlayer switches to the player tab; settle() lets its history list load
        // before the caller inspects it.
        Activity home = HomeStartTest.launch();
        home.findViewById(R.id.tvHomePlayer).performClick();
        HomeStartTest.settle();
        return home;
    }

    /** Taps the row's play area and starts the player it opened; returns what it plays. */
    private static String play(Activity from, RecyclerView rv, int position) throws Exception {
        // The row must already be laid out, or findViewHolderForAdapterPosition gives null and the
        // click throws. allSelVAll is the play area, not the check box.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.allSelVAll).performClick();
        Activity play = HomeStartTest.next(from);
        // Robolectric's VideoView shadow keeps the path given to setVideoPath, which is what the
        // player was told to play.
        String path = shadowOf((VideoView) play.findViewById(R.id.videoView)).getVideoPath();
        // Leaving through the back button must finish the player, so the next call starts from the
        // same list screen.
        play.findViewById(R.id.ivBack).performClick();
        assertTrue(play.isFinishing());
        return path;
    }

    @Test
    public void playerTabShowsFirstFourPlaysOneAndOpensTools() throws Exception {
        // Only 0.mp4 is written, as 2048 zero bytes; the other five stored paths do not exist on
        // disk.
        File dir = Files.createTempDirectory("v").toFile();
        Files.write(new File(dir, "0.mp4").toPath(), new byte[2048]);
        history(dir.getPath(), 6);
        Activity home = playerTab();
        RecyclerView rv = home.findViewById(R.id.rvVideoList);
        assertEquals(View.VISIBLE, home.findViewById(R.id.sllSelVideoAll).getVisibility());
        // Six entries are stored, and the tab lists four of them.
        assertEquals(4, rv.getAdapter().getItemCount());
        // The tab shows the size and no check box.
        assertTrue(HomeStartTest.texts(rv.getChildAt(0)).contains("2.000KB"));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.ivSelVBot).getVisibility());
        // Rows keep stored order. Row 0 is 0.mp4, whose 2048 bytes show as 2048 / 1024 = 2.000KB.
        // Position 3 plays dir/3.mp4 even though that file is absent.
        assertEquals(dir + "/3.mp4", play(home, rv, 3));
        // buttons and screens pair up by index, so both arrays must keep the same length and
        // order.
        int[] buttons = {R.id.ivLinkPlayback, R.id.ivFormatPlayback, R.id.ivLocalPlayback, R.id.ivRecordPlayback, R.id.tvPlaybackMore};
        String[] screens = {"LinkPlayback", "SelectVideo", "LocalPlayback", "RecordPlay", "PlayingHistory"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            assertEquals("flc.ast.activity." + screens[i] + "Activity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void linkPlaybackRecordsOnceAndPlays() throws Exception {
        Activity home = playerTab();
        // With no stored history, the empty view shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.srlNoData).getVisibility());
        home.findViewById(R.id.ivLinkPlayback).performClick();
        Activity link = HomeStartTest.next(home);
        // Tapped with the link field still empty.
        link.findViewById(R.id.tvLinkStartPlaying).performClick();
        HomeStartTest.settle();
        assertEquals("[Please enter a video link]", HomeStartTest.texts(ShadowToast.getLatestToast().getView()).toString());
        // An empty link starts no activity and writes no history.
        assertNull(shadowOf(link).getNextStartedActivity());
        assertEquals("", history());
        ((EditText) link.findViewById(R.id.etLinkUrl)).setText("https://example.com/v.mp4");
        // Tapped twice with the same link, yet only one history entry results.
        link.findViewById(R.id.tvLinkStartPlaying).performClick();
        link.findViewById(R.id.tvLinkStartPlaying).performClick();
        Activity play = HomeStartTest.next(link);
        assertEquals("https://example.com/v.mp4", shadowOf((VideoView) play.findViewById(R.id.videoView)).getVideoPath());
        // split gives two parts only when example.com occurs once, because text always follows it
        // in the stored JSON; two occurrences would give three.
        assertEquals(2, history().split("example.com").length);
    }

    @Test
    public void localPlaybackListsDeviceVideosAndRecordsOnce() throws Exception {
        // Registers Videos under the MediaStore authority, so media queries reach it.
        Robolectric.setupContentProvider(Videos.class, "media");
        // With the permission already granted, no permission screen opens and the list loads at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        Activity home = playerTab();
        home.findViewById(R.id.ivLocalPlayback).performClick();
        Activity local = HomeStartTest.next(home);
        RecyclerView rv = local.findViewById(R.id.rvLocalVideo);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Rows come in provider order: 65000 ms shows as 01:05 and 5000 ms as 00:05. The dates are
        // DATE_ADDED seconds times 1000, formatted in the default time zone.
        assertEquals(Arrays.asList("01:05", day.format(1700000000000L), "00:05", day.format(1690000000000L)), HomeStartTest.texts(rv));
        // Playing the same row twice must still leave a single entry, checked by the same split
        // count as for links.
        assertEquals("/sdcard/Movies/b.mp4", play(local, rv, 1));
        assertEquals("/sdcard/Movies/b.mp4", play(local, rv, 1));
        assertEquals(2, history().split("b.mp4").length);
    }

    @Test
    public void localPlaybackRefusedListsNothing() throws Exception {
        // No permission is granted here, unlike the test above.
        Robolectric.setupContentProvider(Videos.class, "media");
        Activity home = playerTab();
        home.findViewById(R.id.ivLocalPlayback).performClick();
        Activity local = HomeStartTest.next(home);
        // The permission screen asks and the user refuses.
        Activity ask = Robolectric.buildActivity(UtilsTransActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Passes a denial for READ_MEDIA_VIDEO back to the permission screen, as the system does
        // after the user refuses.
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, new int[]{PackageManager.PERMISSION_DENIED});
        HomeStartTest.settle();
        assertTrue(ask.isFinishing());
        assertEquals(0, ((RecyclerView) local.findViewById(R.id.rvLocalVideo)).getAdapter().getItemCount());
    }

    @Test
    public void playHistoryPlaysWithoutRecordingAndClears() throws Exception {
        // Two entries: /v/0.mp4 and /v/1.mp4.
        history("/v", 2);
        // Kept so the test can show that playing from this screen leaves the stored JSON
        // unchanged.
        String stored = history();
        Activity home = playerTab();
        home.findViewById(R.id.tvPlaybackMore).performClick();
        Activity list = HomeStartTest.next(home);
        RecyclerView rv = list.findViewById(R.id.rvHistory);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 1 plays /v/1.mp4, the second stored entry.
        assertEquals("/v/1.mp4", play(list, rv, 1));
        assertEquals(stored, history());
        list.findViewById(R.id.ivDel).performClick();
        // The delete button opens a confirm dialog; history is cleared only once ivEmptyConfirm is
        // tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivEmptyConfirm).performClick();
        assertEquals("", history());
        // After clearing, the list is hidden and the empty view takes its place.
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.llHistoryEmpty).getVisibility());
    }
}
