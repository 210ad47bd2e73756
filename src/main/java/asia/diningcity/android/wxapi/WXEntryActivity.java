package asia.diningcity.android.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.utilities.AppUtils;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import logging.AppLogger;

/**
 * Receives results from the WeChat SDK. Every path through handleWxIntent and onResp ends in
 * finishOrOpenMain, so the activity never stays open after a result.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public final String tag = WXEntryActivity.class.getSimpleName();

    // Set when the WeChat API had to be created here, i.e. the app was not running yet
    public boolean wxApiCreated = false;

    /**
     * Opens MainActivity only when this activity had to create the API itself, so a result that
     * arrives while the app is not running still lands inside the app.
     */
    public final void finishOrOpenMain(){
        if (wxApiCreated) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Creates and registers the shared AppUtils.wxApi on first use. An unhandled intent or any
     * exception closes the activity at once.
     */
    public final void handleWxIntent(Intent intent){
        try {
            if (AppUtils.wxApi == null) {
                wxApiCreated = true;
                AppUtils.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                AppUtils.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
            boolean handled = AppUtils.wxApi.handleIntent(intent, this);
            if (!handled) {
                finishOrOpenMain();
            }
        }catch (Exception e) {
            AppLogger.logger.d("wx entry activity handle intent error", e, new Object[0]);
            finishOrOpenMain();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWxIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the intent that
        // started the activity.
        setIntent(intent);
        handleWxIntent(intent);
    }

    @Override
    public final void onReq(BaseReq req) {

    }

    /**
     * A sign-in result goes to DCShared.authRepository, the sign-in screen's repository. It counts
     * as success only with errCode 0 and a non-null code; anything else reports errStr as a
     * failure. With no repository or no listener, the result is only logged. Other responses are forwarded to the UnifyPay plugin
     * only when their type is 19.
     */
    @Override
    public final void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp != null) {
                SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                if (sendAuthResp.state != null) {
                    Log.d(tag, sendAuthResp.state);
                }
                if (sendAuthResp.errStr != null) {
                    Log.d(tag, sendAuthResp.errStr);
                }
                Log.d(tag, sendAuthResp.toString());
            }
            if (DCShared.authRepository != null) {
                Log.d(tag, "DCShared.authRepository is not null");
                // The sign-in screen's repository hands the result to its WeChat sign-in listener.
                DCShared.authRepository.setAuthResp((SendAuth.Resp) resp);
            }
        } else {
            //微信支付的回调
            if(resp.getType() == 19){
                if(!TextUtils.isEmpty(resp.errStr)){
                    Toast.makeText(this, resp.errStr, Toast.LENGTH_LONG).show();
                }
                UnifyPayPlugin.getInstance(this).getWXListener().onResponse(this, resp);
            }

        }
        // Runs for every response, including types that match no branch above.
        finishOrOpenMain();
    }
}
