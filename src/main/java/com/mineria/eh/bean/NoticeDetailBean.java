/*
 * Holds one notice with its text fields, its type and status codes, and two optional nested
 * objects: the item or order behind it and the user in a report. The codes decide what the screen
 * offers: type, status and messge_type pick the card and the actions shown. There are no setters
 * anywhere, so the bean is read-only after parsing.
 */
package com.mineria.eh.bean;

import java.util.List;

/**
 * One notice (api/notice/indexDetails). type "10" is a system notice; status 1 offers editing the
 * item, 3 a chat; messge_type "1".."6" picks the card shown.
 */
public class NoticeDetailBean extends BaseBean {

    private static final long serialVersionUID = -8004693245573618357L;

    private String titlie;
    private String content;
    private String type;
    /**
     * An int here, while NoticeListBean.ListBean keeps status as a String, so the two cannot be
     * compared without a conversion.
     */
    private int status;
    /**
     * A String, so choosing the card means matching text such as "3".equals(messge_type); anything
     * outside "1".."6", including null, matches no card.
     */
    private String messge_type;
    private String remark;
    /**
     * treasure and user are objects that a given notice may not fill, so callers should null-check
     * before reading fields.
     */
    private TreasureBean treasure;
    private UserBean user;

    public String getTitlie() { return titlie; }
    public String getContent() { return content; }
    public String getType() { return type; }
    public int getStatus() { return status; }
    public String getMessge_type() { return messge_type; }
    public String getRemark() { return remark; }
    public TreasureBean getTreasure() { return treasure; }
    public UserBean getUser() { return user; }

    /**
     * The item or order behind the notice; describe, deliver and cherish are evaluation labels.
     */
    public static class TreasureBean extends BaseBean {

        private static final long serialVersionUID = 1779447015532419734L;

        private int id;
        private String groupId;
        private String nickname;
        private String name;
        private String image;
        private String brandauthor;
        private String originpublisher;
        private String deposit_setting;
        private String single_period;
        /**
         * baby_id and order_sn are Strings, while id is an int in this same nested class.
         */
        private String baby_id;
        private String order_sn;
        /**
         * describe, deliver and cherish are text labels here, whereas describe is a float in the
         * list and detail beans.
         */
        private String describe;
        private String deliver;
        private String cherish;

        public int getId() { return id; }
        public String getGroupId() { return groupId; }
        public String getNickname() { return nickname; }
        public String getName() { return name; }
        public String getImage() { return image; }
        public String getBrandauthor() { return brandauthor; }
        public String getOriginpublisher() { return originpublisher; }
        public String getDeposit_setting() { return deposit_setting; }
        public String getSingle_period() { return single_period; }
        public String getBaby_id() { return baby_id; }
        public String getOrder_sn() { return order_sn; }
        public String getDescribe() { return describe; }
        public String getDeliver() { return deliver; }
        public String getCherish() { return cherish; }
    }

    /**
     * The reported or reporting user: report_text_id is the reason text, img the pictures.
     */
    public static class UserBean extends BaseBean {

        private static final long serialVersionUID = -3587329413262436376L;

        /**
         * The user id is a String here, unlike the int ids elsewhere, so comparing it with an int
         * id needs String.valueOf.
         */
        private String id;
        private String image;
        private String name;
        private String report_text_id;
        private String content;
        /**
         * A list of picture strings; the report screen gets an empty or null list when there are
         * no pictures.
         */
        private List<String> img;

        public String getId() { return id; }
        public String getImage() { return image; }
        public String getName() { return name; }
        public String getReport_text_id() { return report_text_id; }
        public String getContent() { return content; }
        public List<String> getImg() { return img; }
    }
}
