/*
 * Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator; not served by any
 * registry), written from the app's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a CommonNavigator. It is told when it becomes selected or deselected, and how far
 * it is left or entered while the pager scrolls (0 to 1).
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
