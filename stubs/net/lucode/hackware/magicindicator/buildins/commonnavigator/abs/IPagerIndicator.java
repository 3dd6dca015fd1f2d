// Stand-in for MagicIndicator's IPagerIndicator (MagicIndicator is not served): the type of a
// navigator's indicator view, told which of the tab positions (left and right edges) is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> dataList);

    void onPageSelected(int position);
}
