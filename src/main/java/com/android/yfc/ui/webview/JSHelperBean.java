/*
 * Holds the call-name strings in HYA and the plain data beans that go with those calls, each bean
 * a public-field holder that extends BaseBean and declares its own serialVersionUID. The nested
 * bean classes are non-static, so creating one with new needs an enclosing JSHelperBean instance.
 * Only RightBtnBean, ExcuteBean and TitleBean override toString. QRCodeImageEvent is the only bean
 * with constructors. The rest carry no logic.
 */
package com.android.yfc.ui.webview;

import com.android.yfc.bean.BaseBean;

import java.util.List;

/**
 * Extends BaseBean like every nested bean here, and adds no instance fields of its own.
 */
public class JSHelperBean extends BaseBean {

    private static final long serialVersionUID = 7598175301548984657L;
    
    /**
     * Interface fields are implicitly public static final. Every value except HYAPP_NATIVE has the
     * form Group.action, and several groups come in start/stop or show/hide pairs, such as
     * HYAAUDIO_MICMONITORSTART with HYAAUDIO_MICMONITORSTOP and HYAQR_SHOW with HYAQR_HIDE.
     */
    public interface HYA {
        /** App调用 */
        String HYAPP_NATIVE = "HyAppNative";
        /** 音频播放 */
        String HYAAUDIO_PLAY = "HYAAudio.play";
        /**
         * Stop counterpart of HYAAUDIO_PLAY in the same HYAAudio group.
         */
        String HYAAUDIO_STOPPLAY = "HYAAudio.stopPlay";
        /** 视频播放 */
        String HYAVIDEO_PLAY = "HYAVideo.play";
        /** 音频下载 */
        String HYAAUDIO_LOAD = "HYAAudio.load";
        /** 开启麦克风监听 */
        String HYAAUDIO_MICMONITORSTART = "HYAAudio.micMonitorStart";
        /**
         * Ends what HYAAUDIO_MICMONITORSTART begins; both sit in the HYAAudio group alongside
         * play, stopPlay and load.
         */
        String HYAAUDIO_MICMONITORSTOP = "HYAAudio.micMonitorStop";
        /** 开启摇一摇监听 */
        String HYASHAKEMONITOR_START = "HYAShakeMonitor.start";
        String HYASHAKEMONITOR_STOP = "HYAShakeMonitor.stop";
        /** 分享调用接口 */
        String HYASHARED_EXCUTE = "HYAShared.excute";
        /** 小票打印接口 */
        String HYAPRINTER_SMALLTICKET = "HYAPrinter.smallTicket";
        /**
         * Same HYAPrinter group as HYAPRINTER_SMALLTICKET.
         */
        String HYAPRINTER_BILLTICKET = "HYAPrinter.billTicket";
        String HYAPRINTER_ORDERTICKET = "HYAPrinter.orderTicket";
        /** 移除标题或标题及底部导航栏接口 */
        String HYACOMMONCTRL_CLOSE = "HYACommonCtrl.close";
        /** 初始化页面 */
        String HYACOMMONCTRL_INIT = "HYACommonCtrl.init";
        /** 扫码功能入口 */
        String HYASCANCODE_SCANQR = "HYAScanCode.scanQR";
        /** 二维码提示框 */
        String HYAQR_SHOW = "HYAQR.show";
        /** 设置导航 */
        String HYACOMMONCTRL_SETNAV = "HYACommonCtrl.setNav";
        /** 二维码提示框关闭 */
        String HYAQR_HIDE = "HYAQR.hide";
        /** 口令提示框 */
        String HYACOMMONCTRL_PROMPTU = "HYACommonCtrl.promptU";
        /** 获取设置 */
        String HYAMYSETTING_GET = "HYAMySetting.get";
    }
    
    /**
     * 摇一摇监听
     */
    public class ShakeMonitorBean extends BaseBean {
        /**
         * hasVibration is a plain int, so a value other than VIBRATION_OFF or VIBRATION_ON is
         * stored as it comes; nothing here checks it.
         */
        private static final long serialVersionUID = 3565366972134358918L;
        
        /** 无震动 */
        public static final int VIBRATION_OFF = 0;
        /** 有震动 */
        public static final int VIBRATION_ON = 1;
        
        // 是否有震动 0-无震动, 1-有震动
        public int hasVibration;
    }
    
    /**
     * 麦克风监听
     */
    public class MicMonitorStartBean extends BaseBean {
        
        private static final long serialVersionUID = -7311888113753539093L;
        
        // 分贝取样频率 
        public double sample;
    }
    
    public class MicMonitorDataBean extends BaseBean {
        
        private static final long serialVersionUID = 7817876944466867833L;
        
        // 分贝大小
        public double soundSize;
    }
    
    /**
     * 分享
     */
    public class SharedBean extends BaseBean {
        
        private static final long serialVersionUID = 1742542976613999210L;
        
        // 分享类型
        public int type;
        // 标题
        public String title;
        // 图片地址
        public String imgURL;
        // 点击URL
        public String clickURL;
        // 分享内容
        public String content;
    }
    
    public class InitBean extends BaseBean {
        
        private static final long serialVersionUID = -639130001583813409L;
        
        public String title;
    }
    
    /**
     * playTime is kept as a String rather than a number, and isInNative is an int flag rather than
     * a boolean, so any conversion falls to the code that reads them.
     */
    public class AudioPlayBean extends BaseBean {

        private static final long serialVersionUID = -2785373236617619139L;
        
        public String path;
        public String playTime;
        public String id;
        public int isInNative;
        public String webUrl;
    }
    
    /**
     * Both fields are int codes whose allowed values are not defined in this class.
     */
    public class AudioPlayResponseBean extends BaseBean {

        private static final long serialVersionUID = -8691849676670107640L;

        // 音频播放回调状态
        public int webResourceState;

        // 正在播放的资源是否在页面中
        public int playingResourseIsInWeb;
    }
    
    public class AudioLoadBean extends BaseBean {

        private static final long serialVersionUID = 4307038762525440590L;

        public String url;
        public String path;
    }
    
    public class RightClickedBean extends BaseBean {
        
        private static final long serialVersionUID = 7490513221175712203L;
        
        /** 右侧按钮点击事件标识 */
        public String key;
    }

    /**
     * One entry of TitleBean.rightBtns. Its key is a String, the same type as
     * RightClickedBean.key.
     */
    public class RightBtnBean extends BaseBean {

        private static final long serialVersionUID = -3039489503007333513L;

        // 右按钮键
        public String key;
        // 右按钮按钮文本
        public String text;
        // 右按钮图片路径
        public String img;
        // 右按钮默认图标url
        public String defaultImg;
        // 右按钮功能点击响应地址
        public String clickUrl;
        // 右按钮点击事件类型
        public int btnType;

        /**
         * Prints every field on its own line, with each string wrapped in single quotes; a null
         * field prints as the text null inside the quotes, for example key='null'.
         */
        @Override
        public String toString() {
            return "RightBtnBean{" +
                    "    \n key='" + key + '\'' +
                    ",    \n text='" + text + '\'' +
                    ",    \n img='" + img + '\'' +
                    ",    \n defaultImg='" + defaultImg + '\'' +
                    ",    \n clickUrl='" + clickUrl + '\'' +
                    ",    \n btnType=" + btnType +
                    "    \n}";
        }
    }
    
    /**
     * appVersion is text, while the two audio settings are int flags.
     */
    public class SettingBean extends BaseBean {
        
        private static final long serialVersionUID = -227736704061714898L;
        
        public String appVersion;
        public int countingAudio;
        public int collectionAudio;
    }
    
    public class QRCodeBean extends BaseBean {
        
        private static final long serialVersionUID = 6857174914883291691L;
        
        public String code;
    }
    
    /**
     * Has no instance fields, so an instance carries nothing beyond its type.
     */
    public class QRCodeHideEvent extends BaseBean {

        private static final long serialVersionUID = 8284792467280692613L;
    }
    
    /** 口令提示框 */
    public class PromptUBean extends BaseBean {

        private static final long serialVersionUID = -6473287489849697407L;
        
        public String title;
        public String content;
    }
    
    /** 口令提示框关闭 */
    public class PromptUResponseBean extends BaseBean {
        
        /**
         * oper is an int code whose values are not defined here.
         */
        private static final long serialVersionUID = 5897614324434675223L;
        
        // 操作键
        public int oper;
    }
    
    /**
     * One line item of SmallTicketBean.productList. money is kept as text, while amount is an int.
     */
    public class SmallTicketProductBean extends  BaseBean {

        private static final long serialVersionUID = -6473287489849697407L;

        // 商品名称
        public String name;
        // 规格
        public String productSpec;
        // 单价
        public String money;
        // 数量
        public int amount;
    }
    
    /** 二维码展示 */
    public class QRCodeResponseBean extends BaseBean {
        
        /**
         * Every display value, colors included, is a plain String. type is the only numeric field,
         * and the remark and prompt slots are separate fields rather than lists.
         */
        private static final long serialVersionUID = -2004478644150569095L;
        
        public int type;
        public String titleImgUrl;
        public String centerImgUrl;
        public String title;
        public String content;
        public String color;
        public String remark;
        public String remark1;
        public String prompt0;
        public String prompt1;
        public String prompt2;
    }
    
    /** 二维码展示 */
    public class QRCodeImageEvent extends BaseBean {
        
        /**
         * Codes 0 to 3 are declared next to qrCodeImageType; neither constructor checks the int it
         * receives against them.
         */
        private static final long serialVersionUID = -8676989299874041279L;
        
        public static final int SHOW = 0;
        public static final int SAVE = 1;
        public static final int CLOSE = 2;
        public static final int FAILED = 3;
        
        public int qrCodeImageType;
        /**
         * The three-argument constructor leaves this null; only the four-argument one sets it.
         */
        public String msg;
        /**
         * Both bean references are stored as passed, not copied, so later changes to those beans
         * show through this event.
         */
        public QRCodeResponseBean responseBean;
        public ExcuteBean excuteBean;
        
        /**
         * Same as calling the four-argument constructor with a null msg.
         */
        public QRCodeImageEvent(int qrCodeImageType, QRCodeResponseBean responseBean, ExcuteBean excuteBean) {
            this.qrCodeImageType = qrCodeImageType;
            this.responseBean = responseBean;
            this.excuteBean = excuteBean;
        }
        
        public QRCodeImageEvent(int qrCodeImageType, String msg, QRCodeResponseBean responseBean, ExcuteBean excuteBean) {
            this.qrCodeImageType = qrCodeImageType;
            this.msg = msg;
            this.responseBean = responseBean;
            this.excuteBean = excuteBean;
        }
    }
    
    /**
     * 分享调用
     */
    public class ExcuteBean extends BaseBean {
        
        /**
         * params is a single String rather than a map or a list.
         */
        private static final long serialVersionUID = 7068908635376617349L;

        // 执行类全名
        public String className;
        // 执行方法名
        public String methodName;
        // 要传给web端的标识
        public String id;
        // 参数
        public String params;

        /**
         * Same layout as RightBtnBean.toString, with one quoted field per line and a null field
         * printing as 'null'.
         */
        @Override
        public String toString() {
            return "ExcuteBean{" +
                    "    \n className='" + className + '\'' +
                    ",    \n methodName='" + methodName + '\'' +
                    ",    \n id='" + id + '\'' +
                    ",    \n params='" + params + '\'' +
                    "    \n}";
        }
    }
    
    /**
     * rightBtns may be null; toString skips both a null list and null entries in it.
     */
    public class TitleBean extends BaseBean {

        private static final long serialVersionUID = -4598782633177155170L;

        // 导航栏左侧点击跳转地址
        public String url;
        // 导航栏背景颜色
        public String backgroundColor;
        // 导航栏背景图片URL
        public String backgroundImg;
        // 设置导航按钮样式
        public int btnStyle;
        // 是否只改变导航栏背景
        public boolean justBg;
        // 右侧按钮列表
        public List<RightBtnBean> rightBtns;
        // 标题名
        public String title;
        // title color
        public String color;

        /**
         * Builds the button text first by appending each non-null RightBtnBean's own toString back
         * to back with no separator. Two buttons give two RightBtnBean{...} blocks in a row, and a
         * null or empty list gives an empty string.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (rightBtns != null) {
                for (RightBtnBean bean : rightBtns) {
                    if (bean != null) {
                        builder.append(bean.toString());
                    }
                }
            }

            return "TitleBean{" +
                    "    \n title='" + title + '\'' +
                    ",    \n color='" + color + '\'' +
                    ",    \n backgroundColor='" + backgroundColor + '\'' +
                    ",    \n backgroundImg='" + backgroundImg + '\'' +
                    ",    \n btnStyle=" + btnStyle + '\'' +
                    ",    \n url=" + url + '\'' +
                    ",    \n justBg=" + justBg + '\'' +
                    ",    \n rightBtns='" + builder +
                    "    \n}";
        }
    }
    
    /**
     * 小票打印
     */
    public class SmallTicketBean extends BaseBean {

        /**
         * Every field except type is a String, amounts and times included; productList holds the
         * line items.
         */
        private static final long serialVersionUID = 373183768431946940L;

        /** 标题 */
        public String title;
        /** 单号占位*/
        public String billNum;
        /** 交易时间占位*/
        public String transactionTime;
        /** 支付方式占位*/
        public String paymentMethod;
        /** 会员卡号占位*/
        public String cardNo;
        /** 交易金额占位*/
        public String money;
        /** 付款方占位*/
        public String payer;
        /** 备注占位*/
        public String remark;
        /** 提示语占位*/
        public String promptText;
        /** 二维码占位*/
        public String qrContent;
        /** 联系人占位*/
        public String consignee;
        /** 联系电话占位*/
        public String phone;
        /** 联系地址占位*/
        public String consigneeAddress;
        /** 单据类型*/
        public int type;

        /**
         * May be null or empty; nothing in this class checks it.
         */
        public List<SmallTicketProductBean> productList;

    }
    
    /**
     * 单据打印
     */
    public class BillTicketBean extends BaseBean {

        /**
         * Carries only the order number; OrderTicketBean has the same shape.
         */
        private static final long serialVersionUID = 7565484634307808390L;

        /** 订单号 */
        public String orderNo;
    }

    /**
     * 订单打印
     */
    public class OrderTicketBean extends BaseBean {

        private static final long serialVersionUID = 5383618197134118146L;

        /** 订单号 */
        public String orderNo;
    }

    /**
     * 二维码结果
     */
    public class QRCodeResultBean extends BaseBean {

        private static final long serialVersionUID = 5383618197134118146L;

        public String result;
        public String id;
    }

    /**
     * 移除标题或标题及底部导航栏
     */
    public class CloseBean extends BaseBean {
        /**
         * isGoHome is an int flag, not a boolean.
         */
        private static final long serialVersionUID = 7030796695732909720L;
        /** 是否回到首页 */
        public int isGoHome;
    }
    
    public class ScanQRBean extends BaseBean {

        private static final long serialVersionUID = 2244608404074132378L;

        /** 扫码完成后的回调方法 */
        public String path;
    }
    
    public class ScanQRResponseBean extends BaseBean {

        private static final long serialVersionUID = 6658552298485543152L;

        public String content;
    }
}
