package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Small stand-in for the MagicIndicator library's tab marker interface, written from the app's
 * calls: only the type is used (the app gives no marker).
 */
public interface IPagerIndicator {
}
