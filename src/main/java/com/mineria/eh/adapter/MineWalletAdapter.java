/*
 * Binds wallet records into rows whose content depends on the string type: "10" is an income entry
 * drawn from orders, "20" a withdrawal drawn from userwithdrawal and "30" an exchange drawn from
 * exchangeorders. Each case fills the same views from its own nested object: head image, username
 * line, time, amount, title and order number. After the amount text is set, each case restyles it
 * through SpannableUtil.
 */
package com.mineria.eh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mineria.eh.R;
import com.mineria.eh.bean.WalletBean;
import com.mineria.eh.util.SpannableUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineWalletAdapter extends BaseQuickAdapter<WalletBean.ListBean, BaseViewHolder> {
    public MineWalletAdapter(int layoutResId, @Nullable List<WalletBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletBean.ListBean item) {
        //小头像
        ImageView ivSmall=holder.getView(R.id.iv_wallet_small);
        //大头像
        ImageView ivHead=holder.getView(R.id.iv_wallet_head);
        //详细信息
        TextView tvType=holder.getView(R.id.tv_wallet_type);
        //描述
        TextView tvTitle=holder.getView(R.id.tv_walllet_title);
        //名字
        TextView tvUsername=holder.getView(R.id.tv_wallte_username);
        //订单号
        TextView tvOrder=holder.getView(R.id.tv_wallet_order);
        //时间
        TextView tvTime=holder.getView(R.id.tv_wallet_time);
        // There is no default branch, so an unknown type changes nothing. A known type whose
        // nested object is null only sets the small avatar's visibility, and the rest of the row
        // keeps the previous binding's content.
        switch (item.getType()){
            case "10": //入账

                // Only income rows show the small avatar, filled from the order's avatar; the
                // withdrawal and exchange rows hide it.
                ivSmall.setVisibility(View.VISIBLE);
                if(item.getOrders()!=null){
                    GlideUtil.show(mContext,item.getOrders().getAvatar(),ivSmall);
                    GlideUtil.show(mContext,item.getOrders().getImage(),ivHead);
                    tvUsername.setText(item.getOrders().getNickname());
                    tvTime.setText(item.getOrders().getCreatetime());
                    tvType.setText("入账：￥"+item.getOrders().getDeposit());
                    // Must follow setText, because the styled string is built from the text just
                    // set; the size comes from the sp_12 dimension cast to int.
                    SpannableUtil.setMixSizeTextViewString(tvType,tvType.getText().toString(),(int) ResourcesUtil.getDimension(R.dimen.sp_12),3,4);
                    tvTitle.setText(item.getOrders().getName());
                    tvOrder.setText("订单号："+item.getOrders().getOrder_sn());
                }
                break;
            case "20": //提现
                ivSmall.setVisibility(View.GONE);
                if(item.getUserwithdrawal()!=null){
                    GlideUtil.show(mContext,item.getUserwithdrawal().getImage(),ivHead);
                    // Withdrawal rows use the username and title lines for the payee name and
                    // account, each with its own label.
                    tvUsername.setText("收款姓名："+item.getUserwithdrawal().getName());
                    tvTime.setText(item.getUserwithdrawal().getCreatetime());
                    tvType.setText("提现：￥"+item.getUserwithdrawal().getMoney());
                    SpannableUtil.setMixSizeTextViewString(tvType,tvType.getText().toString(),(int) ResourcesUtil.getDimension(R.dimen.sp_12),3,4);
                    tvTitle.setText("账号名称："+item.getUserwithdrawal().getAccount());
                    tvOrder.setText("提现单号："+item.getUserwithdrawal().getOrder_sn());
                }
                break;
            case "30": //兑换
                ivSmall.setVisibility(View.GONE);
                if(item.getExchangeorders()!=null){
                    GlideUtil.show(mContext,item.getExchangeorders().getImage(),ivHead);
                    // Shows the count and the money together, for example 10 and 5 become
                    // "兑换金额：10枚/5元".
                    tvUsername.setText("兑换金额："+item.getExchangeorders().getNum()+"枚/"+item.getExchangeorders().getMoney()+"元");
                    tvTime.setText(item.getExchangeorders().getCreatetime());
                    tvType.setText("兑换：￥"+item.getExchangeorders().getMoney());
                    SpannableUtil.setMixSizeTextViewString(tvType,tvType.getText().toString(),(int) ResourcesUtil.getDimension(R.dimen.sp_12),3,4);
                    // The title is fixed text for every exchange row and does not come from the
                    // record.
                    tvTitle.setText("操作内容：虎符兑换");
                    tvOrder.setText("兑换单号："+item.getExchangeorders().getOrder_sn());
                }
                break;
        }
    }
}
