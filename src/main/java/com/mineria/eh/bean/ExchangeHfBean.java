package com.mineria.eh.bean;

/**
 * A pack of tiger tallies for sale (api/user/exchange): num tallies for money; discount above 0
 * is shown as "N折".
 */
public class ExchangeHfBean extends BaseBean {

    private static final long serialVersionUID = -6733016934307425542L;

    private int id;
    private int num;
    private String money;
    private int discount;

    public int getId() { return id; }
    public int getNum() { return num; }
    public String getMoney() { return money; }
    public int getDiscount() { return discount; }
}
