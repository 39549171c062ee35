// Stand-in for the Duoku platform SDK's callback (the SDK is not in this repo).
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
    void onResponse(String data);
}
