// Stand-in for the AdMob SDK's AdView (ads are not rebuilt): a plain banner that shows the word "Ad"
// once loaded. Only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	/**
	 * Ignores the request and fetches nothing, unlike the SDK's loadAd.
	 */
	public void loadAd(AdRequest request)
	{
		setText("Ad");
	}
}
