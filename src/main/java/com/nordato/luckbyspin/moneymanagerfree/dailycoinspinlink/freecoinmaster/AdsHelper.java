/*
 * Loads AdMob banner and interstitial ads and Facebook interstitial ads, and shows each
 * interstitial as soon as it finishes loading. Each interstitial path stores the caller's context
 * in appContext, starts the load, and attaches a listener whose load callback passes the ad to a
 * show method. That method puts a non-cancellable spinner overlay on screen, waits 400 ms on a
 * Handler, then shows the ad and dismisses the overlay. The context and overlay fields are static
 * and shared by both paths, so the latest load call decides which context the next overlay is
 * built from.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

public class AdsHelper
{
    /**
     * Opened from the privacy item in the category screen's options menu.
     */
    public static final String PRIVACY_POLICY_LINK = "https://privacy.example/privacy-policy.html";

    /**
     * Placement ID given to the Facebook banner view that the category screen builds.
     */
    public static final String FB_BANNER_PUB_ID = "YOUR_FB_BANNER_PLACEMENT_ID";
    /**
     * Placement ID for the interstitial created in loadFBInterstitialAds.
     */
    public static final String FB_INTER_AD_PUB_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String FB_NATIVE_AD_PUB_ID = "YOUR_FB_NATIVE_PLACEMENT_ID";
    /**
     * Written by each interstitial load call and read later by the show methods to build the
     * overlay.
     */
    private static Context appContext;
    /**
     * Shared by the AdMob and Facebook paths, so one call can replace or null it before another
     * call's delayed task runs; each task therefore dismisses the overlay that its own call showed.
     */
    private static KProgressHUD progressHud;

    /**
     * Sends a default request with no extras; the ad unit and size come from the view as it is
     * configured elsewhere.
     */
    public static void loadBannerAds(AdView adView)
    {
        adView.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Creates a new interstitial on every call, so no ad is reused between calls; the ad unit ID
     * comes from the full_ads string resource.
     */
    public static void loadInterstitialAds(final Context context)
    {
        final InterstitialAd interstitial = new InterstitialAd(context);
        appContext = context;
        interstitial.setAdUnitId(context.getResources().getString(R.string.full_ads));
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                // The ad is shown as soon as it loads; how often this happens depends only on how
                // often callers start a load.
                showAdmobInterstitial(interstitial);
            }
        });
    }

    /**
     * Does nothing unless the ad reports that it is loaded; if building or showing the overlay
     * throws, the ad is not shown and the shared reference is cleared.
     */
    private static void showAdmobInterstitial(final InterstitialAd admobInterstitial)
    {
        if (admobInterstitial.isLoaded())
        {
            try
            {
                progressHud = KProgressHUD.create(appContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Showing Ad").setCancellable(false);
                progressHud.show();
                final KProgressHUD shownHud = progressHud;
                // The Handler binds to the current thread's looper; exceptions thrown later inside
                // run are not caught by the surrounding try.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        admobInterstitial.show();
                        shownHud.dismiss();
                    }
                }, 400);

            } catch (Exception e)
            {
                // On failure the shared reference is dropped.
                progressHud = null;
            }
        }
    }

    /**
     * Mirrors the AdMob path; every listener callback except onAdLoaded is empty, so a failed load
     * does nothing visible.
     */
    public static void loadFBInterstitialAds(final Context context)
    {
        final com.facebook.ads.InterstitialAd fbAd = new com.facebook.ads.InterstitialAd(context, FB_INTER_AD_PUB_ID);
        appContext = context;
        fbAd.loadAd();
        fbAd.setAdListener(new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad ad)
            {

            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {

            }

            @Override
            public void onError(Ad ad, AdError error)
            {

            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                showFbInterstitial(fbAd);
            }

            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onLoggingImpression(Ad ad)
            {

            }
        });


    }

    /**
     * Same overlay, 400 ms delay and show sequence as the AdMob show method, using isAdLoaded as
     * the readiness check.
     */
    private static void showFbInterstitial(final com.facebook.ads.InterstitialAd fbAd)
    {
        if (fbAd.isAdLoaded())
        {
            try
            {
                progressHud = KProgressHUD.create(appContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Showing Ad").setCancellable(false);
                progressHud.show();
                final KProgressHUD shownHud = progressHud;

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        fbAd.show();
                        shownHud.dismiss();
                    }
                }, 400);

            } catch (Exception e)
            {
                progressHud = null;
            }
        }
    }
}
