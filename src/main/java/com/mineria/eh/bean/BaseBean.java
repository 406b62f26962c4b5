/*
 * Empty Serializable parent; each shown subclass declares its own serialVersionUID.
 */
package com.mineria.eh.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private static final long serialVersionUID = 4627820862076046547L;

}
