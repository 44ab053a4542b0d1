package com.syrivo.shopzalora

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start (README): Robolectric, its host here, brings the app up from its manifest with
 * AppClass as the application; this launches the launcher activity as Android does and prints the
 * toolbar's title and the labels of the home grid.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get() as AppCompatActivity
        println(activity.supportActionBar!!.title)
        printLabels(activity.findViewById(R.id.nav_host_fragment))
    }

    private fun printLabels(view: View) {
        if (view is TextView) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printLabels(view.getChildAt(i))
    }
}
