/*
 * Plain holder of one push message's id, title, content, type and msgId. msgId has a getter but no
 * setter in this class.
 */
package com.solbenix.app.data.domain;

/**
 * 推送消息：id 为推送的消息 id，msgId 为后台的消息（公告）id
 */
public class ZJPushMessage {
    private String id;
    private String title;
    private String content;
    private String msgType;
    private String msgId;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all five fields, with null ones as 'null'.
     */
    @Override
    public String toString() {
        return "ZJPushMessage{id='" + id + "', title='" + title + "', content='" + content
                + "', msgType='" + msgType + "', msgId='" + msgId + "'}";
    }
}
