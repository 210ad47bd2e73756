/*
 * Extends the JPush SDK's common service with no added behaviour, giving the app its own service
 * class.
 */
package asia.diningcity.android.services;

import cn.jpush.android.service.JCommonService;

public class DCJPushService extends JCommonService {

}
