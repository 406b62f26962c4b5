/*
 * Wraps calls of the Retrofit interface BaseApi in static methods that each take a Context,
 * optional request parameters and a result consumer. Each wrapper hands the call's Observable to
 * one private subscribe chain. That chain runs the request on the io scheduler and delivers
 * results on the Android main thread. When the Context is a BaseActivity, it also ends the stream
 * at that activity's DESTROY event. The two uploadFile methods first build multipart form parts,
 * compressing image paths with Luban on an io thread, and only then start the upload through the
 * same chain. The class has no fields, so no state is kept between calls.
 */
package com.mineria.eh.service;

import android.content.Context;

import com.mineria.eh.base.BaseActivity;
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
import com.mineria.eh.bean.TreasureBean;
import com.mineria.eh.bean.TypeBean;
import com.mineria.eh.bean.UserBean;
import com.mineria.eh.bean.WalletBean;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.http.EhListConsumer;
import com.android.yfc.http.RetrofitClient;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class BaseBusiness {


    /**
     * Calls create() on RetrofitClient's default instance each time; nothing is cached, so every
     * endpoint wrapper below obtains its BaseApi through this method.
     */
    private static BaseApi getBaseApi() {
        return RetrofitClient.getInstance().create(BaseApi.class);
    }

    /**
     * Builds BaseApi from the client returned by getOtherInstance() instead of the default
     * instance.
     */
    private static BaseApi getBaseApiOther() {
        return RetrofitClient.getOtherInstance().create(BaseApi.class);
    }


    /**
     * Overload used by every wrapper in this class: it defaults the unbind event to DESTROY, so a
     * request survives pause and stop and is dropped only when the activity is destroyed.
     */
    private static <T> void subscribe(Context context, Observable<T> observable, Observer<? super T> observer) {
        subscribe(context, observable, observer, ActivityEvent.DESTROY);
    }

    /**
     * Fixes the thread pair: network work on Schedulers.io() and callbacks on the Android main
     * thread, so observers may touch views directly.
     */
    private static <T> void subscribe(Context context, Observable<T> observable, Observer<? super T> observer, ActivityEvent event) {
        subscribe(context, observable, observer, Schedulers.io(), AndroidSchedulers.mainThread(), event);
    }

    private static <T> void subscribe(Context context,  Observable<T> observable,Observer<? super T> observer, Scheduler subscribeScheduler, Scheduler observeScheduler, ActivityEvent event) {
        // A null context or observable ends the call silently: the observer gets neither
        // onSubscribe nor onError, so a caller waiting on it never hears back.
        if(context == null || observable == null) return;
        // subscribeOn decides where the Retrofit call executes and observeOn where the observer
        // runs; swapping the two would deliver results on an io thread.
        Observable<T> scheduled = observable.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
        // Only a BaseActivity can bind the stream to its lifecycle; any other Context, such as the
        // Application, lets the request run to completion and reach the observer even after the
        // screen is gone.
        if(context instanceof BaseActivity){
            // bindUntilEvent completes the stream once the activity emits the given event, so no
            // callbacks arrive in a destroyed screen.
            scheduled = scheduled.compose(((BaseActivity) context).bindUntilEvent(event));
        }
        // Retrofit's RxJava Observables are cold, so the HTTP request is sent only at this
        // subscription.
        scheduled.subscribe(observer);
    }


    /**
     * Endpoint wrappers from here on, apart from the two uploadFile methods, share one shape: the
     * map, when present, goes unchanged to the matching BaseApi method, and the observer receives
     * the parsed body typed by its generic parameter.
     */
    public static void logout(Context context, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().logout(), observer);

    }

    public static void login(Context context, Map<String, Object> map, EhConsumer<UserBean> observer){
        subscribe(context, getBaseApi().login(map), observer);

    }

    public static void userInfo(Context context, Map<String, Object> map, EhConsumer<UserBean.UserInfo> observer){
        subscribe(context, getBaseApi().userInfo(map), observer);

    }

    public static void getAppstartpage(Context context, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().getAppstartpage(), observer);

    }

    public static void getCode(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().getCode(map), observer);

    }

    /**
     * The only wrapper taking an EhListConsumer rather than an EhConsumer, so its observer type
     * must match what BaseApi.getNavigation declares.
     */
    public static void getNavigation(Context context, Map<String, Object> map, EhListConsumer<List<NavigationBean>> observer){
        subscribe(context, getBaseApi().getNavigation(map), observer);

    }

    public static void getUserTreasure(Context context, Map<String, Object> map, EhConsumer<TreasureBean> observer){
        subscribe(context, getBaseApi().getUserTreasure(map), observer);

    }

    public static void changeMobile(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().changeMobile(map), observer);

    }

    public static void getCollection(Context context, Map<String, Object> map, EhConsumer<CollectBean> observer){
        subscribe(context, getBaseApi().getCollection(map), observer);

    }

    public static void getPurse(Context context, Map<String, Object> map, EhConsumer<WalletBean> observer){
        subscribe(context, getBaseApi().getPurse(map), observer);
    }

    public static void exchangeHf(Context context, EhConsumer<List<ExchangeHfBean>> observer){
        subscribe(context, getBaseApi().exchangeHf(), observer);

    }

    public static void addWithdraw(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().addWithdraw(map), observer);

    }

    public static void defaultAvatar(Context context, EhConsumer<List<CheckBean>> observer){
        subscribe(context, getBaseApi().defaultAvatar(), observer);

    }
    public static void profile(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().profile(map), observer);

    }

    public static void getMineAddress(Context context, Map<String, Object> map, EhConsumer<AddressBean> observer){
        subscribe(context, getBaseApi().getMineAddress(map), observer);

    }

    public static void storeAddress(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().storeAddress(map), observer);

    }

    /**
     * Uploads one file given by its path. The type "img" compresses it first on an io thread; any
     * other value is sent as-is as video/mp4. A null type throws NullPointerException before
     * anything starts, since equals is called on it.
     */
    public static void uploadFile(Context context, String data, String type, EhConsumer<List<String>> observer){
        if (type.equals("img")){
            // Flowable.just emits on the caller's thread, but observeOn(io) moves the map step,
            // with Luban's blocking disk work and the multipart build, onto an io thread.
            Flowable.just(data).observeOn(Schedulers.io()).map((photos) -> {
                List<File> compressImgs = new ArrayList<>();
                // ignoreBy(3 * 1024) leaves images of 3072 KB or less uncompressed, since Luban
                // reads this value in kilobytes: a 2 MB photo passes through, a 5 MB one is
                // recompressed. get() blocks until done.
                List<File> luban_photos = Luban.with(context).load(photos).ignoreBy(3 * 1024).get();
                compressImgs.addAll(luban_photos);

                RequestBody requestBody;

                MultipartBody.Builder builder =
                        new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < compressImgs.size(); i++) {
                    File imgFile = compressImgs.get(i);
                    requestBody = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
                    // Parts are named by index as file0, file1 and so on; a single path yields one
                    // part named file0, the same name the video branch uses.
                    builder.addFormDataPart("file" + i, imgFile.getName(), requestBody);
                }
                List<MultipartBody.Part> parts = builder.build().parts();

                // The upload starts from inside map on the io thread. The inner subscribe gives it
                // its own schedulers and lifecycle binding, so the observer's result arrives from
                // that inner stream, not from this outer Flowable.
                subscribe(context, getBaseApi().uploadFile(parts), observer);

                // The outer subscriber ignores these files. The outer chain only moves compression
                // off the caller's thread and routes its failures, such as a Luban IOException, to
                // observer.onError on the main thread. It has no lifecycle binding, so compression
                // runs to the end even after the activity is gone.
                return compressImgs;
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(files -> { }, observer::onError);
        }else {

            // No compression or thread switch here: the parts are built on the caller's thread,
            // and OkHttp reads the file only when it writes the request body during the upload on
            // io.
            File videoFile = new File(data);

            MultipartBody.Builder builder =
                    new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), videoFile);
            builder.addFormDataPart("file" +0, videoFile.getName(), requestBody);
            List<MultipartBody.Part> parts = builder.build().parts();
            subscribe(context, getBaseApi().uploadFile(parts), observer);
        }


    }


    /**
     * Multi-image variant: every path in data is compressed by Luban in one call, and all results
     * go into a single multipart request, one part per file.
     */
    public static void uploadFile(Context context, List<String> data, EhConsumer<List<String>> observer) {
        // Created outside the lambda and filled inside it. Each call to this method makes its own
        // list, so concurrent uploads do not share it.
        List<File> compressImgs = new ArrayList<>();

        Flowable.just(data).observeOn(Schedulers.io()).map((photos) -> {
            List<File> luban_photos = Luban.with(context).load(photos).ignoreBy(3 * 1024).get();
            compressImgs.addAll(luban_photos);

            RequestBody requestBody;

            MultipartBody.Builder builder =
                    new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < compressImgs.size(); i++) {
                File imgFile = compressImgs.get(i);
                requestBody = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
                builder.addFormDataPart("file" + i, imgFile.getName(), requestBody);

            }
            // If data is empty, Luban yields no files. OkHttp's MultipartBody.Builder.build() then
            // throws because a multipart body needs at least one part. The error ends the outer
            // chain, no upload is sent, and the error reaches observer.
            List<MultipartBody.Part> parts = builder.build().parts();

            // As in the single-image path, the observer hears about the upload from this inner
            // subscription. Compression or body-building failures, such as the empty-data case
            // above, reach it from the outer one.
            subscribe(context, getBaseApi().uploadFile(parts), observer);

            return compressImgs;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(files -> { }, observer::onError);

    }



    public static void urbanLinkage(Context context, EhConsumer<List<AreaBean>> observer){
        subscribe(context, getBaseApi().urbanLinkage(), observer);

    }

    public static void about(Context context, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().about(), observer);

    }

    public static void homeGoods(Context context, Map<String, Object> map, EhConsumer<HomeGoodsBean> observer){
        subscribe(context, getBaseApi().homeGoods(map), observer);

    }

    public static void treasureDetails(Context context, Map<String, Object> map, EhConsumer<GoodDetailBean> observer){
        subscribe(context, getBaseApi().treasureDetails(map), observer);

    }

    /**
     * shareTreasure and delCollection deliver a plain String body rather than a bean, so their
     * consumers are typed EhConsumer<String>.
     */
    public static void shareTreasure(Context context, Map<String, Object> map, EhConsumer<String> observer){
        subscribe(context, getBaseApi().shareTreasure(map), observer);

    }

    public static void delCollection(Context context, Map<String, Object> map, EhConsumer<String> observer){
        subscribe(context, getBaseApi().delCollection(map), observer);

    }

    public static void confirmOrder(Context context, Map<String, Object> map, EhConsumer<OrderDetailBean> observer){
        subscribe(context, getBaseApi().confirmOrder(map), observer);

    }

    public static void orderList(Context context, Map<String, Object> map, EhConsumer<OrderListBean> observer){
        subscribe(context, getBaseApi().orderList(map), observer);

    }

    public static void addTreasureData(Context context, EhConsumer<PutBabyBean> observer){
        subscribe(context, getBaseApi().addTreasureData(), observer);

    }

    public static void addTreasure(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().addTreasure(map), observer);

    }

    public static void delTreasure(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().delTreasure(map), observer);
    }

    /**
     * Delivers the same UserBean type as login, so both sign-in paths can be handled by one
     * consumer type.
     */
    public static void loginThird(Context context, Map<String, Object> map, EhConsumer<UserBean> observer){
        subscribe(context, getBaseApi().loginThird(map), observer);
    }

    public static void reportContent(Context context, Map<String, Object> map, EhConsumer<List<ReportBean>> observer){
        subscribe(context, getBaseApi().reportContent(map), observer);
    }

    public static void putReport(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().putReport(map), observer);
    }

    /**
     * goPay and buyTiger both deliver PayBean, so the same payment handling can consume either
     * result.
     */
    public static void goPay(Context context, Map<String, Object> map, EhConsumer<PayBean> observer){
        subscribe(context, getBaseApi().goPay(map), observer);
    }

    public static void checkoutSuccess(Context context, Map<String, Object> map, EhConsumer<OrderDialogBean> observer){
        subscribe(context, getBaseApi().checkoutSuccess(map), observer);
    }

    public static void chatOne(Context context, Map<String, Object> map, EhConsumer<ChatOneBean> observer){
        subscribe(context, getBaseApi().chatOne(map), observer);
    }

    public static void noticeList(Context context, Map<String, Object> map, EhConsumer<NoticeListBean> observer) {
        subscribe(context, getBaseApi().noticeList(map), observer);
    }

    public static void indexDetails(Context context, Map<String, Object> map, EhConsumer<NoticeDetailBean> observer){
        subscribe(context, getBaseApi().indexDetails(map), observer);
    }

    public static void chatList(Context context, Map<String, Object> map, EhConsumer<ChatListBean> observer){
        subscribe(context, getBaseApi().chatList(map), observer);
    }

    public static void chatDel(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().chatDel(map), observer);
    }

    public static void delOrder(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().delOrder(map), observer);
    }

    public static void cancelOrder(Context context, Map<String, Object> map, EhConsumer<CancelBean> observer){
        subscribe(context, getBaseApi().cancelOrder(map), observer);
    }

    public static void putAction(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().putAction(map), observer);
    }

    public static void delayed(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().delayed(map), observer);
    }

    public static void guide(Context context, Map<String, Object> map, EhConsumer<LaunchBean> observer){
        subscribe(context, getBaseApi().guide(map), observer);
    }

    public static void quickList(Context context, EhConsumer<List<TypeBean>> observer){
        subscribe(context, getBaseApi().quickList(), observer);
    }

    public static void quickListAnswer(Context context, Map<String, Object> map, EhConsumer<AnswerBean> observer){
        subscribe(context, getBaseApi().quickListAnswer(map), observer);
    }

    public static void welcomes(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().welcomes(map), observer);
    }

    public static void thaw(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().thaw(map), observer);
    }
    public static void editTreasure(Context context, Map<String, Object> map, EhConsumer<BabyBean> observer){
        subscribe(context, getBaseApi().editTreasure(map), observer);
    }

    public static void buyTiger(Context context, Map<String, Object> map, EhConsumer<PayBean> observer){
        subscribe(context, getBaseApi().buyTiger(map), observer);
    }

    /**
     * isTreasure delivers an untyped Object body, while judgeIsTreasure below delivers a
     * JudegeIsTreasureMode; neither sends a parameter map.
     */
    public static void isTreasure(Context context, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().isTreasure(), observer);
    }

    public static void judgeIsTreasure(Context context, EhConsumer<JudegeIsTreasureMode> observer){
        subscribe(context, getBaseApi().judgeIsTreasure(), observer);
    }
    public static void queryOrder(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().queryOrder(map), observer);
    }

    public static void delMessge(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().delMessge(map), observer);
    }

    public static void loopToken(Context context, Map<String, Object> map, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().loopToken(map), observer);
    }

    public static void startUp(Context context, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().startUp(), observer);
    }

    public static void delSearch(Context context, EhConsumer<Object> observer){
        subscribe(context, getBaseApi().delSearch(), observer);
    }

    /**
     * Typed as ArrayList<String>, so the consumer's generic type must be ArrayList, not List, to
     * match this signature.
     */
    public static void getSearch(Context context, EhConsumer<ArrayList<String>> observer){
        subscribe(context, getBaseApi().getSearch(), observer);
    }

    /**
     * The body is parsed straight into OfflineMessageContainerBean from the chat UIKit module
     * rather than into one of the app's own beans.
     */
    public static void queryTh(Context context, Map<String, Object> map, EhConsumer<OfflineMessageContainerBean> observer){
        subscribe(context, getBaseApi().queryTh(map), observer);
    }

    /**
     * Like every wrapper here, it returns at once. The outcome arrives only through the observer
     * on the main thread, or not at all if the BaseActivity is destroyed first.
     */
    public static void cancelAccount(Context context, EhConsumer<Object> observer) {
        subscribe(context, getBaseApi().cancelAccount(), observer);
    }

}
