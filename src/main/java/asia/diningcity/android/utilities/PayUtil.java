/*
 * Opens the release build of a WeChat mini program at its pay page for the given pay_uuid, sending
 * through DCUtils.api, so DCUtils.registerToWeiXin must have run first.
 */
package asia.diningcity.android.utilities;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.Locale;

public class PayUtil {
    public static void payByPingppWechat(String pay_uuid) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "WECHAT_MINI_PROGRAM_ID";
        // pay_uuid is inserted as-is without URL encoding; null becomes "null".
        req.path = String.format(Locale.US, "/profile/pay?pay_uuid=%s", pay_uuid);
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版

        DCUtils.api.sendReq(req);
    }
}
