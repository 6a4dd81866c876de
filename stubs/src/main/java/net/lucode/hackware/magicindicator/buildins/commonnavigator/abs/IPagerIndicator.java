// Stand-in for MagicIndicator's IPagerIndicator (no registry serves MagicIndicator): the mark under
// the selected title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' places, one per title in order, given again after every layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
