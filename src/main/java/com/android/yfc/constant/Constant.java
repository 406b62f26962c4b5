/*
 * Final subclass with no members of its own, through which the inherited environment settings are
 * reached.
 */
package com.android.yfc.constant;

public final class Constant extends EnvironmentConstant {

}
