/*
 * Hosts the drawer navigation shell, binding the toolbar, drawer and navigation view to the
 * controller of nav_host_fragment so that drawer taps and the up button share one back stack. The
 * four menu destinations are top level, so the toolbar shows the drawer icon there instead of an
 * up arrow. A destination listener records each label and, when it equals "Share", opens a system
 * share chooser with fixed promotional text.
 */
package com.syrivo.shopzalora

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Starts as "home" and is overwritten with the label of every destination the controller
     * reaches.
     */
    private var currentLabel : String = "home"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)
        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow,R.id.nav_share
            ), drawerLayout
        )
        // Runs after setSupportActionBar, so the toolbar title and icon follow the controller.
        setupActionBarWithNavController(navController, appBarConfiguration)

        navView.setupWithNavController(navController)


        navController.addOnDestinationChangedListener { _, destination, _ ->
            currentLabel = destination.label.toString()

            Log.i("current_level",currentLabel)

            // Matches the label text exactly, so renaming the Share destination's label stops the
            // chooser from opening.
            if (currentLabel == "Share"){
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "Shop Zalora - Online Philippines Shopping app which explore you more to download click here... \n\n\nhttps://play.google.com/store/apps/details?id=com.syrivo.shopzalora")
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, "Share via")
                startActivity(shareIntent)
            }

        }


    }


    /**
     * The controller gets the first chance to open the drawer or pop its stack; the default runs
     * only if the controller handles neither.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }
}
