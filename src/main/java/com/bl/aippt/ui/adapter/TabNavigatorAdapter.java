/*
 * Keeps the titles and tap handling of PagerIndicatorAdapter and replaces only the underline, with
 * a fixed-width one.
 */
package com.bl.aippt.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bl.aippt.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The category tab row: a short rounded line under the selected title.
 */
public class TabNavigatorAdapter extends PagerIndicatorAdapter {

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at setLineWidth instead of the title's width; at density 2
        // the line is 32 px wide, 6 px high and offset 8 px.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(dp(context, 16));
        indicator.setLineHeight(dp(context, 3));
        indicator.setRoundRadius(dp(context, 1.5f));
        indicator.setYOffset(dp(context, 4));
        indicator.setColors(ContextCompat.getColor(context, R.color.theme_color));
        return indicator;
    }
}
