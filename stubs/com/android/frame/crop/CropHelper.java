// Stand-in for the app's base library com.android.frame (not served by any registry): picture intents and the crop of their result.
package com.android.frame.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.frame.FrameLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropHelper {
    public static final int REQUEST_CROP = 127;
    public static final int REQUEST_CAMERA = 128;

    public static Intent buildCameraIntent(CropParams params) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    public static Intent buildGalleryIntent(CropParams params) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    /** Crops the picked or captured picture into params.uri and reports to the handler. */
    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (handler == null || (requestCode != REQUEST_CROP && requestCode != REQUEST_CAMERA)) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        CropParams params = handler.getCropParams();
        Uri source = data != null && data.getData() != null ? data.getData() : params.uri;
        try {
            Bitmap picture = decode(handler.getContext(), source, Math.max(params.outputX, params.outputY));
            if (picture == null) {
                handler.onFailed("图片读取失败");
                return;
            }
            Bitmap result = params.enable ? crop(picture, params) : picture;
            write(result, new File(params.uri.getPath()), 90);
            handler.onPhotoCropped(params.uri);
            if (params.compress) {
                File copy = new File(params.uri.getPath().replace(".jpg", "_compressed.jpg"));
                write(result, copy, 60);
                handler.onCompressed(Uri.fromFile(copy));
            }
        } catch (IOException | RuntimeException e) {
            handler.onFailed(e.getMessage() != null ? e.getMessage() : "图片处理失败");
        }
    }

    /** Deletes every crop file. */
    public static void clearCacheDir() {
        File[] files = CropParams.cacheDir(FrameLib.getContext()).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /** Decodes with a sample size that keeps the picture near (at least twice) the target size. */
    private static Bitmap decode(Context context, Uri uri, int target) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (target > 0 && Math.min(options.outWidth, options.outHeight) / (sample * 2) >= target * 2) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Centre crop to aspectX:aspectY, then scale to outputX x outputY. */
    private static Bitmap crop(Bitmap src, CropParams p) {
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = h;
        if (p.aspectX > 0 && p.aspectY > 0) {
            if ((long) w * p.aspectY > (long) h * p.aspectX) {
                cw = Math.max(1, h * p.aspectX / p.aspectY);
            } else {
                ch = Math.max(1, w * p.aspectY / p.aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        int ow = p.outputX > 0 ? p.outputX : cw;
        int oh = p.outputY > 0 ? p.outputY : ch;
        return Bitmap.createScaledBitmap(cropped, ow, oh, true);
    }

    private static void write(Bitmap bitmap, File file, int quality) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
