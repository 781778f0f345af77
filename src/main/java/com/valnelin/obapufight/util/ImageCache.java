package com.valnelin.obapufight.util;

import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;

/**
 * Memory cache of downloaded images by URL.
 */
class ImageCache extends HashMap<String, BitmapDrawable> {
}
