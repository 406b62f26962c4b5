/*
 * Holds one page of notices plus the unread count. getDataCount returns allNum for PageUtil
 * paging. Rows implement MultiItemEntity, so the adapter's view type comes from the itemType the
 * client sets. Read state can be changed locally through setStatus.
 */
package com.mineria.eh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mineria.eh.util.PageUtil;

import java.util.List;

/**
 * Paged notices (api/notice/index) with the unread count.
 */
public class NoticeListBean extends BaseBean implements PageUtil.DataCount {

    private static final long serialVersionUID = 2745416262339050565L;

    public int allNum;
    /**
     * An int with no setter, so marking a row read with setStatus does not lower this count; a
     * badge showing it must be adjusted separately.
     */
    private int unreadNum;
    private List<ListBean> list;

    public int getUnreadNum() { return unreadNum; }
    public List<ListBean> getList() { return list; }

    @Override
    public int getDataCount() {
        return allNum;
    }

    /**
     * type "10" system notice; status "1" unread, "2" read. itemType is set on the client.
     */
    public static class ListBean extends BaseBean implements MultiItemEntity {

        private static final long serialVersionUID = -6213434398096520758L;

        private int id;
        private String type;
        /**
         * Text codes, so a read check must be "2".equals(status); calling setStatus("2") marks a
         * row read on the client only.
         */
        private String status;
        private String titlie;
        private String createtime;
        private String image;
        private String content;
        /**
         * Stays 0 until setItemType is called; getItemType returns it so the adapter can choose
         * the system or normal layout.
         */
        private int itemType;

        public int getId() { return id; }
        public String getType() { return type; }
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public String getTitlie() { return titlie; }
        public String getCreatetime() { return createtime; }
        public String getImage() { return image; }
        public String getContent() { return content; }
        public void setItemType(int itemType) { this.itemType = itemType; }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
