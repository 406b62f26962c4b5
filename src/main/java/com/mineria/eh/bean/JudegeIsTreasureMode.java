/*
 * Carries one string flag, is_treasure, documented as 0 or 1.
 */
package com.mineria.eh.bean;

public class JudegeIsTreasureMode {
    /**
     * is_treasure : 0 0,没有为用户进入宝贝模式，1，已经是宝贝模式
     */

    public String is_treasure;

}
