// Plain stand-in for the banner ad component (an ad service, which is not rebuilt): an empty view in
// its container that logs each ad request with its placement id and never reaches a network.
package com.google.appinventor.components.runtime;

import android.util.Log;
import android.widget.FrameLayout;

public class MakeroidFBBannerAd extends AndroidViewComponent {
    private String placementId;

    public MakeroidFBBannerAd(ComponentContainer container) {
        super(container, new FrameLayout(container.$layout().getContext()));
    }

    public void PlacementID(String placementId) {
        this.placementId = placementId;
    }

    public void LoadAd() {
        Log.i("MakeroidFBBannerAd", "LoadAd for placement " + placementId + " (stand-in: no ad is fetched)");
    }
}
