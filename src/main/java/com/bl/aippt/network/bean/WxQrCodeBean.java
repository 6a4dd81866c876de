package com.bl.aippt.network.bean;

/**
 * The customer-service QR code (1164): {"qr_code":"<image link>","expire_time":<seconds to live>}.
 * initExpireTime turns expire_time into the epoch millisecond it expires at, once.
 */
public class WxQrCodeBean {

    private String qr_code;
    private long expire_time;
    private boolean expireTimeSet;

    public String getQr_code() {
        return qr_code;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void initExpireTime() {
        if (!expireTimeSet) {
            expire_time = System.currentTimeMillis() + expire_time * 1000;
            expireTimeSet = true;
        }
    }
}
