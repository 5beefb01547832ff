package com.altenix.xueche.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.android.frame.crop.CropHandler;
import com.android.frame.crop.CropHelper;

/**
 * Toolbar screen that picks a photo with the camera or gallery and crops it. Subclasses start
 * CropHelper's intents (REQUEST_CAMERA for the camera, REQUEST_CROP for the gallery) and receive the result in onPhotoCropped or
 * onCompressed.
 */
public abstract class BasePhotoAty extends BaseToolbarAty implements CropHandler {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CropHelper.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        CropHelper.clearCacheDir();
        super.onDestroy();
    }

    @Override
    public void onPhotoCropped(Uri uri) {
    }

    @Override
    public void onCompressed(Uri uri) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed(String message) {
        showToast("图片处理失败");
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
