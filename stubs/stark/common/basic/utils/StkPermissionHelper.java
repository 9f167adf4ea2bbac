// Stand-in for the maker's framework (not served): permission requests handed on to utilcode's
// PermissionUtils.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

public class StkPermissionHelper {
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public interface ACallback {
        void onGranted();
    }

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public static class Builder {
        private final String[] permissions;
        private String desc;
        private ACallback callback;

        Builder(String[] permissions) {
            // The pseudo permission stands for the storage permission of the running SDK.
            this.permissions = new String[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                String p = permissions[i];
                if (ACCESS_IMAGE_VIDEO.equals(p)) {
                    p = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                            : Manifest.permission.READ_EXTERNAL_STORAGE;
                }
                this.permissions[i] = p;
            }
        }

        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        /** Shows the description before asking; onGranted runs once every permission is granted. */
        public void request() {
            PermissionUtils.permission(permissions)
                    .explain((activity, denied, shouldRequest) -> {
                        if (desc != null) {
                            ToastUtils.showShort(desc);
                        }
                        shouldRequest.start(true);
                    })
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            if (callback != null) {
                                callback.onGranted();
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    })
                    .request();
        }
    }
}
