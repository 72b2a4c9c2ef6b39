// Stand-in for the StartApp SDK's StartAppAd: plain stand-in, no network; nothing is fetched or displayed.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {
	private boolean ready;

	public StartAppAd(Context ctx) {
	}

	public static void init(Activity activity, String devId, String appId) {
	}

	public void onResume() {
		loadAd();
	}

	public void loadAd() {
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean showAd() {
		if (!ready) {
			return false;
		}
		Log.i("StartApp", "StartApp ad shown");
		ready = false;
		return true;
	}
}
