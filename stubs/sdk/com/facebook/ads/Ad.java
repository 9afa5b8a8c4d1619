// Stand-in for the Audience Network SDK's Ad (ads are not rebuilt).
package com.facebook.ads;

/**
 * Empty, unlike the SDK's Ad, which declares loadAd and destroy.
 */
public interface Ad
{
}
