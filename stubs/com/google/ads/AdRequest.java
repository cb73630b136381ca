/* Stand-in for the AdMob SDK's AdRequest (the ad SDK is served by no registry; no ad service here). */
package com.google.ads;

public class AdRequest {
}
