/*
 * Reports whether the device has an active network that is connected; the answer is false when
 * there is no active network, since getActiveNetworkInfo then returns null.
 */
package com.miritro.pointblankclass.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public class connectStatus {

	public boolean checkConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
