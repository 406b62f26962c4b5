/*
 * Holds everything the detail screen of one item shows. That covers owner info and ratings, the
 * descriptive attributes, delivery choices, price fields, address and coordinates, and share text.
 * Every field is read-only after parsing, and the only nested type, AttributesIdsBean, carries a
 * name and an un_image. Most values are Strings even where they hold numbers, so screens must
 * parse them before comparing or computing.
 */
package com.mineria.eh.bean;

import java.util.List;

/**
 * Details of one item (api/index/treasureDetails). quality_status, latitude and longitude are
 * numeric strings; isSelf 1 means the item is the user's own; collection_status 10 means collected.
 */
public class GoodDetailBean extends BaseBean {

    private static final long serialVersionUID = 3263358117981300236L;

    private int id;
    /**
     * An int, so the own-item test is isSelf == 1; the default 0 when not filled reads as someone
     * else's item.
     */
    private int isSelf;
    private String status;
    private String image;
    private String file;
    /**
     * Only 10 means collected; any other value, including 0 when not filled, counts as not
     * collected. There is no setter, so a toggle on the detail screen has to be tracked outside
     * this bean.
     */
    private int collection_status;
    private String name;
    private String brandauthor;
    private String originpublisher;
    /**
     * A String here but a float in HomeGoodsBean.ListBean, so a value such as "4.5" needs
     * Float.parseFloat before it can feed a rating view.
     */
    private String quality_status;
    private String age_status;
    private String gender_status;
    private String part_num;
    /**
     * Despite the ids in its name, this holds whole objects carrying a name and an un_image each,
     * not bare ids.
     */
    private List<AttributesIdsBean> attributes_ids;
    private String package_status;
    private String features_status;
    private String clean_status;
    private String avatar;
    private String nickname;
    private float level;
    private float describe;
    private String content;
    private String delivery_mode;
    /**
     * Holds strings, so it matches PutBabyBean's int period ids only after a String.valueOf or
     * parse.
     */
    private List<String> deliveryperiod_ids;
    private String deposit_setting;
    private String counter_price;
    private String single_period;
    private String province;
    private String detail;
    /**
     * Text coordinates; Double.parseDouble throws NumberFormatException on empty text, so a
     * missing address must be checked first.
     */
    private String latitude;
    private String longitude;
    private String shareUrl;
    private String shareTxt;

    public int getId() { return id; }
    public int getIsSelf() { return isSelf; }
    public String getStatus() { return status; }
    public String getImage() { return image; }
    public String getFile() { return file; }
    public int getCollection_status() { return collection_status; }
    public String getName() { return name; }
    public String getBrandauthor() { return brandauthor; }
    public String getOriginpublisher() { return originpublisher; }
    public String getQuality_status() { return quality_status; }
    public String getAge_status() { return age_status; }
    public String getGender_status() { return gender_status; }
    public String getPart_num() { return part_num; }
    public List<AttributesIdsBean> getAttributes_ids() { return attributes_ids; }
    public String getPackage_status() { return package_status; }
    public String getFeatures_status() { return features_status; }
    public String getClean_status() { return clean_status; }
    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public float getLevel() { return level; }
    public float getDescribe() { return describe; }
    public String getContent() { return content; }
    public String getDelivery_mode() { return delivery_mode; }
    public List<String> getDeliveryperiod_ids() { return deliveryperiod_ids; }
    public String getDeposit_setting() { return deposit_setting; }
    public String getCounter_price() { return counter_price; }
    public String getSingle_period() { return single_period; }
    public String getProvince() { return province; }
    public String getDetail() { return detail; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public String getShareUrl() { return shareUrl; }
    public String getShareTxt() { return shareTxt; }

    /**
     * Holds one attribute as shown on the detail screen: a label and the image used for the
     * unselected state.
     */
    public static class AttributesIdsBean extends BaseBean {

        private static final long serialVersionUID = 8421570541296036870L;

        private String name;
        private String un_image;

        public String getName() { return name; }
        public String getUn_image() { return un_image; }
    }
}
