package com.melbelia.RiAoSnackUser.base;

import android.app.Application;

import com.library.http.Http;
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

/**
 * Opens the Hawk store and restores the session of the user who logged in last.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        Http.user_session = Hawk.get(HawkContants.Login.AUTHENTICATION, "");
    }
}
