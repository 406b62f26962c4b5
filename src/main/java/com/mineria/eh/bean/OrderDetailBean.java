package com.mineria.eh.bean;

/**
 * The order to confirm (api/order/confirmOrder): score is the buyer's tallies; without one
 * score_price is paid instead; total is the amount.
 */
public class OrderDetailBean extends BaseBean {

    private static final long serialVersionUID = -1148935453986004006L;

    private int score;
    private String deposit_setting;
    private String score_price;
    private String total;

    public int getScore() { return score; }
    public String getDeposit_setting() { return deposit_setting; }
    public String getScore_price() { return score_price; }
    public String getTotal() { return total; }
}
