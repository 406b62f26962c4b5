/* Stand-in written for this project: the result of a JPush alias, tag or mobile-number call (see JPushInterface). */
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

public class JPushMessage implements Serializable {
    private final String alias;
    private final String mobileNumber;
    private final Set<String> tags;
    private final boolean tagCheckStateResult;

    JPushMessage(String alias, String mobileNumber, Set<String> tags, boolean tagCheckStateResult) {
        this.alias = alias;
        this.mobileNumber = mobileNumber;
        this.tags = tags;
        this.tagCheckStateResult = tagCheckStateResult;
    }

    /** The stand-in has no server that could refuse a call, so a delivered result always succeeded. */
    public int getErrorCode() {
        return 0;
    }

    public String getAlias() {
        return alias;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Set<String> getTags() {
        return tags;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }
}
