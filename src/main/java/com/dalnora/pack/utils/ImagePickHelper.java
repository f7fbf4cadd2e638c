package com.dalnora.pack.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.melneza.baseutils.permission.MPermission;
import com.melneza.baseutils.permission.MPermissionUtil;

import java.io.File;

/**
 * Takes a photo, picks one from the gallery, and crops it square. The results come back to the
 * activity's onActivityResult under the given request codes; a missing permission is asked for
 * under the same code, and the activity's granted handler calls again.
 */
public class ImagePickHelper {

    public static void takePhoto(Activity activity, int requestCode, File output) {
        if (ask(activity, requestCode, Manifest.permission.CAMERA)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image into output and returns no data in the result. output
        // must lie under a path the file provider covers, or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, output));
        // Lets the camera app write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pickImage(Activity activity, int requestCode) {
        // From Android 13 on the gallery needs no storage permission.
        if (Build.VERSION.SDK_INT < 33 && ask(activity, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    /** Crops source, or sourceFile when source is null, into output. */
    public static void cropImage(Activity activity, Uri source, File sourceFile, File output, int requestCode) {
        Uri out = uriOf(activity, output);
        Intent intent = new Intent("com.android.camera.action.CROP");
        // A given source URI, such as a gallery result, is used as is; a file is served through
        // the FileProvider.
        intent.setDataAndType(source != null ? source : uriOf(activity, sourceFile), "image/*");
        intent.putExtra("crop", "true");
        // Square crop with a 300 x 300 px result.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // The crop goes to output rather than into the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        // Grant flags also cover URIs in ClipData, so the cropper may write the output URI, not
        // just read the data URI.
        intent.setClipData(ClipData.newRawUri("", out));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** True when the permission is missing and was asked for. */
    private static boolean ask(Activity activity, int requestCode, String permission) {
        // Nothing denied: the caller goes straight on.
        if (MPermissionUtil.findDeniedPermissions(activity, permission).isEmpty()) {
            return false;
        }
        MPermission.with(activity).addRequestCode(requestCode).permissions(permission).request();
        return true;
    }

    private static Uri uriOf(Activity activity, File file) {
        // The authority must be the package name plus ".fileprovider", matching the declared
        // provider.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
