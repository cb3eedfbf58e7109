/*
 * Defines string key constants, with the login-related ones grouped in a nested class; every key's
 * value is distinct.
 */
package com.melbelia.RiAoSnackUser.utils;

public class HawkContants {

    public static final String SERVICE_PHONE_KEY = "service_phone_key";
    public static final String GOODS_HISTORY_KEY = "goods_history_key";
    public static final String ADDRESS_KEY = "address_history";
    public static final String FIRST_IN = "first_in";
    /**
     * 登录状态
     */
    public static final String HAS_LOGIN = "has_login";

    /**
     * 登陆用户信息
     */
    public static class Login {
        public static final String ACCOUNT = "login_account";
        public static final String ID = "login_id";
        public static final String AVATAR = "login_avatar";
        public static final String IDTYPE = "login_idType";
        public static final String NICKNAME = "login_nickname";
        public static final String TYPE = "login_type";
        public static final String VIPRANK = "login_vipRank";
        /**
         * The only key in Login without the login_ prefix.
         */
        public static final String AUTHENTICATION = "authentication";
    }

    /**
     * 类别
     */
    public static String USER_TYPE = "project_user_type";
}
