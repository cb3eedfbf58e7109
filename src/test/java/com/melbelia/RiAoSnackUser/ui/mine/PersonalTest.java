/*
 * A Robolectric test edits the profile from the Mine tab. It switches to edit mode, sets the
 * avatar from the camera and the licence from the album, checks the nickname rule, saves, and
 * reopens the screen to see the saved values. The pick helper opens the photo sheet through
 * openPicker and answers the camera or gallery intent with a result. It then waits until the image
 * view's tag changes, which marks the uploaded picture as shown. Uploads are looked up in the
 * server's state by the part of the URL after the upload domain.
 */
package com.melbelia.RiAoSnackUser.ui.mine;

import com.melbelia.RiAoSnackUser.AppTestBase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melbelia.RiAoSnackUser.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

import stubserver.Model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** View and edit the profile, avatar and licence included, and see it again. */
public class PersonalTest extends AppTestBase {

    @Test
    public void editProfile() throws Exception {
        Model.User user = openMine("13800000001");
        PersonalActivity p = open(main, R.id.rl_info, PersonalActivity.class);
        // The nickname being filled shows that the profile has loaded.
        waitFor(() -> text(p, R.id.et_nickName).equals("零食小铺"));

        // The toolbar's right button switches to edit mode here and saves later on.
        click(p, R.id.toolbar_right);
        // the avatar from the camera, asking for the permissions first; the licence from the album
        Bitmap shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        pick(p, R.id.rl_avatar, 0, true, p.findViewById(R.id.img_user), MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", shot));
        Uri licence = Uri.parse("content://media/external/images/media/7");
        // Registering a stream for this URI lets the content resolver read the bytes "licence".
        // After the upload, the stored bytes must match them exactly.
        shadowOf(p.getContentResolver()).registerInputStream(licence, new ByteArrayInputStream("licence".getBytes()));
        pick(p, R.id.img_license, 2, false, p.findViewById(R.id.img_license), Intent.ACTION_GET_CONTENT, new Intent().setData(licence));
        // An empty nickname is refused when saving.
        type(p, R.id.et_nickName, "");
        click(p, R.id.toolbar_right);
        assertEquals("请输入昵称", lastToast());
        type(p, R.id.et_nickName, "好吃零食铺");
        type(p, R.id.et_address, "体育西路8号");
        click(p, R.id.toolbar_right);
        // The save has finished once the button reads 编辑 again.
        waitFor(() -> text(p, R.id.toolbar_right).equals("编辑"));

        String domain = server.state().qiniuDomain;
        assertTrue(server.state().uploads.get(user.avatar.substring(domain.length())).bytes.length > 0);
        assertArrayEquals("licence".getBytes(), server.state().uploads.get(user.businessLicense.substring(domain.length())).bytes);
        // p is finished so that the reopened screen loads the profile from the server again.
        p.finish();
        PersonalActivity again = open(main, R.id.rl_info, PersonalActivity.class);
        waitFor(() -> text(again, R.id.et_nickName).equals("好吃零食铺"));
        assertEquals("体育西路8号", text(again, R.id.et_address));
    }

    /**
     * Picks a picture for this row with the sheet's entry (0 拍照, 2 从相册选择), the camera or the
     * gallery answering, and waits until the uploaded one is shown.
     */
    private void pick(PersonalActivity p, int row, int entry, boolean asks, ImageView shown, String action, Intent answer) {
        // The tag is compared by identity, so any newly set picture counts as a change.
        Object before = shown.getTag();
        Intent asked = openPicker(p, asks, () -> {
            click(p, row);
            LinearLayout items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sheet_items);
            items.getChildAt(entry).performClick();
        });
        assertEquals(action, asked.getAction());
        shadowOf(p).receiveResult(asked, Activity.RESULT_OK, answer);
        waitFor(() -> shown.getTag() != before);
    }
}
