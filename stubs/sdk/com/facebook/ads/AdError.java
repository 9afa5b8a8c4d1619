// Stand-in for the Audience Network SDK's AdError (ads are not rebuilt).
package com.facebook.ads;

/**
 * Empty, unlike the SDK's AdError, which has getErrorCode and getErrorMessage.
 */
public class AdError
{
}
