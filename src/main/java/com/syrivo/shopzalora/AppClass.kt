/*
 * Initializes the Audience Network ads SDK when the application process starts.
 */
package com.syrivo.shopzalora

import android.app.Application
import com.facebook.ads.AudienceNetworkAds

class AppClass : Application(){

    override fun onCreate() {
        super.onCreate()
        AudienceNetworkAds.initialize(this)


    }


}
