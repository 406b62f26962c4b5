package com.mineria.eh.bean;

/**
 * A help category (api/quick/index); colour is "#RRGGBB" or null.
 */
public class TypeBean extends BaseBean {

    private static final long serialVersionUID = -8920432418453216604L;

    private int id;
    private String name;
    private String image;
    private String colour;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public String getColour() { return colour; }
}
