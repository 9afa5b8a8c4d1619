package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class StartingCointMasterActivity extends AppCompatActivity
{
	/**
	 * Milliseconds the splash shows before each connectivity check.
	 */
	private final int splashDelay = 1000;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_master_coint_starting);
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// Moves on only when connected; otherwise checks again after the same delay until
				// this screen is closed or recreated.
				if(isNetworkAvailable())
				{
					Intent myIntent = new Intent(StartingCointMasterActivity.this, DashBoradActivity.class);
					startActivity(myIntent);
					// Finishing removes the splash so back does not return to it.
					finish();
				}
				else if(!isFinishing() && !isChangingConfigurations())
				{
					new Handler().postDelayed(this, splashDelay);
				}
			}
		}, splashDelay);
	}

	private boolean isNetworkAvailable() 
	{
		ConnectivityManager cm = (ConnectivityManager)
				getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

}
