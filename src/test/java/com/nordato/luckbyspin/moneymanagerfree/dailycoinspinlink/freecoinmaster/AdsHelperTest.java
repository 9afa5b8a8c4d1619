/*
 * Checks AdsHelper's ads through the screens that call it. The banner view must read "Ad" once it
 * is loaded. An interstitial must appear behind a "Showing Ad" overlay that can't be cancelled and
 * that closes before the ad's own dialog opens. Each test builds a screen, runs the main looper,
 * and inspects ShadowDialog's record of every dialog shown.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest
{
	@Test
	public void dashboardLoadsBannerAndShowsFacebookInterstitialBehindOverlay()
	{
		DashBoradActivity dashboard = Robolectric.buildActivity(DashBoradActivity.class).setup().get();
		// The banner's text becomes "Ad" only when its loadAd runs, so this proves the banner was
		// loaded during onCreate.
		assertEquals("Ad", ((TextView) dashboard.findViewById(R.id.adView)).getText().toString());
		assertOverlayThenAd();
	}

	@Test
	public void admobInterstitialShowsBehindOverlay()
	{
		DiffentCategoryOfCoinActivity screen = Robolectric.buildActivity(DiffentCategoryOfCoinActivity.class).setup().get();
		AdsHelper.loadInterstitialAds(screen);
		assertOverlayThenAd();
	}

	@Test
	public void overlaysOfTwoInterstitialsLoadedTogetherAreBothDismissed()
	{
		DashBoradActivity dashboard = Robolectric.buildActivity(DashBoradActivity.class).setup().get();
		AdsHelper.loadInterstitialAds(dashboard);
		// The dashboard already loaded a Facebook interstitial in onCreate, so with this AdMob one
		// two overlays come up together. 400 ms of looper time lets both overlays close.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		int overlays = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs())
		{
			ArrayList<View> label = new ArrayList<>();
			dialog.getWindow().getDecorView().findViewsWithText(label, "Showing Ad", View.FIND_VIEWS_WITH_TEXT);
			overlays += label.size();
			// Fails for any overlay still showing, so the second overlay must not leave the first
			// stuck on screen.
			assertFalse(!label.isEmpty() && dialog.isShowing());
		}
		assertEquals(2, overlays);
	}

	private static void assertOverlayThenAd()
	{
		// idle() runs only what is due now: the posted load callback and the overlay it opens. The
		// overlay's later dismissal stays queued until the clock advances below.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog overlay = ShadowDialog.getLatestDialog();
		ArrayList<View> label = new ArrayList<>();
		overlay.getWindow().getDecorView().findViewsWithText(label, "Showing Ad", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, label.size());
		assertTrue(overlay.isShowing());
		assertFalse(shadowOf(overlay).isCancelable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertFalse(overlay.isShowing());
		// The newer dialog is the ad itself, opened only after the overlay closed.
		assertNotSame(overlay, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
