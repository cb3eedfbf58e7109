package com.melbelia.RiAoSnackUser.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets and deletes the JPush alias (the user id) that pushes are addressed to.
 */
public class TagAliasOperatorHelper {

    /** Sets the alias. */
    public static final int ACTION_SET = 2;
    /** Deletes the alias. */
    public static final int ACTION_DELETE = 3;

    /** The last request number; callers increment it before each handleAction. */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the bean's alias action to JPush under the given request number. Only alias actions
     * 2 (set) and 3 (delete) are used.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        if (tagAliasBean.action == ACTION_SET) {
            if (tagAliasBean.alias != null && tagAliasBean.alias.length() > 0) {
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
            }
        } else if (tagAliasBean.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    /**
     * One alias request: the action, the alias and whether it concerns the alias.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
