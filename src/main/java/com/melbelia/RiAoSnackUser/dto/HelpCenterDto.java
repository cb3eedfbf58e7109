/*
 * One help-center article entry that carries only its id and title, with no body text.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 帮助中心文章（common/article/list.json）。
 */
public class HelpCenterDto {

    /**
     * 文章Id
     */
    private String id;
    /**
     * 标题
     */
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
