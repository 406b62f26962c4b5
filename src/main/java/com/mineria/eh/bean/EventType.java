/*
 * Event message made of an int type code, normally one of the constants below, plus optional
 * payload: a second code, a string list, a message object and a category object. Each constructor
 * fills only some of these, and the rest stay 0 or null, so a receiver should read only the fields
 * that match the constructor that built the event. The codes are plain numbers compared by value.
 */
package com.mineria.eh.bean;

import java.util.List;

public class EventType {

    /**
     * All codes in this class are distinct; a new one must not reuse an existing value, or two
     * kinds of event could not be told apart by getType.
     */
    public static final int CHOOSE_ADDRESS = 9889;
    public static final int WX_PAY_CALLBACK = 9999;

    public static final int FIRST_PUBLISH_SUCCESS = 8765;
    public static final int CHILD_SELECT = 8456;
    public static final int CHILD_SELECT1 = 8457;
    //测试
    public static final int COLLECT_TEST2 = 8453;
    public static final int COLLECT_TEST1 = 8454;
    //发布主界面
    public static final int CLEAR_PUBLISH_PAGE = 31232;
    //首页相关
    public static final int FG_FIRST_SEARCH = 3217;
    public static final int FG_FIRST_REFRESH = 3219;
    public static final int FG_FIRST_SED_SEARCH = 3216;
    public static final int FG_FIRST_SED_REFRESH = 3218;
    public static final int FG_SECOND_FIT_REFRESH = 4214;
    public static final int FG_SECOND_SED_REFRESH = 4215;
    public static final int FG_SECOND_THIRD_REFRESH = 4216;
    public static final int REPORT_CHOOSE_IMG = 3123;

    //订单相关
    public static final int ORDER_SUCCESS_DIALOG = 6321;
    public static final int NOTICE_NUMBER = 6322;
    public static final int ORDER_THIRD_POS = 6324;
    public static final int ORDER_THIRD_REFRESH = 6868;
    public static final int SECOND_NUM = 6667;
    public static final int UNREAD_TOTAL = 6666;

    //底部首页和消息跳转
    public static final int TO_HOME = 666711;
    public static final int TO_MESSAGE_System = 666712;
    public static final int TO_MESSAGE_KF = 666713;
    public static final int TO_MESSAGE_Chat = 666714;

    public static final int OFFLINE_NOTIFY = 123241;// 离线消息

    /**
     * Main code, set by every constructor.
     */
    private int type;
    /**
     * Second code, set only by the four-argument constructor or setType2; otherwise it stays 0.
     */
    private int type2;
    private List<String> list;
    private Object msg;
    private Object categoryId;

    public int getType2() {
        return type2;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public EventType(int type) {
        this.type = type;
    }

    /**
     * A List<String> argument, or a bare null, selects the List constructor below instead, since
     * it is the more specific overload; cast to Object to set msg.
     */
    public EventType(int type, Object msg) {
        this.type = type;
        this.msg = msg;
    }
    public EventType(int type, List<String> list) {
        this.type = type;
        this.list = list;
    }

    public EventType(int type, Object msg, Object categoryId) {
        this.type = type;
        this.msg = msg;
        this.categoryId = categoryId;
    }

    /**
     * type2 comes first and type second here, the reverse of the field order, so swapping the
     * arguments sends the wrong main code.
     */
    public EventType(int type2, int type, Object msg, Object categoryId) {
        this.type = type;
        this.type2 = type2;
        this.msg = msg;
        this.categoryId = categoryId;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }
}
