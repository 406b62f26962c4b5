/* Stand-in written for this project: a JPush custom (pass-through) message as handed to JPushMessageReceiver. */
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
