// IM SDK stand-in written for this project (see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) { this.data = data; }

    public byte[] getData() { return data; }
}
