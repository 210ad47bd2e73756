/*
 * Shares a restaurant's event page to a WeChat chat as a release-build mini-program card, once the
 * thumbnail is ready. The fragment must be attached when onThumbReady runs, because it supplies
 * both the Context for the stored invite code and the string resource for the title. A null
 * thumbnail only hides the progress indicator. Otherwise the project, restaurant id and invite
 * code are joined into the mini-program path and the request goes through the app-wide WeChat API.
 */
package asia.diningcity.android.ui.share.booking;

import callbacks.ThumbCallback;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.PreferenceUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

class MiniProgramShareCallback implements ThumbCallback {

    public final DCBookingShareFragment fragment;
    public final DCBookingShareInfoModel shareInfo;

    public MiniProgramShareCallback(
            DCBookingShareFragment fragment,
            DCBookingShareInfoModel shareInfo
    ) {
        this.fragment = fragment;
        this.shareInfo = shareInfo;
    }

    @Override
    public final void onThumbReady(byte[] thumb) {
        // Both branches hide the progress indicator before returning or sending.
        if (thumb == null) {
            fragment.dismissHud();
            return;
        }
        fragment.dismissHud();

        // Falls back to an empty string because concatenating a null would put the text "null"
        // into the path.
        String project;
        if (shareInfo.getProject() != null) {
            project = shareInfo.getProject();
        } else {
            project = "";
        }

        // Same fallback for the invite code; it is read twice from preferences, once to test and
        // once to use.
        String inviteCode = "";
        if (PreferenceUtils.getInviteCode(fragment.getContext()) != null) {
            inviteCode = PreferenceUtils.getInviteCode(fragment.getContext());
        }

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "https://www.booking.example"; // 兼容低版本的网页链接
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        // Values are concatenated as they are; project "spring", rid 7 and no invite code give
        // "/events/restaurant?project=spring&rid=7&inviteCode=&forward=true".
        miniProgram.path = "/events/restaurant?project=" + project + "&rid=" + shareInfo.getRestaurant().getId() + "&inviteCode=" + inviteCode + "&forward=true";
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        // Title is the restaurant name followed by a localized share phrase; the description is
        // left empty.
        msg.title = shareInfo.getRestaurant().getName() + fragment.getString(R.string.booking_online_link_share_message);
        msg.description = "";
        msg.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;

        req.scene = SendMessageToWX.Req.WXSceneSession;

        AppUtils.wxApi.sendReq(req);
    }
}
