// Stand-in for the Audience Network SDK's AdSize (ads are not rebuilt): the one size this app uses.
package com.facebook.ads;

public class AdSize
{
	/**
	 * The only size here; the SDK also has BANNER_HEIGHT_90.
	 */
	public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp)
	{
		this.heightDp = heightDp;
	}
}
