// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry reachable here serves.
// It never has an ad: nothing is fetched or shown.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
