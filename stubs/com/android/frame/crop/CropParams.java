// Stand-in for the app's base library com.android.frame (not served by any registry): settings and output file of one crop.
package com.android.frame.crop;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class CropParams {

    public Uri uri;
    public int outputX = 300;
    public int outputY = 300;
    public int aspectX = 1;
    public int aspectY = 1;
    public boolean enable;
    public boolean compress;

    private final File dir;

    public CropParams(Context context) {
        dir = cacheDir(context);
        refreshUri();
    }

    /** Where the crop files live, under the app's cache dir. */
    static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "crop");
    }

    /** Points uri at a fresh file: Uri in the crop cache dir. */
    public void refreshUri() {
        dir.mkdirs();
        uri = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}
