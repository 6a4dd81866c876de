package com.bl.aippt.network.bean;

/**
 * The customer-service QR code (1164): {"qr_code":"<image link>","expire_time":...}. initExpireTime
 * turns expire_time into the epoch millisecond the code expires at, once: an epoch in ms stays,
 * an epoch in seconds is scaled, a smaller number is read as seconds to live from now.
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
            if (expire_time < 1_000_000_000L) {
                expire_time = System.currentTimeMillis() + expire_time * 1000;
            } else if (expire_time < 1_000_000_000_000L) {
                expire_time = expire_time * 1000;
            }
            expireTimeSet = true;
        }
    }
}
