// Stand-in for the OPPO push SDK's EnhancedDataMessageService (the SDK is not served by any registry here): a service with no vendor channel behind it.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class EnhancedDataMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
