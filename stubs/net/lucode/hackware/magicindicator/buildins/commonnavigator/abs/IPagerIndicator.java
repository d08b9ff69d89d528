/*
 * Stand-in for MagicIndicator's IPagerIndicator (...commonnavigator.abs): the mark a
 * CommonNavigator draws under its titles; it is given the titles' bounds and the pager's
 * position.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The library passes a List<PositionData> here, not Rect bounds.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
