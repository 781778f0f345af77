package com.valnelin.obapufight.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.valnelin.obapufight.common.CommonResources;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows images from URLs in ImageViews, downloading each in a BitmapDrawableDownloaderTask and
 * keeping it in a memory cache.
 */
public class ImageDownloader {
	public enum Mode { CORRECT }

	private static final ImageDownloader instance = new ImageDownloader();
	/** The task last started for each view. */
	private static final Map<ImageView, BitmapDrawableDownloaderTask> tasks = new WeakHashMap<ImageView, BitmapDrawableDownloaderTask>();
	private final ImageCache cache = new ImageCache();
	Mode mode = Mode.CORRECT;

	public static ImageDownloader getInstance() {
		return instance;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void download(String url, ImageView imageView) {
		BitmapDrawable drawable = cache.get(url);
		if (drawable != null) {
			tasks.remove(imageView);
			imageView.setImageBitmap(drawable.getBitmap());
		} else {
			BitmapDrawableDownloaderTask task = new BitmapDrawableDownloaderTask(imageView, this);
			tasks.put(imageView, task);
			task.execute(url);
		}
	}

	/**
	 * Runs on the task's worker thread. Returns null when the image cannot be fetched.
	 */
	BitmapDrawable getBitmapDrawable(String url) {
		Bitmap bitmap = CommonUtil.getImageFromURL(url);
		return bitmap == null ? null : new BitmapDrawable(CommonResources.COMMON_CONTEXT.getResources(), bitmap);
	}

	void addBitmapToCache(String url, BitmapDrawable drawable) {
		cache.put(url, drawable);
	}

	static BitmapDrawableDownloaderTask getBitmapDrawableDownloaderTask(ImageView imageView) {
		return tasks.get(imageView);
	}
}
