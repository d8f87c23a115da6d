// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the app
// calls. It serves no ad and makes no network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {

  private final Context context;
  private AdListener adListener;

  public InterstitialAd(Context context) {
    this.context = context;
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /** Reports the ad loaded later on the main thread, to the listener that is set by then. */
  public void loadAd(AdRequest adRequest) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        if (adListener != null) {
          adListener.onAdLoaded();
        }
      }
    });
  }

  /** A toast stands in for the full-screen ad. */
  public void show() {
    Toast.makeText(context, "Interstitial ad", Toast.LENGTH_SHORT).show();
  }
}
