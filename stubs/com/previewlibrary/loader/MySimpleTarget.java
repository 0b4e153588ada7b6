package com.previewlibrary.loader;

/**
 * Small stand-in for the com.previewlibrary image preview library, written from the app's calls:
 * the callback a preview screen hands to its IZoomMediaLoader with each image to load. The app's
 * loader only receives it and calls nothing on it.
 */
public interface MySimpleTarget {
}
