/*
 * Holds one page of home goods, the total count and the is_treasure flag. getDataCount returns
 * allNum for PageUtil paging. Rows implement MultiItemEntity, so a multi-type adapter picks each
 * row's layout from getItemType, which returns whatever the client stored with setItemType. Rows
 * are otherwise read-only, except for collection_status.
 */
package com.mineria.eh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mineria.eh.util.PageUtil;

import java.util.List;

/**
 * Paged home goods (api/index/index). is_treasure 1 asks for the first-publish notice once.
 */
public class HomeGoodsBean extends BaseBean implements PageUtil.DataCount {

    private static final long serialVersionUID = 4719104316557291190L;

    public int allNum;
    /**
     * An int where 1 asks for the notice. Because there is no setter, showing it only once has to
     * be remembered outside this bean.
     */
    private int is_treasure;

    public List<ListBean> list;

    public int getIs_treasure() { return is_treasure; }

    @Override
    public int getDataCount() {
        return allNum;
    }

    /**
     * treasure_type 2 is a full-width card whose type 1 opens url and 2 opens the item;
     * collection_status 10 collected, 20 not. itemType is set on the client.
     */
    public static class ListBean extends BaseBean implements MultiItemEntity {

        private static final long serialVersionUID = -5617002916493744306L;

        private int id;
        private String name;
        private String image;
        /**
         * A float here, unlike the String field of the same name in GoodDetailBean, so it can feed
         * a rating view directly.
         */
        private float quality_status;
        private float describe;
        private float level;
        /**
         * Has a setter so a row can be updated in place, for example from 20 to 10 after
         * collecting, without reloading the page.
         */
        private int collection_status;
        private String dis;
        private int treasure_type;
        /**
         * Read only when treasure_type is 2. A card with type 1 uses url, while type 2 opens the
         * item by id.
         */
        private int type;
        private String url;
        /**
         * 0 until setItemType runs, so rows must be tagged before the adapter binds them or they
         * all fall into the same view type.
         */
        private int itemType;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getImage() { return image; }
        public float getQuality_status() { return quality_status; }
        public float getDescribe() { return describe; }
        public float getLevel() { return level; }
        public int getCollection_status() { return collection_status; }
        public void setCollection_status(int collection_status) { this.collection_status = collection_status; }
        public String getDis() { return dis; }
        public int getTreasure_type() { return treasure_type; }
        public int getType() { return type; }
        public String getUrl() { return url; }
        public void setItemType(int itemType) { this.itemType = itemType; }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
