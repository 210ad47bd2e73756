/*
 * Wraps one vendor push registration per index, so initPush can try vendors in order through a
 * list of Suppliers.
 */
package asia.diningcity.android.utilities;

import asia.diningcity.android.App;

import com.alibaba.sdk.android.push.HonorRegister;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;

import java.util.function.Supplier;

public final class PushRegisterSupplier implements Supplier {
    public final App app;
    public final int index;

    public PushRegisterSupplier(App ctx, int index) {
        this.index = index;
        this.app = ctx;
    }

    @Override
    public final Object get() {
        // Index 0 is Honor, 1 is Huawei, 2 is Xiaomi and any other value is Oppo. Each case
        // returns its channel only when that vendor's register call returns true.
        switch (index) {
            case 0:
                if (HonorRegister.register(app)) return PushHelper.PushChannel.HONOR;
                break;
            case 1:
                if (HuaWeiRegister.register(app)) return PushHelper.PushChannel.HUAWEI;
                break;
            case 2:
                if (MiPushRegister.register(app, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY"))
                    return PushHelper.PushChannel.XIAOMI;
                break;
            default:
                if (OppoRegister.register(app, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET"))
                    return PushHelper.PushChannel.OPPO;
                break;
        }
        // Null tells initPush that this vendor declined and the next supplier should be tried.
        return null;
    }
}
