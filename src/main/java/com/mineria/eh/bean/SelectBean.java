/*
 * Pairs an untyped img value with a boolean named index; callers must cast img.
 */
package com.mineria.eh.bean;

public class SelectBean extends BaseBean {

    private static final long serialVersionUID = -4470807901589485472L;

    public Object img;
    public boolean index;

    public SelectBean(Object img, boolean index) {
        this.img = img;
        this.index = index;
    }
}
