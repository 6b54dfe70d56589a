/*
 * Stand-in for the Google Mobile Ads SDK's ad request, which is an ad service and is not rebuilt
 * here. It carries nothing; the stand-in AdView loads nothing with it.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
