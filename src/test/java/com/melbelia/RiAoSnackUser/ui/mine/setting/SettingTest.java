/*
 * Robolectric tests that walk the settings screen reached from the mine tab: clearing the cache,
 * the service phone, the user agreement, the help centre's article list and sending feedback. Each
 * test signs in with openMine, opens SettingActivity from the main activity and follows the
 * screens the app starts with open and next. Results are checked both on screen and against the
 * server's state. assertArticle ties a WebView's loaded URL to the article the server holds.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.ui.mine.UserWebViewActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.MineModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (cache, service phone, about us), help centre and feedback. */
public class SettingTest extends AppTestBase {

    /**
     * Article pages are this prefix, the article id and ".jhtml", so id 24 gives
     * .../view/24.jhtml.
     */
    private static final String ARTICLE = "http://www.snack-shop.example/api/common/article/view/";

    @Test
    public void clearCacheAndOpenAboutUs() throws Exception {
        openMine("13800000001");
        // The service phone is put in Hawk before the settings screen opens, because the screen
        // reads it under this key for both the service row and the dial intent.
        Hawk.put("service_phone_key", "400-800-1234");
        // A file of 3 × 1024 × 1024 = 3,145,728 bytes in the app's cache directory, so the size
        // shown before clearing is large enough to be given in MB.
        File junk = new File(main.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[3 * 1024 * 1024]);
        SettingActivity setting = open(main, R.id.img_setting, SettingActivity.class);
        assertTrue(text(setting, R.id.txt_cache).endsWith("MB"));

        click(setting, R.id.rl_3);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认清除缓存吗？", ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        // Confirming the dialog clears the cache, after which the size reads 0B and the junk file
        // is gone.
        confirm.findViewById(R.id.dialog_positive).performClick();
        assertEquals("0B", text(setting, R.id.txt_cache));
        assertFalse(junk.exists());
        assertEquals("400-800-1234", text(setting, R.id.txt_service_phone));
        // The service row starts a dial intent with the Hawk number as a tel: Uri, not a call.
        click(setting, R.id.rl_6);
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // The first row of About us opens the user agreement in the web view activity, which must
        // load article 24.
        AboutUsActivity about = open(setting, R.id.rl_7, AboutUsActivity.class);
        UserWebViewActivity page = open(about, R.id.rl_1, UserWebViewActivity.class);
        assertEquals("用户协议", text(page, R.id.toolbar_title_text));
        assertArticle(page.findViewById(R.id.aty_web), "24");
    }

    @Test
    public void readHelpCentre() throws Exception {
        openMine("13800000001");
        SettingActivity setting = open(main, R.id.img_setting, SettingActivity.class);
        HelpCenterActivity help = open(setting, R.id.rl_4, HelpCenterActivity.class);
        RecyclerView rows = help.findViewById(R.id.aty_message_recycler);
        // The list fills from an asynchronous request, so the test polls until all three help
        // articles are in the adapter.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // A RecyclerView has child rows only after measure and layout, and the tall 1000×4000 box
        // lets every row be laid out before the first is clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        rows.getChildAt(0).performClick();
        HelpCenterDetailActivity detail = next(help, HelpCenterDetailActivity.class);
        assertEquals("如何下单", text(detail, R.id.toolbar_title_text));
        // The first help row opens article 30, with its title in the toolbar.
        assertArticle(detail.findViewById(R.id.aty_web), "30");
    }

    @Test
    public void sendFeedback() {
        openMine("13800000001");
        SettingActivity setting = open(main, R.id.img_setting, SettingActivity.class);
        FeedBackActivity feedback = open(setting, R.id.rl_5, FeedBackActivity.class);
        // With the content empty, sending only shows a toast, and the first feedback the server
        // stores is the later typed one.
        click(feedback, R.id.toolbar_right);
        assertEquals("请输入您的意见", lastToast());
        type(feedback, R.id.et_content, "希望多上新品");
        click(feedback, R.id.toolbar_right);
        // Sending finishes the screen once the server answers.
        waitFor(feedback::isFinishing);
        assertEquals("希望多上新品", MineModel.feedbacks(server.state()).get(0).content);
    }

    /** The page asked for is the stand-in's page of that article. */
    private void assertArticle(WebView web, String aId) throws Exception {
        // Takes the URL the WebView last loaded, fetches that page and checks that it contains the
        // article's title from server state, so both the id in the URL and the page served for it
        // are tested.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(ARTICLE + aId + ".jhtml", url);
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains(server.state().article(aId).title));
        }
    }
}
