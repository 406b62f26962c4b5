/*
 * Holds one page of the user's collected items with the total count. getDataCount returns allNum,
 * so paging code that works through PageUtil.DataCount sees that server total rather than the size
 * of list. Each row carries the item's display data, its price fields as text, its area ids and
 * its listing status. Rows have no setters.
 */
package com.mineria.eh.bean;

import com.mineria.eh.util.PageUtil;

import java.util.List;

/**
 * Paged collection of the user (api/user/collection).
 */
public class CollectBean extends BaseBean implements PageUtil.DataCount {

    private static final long serialVersionUID = -2453618473311950931L;

    /**
     * Public and also returned unchanged by getDataCount, so code reading the field directly and
     * code reading it through the interface get the same number.
     */
    public int allNum;

    public List<ListBean> list;

    @Override
    public int getDataCount() {
        return allNum;
    }

    /**
     * status : 1 review, 2 listed, 3 rejected, 4 shared, 5 frozen, 6/7 delisted
     */
    public static class ListBean extends BaseBean {

        private static final long serialVersionUID = 6209669302318627262L;

        private int treasure_id;
        private String name;
        private String image;
        private String avatar;
        private String nickname;
        /**
         * deposit_setting and single_period arrive as text, so arithmetic on them needs a parse,
         * for example new BigDecimal("10.00").
         */
        private String deposit_setting;
        private String single_period;
        private float describe;
        private float level;
        private String dis;
        private String city_id;
        private String region_id;
        /**
         * An int, unlike status below, so it is tested with == 1, whereas status needs a String
         * compare.
         */
        private int isSelf;
        /**
         * A String, so matching the codes above must use equals, for example "2".equals(status)
         * for a listed item; comparing with == 2 does not compile.
         */
        private String status;

        public int getTreasure_id() { return treasure_id; }
        public String getName() { return name; }
        public String getImage() { return image; }
        public String getAvatar() { return avatar; }
        public String getNickname() { return nickname; }
        public String getDeposit_setting() { return deposit_setting; }
        public String getSingle_period() { return single_period; }
        public float getDescribe() { return describe; }
        public float getLevel() { return level; }
        public String getDis() { return dis; }
        public String getCity_id() { return city_id; }
        public String getRegion_id() { return region_id; }
        public int getIsSelf() { return isSelf; }
        public String getStatus() { return status; }
    }
}
