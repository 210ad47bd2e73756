/*
 * Byte limits for content sent to WeChat: 10485760 for images, 131072 in general, and 32000 for
 * mini apps, which is counted in thousands, not in multiples of 1024.
 */
package asia.diningcity.android.global;

public class DCWeChatSizeLimitations {
    public static final int maxFileSizeForWeChatImage = 10 * 1024 * 1024;   // 10M
    public static final int maxFileSizeForWeChat = 128 * 1024;              // 128K
    public static final int maxFileSizeForMiniApp = 32 * 1000;              // 32K
}
