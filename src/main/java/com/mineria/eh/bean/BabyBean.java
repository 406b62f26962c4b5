/*
 * Holds one item record as a serializable set of properties, one private field per key in the
 * comment above id, each behind a plain getter and setter that read or replace it with no checks
 * or conversion. Most status, price, period and remark values are kept as String, while the ids,
 * describe, part_num and the two time values are int, so callers parse the strings themselves. It
 * is Serializable through BaseBean and declares its own fixed serialVersionUID.
 */
package com.mineria.eh.bean;

import java.util.List;

public class BabyBean extends BaseBean {

    /**
     * Fixed version id: adding or removing fields keeps older serialized forms readable, with a
     * missing field left at its default (0, false or null) instead of failing with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -106003778129858180L;

    /**
     * id : 1
     * user_id : 1
     * type : 1
     * name : 宝宝名字
     * brandauthor : 品牌作者
     * originpublisher : 出版社
     * image : 图片
     * file : 视频或者音频
     * describe : 5
     * age_status : 1
     * gender_status : 1
     * quality_status : 1
     * features_status : 1
     * package_status : 1
     * clean_status : 1
     * delivery_mode : 1
     * deliveryaddress_id : 1
     * counter_price : 柜台价格
     * deposit_setting : 押金设置
     * single_period : 4
     * content : 抵押宝贝详情
     * status : 1
     * ad_status : 1
     * remark : 备注
     * createtime : 153634
     * updatetime : 2768263
     * deletetime : null
     * shelves_status : 1
     * part_num : 1
     * attributes_ids : [1]
     * deliveryperiod_ids : [1]
     */
    private int id;
    /**
     * The key list above follows field order; keep the two in step, and note that default Java
     * serialization matches stored values by field name, so renaming a field loses its value in
     * data written before the rename.
     */
    private int user_id;
    private String type;
    private String name;
    private String brandauthor;
    private String originpublisher;
    private String image;
    private String file;
    /**
     * An int here, so only whole values fit; TreasureBean.ListBean keeps the same key as a float.
     */
    private int describe;
    /**
     * The six *_status fields are Strings even though the sample shows 1, so compare them as text,
     * as in "1".equals(getAge_status()), not as numbers.
     */
    private String age_status;
    private String gender_status;
    private String quality_status;
    private String features_status;
    private String package_status;
    private String clean_status;
    private String delivery_mode;
    private int deliveryaddress_id;
    /**
     * Price and deposit values are free text, not numbers, so no arithmetic is possible without
     * parsing first.
     */
    private String counter_price;
    private String deposit_setting;
    private String single_period;
    private String content;
    private String status;
    private String ad_status;
    private String remark;
    /**
     * createtime and updatetime are int: values above 2147483647 cannot be held, and a long
     * narrowed into them wraps to a wrong value.
     */
    private int createtime;
    private int updatetime;
    /**
     * Typed Object because the sample value is null; a caller must check for null and test the
     * runtime type before using it.
     */
    private Object deletetime;
    private String shelves_status;
    private int part_num;
    /**
     * Both id lists hold Strings although the sample shows numbers, and both stay null until set.
     */
    private List<String> attributes_ids;
    private List<String> deliveryperiod_ids;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandauthor() {
        return brandauthor;
    }

    public void setBrandauthor(String brandauthor) {
        this.brandauthor = brandauthor;
    }

    public String getOriginpublisher() {
        return originpublisher;
    }

    public void setOriginpublisher(String originpublisher) {
        this.originpublisher = originpublisher;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getDescribe() {
        return describe;
    }

    public void setDescribe(int describe) {
        this.describe = describe;
    }

    public String getAge_status() {
        return age_status;
    }

    public void setAge_status(String age_status) {
        this.age_status = age_status;
    }

    public String getGender_status() {
        return gender_status;
    }

    public void setGender_status(String gender_status) {
        this.gender_status = gender_status;
    }

    public String getQuality_status() {
        return quality_status;
    }

    public void setQuality_status(String quality_status) {
        this.quality_status = quality_status;
    }

    public String getFeatures_status() {
        return features_status;
    }

    public void setFeatures_status(String features_status) {
        this.features_status = features_status;
    }

    public String getPackage_status() {
        return package_status;
    }

    public void setPackage_status(String package_status) {
        this.package_status = package_status;
    }

    public String getClean_status() {
        return clean_status;
    }

    public void setClean_status(String clean_status) {
        this.clean_status = clean_status;
    }

    public String getDelivery_mode() {
        return delivery_mode;
    }

    public void setDelivery_mode(String delivery_mode) {
        this.delivery_mode = delivery_mode;
    }

    public int getDeliveryaddress_id() {
        return deliveryaddress_id;
    }

    public void setDeliveryaddress_id(int deliveryaddress_id) {
        this.deliveryaddress_id = deliveryaddress_id;
    }

    public String getCounter_price() {
        return counter_price;
    }

    public void setCounter_price(String counter_price) {
        this.counter_price = counter_price;
    }

    public String getDeposit_setting() {
        return deposit_setting;
    }

    public void setDeposit_setting(String deposit_setting) {
        this.deposit_setting = deposit_setting;
    }

    public String getSingle_period() {
        return single_period;
    }

    public void setSingle_period(String single_period) {
        this.single_period = single_period;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAd_status() {
        return ad_status;
    }

    public void setAd_status(String ad_status) {
        this.ad_status = ad_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Can return null, as in the sample; nothing here converts the value.
     */
    public Object getDeletetime() {
        return deletetime;
    }

    public void setDeletetime(Object deletetime) {
        this.deletetime = deletetime;
    }

    public String getShelves_status() {
        return shelves_status;
    }

    public void setShelves_status(String shelves_status) {
        this.shelves_status = shelves_status;
    }

    public int getPart_num() {
        return part_num;
    }

    public void setPart_num(int part_num) {
        this.part_num = part_num;
    }

    public List<String> getAttributes_ids() {
        return attributes_ids;
    }

    /**
     * Stores the caller's list itself with no copy, so later changes to that list show through
     * getAttributes_ids.
     */
    public void setAttributes_ids(List<String> attributes_ids) {
        this.attributes_ids = attributes_ids;
    }

    public List<String> getDeliveryperiod_ids() {
        return deliveryperiod_ids;
    }

    /**
     * Same sharing as the attributes list: the reference passed in is stored as it is.
     */
    public void setDeliveryperiod_ids(List<String> deliveryperiod_ids) {
        this.deliveryperiod_ids = deliveryperiod_ids;
    }
}
