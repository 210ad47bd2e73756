/*
 * Opens a payment mini program by sending a WeChat launch request through AppUtils.wxApi, with the
 * pay uuid placed in the path's query string.
 */
package asia.diningcity.android.utilities;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.Locale;

public class WxMiniProgramLauncher {

    public static void launchPaymentMiniProgram(String payUuid) {
        String originalId = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalId;
        // Builds the string: "/profile/pay?pay_uuid=abc12345"
        req.path = String.format(Locale.US, "/profile/pay?pay_uuid=%s", payUuid);
        // 0 for online, 1 for test, 2 for preview
        req.miniprogramType = 0;
        // AppUtils.wxApi must be assigned before this call, since the field stays null until set.
        AppUtils.wxApi.sendReq(req);
    }
}
