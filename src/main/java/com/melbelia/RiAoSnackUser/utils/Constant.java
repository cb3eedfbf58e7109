/*
 * Groups the app's shared constants in nested classes, including request codes and the LOAD_MODE
 * values that SortGoodsListActivity uses to decide how a response is applied.
 */
package com.melbelia.RiAoSnackUser.utils;

import com.library.http.Http;

/**
 * 常量配置
 */

public class Constant {
    /**
     * Holds whatever Http.baseUrl refers to when this class is first initialized; later
     * assignments to either field are not mirrored.
     */
    public static String HTTP_HOST = Http.baseUrl;


    //key
    public static class KEY {
        //微信相关
        public static final String WX_APP_ID = "YOUR_WX_APP_ID";
        public static final String WX_APP_SRCRET = "YOUR_WX_APP_SECRET";

    }

    public static class COMMON {
       public static final String KEY_NEW_INTENT_TYPE = "key_new _intent_type";
    }


    //权限ID
    public static class PERSSION {
        /**
         * Codes run from 1021 to 1027 across PERSSION and IMG, so each one is distinct.
         */
        public static final int RC_CAMERA_AND_LOCATION = 1021;
        public static final int CAMERA = 1022;
        public static final int ALBUM = 1023;
        public static final int CAMERA_CIR = 1024;
        public static final int ALBUM_CIR = 1025;
    }

    //图片ID
    public static class IMG {
        public static final int IMG_AVATAR = 1026;
        public static final int IMG_LICENSE = 1027;
    }


    //请求模式
    public static class LOAD_MODE {
        public static final int REFRESH = 0;
        public static final int LOADING = 1;
        public static final int START = 2;
    }

}
