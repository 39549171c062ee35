// Stand-in for the Duoku platform SDK's settings (the SDK is not in this repo).
package com.duoku.platform.single;

public class DKPlatformSettings {
    public enum SdkMode { SDK_PAY }
}
