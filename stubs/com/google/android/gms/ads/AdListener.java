// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the app
// calls. It serves no ad and makes no network call.
package com.google.android.gms.ads;

public abstract class AdListener {

  public void onAdLoaded() {
  }
}
