// Stand-in for the maker's converter module (not served): converts with Debian's ffmpeg on a
// background thread and reports on the main thread.
package impl;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import convert.ConvertListener;
import convert.VideoConverter;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.WorkPathUtil;

public class VideoConverterImpl implements VideoConverter {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * Runs `ffmpeg -y -i path out`, out being a new file with the format's suffix in the work folder.
     * 3gp gets H.264 and AAC: its default codecs (H.263, only at a few fixed sizes, and AMR-NB, which
     * Debian's ffmpeg cannot encode) fail on most videos.
     */
    @Override
    public void convert(String path, VideoFormat format, ConvertListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String out = WorkPathUtil.generateFilePath("convert_", format.getSuffix());
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-i", path));
        if (format == VideoFormat.THREE_GP) {
            command.addAll(Arrays.asList("-c:v", "libx264", "-c:a", "aac"));
        }
        command.add(out);
        new Thread(() -> {
            String last = "";
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                process.getOutputStream().close();
                InputStream in = process.getInputStream();
                StringBuilder line = new StringBuilder();
                double duration = 0;
                int percent = -1;
                int c;
                // ffmpeg ends its progress lines with '\r', the others with '\n'.
                while ((c = in.read()) != -1) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    String text = line.toString().trim();
                    line.setLength(0);
                    if (text.isEmpty()) {
                        continue;
                    }
                    last = text;
                    Matcher m = DURATION.matcher(text);
                    if (duration == 0 && m.find()) {
                        duration = seconds(m);
                    }
                    m = TIME.matcher(text);
                    if (duration > 0 && m.find()) {
                        int p = (int) Math.min(100, seconds(m) * 100 / duration);
                        if (p != percent) {
                            percent = p;
                            main.post(() -> listener.onProgress(p));
                        }
                    }
                }
                if (line.length() > 0) {
                    last = line.toString().trim();
                }
                if (process.waitFor() == 0) {
                    main.post(() -> listener.onSuccess(out));
                } else {
                    String msg = last;
                    main.post(() -> listener.onError(msg));
                }
            } catch (Exception e) {
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
    }
}
