// IM SDK stand-in written for this project (see V2TIMManager).
package com.tencent.imsdk.v2;

/** Log level and similar SDK options; the in-memory IM has none to set. */
public class V2TIMSDKConfig {
}
