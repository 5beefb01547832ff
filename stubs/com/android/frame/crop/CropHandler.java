// Stand-in for the app's base library com.android.frame (not served by any registry): receiver of the crop results.
package com.android.frame.crop;

import android.app.Activity;
import android.net.Uri;

public interface CropHandler {
    void onPhotoCropped(Uri uri);

    void onCompressed(Uri uri);

    void onCancel();

    void onFailed(String message);

    Activity getContext();

    CropParams getCropParams();
}
