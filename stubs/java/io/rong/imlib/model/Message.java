// Stand-in for RongCloud IMLib's Message (no IM server here): a message to a target.
package io.rong.imlib.model;

import io.rong.message.TextMessage;

public class Message {
    private String targetId;
    private Conversation.ConversationType conversationType;
    private TextMessage content;

    public static Message obtain(String targetId, Conversation.ConversationType type, TextMessage content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /**
     * Typed TextMessage here; RongCloud's Message holds any MessageContent, not only text.
     */
    public TextMessage getContent() {
        return content;
    }
}
