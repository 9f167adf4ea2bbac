// Stand-in for the maker's "more" module (not served): the personal-recommendation setting.
package com.stark.more;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class MoreUiUtil {
    private static final String KEY = "personal_recommend_opened";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("stk_sp", Context.MODE_PRIVATE);
    }

    /** True unless switched off; kept across starts. */
    public static boolean isPersonalRecommendOpened() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setPersonalRecommendOpened(boolean opened) {
        prefs().edit().putBoolean(KEY, opened).apply();
    }
}
