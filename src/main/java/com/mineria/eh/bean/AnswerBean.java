/*
 * Holds one help type's quick answers together with the agent's name and avatar, and the same
 * class serves as both row kinds of a multi-type list. Only itemType tells the rows apart, and the
 * client sets it after parsing. The answer rows in list can be marked through their select flag,
 * which is the only other value the client changes. User exposes only getters, so its avatar and
 * name stay as they were filled in.
 */
package com.mineria.eh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Quick answers of one help type (api/quick/quickList). itemType is set on the client: 1 the
 * answer list, 2 the agent's header.
 */
public class AnswerBean extends BaseBean implements MultiItemEntity {

    private static final long serialVersionUID = -5307062817305393290L;

    private User user;
    private List<ListBean> list;
    /**
     * Stays 0 until setItemType is called. A row that is never tagged therefore matches neither
     * the answer list type 1 nor the header type 2 when the adapter asks for getItemType.
     */
    private int itemType;

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }
    public void setItemType(int itemType) { this.itemType = itemType; }

    @Override
    public int getItemType() {
        return itemType;
    }

    public static class User extends BaseBean {

        private static final long serialVersionUID = 3071342937357458961L;

        private String avatar;
        private String name;

        public String getAvatar() { return avatar; }
        public String getName() { return name; }
    }

    /**
     * name : question; content : HTML answer; userId / nickname : the human agent (last row)
     */
    public static class ListBean extends BaseBean {

        private static final long serialVersionUID = -1470367000958960339L;

        private String name;
        private String content;
        private int userId;
        private String nickname;
        /**
         * Changed only through setSelect and false on every freshly filled row, so any highlight
         * the client shows starts cleared after each load.
         */
        private boolean select;

        public String getName() { return name; }
        public String getContent() { return content; }
        public int getUserId() { return userId; }
        public String getNickname() { return nickname; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
