package com.melbelia.RiAoSnackUser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the photo picker: the system's camera or gallery, started for a result with the caller's
 * request code. The answer comes back to the caller's onActivityResult and is read with
 * PictureSelector.obtainMultipleResult(data); getCompressPath() of each LocalMedia is the file
 * to upload. The system pickers do not crop, so the crop variants (square, circle, none) open the
 * same picker.
 */
public class PictureUtils {

    /** Camera, square crop. */
    public static void openCamera(Activity activity, int requestCode) {
        camera(activity, requestCode);
    }

    /** Camera, circular crop (avatar). */
    public static void openCameraCir(Activity activity, int requestCode) {
        camera(activity, requestCode);
    }

    /** Camera, no crop. */
    public static void openCameraNoCrop(Activity activity, int requestCode) {
        camera(activity, requestCode);
    }

    /** Album, one image, square crop. */
    public static void openAluamOneCrop(Activity activity, int requestCode) {
        album(null, 1, activity, requestCode);
    }

    /** Album, one image, circular crop (avatar). */
    public static void openAluamOneCirCrop(Activity activity, int requestCode) {
        album(null, 1, activity, requestCode);
    }

    /** Album, one image, no crop. */
    public static void openAluamOneNoCrop(Activity activity, int requestCode) {
        album(null, 1, activity, requestCode);
    }

    /**
     * Album, several images: the result holds the images in {@code selected} first, then the
     * newly picked ones, five at most in all.
     */
    public static void openAluamMoreFive(List<LocalMedia> selected, Activity activity, int requestCode) {
        album(selected, 5, activity, requestCode);
    }

    /** Deletes the picker's own cached pictures (camera shots); the user's images stay. */
    public static void clearCache(Context context) {
        PictureSelector.clearCache(context);
    }

    private static void camera(Activity activity, int requestCode) {
        PictureSelector.prepare(activity, null, 1);
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    private static void album(List<LocalMedia> selected, int max, Activity activity, int requestCode) {
        PictureSelector.prepare(activity, selected, max);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
