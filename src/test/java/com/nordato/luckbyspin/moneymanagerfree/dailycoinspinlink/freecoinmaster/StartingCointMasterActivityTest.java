/*
 * Checks the splash screen with and without a network. When connected, it starts nothing at time
 * zero, then starts DashBoradActivity within one second of looper time and finishes. When the
 * connectivity shadow reports no active network, it starts nothing and stays open. Once the
 * network is restored, it moves on within a second.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartingCointMasterActivityTest
{
	@Test
	public void connectedSplashOpensDashboardAfterDelayAndFinishes()
	{
		StartingCointMasterActivity splash = Robolectric.buildActivity(StartingCointMasterActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Nothing had started at time zero, and the dashboard starts within one second of looper
		// time. So the splash delay is above zero and at most one second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(DashBoradActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void offlineSplashWaitsAndOpensDashboardOnceConnected()
	{
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the default connected network can be put back after the offline phase.
		NetworkInfo connected = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		StartingCointMasterActivity splash = Robolectric.buildActivity(StartingCointMasterActivity.class).setup().get();
		// Five seconds offline with nothing started shows that the splash keeps waiting: it
		// neither opens the dashboard nor finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		shadowOf(connectivity).setActiveNetworkInfo(connected);
		// Within one second of looper time after the network returns, the dashboard is started and
		// the splash finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(DashBoradActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
