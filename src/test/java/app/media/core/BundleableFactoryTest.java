/*
 * Each test builds an ExoPlayer object, writes it with its own toBundle, reads it back through a
 * BundleableFactory creator and compares the result with equals. Edge cases check malformed or
 * empty bundles. An empty ad bundle gives AdPlaybackState.NONE, an unknown rating type throws
 * IllegalArgumentException, and a missing track group throws NullPointerException. The last tests
 * check the extractor factory, the frame predicate and the timeout error event. Robolectric runs
 * them because Bundle and Uri are Android framework classes. The tests share no state.
 */
package app.media.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Each creator reads back what ExoPlayer's own toBundle wrote; the other roles do what each is for. */
@RunWith(RobolectricTestRunner.class)
public class BundleableFactoryTest {

    @Test
    public void adStateRebuildsWhatExoPlayerReads() {
        // Four group times give four ad groups. The chained calls set counts, URIs, played,
        // skipped and failed ads, durations, offsets and flags, so most serialized fields hold
        // non-default values.
        Bundle bundle = new AdPlaybackState("ads", 0, 5_000_000, 10_000_000, C.TIME_END_OF_SOURCE)
                .withAdCount(1, 2).withAvailableAdUri(1, 0, Uri.parse("https://a/1")).withPlayedAd(1, 0)
                .withSkippedAd(1, 1).withAdCount(2, 3).withAvailableAdUri(2, 1, Uri.parse("https://a/2"))
                .withAdLoadError(2, 2).withAdDurationsUs(2, 1, 2, 3).withContentResumeOffsetUs(2, 7)
                .withOriginalAdCount(2, 4).withIsServerSideInserted(2, true).withAdResumePositionUs(42)
                .withContentDurationUs(99).withRemovedAdGroupCount(1).toBundle();
        // ExoPlayer's own creator sets the expected value, so the factory is judged against the
        // library rather than a hand-built object.
        AdPlaybackState expected = AdPlaybackState.CREATOR.fromBundle(bundle);
        // Pins that the four groups survive the library round trip before the factory result is
        // compared.
        assertEquals(4, expected.adGroupCount);
        assertEquals(expected, BundleableFactory.AD_STATE_CREATOR.fromBundle(bundle));
        // No ad-group list: no ad groups.
        assertEquals(AdPlaybackState.NONE, BundleableFactory.AD_STATE_CREATOR.fromBundle(new Bundle()));
    }

    @Test
    public void requestMetadataRoundTrips() {
        // Bundle has no value equality, so the extra is checked below by reading its key back.
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        MediaItem.RequestMetadata metadata = new MediaItem.RequestMetadata.Builder()
                .setMediaUri(Uri.parse("https://m/1")).setSearchQuery("q").setExtras(extras).build();
        // The cast is needed because the creator's declared return type is wider than
        // RequestMetadata.
        MediaItem.RequestMetadata back =
                (MediaItem.RequestMetadata) BundleableFactory.REQUEST_METADATA_CREATOR.fromBundle(metadata.toBundle());
        assertEquals(metadata, back);
        assertEquals("v", back.extras.getString("k"));
    }

    @Test
    public void ratingRoundTripsEachType() {
        // One instance of each of the four Rating subclasses, so every type branch in the creator
        // is exercised.
        for (Rating rating : new Rating[]{new HeartRating(true), new PercentageRating(0.5f),
                new StarRating(5, 3f), new ThumbRating(false)}) {
            assertEquals(rating, BundleableFactory.RATING_CREATOR.fromBundle(rating.toBundle()));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownRatingTypeThrows() {
        Bundle bundle = new Bundle();
        // Only the type field is written, with a value none of the four types above use, so the
        // creator must reject it.
        bundle.putInt("0", 9);
        BundleableFactory.RATING_CREATOR.fromBundle(bundle);
    }

    @Test
    public void trackGroupInfoRoundTripsAndDefaultsMissingArrays() {
        TrackGroup trackGroup = new TrackGroup("g", new Format.Builder().setId("a").build(),
                new Format.Builder().setId("b").build());
        Tracks.Group group = new Tracks.Group(trackGroup, true,
                new int[]{C.FORMAT_HANDLED, C.FORMAT_UNSUPPORTED_TYPE}, new boolean[]{true, false});
        assertEquals(group, BundleableFactory.TRACK_GROUP_INFO_CREATOR.fromBundle(group.toBundle()));
        // Holds only the track group under key "0", with no adaptive flag, support array or
        // selection array.
        Bundle groupOnly = new Bundle();
        groupOnly.putBundle("0", trackGroup.toBundle());
        // Missing arrays default to size 2, one entry per format, all zero or false, and adaptive
        // defaults to false.
        assertEquals(new Tracks.Group(trackGroup, false, new int[2], new boolean[2]),
                BundleableFactory.TRACK_GROUP_INFO_CREATOR.fromBundle(groupOnly));
    }

    @Test(expected = NullPointerException.class)
    public void missingTrackGroupThrows() {
        // The empty bundle has no track group, so reading it fails.
        BundleableFactory.TRACK_GROUP_INFO_CREATOR.fromBundle(new Bundle());
    }

    @Test
    public void extractorsAreFlacAndPredicateAcceptsNoFrame() {
        Extractor[] plain = BundleableFactory.EXTRACTORS_FACTORY.createExtractors();
        Extractor[] forUri = BundleableFactory.EXTRACTORS_FACTORY
                .createExtractors(Uri.parse("file:///a.flac"), Collections.emptyMap());
        // With or without a URI, the factory returns exactly one extractor, a FlacExtractor.
        assertTrue(plain.length == 1 && plain[0] instanceof FlacExtractor);
        assertTrue(forUri.length == 1 && forUri[0] instanceof FlacExtractor);
        // Expects false for the sample arguments 4 and T, I, T, 2.
        assertFalse(BundleableFactory.NO_FRAMES_PREDICATE.evaluate(4, 'T', 'I', 'T', '2'));
    }

    @Test
    public void timeoutEventSendsError1003() {
        // A one-element array lets the anonymous listener pass back the error, since it cannot
        // assign a local variable.
        PlaybackException[] got = new PlaybackException[1];
        BundleableFactory.TIMEOUT_ERROR_EVENT.invoke(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                got[0] = error;
            }
        });
        // Checks the code 1003 and, below, that the cause is an ExoTimeoutException.
        assertEquals(1003, got[0].errorCode);
        assertTrue(got[0].getCause() instanceof ExoTimeoutException);
    }
}
