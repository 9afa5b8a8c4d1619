/*
 * Builds the category screen. onCreate sets the layout, asks AdsHelper for a banner in adView and
 * a Facebook interstitial, then handles taps on lvCategory. The tapped item is cast to String, so
 * the list must hold Strings or the tap throws ClassCastException.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the categories; a tap opens DiffentCategoryOfCoinActivity with the name as the "category"
 * extra.
 */
public class DashBoradActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashborad);
		AdsHelper.loadBannerAds(findViewById(R.id.adView));
		AdsHelper.loadFBInterstitialAds(this);
		ListView categoryList = findViewById(R.id.lvCategory);
		categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent myIntent = new Intent(DashBoradActivity.this, DiffentCategoryOfCoinActivity.class);
				// The "category" key must match the one DiffentCategoryOfCoinActivity reads. Its
				// test shows that without this extra that screen requests nothing.
				myIntent.putExtra("category", (String) parent.getItemAtPosition(position));
				startActivity(myIntent);
			}
		});
	}
}
