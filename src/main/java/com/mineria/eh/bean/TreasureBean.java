/*
 * One page of records: list holds the items and allNum holds the count that PageUtil reads through
 * DataCount.
 */
package com.mineria.eh.bean;

import com.mineria.eh.util.PageUtil;

import java.util.List;

public class TreasureBean extends BaseBean implements PageUtil.DataCount {

    private static final long serialVersionUID = -848133445872854184L;

    /**
     * getDataCount returns this value, not list.size(); nothing here keeps the two equal.
     */
    public int allNum;

    public List<ListBean> list;

    @Override
    public int getDataCount() {
        return allNum;
    }

    /**
     * A single record, serializable through BaseBean; most values are Strings, describe is a float
     * and id an int.
     */
    public static class ListBean extends BaseBean {


        private static final long serialVersionUID = 7961210967598347662L;
        /**
         * baby_id : 1
         * quality_status : 9-新
         * features_status : 物品无折痕
         * package_status : 1, "完整的原装"
         * clean_status : "清洗过"
         * remark : 难过难过难过
         * status : 0，冻结中 3 宝贝模式通过 4 宝贝模式驳回
         * id : 2
         * nickname : 这是昵称
         * describe : 5
         * name : 宝宝名字
         * deposit_setting : 0-10元
         */

        public String baby_id;
        public String clean_status;
        public float describe;
        public String features_status;
        public String image;
        public String deposit_setting;
        public String name;
        public String nickname;
        public String package_status;
        public String quality_status;
        public String remark;
        public String status;
        public int id;
        /**
         * time, groupId and isSelect are not in the key list above; isSelect starts false.
         */
        public String time;
        public String groupId;
        public boolean isSelect;
    }
}
