// Stand-in for the maker's camera kit (not served): the camera screen's picture-size width check.
package com.stark.camera.kit.base;

import com.otaliastudios.cameraview.size.Size;

public class BaseCameraViewActivity {

    /**
     * Accepts only sizes whose width equals the given width.
     */
    public static boolean matchesSize(int width, Size size) {
        return size.getWidth() == width;
    }
}
