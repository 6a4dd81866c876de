package com.bl.aippt.config;

import com.bl.aippt.utils.CommonSetting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Membership: a member is a logged-in user whose status the server gave as "1" with an end
 * time still ahead. Only the server's answer makes a member.
 */
public class VipManager {

    private static final VipManager instance = new VipManager();

    public static VipManager getInstance() {
        return instance;
    }

    public boolean isVip() {
        if (!UserSession.getInstance().isLogin()) {
            return false;
        }
        if (!"1".equals(CommonSetting.instance().getVipStatus())) {
            return false;
        }
        String endTime = CommonSetting.instance().getVipEndTime();
        if (endTime == null || endTime.isEmpty()) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(endTime.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.US);
            Date end = format.parse(endTime);
            return end != null && end.getTime() > System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    /** No trial left for this account. */
    public boolean isTrialUsedUp() {
        return GrammarSelector.getInstance().getTrialCount() < 1;
    }
}
