package com.mineria.eh.bean;

/**
 * A report reason (api/report/index). isSelect is client-only.
 */
public class ReportBean extends BaseBean {

    private static final long serialVersionUID = 2957405318712512011L;

    private int id;
    private String name;
    public boolean isSelect;

    public int getId() { return id; }
    public String getName() { return name; }
}
