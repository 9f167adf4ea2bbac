/*
 * Acts as several ExoPlayer callbacks at once. The int type fixed at construction steers only
 * fromBundle(): 1 rebuilds a request's metadata, 2 rebuilds a rating, 3 rebuilds a track group
 * with its support and selection, and any other type rebuilds an ad playback state. Fields are
 * read under keys from Util.intToStringMaxRadix, so indices 0 to 4 become the strings "0" to "4".
 * The other callbacks ignore type: createExtractors() always offers a single FLAC extractor,
 * invoke() reports a release timeout to a player listener, and evaluate() rejects every ID3 frame.
 */
package app.media.core;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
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
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * One class serves several callback roles. The type passed to the constructor picks which
 * behaviour fromBundle() follows.
 */
public final class BundleableFactory implements ListenerSet.Event, Bundleable.Creator, ExtractorsFactory, Id3Decoder.FramePredicate {
    /**
     * Shared instances that differ only in their type value; types 0 and 4 to 6 all reach the
     * ad-state branch if fromBundle() is called on them.
     */
    public static final BundleableFactory AD_STATE_CREATOR = new BundleableFactory(0);
    public static final BundleableFactory REQUEST_METADATA_CREATOR = new BundleableFactory(1);
    public static final BundleableFactory RATING_CREATOR = new BundleableFactory(2);
    public static final BundleableFactory TRACK_GROUP_INFO_CREATOR = new BundleableFactory(3);
    public static final BundleableFactory EXTRACTORS_FACTORY = new BundleableFactory(4);
    public static final BundleableFactory TIMEOUT_ERROR_EVENT = new BundleableFactory(5);
    public static final BundleableFactory NO_FRAMES_PREDICATE = new BundleableFactory(6);
    /**
     * Read only by fromBundle(); the other callbacks behave the same for every type.
     */
    public final int type;

    public BundleableFactory(int type) {
        this.type = type;
    }

    @Override
    public Extractor[] createExtractors() {
        // Flags of 0 turn on none of the extractor's options, and since the array holds only this
        // extractor, media in any other container finds no matching extractor.
        return new Extractor[]{new FlacExtractor(0)};
    }

    // The instance's type decides which kind of object is read back from the bundle.
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 1:
                {
                    // Each field is optional in the bundle; a missing key reads back as null and
                    // the builder is given that null.
                    MediaItem.RequestMetadata.Builder builder = new MediaItem.RequestMetadata.Builder();
                    builder.setMediaUri(bundle.getParcelable(Util.intToStringMaxRadix(0)));
                    builder.setSearchQuery(bundle.getString(Util.intToStringMaxRadix(1)));
                    builder.setExtras(bundle.getBundle(Util.intToStringMaxRadix(2)));
                    return builder.build();
                }
            case 2:
                {
                    // A missing value gives -1, which matches no case and throws.
                    int ratingType = bundle.getInt(Util.intToStringMaxRadix(0), -1);
                    Rating rating;
                    // Types 0, 1, 2 and 3 select heart, percentage, star and thumb ratings; the
                    // whole bundle, type key included, goes to the chosen creator, which reads its
                    // own keys from it.
                    if (ratingType != 0) {
                        if (ratingType != 1) {
                            if (ratingType == 2) {
                                rating = StarRating.CREATOR
                                        .fromBundle(bundle);
                            } else {
                                if (ratingType != 3) {
                                    throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
                                }
                                rating = ThumbRating.CREATOR.fromBundle(bundle);
                            }
                        } else {
                            rating = PercentageRating.CREATOR.fromBundle(bundle);
                        }
                    } else {
                        rating = HeartRating.CREATOR.fromBundle(bundle);
                    }
                    return rating;
                }
            case 3:
                {
                    Bundleable.Creator<TrackGroup> trackGroupCreator = TrackGroup.CREATOR;
                    Bundle groupBundle = bundle.getBundle(Util.intToStringMaxRadix(0));
                    // A missing group bundle throws NullPointerException here instead of producing
                    // an empty group.
                    Objects.requireNonNull(groupBundle);
                    TrackGroup trackGroup = trackGroupCreator.fromBundle(groupBundle);
                    // Key 2 is not read; support values come from key 1 and selection flags from
                    // key 3.
                    int[] intArray = bundle.getIntArray(Util.intToStringMaxRadix(1));
                    // If the support or selection array is missing, it defaults to one zero or
                    // false entry per track, sized from trackGroup.length.
                    int[] trackSupport = intArray == null ? new int[trackGroup.length] : intArray;
                    boolean[] booleanArray = bundle.getBooleanArray(Util.intToStringMaxRadix(3));
                    boolean[] trackSelected = booleanArray == null ? new boolean[trackGroup.length] : booleanArray;
                    boolean adaptiveSupported = bundle.getBoolean(Util.intToStringMaxRadix(4), false);
                    return new Tracks.Group(trackGroup, adaptiveSupported, trackSupport, trackSelected);
                }
            default:
                {
                    // Key 1 holds one bundle per ad group, each rebuilt in order by
                    // AdGroup.CREATOR; a missing list means no groups.
                    ArrayList<Bundle> adGroupBundles = bundle.getParcelableArrayList(Util.intToStringMaxRadix(1));
                    AdPlaybackState.AdGroup[] adGroups;
                    if (adGroupBundles == null) {
                        adGroups = new AdPlaybackState.AdGroup[0];
                    } else {
                        adGroups = new AdPlaybackState.AdGroup[adGroupBundles.size()];
                        for (int i = 0; i < adGroupBundles.size(); i++) {
                            adGroups[i] = AdPlaybackState.AdGroup.CREATOR.fromBundle(adGroupBundles.get(i));
                        }
                    }
                    long resumePosition = bundle.getLong(Util.intToStringMaxRadix(2), 0L);
                    // The default stands for an unknown duration.
                    long contentDuration = bundle.getLong(Util.intToStringMaxRadix(3), C.TIME_UNSET);
                    // Without a key 4 entry getInt returns 0, so there are no removed groups.
                    int removedCount = bundle.getInt(Util.intToStringMaxRadix(4));
                    // AdPlaybackState's constructor that takes the groups is private, so the same state
                    // is built through its public API: placeholder groups at the read times (removed
                    // ones first), then each group's count, ads, durations and flags are copied in.
                    long[] groupTimes = new long[removedCount + adGroups.length];
                    // Removed groups keep the time 0 the new array starts with, and the read
                    // groups follow them; for example, removedCount 2 and groups at 5000000 and
                    // 10000000 give times [0, 0, 5000000, 10000000], and the read groups land at
                    // indices 2 and 3.
                    for (int i = 0; i < adGroups.length; i++) {
                        groupTimes[removedCount + i] = adGroups[i].timeUs;
                    }
                    // The adsId is null, and each with-call returns a new state instead of
                    // changing this one, so every result below is assigned back to state.
                    AdPlaybackState state = new AdPlaybackState(null, groupTimes).withRemovedAdGroupCount(removedCount)
                            .withAdResumePositionUs(resumePosition).withContentDurationUs(contentDuration);
                    for (int i = 0; i < adGroups.length; i++) {
                        AdPlaybackState.AdGroup group = adGroups[i];
                        int g = removedCount + i;
                        // A zero count is skipped, which leaves the group's count as the
                        // constructor set it.
                        if (group.count > 0) {
                            state = state.withAdCount(g, group.count);
                        }
                        // Ads are walked by the length of states; a URI is copied only where the
                        // uris array reaches that index and holds a non-null value, and played,
                        // skipped or error states are replayed through the matching with-call,
                        // while any other state gets no call beyond the URI.
                        for (int ad = 0; ad < group.states.length; ad++) {
                            if (ad < group.uris.length && group.uris[ad] != null) {
                                state = state.withAvailableAdUri(g, ad, group.uris[ad]);
                            }
                            if (group.states[ad] == AdPlaybackState.AD_STATE_PLAYED) {
                                state = state.withPlayedAd(g, ad);
                            } else if (group.states[ad] == AdPlaybackState.AD_STATE_SKIPPED) {
                                state = state.withSkippedAd(g, ad);
                            } else if (group.states[ad] == AdPlaybackState.AD_STATE_ERROR) {
                                state = state.withAdLoadError(g, ad);
                            }
                        }
                        // Durations, resume offset, original count and the server-side flag are
                        // copied as read, after the per-ad calls.
                        state = state.withAdDurationsUs(g, group.durationsUs)
                                .withContentResumeOffsetUs(g, group.contentResumeOffsetUs)
                                .withOriginalAdCount(g, group.originalCount)
                                .withIsServerSideInserted(g, group.isServerSideInserted);
                    }
                    return state;
                }
        }
    }

    @Override
    public void invoke(Object o) {
        // The cast throws ClassCastException if the event is sent to anything but a
        // Player.Listener.
        Player.Listener listener = (Player.Listener) o;
        // Every call reports the same timeout error, whatever the instance's type.
        listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE), PlaybackException.ERROR_CODE_TIMEOUT));
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Returning false for every major version and frame id tells the ID3 decoder to decode no
        // frames at all.
        return false;
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this factory on, so the extractors come from createExtractors().
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
