// Stand-in for the Audience Network SDK's InterstitialAd (ads are not rebuilt): loadAd reports
// onAdLoaded later on the main thread, and show() opens a plain placeholder dialog. Only the members
// this app calls.
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad
{
	private final Context context;
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId)
	{
		this.context = context;
	}

	public void setAdListener(InterstitialAdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				loaded = true;
				if (listener != null)
				{
					listener.onAdLoaded(InterstitialAd.this);
				}
			}
		});
	}

	public boolean isAdLoaded()
	{
		return loaded;
	}

	/**
	 * Calls neither onInterstitialDisplayed nor onInterstitialDismissed, which the SDK reports as
	 * its ad opens and closes.
	 */
	public void show()
	{
		new AlertDialog.Builder(context).setMessage("Interstitial ad").show();
	}
}
