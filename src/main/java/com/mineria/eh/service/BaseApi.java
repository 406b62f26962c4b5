/*
 * Declares the app's backend HTTP endpoints as a Retrofit service interface. Each method binds one
 * relative path to a call whose reply is parsed into a Result wrapper around a bean type;
 * getNavigation instead uses ResultPageList. Most calls POST form-encoded fields taken from a
 * caller-built Map. uploadFile sends multipart parts, and getAppstartpage and urbanLinkage use
 * GET. Returning Observable requires an RxJava call adapter on the Retrofit instance, and the
 * request then runs when the Observable is subscribed, not when the method is called.
 */
package com.mineria.eh.service;

import com.mineria.eh.bean.AddressBean;
import com.mineria.eh.bean.AnswerBean;
import com.mineria.eh.bean.AreaBean;
import com.mineria.eh.bean.BabyBean;
import com.mineria.eh.bean.CancelBean;
import com.mineria.eh.bean.ChatListBean;
import com.mineria.eh.bean.ChatOneBean;
import com.mineria.eh.bean.CheckBean;
import com.mineria.eh.bean.CollectBean;
import com.mineria.eh.bean.ExchangeHfBean;
import com.mineria.eh.bean.GoodDetailBean;
import com.mineria.eh.bean.HomeGoodsBean;
import com.mineria.eh.bean.JudegeIsTreasureMode;
import com.mineria.eh.bean.LaunchBean;
import com.mineria.eh.bean.NavigationBean;
import com.mineria.eh.bean.NoticeDetailBean;
import com.mineria.eh.bean.NoticeListBean;
import com.mineria.eh.bean.OrderDetailBean;
import com.mineria.eh.bean.OrderDialogBean;
import com.mineria.eh.bean.OrderListBean;
import com.mineria.eh.bean.PayBean;
import com.mineria.eh.bean.PutBabyBean;
import com.mineria.eh.bean.ReportBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.ResultPageList;
import com.mineria.eh.bean.TreasureBean;
import com.mineria.eh.bean.TypeBean;
import com.mineria.eh.bean.UserBean;
import com.mineria.eh.bean.WalletBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface BaseApi {
    //接口路径前缀
    public static final String MODE_URL = "";

    //========================公用================================
    //启动页面
    @POST("api/user/startUp")
    Observable<Result<Object>> startUp();

    //上传文件（含图片
    @Multipart
    @POST(MODE_URL + "api/common/upload")
    Observable<Result<List<String>>> uploadFile(@Part List<MultipartBody.Part> parts);

    //欢迎页面展示内容
    @POST(MODE_URL + "api/quick/welcomes")
    @FormUrlEncoded
    Observable<Result<Object>> welcomes(@FieldMap Map<String, Object> maps);


    //========================用户登录退出================================

    //用户登录
    @POST(MODE_URL + "api/user/mobilelogin")
    @FormUrlEncoded
    Observable<Result<UserBean>> login(@FieldMap Map<String, Object> maps);

    //三方登录
    @POST(MODE_URL + "api/user/third")
    @FormUrlEncoded
    Observable<Result<UserBean>> loginThird(@FieldMap Map<String, Object> maps);

    //用户注销
    @POST(MODE_URL + "api/user/logout")
    Observable<Result<Object>> logout();

    //修改手机号
    @POST(MODE_URL + "api/user/changemobile")
    @FormUrlEncoded
    Observable<Result<Object>> changeMobile(@FieldMap Map<String, Object> maps);

    //发送验证码
    @POST(MODE_URL + "api/user/sendCode")
    @FormUrlEncoded
    Observable<Result<Object>> getCode(@FieldMap Map<String, Object> maps);

    //Token过期判断
    @POST(MODE_URL + "api/token/check")
    @FormUrlEncoded
    Observable<Result<Object>> loopToken(@FieldMap Map<String, Object> maps);

    //app注销
    @POST(MODE_URL + "api/user/cancel_account")
    Observable<Result<Object>> cancelAccount();


    //========================用户信息================================

    //个人中心首页
    @POST(MODE_URL + "api/user/index")
    @FormUrlEncoded
    Observable<Result<UserBean.UserInfo>> userInfo(@FieldMap Map<String, Object> maps);

    //用户信息编辑
    @FormUrlEncoded
    @POST(MODE_URL + "api/user/profile")
    Observable<Result<Object>> profile(@FieldMap Map<String, Object> maps);

    //用户默认七牛头像列表
    @POST(MODE_URL + "api/user/defaultAvatar")
    Observable<Result<List<CheckBean>>> defaultAvatar();


    //========================首页================================

    //首页搜索
    @POST(MODE_URL + "api/index/getSearch")
    Observable<Result<ArrayList<String>>> getSearch();

    //删除搜索
    @POST(MODE_URL + "api/index/delSearch")
    Observable<Result<Object>> delSearch();

    //首页分类导航
    @POST(MODE_URL + "api/index/navigation")
    @FormUrlEncoded
    Observable<ResultPageList<List<NavigationBean>>> getNavigation(@FieldMap Map<String, Object> maps);

    //首页 分享,素材，数据
    @POST(MODE_URL + "api/index/index")
    @FormUrlEncoded
    Observable<Result<HomeGoodsBean>> homeGoods(@FieldMap Map<String, Object> maps);

    //首页 商品详情
    @POST(MODE_URL + "api/index/treasureDetails")
    @FormUrlEncoded
    Observable<Result<GoodDetailBean>> treasureDetails(@FieldMap Map<String, Object> maps);

    //点赞信息
    @POST(MODE_URL + "api/index/isTreasure")
    Observable<Result<Object>> isTreasure();

    //分享数据、素材、互关公众号
    @POST(MODE_URL + "api/index/judgeIsTreasure")
    Observable<Result<JudegeIsTreasureMode>> judgeIsTreasure();

    //首页分享宝贝信息
    @POST(MODE_URL + "api/treasure/addTreasureData")
    Observable<Result<PutBabyBean>> addTreasureData();


    //========================宝贝上架================================

    //编辑宝贝
    @FormUrlEncoded
    @POST(MODE_URL + "api/treasure/editTreasure")
    Observable<Result<BabyBean>> editTreasure(@FieldMap Map<String, Object> maps);

    //添加宝贝
    @FormUrlEncoded
    @POST(MODE_URL + "api/treasure/addTreasure")
    Observable<Result<Object>> addTreasure(@FieldMap Map<String, Object> maps);

    //分享转发
    @FormUrlEncoded
    @POST(MODE_URL + "api/index/shareTreasure")
    Observable<Result<String>> shareTreasure(@FieldMap Map<String, Object> maps);


    //========================消息================================

    //消息首页
    @POST(MODE_URL + "api/notice/index")
    @FormUrlEncoded
    Observable<Result<NoticeListBean>> noticeList(@FieldMap Map<String, Object> maps);

    //对话列表页
    @POST(MODE_URL + "api/notice/chatList")
    @FormUrlEncoded
    Observable<Result<ChatListBean>> chatList(@FieldMap Map<String, Object> maps);

    //聊天内容
    @POST(MODE_URL + "api/notice/chatOne")
    @FormUrlEncoded
    Observable<Result<ChatOneBean>> chatOne(@FieldMap Map<String, Object> maps);

    //消息详情
    @POST(MODE_URL + "api/notice/indexDetails")
    @FormUrlEncoded
    Observable<Result<NoticeDetailBean>> indexDetails(@FieldMap Map<String, Object> maps);

    //删除聊天
    @FormUrlEncoded
    @POST(MODE_URL + "api/notice/chatDel")
    Observable<Result<Object>> chatDel(@FieldMap Map<String, Object> maps);

    //删除消息内容
    @POST(MODE_URL + "api/notice/delMessge")
    @FormUrlEncoded
    Observable<Result<Object>> delMessge(@FieldMap Map<String, Object> maps);

    //未读消息数更新
    @POST(MODE_URL + "api/chat/queryThs")
    @FormUrlEncoded
    Observable<Result<OfflineMessageContainerBean>> queryTh(@FieldMap Map<String, Object> maps);

    //欢迎页导航
    @FormUrlEncoded
    @POST(MODE_URL + "api/common/guide")
    Observable<Result<LaunchBean>> guide(@FieldMap Map<String, Object> map);

    //新手指导答案列表
    @POST(MODE_URL + "api/quick/index")
    Observable<Result<List<TypeBean>>> quickList();

    //新手指导答案问答页信息
    @POST(MODE_URL + "api/quick/quickList")
    @FormUrlEncoded
    Observable<Result<AnswerBean>> quickListAnswer(@FieldMap Map<String, Object> maps);


    //========================订单================================

    //立即兑换虎符
    @POST(MODE_URL + "api/user/exchange")
    Observable<Result<List<ExchangeHfBean>>> exchangeHf();

    //订单首页
    @POST(MODE_URL + "api/order/orderList")
    @FormUrlEncoded
    Observable<Result<OrderListBean>> orderList(@FieldMap Map<String, Object> maps);

    //删除订单
    @POST(MODE_URL + "api/order/delOrder")
    @FormUrlEncoded
    Observable<Result<Object>> delOrder(@FieldMap Map<String, Object> maps);

    //延迟收货 确认收货
    @POST(MODE_URL + "api/order/delayed")
    @FormUrlEncoded
    Observable<Result<Object>> delayed(@FieldMap Map<String, Object> maps);

    //购买虎符页面生成虎符订单
    @POST(MODE_URL + "api/pay/pay")
    @FormUrlEncoded
    Observable<Result<PayBean>> buyTiger(@FieldMap Map<String, Object> maps);

    //公用支付
    @POST(MODE_URL + "api/payment/pay")
    @FormUrlEncoded
    Observable<Result<PayBean>> goPay(@FieldMap Map<String, Object> maps);

    //取消订单
    @POST(MODE_URL + "api/order/cancelOrder")
    @FormUrlEncoded
    Observable<Result<CancelBean>> cancelOrder(@FieldMap Map<String, Object> maps);

    //生成订单（进入树洞详情页创建订单）
    @POST(MODE_URL + "api/order/confirmOrder")
    @FormUrlEncoded
    Observable<Result<OrderDetailBean>> confirmOrder(@FieldMap Map<String, Object> maps);

    //支付成功后获取虎符信息
    @POST(MODE_URL + "api/order/checkoutSuccess")
    @FormUrlEncoded
    Observable<Result<OrderDialogBean>> checkoutSuccess(@FieldMap Map<String, Object> maps);


    //========================我的页面================================

    //我的地址
    @POST(MODE_URL + "api/user/address")
    @FormUrlEncoded
    Observable<Result<AddressBean>> getMineAddress(@FieldMap Map<String, Object> maps);

    //保存地址
    @POST(MODE_URL + "api/user/storeAddress")
    @FormUrlEncoded
    Observable<Result<Object>> storeAddress(@FieldMap Map<String, Object> maps);

    //冻结宝贝
    @POST(MODE_URL + "api/user/thaw")
    @FormUrlEncoded
    Observable<Result<Object>> thaw(@FieldMap Map<String, Object> maps);

    //删除宝贝
    @POST(MODE_URL + "api/treasure/delTreasure")
    @FormUrlEncoded
    Observable<Result<Object>> delTreasure(@FieldMap Map<String, Object> maps);

    //收藏列表
    @FormUrlEncoded
    @POST(MODE_URL + "api/user/collection")
    Observable<Result<CollectBean>> getCollection(@FieldMap Map<String, Object> maps);

    //取消收藏
    @FormUrlEncoded
    @POST(MODE_URL + "api/user/delCollection")
    Observable<Result<String>> delCollection(@FieldMap Map<String, Object> maps);

    //名下宝贝
    @FormUrlEncoded
    @POST(MODE_URL + "api/user/treasure")
    Observable<Result<TreasureBean>> getUserTreasure(@FieldMap Map<String, Object> maps);

    //点赞，分享数据，素材
    @FormUrlEncoded
    @POST(MODE_URL + "api/appraise/action")
    Observable<Result<Object>> putAction(@FieldMap Map<String, Object> maps);

    //我的虎符钱包
    @FormUrlEncoded
    @POST(MODE_URL + "api/user/purse")
    Observable<Result<WalletBean>> getPurse(@FieldMap Map<String, Object> maps);

    //佣金提现
    @FormUrlEncoded
    @POST(MODE_URL + "api/user/withdrawal")
    Observable<Result<Object>> addWithdraw(@FieldMap Map<String, Object> maps);

    //关于虎符
    @POST(MODE_URL + "api/user/about")
    Observable<Result<Object>> about();


   //========================举报================================

    //申请虎符库存不足
    @FormUrlEncoded
    @POST(MODE_URL + "api/report/action")
    Observable<Result<Object>> putReport(@FieldMap Map<String, Object> maps);

    //举报内容
    @POST(MODE_URL + "api/report/index")
    @FormUrlEncoded
    Observable<Result<List<ReportBean>>> reportContent(@FieldMap Map<String, Object> maps);

    //查询退款订单
    @FormUrlEncoded
    @POST(MODE_URL + "api/refund/queryOrder")
    Observable<Result<Object>> queryOrder(@FieldMap Map<String, Object> maps);

    //获取APP首屏启动入口图（开屏图、广告图）
    @GET(MODE_URL + "api/app/getAppstartpage")
    Observable<Result<Object>> getAppstartpage();

    //获取城市区域联动数据
    @GET(MODE_URL + "api/common/urbanLinkage")
    Observable<Result<List<AreaBean>>> urbanLinkage();
}
