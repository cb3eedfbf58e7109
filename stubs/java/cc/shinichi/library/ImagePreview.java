// Stand-in for the image previewer cc.shinichi.library (BigImageViewPager): only the members this
// app calls.
package cc.shinichi.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the image at the chosen index by asking the system to view it (ACTION_VIEW, image/*):
 * an http(s) URL or content: Uri as given, a plain path as a file: Uri. Nothing happens if no
 * viewer is there.
 */
public class ImagePreview {

    private static final ImagePreview instance = new ImagePreview();

    private Context context;
    private int index;
    private List<String> images = new ArrayList<>();

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImage(String image) {
        images = Collections.singletonList(image);
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        images = new ArrayList<>(imageList);
        return this;
    }

    /** The download button of the preview screen; this stand-in has no screen of its own. */
    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public void start() {
        Context context = this.context;
        this.context = null;
        if (context == null || index < 0 || index >= images.size() || images.get(index) == null) {
            return;
        }
        String image = images.get(index);
        Uri uri = image.contains(":") ? Uri.parse(image) : Uri.fromFile(new File(image));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | android.os.FileUriExposedException e) {
            // no viewer for it on this device
        }
    }
}
