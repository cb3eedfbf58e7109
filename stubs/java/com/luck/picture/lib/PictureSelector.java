// Stand-in for PictureSelector (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker itself is the system's gallery or camera, asked by the app's PictureUtils; this class
 * turns their answer into LocalMedia. The answer is read from the result Intent: getData(), or
 * getClipData() for several images, or (a camera asked for no output file) the "data" Bitmap
 * extra, which is saved as a JPEG in this picker's own cache folder. A file: Uri gives its file
 * path; a content: Uri is read through the ContentResolver into a file in that folder, whose path
 * is handed on; any other Uri gives its string.
 */
public final class PictureSelector {

    private static final List<LocalMedia> preselected = new ArrayList<>();
    private static int maxSelectNum = Integer.MAX_VALUE;
    private static File cacheDir;
    private static ContentResolver resolver;

    private PictureSelector() {
    }

    /**
     * Called by PictureUtils before it asks for images: the images already selected (copied now;
     * they lead the next result) and the most that result may hold.
     */
    public static void prepare(Context context, List<LocalMedia> selected, int max) {
        preselected.clear();
        if (selected != null) {
            preselected.addAll(selected);
        }
        maxSelectNum = max;
        cacheDir = new File(context.getCacheDir(), "picture_selector");
        resolver = context.getContentResolver();
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(preselected);
        List<String> paths = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                paths.add(pathOf(clip.getItemAt(i).getUri()));
            }
        } else if (data != null && data.getData() != null) {
            paths.add(pathOf(data.getData()));
        } else if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
            String saved = save((Bitmap) data.getParcelableExtra("data"));
            if (saved != null) {
                paths.add(saved);
            }
        }
        for (String path : paths) {
            if (path != null && !contains(result, path) && result.size() < maxSelectNum) {
                result.add(new LocalMedia(path, path));
            }
        }
        return result;
    }

    /** Deletes the pictures this picker saved (camera shots, copies of content: Uris); nothing else. */
    public static void clearCache(Context context) {
        File[] files = new File(context.getCacheDir(), "picture_selector").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            return copy(uri);
        }
        return uri.toString();
    }

    private static boolean contains(List<LocalMedia> list, String path) {
        for (LocalMedia media : list) {
            if (path.equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    private static String copy(Uri uri) {
        File file = newCacheFile();
        if (file == null) {
            return null;
        }
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String save(Bitmap bitmap) {
        File file = newCacheFile();
        if (file == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /** A new file in this picker's cache folder, or null when the folder can't be made. */
    private static File newCacheFile() {
        if (cacheDir == null || !(cacheDir.isDirectory() || cacheDir.mkdirs())) {
            return null;
        }
        return new File(cacheDir, "IMG_" + System.nanoTime() + ".jpg");
    }
}
