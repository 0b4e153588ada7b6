package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Small stand-in for the MagicIndicator library's tab title interface, written from the app's
 * calls: a title is told when its tab is selected or left.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
