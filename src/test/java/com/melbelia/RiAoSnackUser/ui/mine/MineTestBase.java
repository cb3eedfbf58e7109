package com.melbelia.RiAoSnackUser.ui.mine;

import android.app.Activity;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.MainActivity;

import org.robolectric.Robolectric;

import stubserver.Model;

import static org.robolectric.Shadows.shadowOf;

/** The profile jobs start from a signed-in user on the launcher's Mine tab. */
public abstract class MineTestBase extends AppTestBase {

    protected MainActivity main;

    /** Signs the user in, opens the launcher's Mine tab and waits until it shows the nickname. */
    protected Model.User openMine(String phone) {
        Model.User user = signIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_mine);
        waitFor(() -> text(main, R.id.txt_nickName).equals(user.nickName));
        return user;
    }

    /** Clicks a view and brings up the screen it starts, once a request has answered. */
    protected <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }
}
