// Stand-in for MagicIndicator's IPagerTitleView (MagicIndicator is not served): the type of a
// navigator's tab title view, told when its tab is selected or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
