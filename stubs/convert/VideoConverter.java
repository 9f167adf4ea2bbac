// Stand-in for the maker's converter module (not served): converts a video to another format.
package convert;

import stark.common.basic.media.video.VideoFormat;

public interface VideoConverter {
    void convert(String path, VideoFormat format, ConvertListener listener);
}
