/*
 * Implementers return a page name string through getPageNameCN.
 */
package com.android.yfc.log;

public interface Logable {
    String getPageNameCN();
}
