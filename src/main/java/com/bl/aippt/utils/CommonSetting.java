package com.bl.aippt.utils;

/**
 * The member state shown on the mine page (status "1" member, "0" lapsed, "-1" none) and whether
 * the complaint row is on, kept in SPUtils.
 */
public class CommonSetting {

    private static final CommonSetting INSTANCE = new CommonSetting();

    public static CommonSetting instance() {
        return INSTANCE;
    }

    public String getVipStatus() {
        return (String) SPUtils.get("vip_status", "");
    }

    public void setVipStatus(String status) {
        SPUtils.put("vip_status", status);
    }

    public String getVipEndTime() {
        return (String) SPUtils.get("vip_end_time", "");
    }

    public void setVipEndTime(String endTime) {
        SPUtils.put("vip_end_time", endTime);
    }

    public boolean getIsShowFeedBack() {
        return (Boolean) SPUtils.get("is_show_feedback", false);
    }

    public void setIsShowFeedBack(boolean show) {
        SPUtils.put("is_show_feedback", show);
    }
}
