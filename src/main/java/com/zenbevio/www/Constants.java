package com.zenbevio.www;

/**
 * Ad slot ids, and the close-button settings that the game may set.
 */
public class Constants {
    public static final String nativeID_512512 = "native_512x512";
    //640x320：主广告位与备用广告位
    public static final String nativeID_1 = "native_640x320_main";
    public static final String nativeID_2 = "native_640x320_backup";
    public static final String bannerID = "banner";

    //不为0时按closeSize / 13缩放关闭按钮
    public static int nStatus = 0;
    /**
     * Tests expect closeSize 20 to scale the button by 1.54, and 10 by 0.77.
     */
    public static int closeSize = 13;
}
