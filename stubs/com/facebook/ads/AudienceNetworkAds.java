// Stand-in for the Audience Network SDK, an outside ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Sets up nothing: no ad network is reached. */
    public static void initialize(Context context) {
    }
}
