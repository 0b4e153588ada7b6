package net.lucode.hackware.magicindicator.abs;

/**
 * Small stand-in for the MagicIndicator library's navigator interface, written from the app's
 * calls: what the indicator tells the navigator it shows.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
