package app.media.core;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * One class serves several callback roles. The type passed to the constructor picks which
 * behaviour e() follows.
 */
public final class BundleableFactory implements g2.s_2.a_2, com.google.android.exoplayer2.f_2.a_2, n0.o_2, e1.a_2.a_3 {
    public static final BundleableFactory AD_STATE_CREATOR = new BundleableFactory(0);
    public static final BundleableFactory REQUEST_METADATA_CREATOR = new BundleableFactory(1);
    public static final BundleableFactory RATING_CREATOR = new BundleableFactory(2);
    public static final BundleableFactory TRACK_GROUP_INFO_CREATOR = new BundleableFactory(3);
    public static final BundleableFactory EXTRACTORS_FACTORY = new BundleableFactory(4);
    public static final BundleableFactory TIMEOUT_ERROR_EVENT = new BundleableFactory(5);
    public static final BundleableFactory NO_FRAMES_PREDICATE = new BundleableFactory(6);
    public final int type;

    public BundleableFactory(int i) {
        this.type = i;
    }

    @Override
    public n0.j_2[] c() {
        return new n0.j_2[]{new q0.b(0)};
    }

    // The instance's type decides which kind of object is read back from the bundle.
    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        int type = this.type;
        // Used only as the loop index in the default branch.
        int i = 0;
        switch (type) {
            case 1:
                {
                    com.google.android.exoplayer2.s_2.j_2.a_2 builder = new com.google.android.exoplayer2.s_2.j_2.a_2();
                    builder.a = (Uri) bundle.getParcelable(com.google.android.exoplayer2.s_2.j_2.a(0));
                    builder.b = bundle.getString(com.google.android.exoplayer2.s_2.j_2.a(1));
                    builder.c = bundle.getBundle(com.google.android.exoplayer2.s_2.j_2.a(2));
                    return new com.google.android.exoplayer2.s_2.j_2(builder, null);
                }
            case 2:
                {
                    com.google.android.exoplayer2.f_2.a_2<com.google.android.exoplayer2.b0_2> ratingCreator = com.google.android.exoplayer2.b0_2.a;
                    // Integer.toString(0, 36) is "0". A missing value gives -1, which matches no
                    // case and throws.
                    int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                    com.google.android.exoplayer2.f_2 rating;
                    if (ratingType != 0) {
                        com.google.android.exoplayer2.f_2.a_2 creator;
                        if (ratingType != 1) {
                            if (ratingType == 2) {
                                rating = ((com.google.android.exoplayer2.m_2) com.google.android.exoplayer2.d0_2.d)
                                        .e(bundle);
                            } else {
                                if (ratingType != 3) {
                                    throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
                                }
                                creator = com.google.android.exoplayer2.f0_2.d;
                                rating = ((androidx.camera.core.q_2) creator).e(bundle);
                            }
                        } else {
                            creator = com.google.android.exoplayer2.w_2.c;
                            rating = ((androidx.camera.core.q_2) creator).e(bundle);
                        }
                    } else {
                        rating = ((androidx.camera.core.s_2) com.google.android.exoplayer2.q_2.d).e(bundle);
                    }
                    return (com.google.android.exoplayer2.b0_2) rating;
                }
            case 3:
                {
                    com.google.android.exoplayer2.f_2.a_2<com.google.android.exoplayer2.h0_2.a_2> groupInfoCreator = com.google.android.exoplayer2.h0_2.a_2.f;
                    com.google.android.exoplayer2.f_2.a_2<i1.i0_2> trackGroupCreator = i1.i0_2.f;
                    Bundle groupBundle = bundle.getBundle(com.google.android.exoplayer2.h0_2.a_2.a(0));
                    // The track group is required: a missing bundle throws here instead of failing
                    // later.
                    Objects.requireNonNull(groupBundle);
                    i1.i0_2 trackGroup = (i1.i0_2) ((a0_2) trackGroupCreator).e(groupBundle);
                    int[] intArray = bundle.getIntArray(com.google.android.exoplayer2.h0_2.a_2.a(1));
                    // If the support or selection array is missing, it defaults to one zero or
                    // false entry per track, sized from trackGroup.a.
                    int[] defaultSupport = new int[trackGroup.a];
                    int[] trackSupport = intArray == null ? defaultSupport : intArray;
                    boolean[] booleanArray = bundle.getBooleanArray(com.google.android.exoplayer2.h0_2.a_2.a(3));
                    boolean[] defaultSelected = new boolean[trackGroup.a];
                    boolean[] trackSelected = booleanArray == null ? defaultSelected : booleanArray;
                    boolean z = bundle.getBoolean(com.google.android.exoplayer2.h0_2.a_2.a(4), false);
                    return new com.google.android.exoplayer2.h0_2.a_2(trackGroup, z, trackSupport, trackSelected);
                }
            // Handles type 0 and every type other than 1, 2 and 3. A missing list gives zero ad
            // groups, a missing resume position gives 0, and a missing removed count gives 0.
            default:
                {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(j1.a_2.b(1));
                    j1.a_2.a_3[] adGroups;
                    if (parcelableArrayList == null) {
                        adGroups = new j1.a_2.a_3[0];
                    } else {
                        adGroups = new j1.a_2.a_3[parcelableArrayList.size()];
                        for (; i < parcelableArrayList.size(); i++) {
                            com.google.android.exoplayer2.f_2.a_2<j1.a_2.a_3> adGroupCreator = j1.a_2.a_3.h;
                            Bundle adGroupBundle = (Bundle) parcelableArrayList.get(i);
                            adGroups[i] = (j1.a_2.a_3) ((com.google.android.exoplayer2.m_2) adGroupCreator).e(adGroupBundle);
                        }
                    }
                    long resumePosition = bundle.getLong(j1.a_2.b(2), 0L);
                    // The default is Long.MIN_VALUE + 1, which stands for an unknown duration.
                    long contentDuration = bundle.getLong(j1.a_2.b(3), -9223372036854775807L);
                    int removedCount = bundle.getInt(j1.a_2.b(4));
                    return new j1.a_2(null, adGroups, resumePosition, contentDuration, removedCount);
                }
        }
    }

    @Override
    public void invoke(Object o) {
        com.google.android.exoplayer2.z_2.d_2 listener = (com.google.android.exoplayer2.z_2.d_2) o;
        int ignoredField = com.google.android.exoplayer2.l_2.e0;
        // Every call reports the same error with code 1003, whatever the instance's type.
        listener.onPlayerError(com.google.android.exoplayer2.j_2.c(new v_2(1), 1003));
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        e1.a_2.a_3 noFrames = e1.a_2.b;
        // Always false, whatever the five arguments are.
        return false;
    }

    @Override
    public n0.j_2[] b(Uri uri, Map map) {
        // Passes this factory on, so the extractors come from c().
        return n0.n_2.a(this, uri, map);
    }
}
