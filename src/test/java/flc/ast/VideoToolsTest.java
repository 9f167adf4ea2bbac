/*
 * Drives the player tab's conversion and recording screens under Robolectric with real videos made
 * by ffmpeg, which must be on the PATH. Store serves media queries from the static rows list and
 * sends whatever the app writes to an inserted video into the file saved. A test therefore fills
 * rows, then fromPlayerTab sets saved and registers Store, and the assertions read both
 * afterwards. await idles the main looper while conversion and camera work run on other threads.
 * recordScreen registers two Robolectric cameras and hands the preview a surface before any
 * recording starts. FormatActivity.videoPath and RecordFinishActivity.videoPath are static, so
 * tests that build those screens directly set them first.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.database.*;
import android.hardware.Camera;
import android.media.*;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.*;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.engine.orchestrator.CameraState;
import com.otaliastudios.cameraview.preview.CameraPreview;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import flc.ast.activity.*;
import flc.ast.adapter.VideoAdapter;
import hfbs.ujhs.snhfc.R;
import stark.common.basic.utils.SPUtil;

/** Format conversion and recording from the player tab, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    /**
     * Each test gets a fresh folder for its generated videos and the saved copy, deleted
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The media store: a row a file in rows; an inserted video goes to saved. */
    public static class Store extends ContentProvider {
        /**
         * Static because Robolectric constructs the provider itself. The list outlives a test, so
         * selectScreen empties it before use.
         */
        static final List<File> rows = new ArrayList<>();
        static File saved;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // Every row gives the file's path, DATE_ADDED 1700000000 and a duration of 2000 ms. As
            // with any MatrixCursor row, the query must request exactly three columns.
            rows.forEach(f -> cursor.addRow(new Object[]{f.getPath(), 1700000000, 2000}));
            return cursor;
        }

        public Uri insert(Uri uri, ContentValues values) {
            // Every insert appends the same id 1 to the requested uri; any openFile on that uri
            // then opens saved.
            return Uri.withAppendedPath(uri, "1");
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns the caller's mode string, such as "w", into open flags, so the app
            // writes straight into saved and the recording test can compare its bytes.
            return ParcelFileDescriptor.open(saved, ParcelFileDescriptor.parseMode(mode));
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /** A real two-second 64x48 video, each frame a key frame, made by ffmpeg. */
    private File video(String name) throws Exception {
        File out = new File(tmp.getRoot(), name);
        // testsrc at 10 frames a second for 2 seconds gives 20 frames; -g 1 makes each one a key
        // frame, and +faststart puts the moov box ahead of mdat. A nonzero exit fails the test
        // instead of passing on a missing file.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x48:rate=10",
                "-g", "1", "-movflags", "+faststart", out.getPath()).inheritIO().start().waitFor());
        return out;
    }

    /** Grants the permissions, starts the launcher and opens a player-tab button's screen. */
    private <T extends Activity> T fromPlayerTab(int button, String... permissions) throws Exception {
        // saved is set before Store is registered, so a write to an inserted video always has a
        // target.
        Store.saved = new File(tmp.getRoot(), "public.mp4");
        Robolectric.setupContentProvider(Store.class, "media");
        // Only the listed permissions are granted, so each caller names what its screen needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        Activity home = HomeStartTest.launch();
        home.findViewById(R.id.tvHomePlayer).performClick();
        HomeStartTest.settle();
        home.findViewById(button).performClick();
        return HomeStartTest.next(home);
    }

    /** Runs what background threads post to the main looper until done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1500 rounds of idling plus a 20 ms sleep, roughly 30 seconds, give background
        // threads time to post their results.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more, so a loop that ran out of rounds fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The count of PLAY_HISTORY entries, path (null: none) among them. */
    private static int historySize(String path) {
        String json = SPUtil.getString(RuntimeEnvironment.getApplication(), "PLAY_HISTORY", "");
        // With path null, the concatenation searches for the literal text null, so the assertion
        // requires no entry with that path. With a path, it requires that exact entry.
        assertEquals(path != null, json.contains("\"path\":\"" + path + "\""));
        // Example: [{"path":"a"},{"path":"b"}] splits into three parts, giving 2. An empty string
        // gives one part, so 0.
        return json.split("\"path\"").length - 1;
    }

    private SelectVideoActivity selectScreen(String... names) throws Exception {
        // rows is static, so it is emptied before the new files are added.
        Store.rows.clear();
        for (String name : names) {
            // Each name becomes a fresh two-second video in the temporary folder, listed in the
            // order given.
            Store.rows.add(video(name));
        }
        return fromPlayerTab(R.id.ivFormatPlayback, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private static void tick(SelectVideoActivity select, int position) throws InterruptedException {
        RecyclerView list = select.findViewById(R.id.rvVideoList);
        // ivSelVBot is the row's check box, unlike the play area tapped on the player tab.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivSelVBot).performClick();
        HomeStartTest.settle();
    }

    /** The record screen previewing on Robolectric's two cameras (with torch). */
    private RecordPlayActivity recordScreen() throws Exception {
        // Camera ids 0 and 1 get facing 0 and 1, the back and front constants of
        // Camera.CameraInfo. Each gets torch among its flash modes and a low-quality recording
        // profile.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            shadowOf(Camera.open(id).getParameters()).setSupportedFlashModes("off", "torch");
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(
                    30, CamcorderProfile.QUALITY_LOW, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
        }
        RecordPlayActivity rec = fromPlayerTab(R.id.ivRecordPlayback, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraView camera = rec.findViewById(R.id.cameraView);
        // Robolectric draws no GL surface: the preview reports one as the device's would.
        ReflectionHelpers.callInstanceMethod(CameraPreview.class, ReflectionHelpers.getField(camera, "mCameraPreview"),
                "dispatchOnSurfaceAvailable", ClassParameter.from(int.class, 480), ClassParameter.from(int.class, 640));
        // Recording is tried only after the engine reaches PREVIEW. The engine gets there on the
        // camera's own threads, hence the polling.
        CameraEngine engine = ReflectionHelpers.getField(camera, "mCameraEngine");
        await(() -> engine.getState() == CameraState.PREVIEW);
        return rec;
    }

    /** Taps the start button and waits for the counter to show (on) or hide. */
    private static void record(RecordPlayActivity rec, boolean on) throws Exception {
        // The same button starts and stops recording; the counter's visibility shows that the
        // screen has switched.
        rec.findViewById(R.id.ivCameraStart).performClick();
        View counter = rec.findViewById(R.id.tvCameraTime);
        await(() -> (counter.getVisibility() == View.VISIBLE) == on);
    }

    @Test
    public void pickedVideoPlaysAndConvertsToPickedFormat() throws Exception {
        SelectVideoActivity select = selectScreen("a.mp4");
        // Ticks the only row, so the import button then opens the format screen.
        tick(select, 0);
        select.findViewById(R.id.tvLinkStartPlaying).performClick();
        FormatActivity format = HomeStartTest.next(select);
        VideoView player = format.findViewById(R.id.videoView);
        assertEquals(Store.rows.get(0).getPath(), shadowOf(player).getVideoPath());

        // Start with no format picked only shows a toast.
        format.findViewById(R.id.tvStartPlaying).performClick();
        HomeStartTest.settle();
        assertEquals(Arrays.asList("Please select a format"), HomeStartTest.texts(ShadowToast.getLatestToast().getView()));
        format.findViewById(R.id.tvAvi).performClick();
        format.findViewById(R.id.tv3gp).performClick();
        // tvAvi returned to the unselected colour once 3gp was tapped, so only one format is
        // highlighted at a time.
        assertEquals(0x80131313, ((TextView) format.findViewById(R.id.tvAvi)).getCurrentTextColor());
        assertEquals(0xFF0090FF, ((TextView) format.findViewById(R.id.tv3gp)).getCurrentTextColor());
        format.findViewById(R.id.tvStartPlaying).performClick();
        // The player switches to the converted file, whose path ends in the chosen extension.
        await(() -> shadowOf(player).getVideoPath().endsWith(".3gp"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The dialog showed progress as "Converting" plus a percentage before closing.
        assertTrue(HomeStartTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).matches("Converting \\d+%"));
        byte[] out = Files.readAllBytes(new File(shadowOf(player).getVideoPath()).toPath());
        // In an ISO media file, bytes 0 to 3 hold the first box's size and bytes 4 to 7 its type
        // ftyp. The major brand follows, and it starts with 3gp for a 3GPP file.
        assertEquals("ftyp3gp", new String(out, 4, 7, StandardCharsets.ISO_8859_1));
    }

    @Test
    public void recordingIsCopiedRecordedAndPlayed() throws Exception {
        RecordPlayActivity rec = recordScreen();
        CameraView camera = rec.findViewById(R.id.cameraView);
        CameraEngine engine = ReflectionHelpers.getField(camera, "mCameraEngine");
        // The flash button sets torch, one of the modes given to both cameras.
        rec.findViewById(R.id.ivCameraFlash).performClick();
        HomeStartTest.settle();
        assertEquals(Flash.TORCH, camera.getFlash());

        record(rec, true);
        assertTrue(camera.isTakingVideo());
        rec.findViewById(R.id.ivCameraFacing).performClick();
        assertEquals(Facing.BACK, camera.getFacing());
        // Robolectric's recorder writes nothing: a real video takes its place.
        File file = ((VideoResult.Stub) ReflectionHelpers.getField(ReflectionHelpers.getField(engine, "mVideoRecorder"), "mResult")).file;
        // Copied before recording stops, so the app finds a playable video when it handles the
        // result.
        Files.copy(video("take.mp4").toPath(), file.toPath());
        record(rec, false);
        // Stopping leads to the finish screen on other threads. The intent is only peeked, not
        // removed, so next(rec) can still take it.
        await(() -> shadowOf(rec).peekNextStartedActivity() != null);
        // The app copied the recording byte for byte into the media-store file opened through
        // Store.openFile.
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(Store.saved.toPath()));
        // The recorded path enters history exactly once.
        assertEquals(1, historySize(file.getPath()));
        rec.findViewById(R.id.ivCameraFacing).performClick();
        assertEquals(Facing.FRONT, camera.getFacing());

        RecordFinishActivity finish = HomeStartTest.next(rec);
        // The finish screen plays the recorded file itself, not the saved copy.
        assertEquals(file.getPath(), shadowOf((VideoView) finish.findViewById(R.id.videoView)).getVideoPath());
        finish.findViewById(R.id.tvReRecord).performClick();
        assertEquals(RecordPlayActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneVideoIsSelectedAtATimeAndRecordedOnce() throws Exception {
        SelectVideoActivity select = selectScreen("a.mp4", "b.mp4");
        VideoAdapter adapter = (VideoAdapter) ((RecyclerView) select.findViewById(R.id.rvVideoList)).getAdapter();
        TextView button = select.findViewById(R.id.tvLinkStartPlaying);
        // Ticks row 0, so one video is picked.
        tick(select, 0);
        assertEquals("Import 1 video", button.getText().toString());
        tick(select, 1);
        // Ticking row 1 unticks row 0, so at most one row is checked at a time.
        assertFalse(adapter.getItem(0).isChecked());
        assertTrue(adapter.getItem(1).isChecked());
        // Ticking the checked row again unchecks it, and the button text drops the count.
        tick(select, 1);
        assertFalse(adapter.getItem(1).isChecked());
        assertEquals("Import video", button.getText().toString());
        // With nothing checked, the import button opens nothing and stores no history.
        button.performClick();
        assertNull(shadowOf(select).getNextStartedActivity());
        assertEquals(0, historySize(null));

        tick(select, 0);
        // Tapped twice: the picked path lands in the static FormatActivity.videoPath and is
        // recorded only once.
        button.performClick();
        button.performClick();
        assertEquals(Store.rows.get(0).getPath(), FormatActivity.videoPath);
        assertEquals(1, historySize(FormatActivity.videoPath));
    }

    @Test
    public void timeAndSeekBarCountMinutesAndSeconds() throws Exception {
        // The shadow reports 125000 ms for /v.mp4 without any file existing.
        ShadowMediaMetadataRetriever.addMetadata("/v.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        // Both screens read their static videoPath when created, so it is set before either is
        // built.
        FormatActivity.videoPath = RecordFinishActivity.videoPath = "/v.mp4";
        for (Class<? extends Activity> screen : Arrays.asList(FormatActivity.class, RecordFinishActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            SeekBar bar = activity.findViewById(R.id.seekBar);
            ((VideoView) activity.findViewById(R.id.videoView)).seekTo(65000);
            HomeStartTest.settle();
            // The bar counts whole seconds, so 125000 ms gives a maximum of 125.
            assertEquals(125, bar.getMax());
            assertEquals(65, bar.getProgress());
            assertEquals(Arrays.asList("01:05", "/02:05"), HomeStartTest.texts((View) bar.getParent()));
        }
    }

    @Test
    public void failedConversionClosesDialogAndKeepsPlaying() throws Exception {
        // Frames past the first quarter are garbage: ffmpeg reports progress, then fails.
        byte[] bytes = Files.readAllBytes(video("a.mp4").toPath());
        // indexOf finds the first mdat, which comes after the moov box that +faststart placed
        // first, so the headers stay intact.
        int mdat = new String(bytes, StandardCharsets.ISO_8859_1).indexOf("mdat");
        // Example: with mdat at 1000 in a 9000-byte file, every byte from 1000 + 8000 / 4 = 3000
        // to the end becomes 0xFF.
        Arrays.fill(bytes, mdat + (bytes.length - mdat) / 4, bytes.length, (byte) -1);
        FormatActivity.videoPath = Files.write(tmp.getRoot().toPath().resolve("bad.mp4"), bytes).toString();
        // Built directly from the videoPath set just above, without going through the launcher.
        FormatActivity format = Robolectric.buildActivity(FormatActivity.class).setup().get();
        format.findViewById(R.id.tvMp4).performClick();
        format.findViewById(R.id.tvStartPlaying).performClick();
        // A dialog must have been shown and then closed once the conversion failed.
        await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // After the failure, the player keeps the source video.
        assertEquals(FormatActivity.videoPath, shadowOf((VideoView) format.findViewById(R.id.videoView)).getVideoPath());
    }

    @Test
    public void recordCounterCountsEachRecordingFromZero() throws Exception {
        RecordPlayActivity rec = recordScreen();
        TextView counter = rec.findViewById(R.id.tvCameraTime);
        for (int take = 0; take < 2; take++) {
            // Each take starts the counter at 00:00:00, including the second take after the first
            // reached 00:01:15.
            record(rec, true);
            assertEquals("00:00:00", counter.getText().toString());
            for (int second = 0; second < 75; second++) {
                // idleFor advances the main looper's clock, here one second at a time for 75
                // seconds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // 75 s shows as hours, minutes and seconds: 00:01:15.
            assertEquals("00:01:15", counter.getText().toString());
            record(rec, false);
            // Five more seconds after stopping leave the counter at its last value.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("00:01:15", counter.getText().toString());
        }
    }
}
