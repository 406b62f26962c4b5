/*
 * Serializable carrier for the pick purpose. It has only a setter, and nothing in it reads the
 * value.
 */
package com.mineria.eh.map_choose_address;

import java.io.Serializable;

/**
 * MapChooseActivity 的入参 (extra "Entry_parameter"): 选点用途
 */
public class AddrChooseBean implements Serializable {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
