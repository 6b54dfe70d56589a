/*
 * Keeps one Volley request queue and one image loader for the whole process, both built lazily on
 * first use. Screens reach them through the static instance set in onCreate, so list requests and
 * image fetches from every screen share one queue and one 20-entry bitmap cache.
 */
package com.miritro.pointblankclass.app;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley request queue that every screen sends its requests
 * through, and the ImageLoader that the list rows and detail views load their images with.
 */
public class AppController extends Application {

	/**
	 * Set once in onCreate; getInstance returns null until the platform has created the
	 * application.
	 */
	private static AppController mInstance;

	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public static synchronized AppController getInstance() {
		return mInstance;
	}

	private RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			// The application context keeps the queue from holding on to any activity.
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			// The loader sends its image fetches through the same queue as the list requests.
			mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
				// Holds up to 20 decoded images by URL, so recycled rows don't fetch them again.
				private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return mImageLoader;
	}

	/**
	 * Any request type goes on the one queue, which the first call creates.
	 */
	public <T> void addToRequestQueue(Request<T> req) {
		getRequestQueue().add(req);
	}
}
