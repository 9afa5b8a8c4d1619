// Stand-in for the AdMob SDK's AdListener (ads are not rebuilt): the one callback this app overrides.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded; the SDK's AdListener also has onAdClosed and onAdFailedToLoad.
 */
public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
}
