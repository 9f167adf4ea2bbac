// Stand-in for the maker's framework (not served): copies a private file into public storage.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    /** Copies the video into the public Movies collection; returns its uri, or null on failure. */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        File src = new File(path);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, src.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        File dest = null;
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            dir.mkdirs();
            dest = new File(dir, src.getName());
            values.put(MediaStore.Video.Media.DATA, dest.getPath());
        }
        try {
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (InputStream in = new FileInputStream(src);
                 OutputStream out = dest != null ? new FileOutputStream(dest) : resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return uri;
        } catch (Exception e) {
            Log.e("FileP2pUtil", "copy to public storage failed: " + path, e);
            return null;
        }
    }
}
