// Stand-in for the Duoku platform SDK's item to buy (the SDK is not in this repo).
package com.duoku.platform.single.item;

public class GamePropsInfo {
    private final String propsId;
    private final String price;
    private final String title;
    private final String userData;

    public GamePropsInfo(String propsId, String price, String title, String userData) {
        this.propsId = propsId;
        this.price = price;
        this.title = title;
        this.userData = userData;
    }

    @Override
    public String toString() {
        return propsId + " " + price + " " + title + " [" + userData + "]";
    }
}
