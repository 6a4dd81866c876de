package com.bl.aippt.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The app's tab row: titles keep their own width and the row scrolls, since category counts vary.
 */
public class MyCommonNavigator extends CommonNavigator {

    public MyCommonNavigator(Context context) {
        super(context);
        setAdjustMode(false);
    }
}
