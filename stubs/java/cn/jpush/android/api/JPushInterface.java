// Stand-in for the JPush push service SDK (cn.jpush.android.api): only the members this app calls.
// No push service is reached; it keeps what it is told, readable through the static getters.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean initialized;
    private static String alias;

    public static void init(Context context) {
        initialized = true;
    }

    /** Sets this device's alias (what the back end pushes to); sequence tags the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** True once init was called. */
    public static boolean isInitialized() {
        return initialized;
    }

    /** The alias last set, or null if none is set or it was deleted. */
    public static String getAlias() {
        return alias;
    }
}
