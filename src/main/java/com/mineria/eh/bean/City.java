package com.mineria.eh.bean;

/**
 * A city of assets/city.json. The first letter of pinyin is its section; "1" and "2" mark the
 * recent and hot sections made in code.
 */
public class City extends BaseBean {

    private static final long serialVersionUID = -1787460453432624716L;

    public String short_name;
    private String pinyin;

    public City(String short_name, String pinyin) {
        this.short_name = short_name;
        this.pinyin = pinyin;
    }

    public String getShort_name() { return short_name; }
    public String getPinyin() { return pinyin; }
}
