// Stand-in for the JPush client SDK's common service (the served jiguang jar lacks it): a service with no push channel behind it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
