/*
 * Reads the installed version code and name through PackageManager, and enqueues an APK download
 * with DownloadManager.
 */
package com.altenix.xueche.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

/**
 * App version from the package manager, and the new-version APK download through the system
 * DownloadManager (progress and the finished file are shown in the notification).
 */
public class DownloaderUtil {

    /**
     * The Context used for the label, the system service and the toast; the instance keeps it for
     * as long as it lives.
     */
    private Context context;

    public DownloaderUtil(Context context) {
        this.context = context;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 stands in when the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns "" in place of null, so callers can append the result without a null check.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Returns null on NameNotFoundException, and both callers turn that null into a default.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Enqueues the APK at url into the public Downloads directory.
     */
    public void downLoader(String url) {
        Uri uri = Uri.parse(url);
        // The file name is the last path segment, so a path ending in /app/new.apk saves as
        // new.apk; with no path segment, xueche.apk is used.
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "xueche.apk";
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The download notification title is the app's own label.
        request.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        // The notification shows while the file downloads and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves the file into the public Downloads folder under the name chosen above.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        // The toast appears right after the download is enqueued, before any data has arrived.
        Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
    }
}
