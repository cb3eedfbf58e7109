/*
 * One message entry with a title, text, creation time and type code, all as text. The type code
 * sets one kind of message apart, per the field note; test it with "4".equals(getType()), which
 * stays false rather than throwing when type is null.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 消息（message/message_list.json）。
 */
public class MessageListDto {

    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String text;
    /**
     * 时间
     */
    private String createTime;
    /**
     * 消息类型，4 为长系统消息
     */
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
