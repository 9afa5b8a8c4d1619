// Stand-in for the Audience Network SDK's AdView (ads are not rebuilt): a plain banner of the given
// height that shows the word "Ad" once loaded. Only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView
{
	public AdView(Context context, String placementId, AdSize adSize)
	{
		super(context);
		setMinHeight((int) (adSize.heightDp * context.getResources().getDisplayMetrics().density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	/**
	 * Requests nothing; the SDK's loadAd fetches an ad for placementId.
	 */
	public void loadAd()
	{
		setText("Ad");
	}
}
