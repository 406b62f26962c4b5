/*
 * Selectable option with id, name and single_period behind getters and setters; type and isAttr
 * are public fields, so callers can also read and set them directly.
 */
package com.mineria.eh.bean;

/**
 * 带图片的多选对象
 */
public class RadioListBean extends BaseBean {

    private static final long serialVersionUID = -5820565693137823337L;

    /**
     * id : 1
     * name : 0-6岁(婴幼通用)
     * single_period : 4
     */
    private int id;
    private String name;
    private String single_period;
    /**
     * Public and also behind getType and setType, so both paths change the same value.
     */
    public String type;
    private String un_image;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUn_image() {
        return un_image;
    }

    public void setUn_image(String un_image) {
        this.un_image = un_image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSingle_period() {
        return single_period;
    }

    public void setSingle_period(String single_period) {
        this.single_period = single_period;
    }


    /**
     * Public flag with no accessor, false by default, and not part of the key list above.
     */
    public boolean isAttr;

}
