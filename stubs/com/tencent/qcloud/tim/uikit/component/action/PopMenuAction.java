// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.component.action;

/**
 * Holds only a name and a listener; the kit's action also carries an icon.
 */
public class PopMenuAction {
    private String actionName;
    private PopActionClickListener actionClickListener;

    public String getActionName() { return actionName; }

    public void setActionName(String actionName) { this.actionName = actionName; }

    public PopActionClickListener getActionClickListener() { return actionClickListener; }

    public void setActionClickListener(PopActionClickListener listener) { this.actionClickListener = listener; }
}
