package com.mineria.eh.bean;

/**
 * Goods of the older home page; only its item type is still referenced.
 */
public class GoodsBean extends BaseBean {

    private static final long serialVersionUID = -2225001431367524035L;

    public static class ListBean extends BaseBean {

        private static final long serialVersionUID = 1286232004766307311L;
    }
}
