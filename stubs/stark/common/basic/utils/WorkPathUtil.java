// Stand-in for the maker's framework (not served): new file paths in the app's work folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {

    /** The work folder (files/work in the app's files dir), created when missing. */
    public static File getWorkDir() {
        File dir = new File(Utils.getApp().getFilesDir(), "work");
        dir.mkdirs();
        return dir;
    }

    /** A new, not yet existing file path with the given suffix (".mp4") in the work folder. */
    public static String generateFilePath(String prefix, String suffix) {
        File dir = getWorkDir();
        long stamp = System.currentTimeMillis();
        File file = new File(dir, prefix + stamp + suffix);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, prefix + stamp + "_" + i + suffix);
        }
        return file.getPath();
    }

    /** A new .mp4 path in the work folder; name (when given) replaces the generated file name. */
    public static String generateVideoFilePath(String name) {
        if (name != null) {
            return new File(getWorkDir(), name.endsWith(".mp4") ? name : name + ".mp4").getPath();
        }
        return generateFilePath("video_", ".mp4");
    }
}
