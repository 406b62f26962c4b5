package com.mineria.eh.bean;

/**
 * Logged-in user with tokens and profile.
 */
public class UserBean extends BaseBean {

    private static final long serialVersionUID = 4397600435329515280L;

    /**
     * user_id : 用户用户ID
     * token : 暂无用处
     * expires_in : 创建token的时间戳
     * expiretime : 过期时间
     * createtime : 创建时间
     * status : 用户的状态,需要判断这个字段来进入不同的页面
     * usersig : 腾讯云im usersig 重新登录一定要将该字段电超
     */
    public String user_id;
    public String token;
    /**
     * Time values are long, unlike the int times in BabyBean.
     */
    public long expires_in;
    public long expiretime;
    public long createtime;
    /**
     * status is an int here, but UserInfo.status is a String. The two need different comparisons.
     */
    public int status;
    public String usersig;

    /**
     * avatar : url字符串
     * nickname : 用户昵称
     * phone : 用户手机号
     * is_first : 用户是否为服务 0不是 1是
     * is_treasure : 用户是否为宝贝 0 不是 1是
     * level : 用户等级
     * collect_num : 用户收藏数 ,点击后进入收藏页面
     * treasure_num : 用户宝贝数量，点击后进入宝贝页面，我是奶爸妈妈
     */
    public UserInfo userInfo;

    public static class UserInfo extends BaseBean {

        private static final long serialVersionUID = 7034528935394220780L;

        public int score;

        public String avatar;
        public String nickname;
        public String phone;
        /**
         * money is text and may need parsing before arithmetic.
         */
        public String money;
        public int is_first;
        public int is_treasure;
        public int collect_num;
        public int treasure_num;
        public String status;
        /**
         * level is a float, so a level may be fractional.
         */
        public float level;

    }
}
