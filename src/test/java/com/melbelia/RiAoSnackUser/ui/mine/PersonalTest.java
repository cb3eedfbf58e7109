package com.melbelia.RiAoSnackUser.ui.mine;

import com.melbelia.RiAoSnackUser.AppTestBase;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melbelia.RiAoSnackUser.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.Model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: view and edit the profile, avatar and licence included, and see it again. */
public class PersonalTest extends AppTestBase {

    @Test
    public void editProfile() throws Exception {
        Model.User user = openMine("13800000001");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PersonalActivity p = open(main, R.id.rl_info, PersonalActivity.class);
        waitFor(() -> text(p, R.id.et_nickName).equals("零食小铺"));

        click(p, R.id.toolbar_right);
        pick(p, R.id.rl_avatar, p.findViewById(R.id.img_user), "avatar");
        pick(p, R.id.img_license, p.findViewById(R.id.img_license), "licence");
        type(p, R.id.et_nickName, "");
        click(p, R.id.toolbar_right);
        assertEquals("请输入昵称", lastToast());
        type(p, R.id.et_nickName, "好吃零食铺");
        type(p, R.id.et_address, "体育西路8号");
        click(p, R.id.toolbar_right);
        waitFor(() -> text(p, R.id.toolbar_right).equals("编辑"));

        String domain = server.state().qiniuDomain;
        assertArrayEquals("avatar".getBytes(), server.state().uploads.get(user.avatar.substring(domain.length())).bytes);
        assertArrayEquals("licence".getBytes(), server.state().uploads.get(user.businessLicense.substring(domain.length())).bytes);
        p.finish();
        PersonalActivity again = open(main, R.id.rl_info, PersonalActivity.class);
        waitFor(() -> text(again, R.id.et_nickName).equals("好吃零食铺"));
        assertEquals("体育西路8号", text(again, R.id.et_address));
    }

    /** Picks a picture in the gallery for this row and waits until the uploaded one is shown. */
    private void pick(PersonalActivity p, int row, ImageView shown, String content) throws Exception {
        Object before = shown.getTag();
        click(p, row);
        LinearLayout items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sheet_items);
        items.getChildAt(2).performClick(); // 从相册选择
        File picture = File.createTempFile(content, ".jpg");
        picture.deleteOnExit();
        Files.write(picture.toPath(), content.getBytes());
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> shown.getTag() != before);
    }
}
