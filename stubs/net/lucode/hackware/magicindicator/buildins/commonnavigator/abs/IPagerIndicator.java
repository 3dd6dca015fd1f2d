// Stand-in for MagicIndicator's IPagerIndicator (MagicIndicator is not served): the type of a
// navigator's indicator view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
