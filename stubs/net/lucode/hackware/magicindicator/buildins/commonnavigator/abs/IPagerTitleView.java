// Stand-in for MagicIndicator's IPagerTitleView (MagicIndicator is not served): the type of a
// navigator's tab title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
}
