package com.umeng.socialize.shareboard;

/**
 * Small stand-in for Umeng share's SnsPlatform, written from the app's calls: the share-board
 * entry handed to a ShareBoardlistener (the app reads nothing from it).
 */
public class SnsPlatform {
}
