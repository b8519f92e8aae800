// Stand-in for ImageSelector (not served by any registry here): only the members this app calls. The picker screens
// are not rebuilt; start() fires an ACTION_PICK intent for images with startActivityForResult, carrying the builder's
// choices as extras ("use_camera", "is_single", "can_preview", "max_select_count"). Whoever plays the gallery (a test, or
// a person through Robolectric's shadow) answers as the library does: RESULT_OK with extras "select_result"
// (ArrayList<String> of absolute file paths) and "is_camera_image" (boolean), or no Intent at all on cancel.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

public class ImageSelector {
    /** No-op: there is no image list to load ahead here. */
    public static void preload(Context context) {
    }

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean mUseCamera;
        private boolean mSingle;
        private boolean mCanPreview;
        private int mMaxSelectCount;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            mUseCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            mSingle = single;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            mCanPreview = canPreview;
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            mMaxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra("use_camera", mUseCamera);
            intent.putExtra("is_single", mSingle);
            intent.putExtra("can_preview", mCanPreview);
            intent.putExtra("max_select_count", mMaxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
