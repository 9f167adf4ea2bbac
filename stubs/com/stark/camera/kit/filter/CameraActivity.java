// Stand-in for the maker's camera kit (not served): the filter camera screen's picture-size width check.
package com.stark.camera.kit.filter;

import com.otaliastudios.cameraview.size.Size;

public class CameraActivity {

    /**
     * Accepts only sizes whose width equals the given width.
     */
    public static boolean matchesFilterSize(int width, Size size) {
        return size.getWidth() == width;
    }
}
