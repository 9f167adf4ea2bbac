// Stand-in for the maker's framework (not served): string preferences in one SharedPreferences file.
package stark.common.basic.utils;

import android.content.Context;

public class SPUtil {
    private static final String FILE = "stk_sp";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
