/*
 * Serializable root class; a subclass serializes only if its own non-transient fields are
 * serializable too.
 */
package com.android.yfc.bean;

import java.io.Serializable;

/**
 * 基础Bean
 * 保证序列化
 */
public class BaseBean implements Serializable {

    private static final long serialVersionUID = 2643710960591387032L;

}
