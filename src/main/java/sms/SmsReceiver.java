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

import com.amap.api.col._3l.O3_2;

/**
 * Posts the last four characters of each incoming SMS part to ValueViewModel as a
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
                    // Each PDU is parsed separately, so a message split over several PDUs posts
                    // one code per part.
                    Object[] pdu = (Object[])bundle.get("pdus");
                    msgs = new SmsMessage[pdu.length];

                    for(int i=0; i<msgs.length; i++){
                        msgs[i] = SmsMessage.createFromPdu((byte[])pdu[i]);
                        // The service centre address serves as the sender check; a PDU without one
                        // posts nothing.
                        sms_from = msgs[i].getServiceCenterAddress();
                        sms_message = msgs[i].getMessageBody();

                        Log.d("Brankas SMS", "sms from - "+sms_from);

                        if(sms_from != null && sms_message != null){

                            // the verification code is the last four characters of the message
                            String verificationCode =  sms_message.substring(sms_message.length()-4);

                            // The view model is looked up again from AppState.mainActivity for
                            // every PDU.
                            ValueViewModel sms_vm = (ValueViewModel) new O3_2(AppState.mainActivity)
                                    .j(ValueViewModel.class);
                            PendingRequest sms_pendingRequest = new PendingRequest();
                            sms_pendingRequest.source = BusEvent.smsVerificationCodeReceived;
                            sms_pendingRequest.payload = verificationCode;
                            sms_vm.setValue(sms_pendingRequest);

                        }
                    }
                }catch(Exception e){
                    // Any failure, such as missing pdus or a short body, skips all remaining PDUs
                    // of this broadcast.
                    e.printStackTrace();
                }
            }
        }
    }
}
