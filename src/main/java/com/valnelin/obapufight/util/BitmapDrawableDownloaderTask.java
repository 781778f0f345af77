/*
 * Loads a BitmapDrawable for one URL on a background thread through an ImageDownloader. Back on
 * the UI thread, it adds the result to that downloader's cache and shows it in a weakly held
 * ImageView. In CORRECT mode, the view is updated only while it is still tied to this task.
 */
package com.valnelin.obapufight.util;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class BitmapDrawableDownloaderTask extends AsyncTask<String, Void, BitmapDrawable> {
	private String url;
	private ImageDownloader downloader = null;
	/**
	 * The reference is weak so that a pending download does not keep the view alive; get() may
	 * return null by the time the result arrives.
	 */
	private final WeakReference<ImageView> imageViewReference;
	private ImageCache iCache;

	public BitmapDrawableDownloaderTask(ImageView imageView, ImageCache cache) {
		imageViewReference = new WeakReference<ImageView>(imageView);
		iCache = cache;
		downloader = ImageDownloader.getInstance();
	}
	
	public BitmapDrawableDownloaderTask(ImageView imageView, ImageDownloader downloader) {
		imageViewReference = new WeakReference<ImageView>(imageView);
		this.downloader = downloader;
	}

	@Override
	protected BitmapDrawable doInBackground(String... params) {
		// Only the first parameter is used. Keeping the URL lets onPostExecute cache the result
		// under the same key.
		setUrl(params[0]);
		BitmapDrawable bitmap = downloader.getBitmapDrawable(getUrl());
		return bitmap;
	}

	@Override
	protected void onPostExecute(BitmapDrawable bitmap) {
		// A cancelled task passes null on to the cache and the view instead of its result.
		if (isCancelled()) {
			bitmap = null;
		}
		// 비트맵을 캐시에 넣어주고
		downloader.addBitmapToCache(getUrl(), bitmap);

		if (imageViewReference != null) {
			ImageView imageView = imageViewReference.get();
			BitmapDrawableDownloaderTask bitmapDownloaderTask =
					ImageDownloader.getBitmapDrawableDownloaderTask(imageView);
			// Change bitmap only if this process is still associated with it
			if (imageView != null && (this == bitmapDownloaderTask || downloader.mode != ImageDownloader.Mode.CORRECT)) {
				imageView.setImageBitmap(bitmap != null ? bitmap.getBitmap() : null);         
			}
        }
	}
	
	public void setUrl(String url) { this.url = url;	}	
	public String getUrl() { return url; }
}
