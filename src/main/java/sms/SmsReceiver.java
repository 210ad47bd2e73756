package sms;

import app.enums.AppState;
import app.enums.BusEvent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;
import android.util.Log;

import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

/**
 * Posts the last four characters of an incoming SMS, its parts joined, to ValueViewModel as a
 * smsVerificationCodeReceived request.
 */
public class SmsReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        BaseBundle bundle;
        String sms_from;
        String sms_message;
        if(intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")){
            bundle = intent.getExtras();
            SmsMessage[] msgs;
            if(bundle !=null) {
                try{
                    // The PDUs of a message split over several parts are joined into one body
                    // before the code is read.
                    Object[] pdu = (Object[])bundle.get("pdus");
                    msgs = new SmsMessage[pdu.length];
                    sms_from = null;
                    sms_message = null;

                    for(int i=0; i<msgs.length; i++){
                        msgs[i] = SmsMessage.createFromPdu((byte[])pdu[i]);
                        // The service centre address serves as the sender check; a message
                        // without one posts nothing.
                        if(sms_from == null) sms_from = msgs[i].getServiceCenterAddress();
                        String part = msgs[i].getMessageBody();
                        if(part != null) sms_message = sms_message == null ? part : sms_message + part;
                    }

                    Log.d("Brankas SMS", "sms from - "+sms_from);

                    if(sms_from != null && sms_message != null){

                        // the verification code is the last four characters of the message
                        String verificationCode =  sms_message.substring(sms_message.length()-4);

                        ValueViewModel sms_vm = new ViewModelProvider(AppState.mainActivity)
                                .get(ValueViewModel.class);
                        PendingRequest sms_pendingRequest = new PendingRequest();
                        sms_pendingRequest.source = BusEvent.smsVerificationCodeReceived;
                        sms_pendingRequest.payload = verificationCode;
                        sms_vm.setValue(sms_pendingRequest);

                    }
                }catch(Exception e){
                    // Any failure, such as missing pdus or a short body, posts nothing for this
                    // broadcast.
                    e.printStackTrace();
                }
            }
        }
    }
}
