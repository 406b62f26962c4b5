/*
 * Plain holder that push extras are parsed into. Its fields have getters only; nothing here sets
 * them.
 */
package com.mineria.eh.jpush;

/**
 * 极光推送附加字段: {"message":{"id":"通知id"}}
 */
public class JPushBean {
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
