// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private GeneralConfig generalConfig = new GeneralConfig();
    private V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();

    public static TUIKitConfigs getConfigs() { return CONFIGS; }

    public GeneralConfig getGeneralConfig() { return generalConfig; }

    public void setGeneralConfig(GeneralConfig generalConfig) { this.generalConfig = generalConfig; }

    public V2TIMSDKConfig getSdkConfig() { return sdkConfig; }

    public void setSdkConfig(V2TIMSDKConfig sdkConfig) { this.sdkConfig = sdkConfig; }

    /** The stand-in's input bar has no emoji panel to configure. */
    public void setCustomFaceConfig(CustomFaceConfig customFaceConfig) {}

    /** The stand-in's input bar has no group-live entry to show. */
    public void setEnableGroupLiveEntry(boolean enableGroupLiveEntry) {}
}
