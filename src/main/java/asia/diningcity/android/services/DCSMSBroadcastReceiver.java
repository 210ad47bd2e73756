package asia.diningcity.android.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import app.enums.AppState;
import app.enums.BusEvent;
import asia.diningcity.android.model.DCEventBusLiveDataModel;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;

/**
 * Pulls a verification code out of incoming SMS and posts it on the activity-scoped event bus,
 * where auth screens can observe it.
 */
public class DCSMSBroadcastReceiver extends BroadcastReceiver {

    private static final String SMS_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered to this receiver are ignored.
        if (intent.getAction().equals(SMS_ACTION)) {
            Bundle bundle = intent.getExtras();          // ---get the SMS message passed in---
            SmsMessage[] msgs = null;
            if (bundle != null) {
                //---retrieve the SMS message received---
                try {
                    // Each "pdus" entry is one raw PDU; a multipart message arrives as several
                    // entries, which are joined into one body before the code is read.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    msgs = new SmsMessage[pdus.length];
                    String msg_from = null;
                    StringBuilder fullBody = null;
                    for (int i = 0; i < msgs.length; i++) {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        if (msg_from == null) {
                            msg_from = msgs[i].getServiceCenterAddress();
                        }
                        String part = msgs[i].getMessageBody();
                        if (part != null) {
                            if (fullBody == null) {
                                fullBody = new StringBuilder();
                            }
                            fullBody.append(part);
                        }
                    }
                    String msgBody = fullBody != null ? fullBody.toString() : null;
                    Log.d("Brankas SMS", "sms from - " + msg_from);
                    // The sender check uses the service center address; without it, the
                    // message is skipped.
                    if (msg_from != null && msgBody != null) {
                        // The verification code is the last 4 characters of the message
                        msgBody = msgBody.substring(msgBody.length() - 4);

                        // The event bus is scoped to the current activity, so only observers
                        // of that activity see the code.
                        DCEventBusViewModel eventBusViewModel = new ViewModelProvider(AppState.mainActivity).get(DCEventBusViewModel.class);
                        DCEventBusLiveDataModel eventBusValue = new DCEventBusLiveDataModel();
                        eventBusValue.setType(BusEvent.smsVerificationCodeReceived);
                        eventBusValue.setData(msgBody);
                        eventBusViewModel.setEventBusValue(eventBusValue);
                    }
                } catch (Exception e) {
                    // A body shorter than 4 characters, or a missing activity, throws and ends up
                    // here, so no code is posted.
                    e.printStackTrace();
                }
            }
        }
    }
}
