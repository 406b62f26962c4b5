package com.mineria.eh.bean;

/**
 * A category of the home strip (api/index/navigation): image when selected, un_image otherwise.
 * select is client-only.
 */
public class NavigationBean extends BaseBean {

    private static final long serialVersionUID = -4936064939407770577L;

    private int id;
    private String name;
    private String image;
    private String un_image;
    private boolean select;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public String getUn_image() { return un_image; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
