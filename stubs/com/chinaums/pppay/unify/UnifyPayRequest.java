// Stand-in for the ChinaUMS unified-pay request (the SDK has no public coordinates).
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
