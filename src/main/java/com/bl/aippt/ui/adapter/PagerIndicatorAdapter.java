/*
 * Builds the title views and the underline for a MagicIndicator CommonNavigator from a list of
 * strings, and links taps to a ViewPager given through setViewPager. setTitles replaces the titles
 * and asks the navigator to rebuild. Subclasses reuse the titles, the tap handling and dp, and can
 * replace the indicator.
 */
package com.bl.aippt.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles of a MagicIndicator tab row for a ViewPager: tapping a title shows its page, and a line
 * under the selected title follows the pages.
 */
public class PagerIndicatorAdapter extends CommonNavigatorAdapter {

    protected final List<String> titles = new ArrayList<>();
    protected ViewPager viewPager;

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setTitles(List<String> list) {
        titles.clear();
        if (list != null) titles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView title = new SimplePagerTitleView(context);
        title.setText(titles.get(index));
        title.setNormalColor(ContextCompat.getColor(context, R.color.third_color));
        title.setSelectedColor(ContextCompat.getColor(context, R.color.theme_color));
        // Each view captures its own index. A tap before setViewPager is called, or with a null
        // pager, does nothing.
        title.setOnClickListener(v -> {
            if (viewPager != null) viewPager.setCurrentItem(index);
        });
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_MATCH_EDGE stretches the line across the whole width of the selected title view.
        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
        indicator.setLineHeight(dp(context, 2));
        indicator.setColors(ContextCompat.getColor(context, R.color.theme_color));
        return indicator;
    }

    /**
     * Converts dp to pixels by the screen density; at density 3, 2 dp gives 6 px.
     */
    protected static float dp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
