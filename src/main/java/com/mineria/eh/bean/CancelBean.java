package com.mineria.eh.bean;

/**
 * Result of a cancel (api/order/cancelOrder): status 2 means the account is frozen for time
 * seconds.
 */
public class CancelBean extends BaseBean {

    private static final long serialVersionUID = 6094417430370925420L;

    private int status;
    private int time;

    public int getStatus() { return status; }
    public int getTime() { return time; }
}
