// Stand-in for MagicIndicator's IPagerNavigator (MagicIndicator is not served): what a
// MagicIndicator shows, told of the pager's page changes.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
