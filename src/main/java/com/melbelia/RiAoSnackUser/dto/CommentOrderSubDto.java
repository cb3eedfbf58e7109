package com.melbelia.RiAoSnackUser.dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 提交的一条评价。The field commentJsonString is List.toString(), so toString() emits
 * {"commentPic":"url1,url2","content":"..","id":"..","star":"5"}.
 */
public class CommentOrderSubDto {

    /**
     * 订单商品Id
     */
    private String id;
    /**
     * 星级 1-5
     */
    private String star;
    /**
     * 评价内容
     */
    private String content;
    /**
     * 评价图片，逗号分隔
     */
    private String commentPic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(String commentPic) {
        this.commentPic = commentPic;
    }

    /**
     * Emits this object as one JSON object (keys = the bean properties above); the JSON text goes
     * straight into a request field, so every key is written, null text as "" and a null list as [].
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this, SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullListAsEmpty);
    }
}
