/*
 * Shows a grid of category cards and opens a category screen when one is tapped. Each card's
 * listener passes a localized category name to navigateTo. navigateTo swaps a BlankFragment built
 * from that name into the nav_host_fragment container and records the swap on the back stack, so
 * Back returns to this grid.
 */
package com.syrivo.shopzalora.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.facebook.ads.InterstitialAd
import com.syrivo.shopzalora.R
import com.syrivo.shopzalora.ui.BlankFragment

class HomeFragment : Fragment() {
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fbInterstitialAd: InterstitialAd

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_home, container, false)


        // With root as receiver, findViewById searches the freshly inflated layout before it is
        // attached.
        root.apply {
            findViewById<CardView>(R.id.cv_accessories).setOnClickListener {
                // getString here is the fragment's, so the category is the string for the current
                // locale.
                navigateTo(getString(R.string.accessories))
            }

            findViewById<CardView>(R.id.cv_bra).setOnClickListener {
                navigateTo(getString(R.string.bra))

            }

            findViewById<CardView>(R.id.cv_brands).setOnClickListener {
                navigateTo(getString(R.string.brand))

            }

            findViewById<CardView>(R.id.cv_clothing).setOnClickListener {
                navigateTo(getString(R.string.clothing))

            }

            findViewById<CardView>(R.id.cv_jeans).setOnClickListener {
                navigateTo(getString(R.string.jeans))

            }

            findViewById<CardView>(R.id.cv_panty).setOnClickListener {
                navigateTo(getString(R.string.panty))

            }

            findViewById<CardView>(R.id.cv_scarff).setOnClickListener {
                navigateTo(getString(R.string.scarff))

            }

            findViewById<CardView>(R.id.cv_shoes).setOnClickListener {
                navigateTo(getString(R.string.shoes))

            }

            findViewById<CardView>(R.id.cv_sports).setOnClickListener {
                navigateTo(getString(R.string.sports))

            }

            findViewById<CardView>(R.id.cv_underwear).setOnClickListener {
                navigateTo(getString(R.string.underwear))

            }
            findViewById<CardView>(R.id.cv_tshirt).setOnClickListener {
                navigateTo(getString(R.string.tshirt))

            }
        }




        return root
    }

    /**
     * Uses the activity's fragment manager directly; requireActivity throws if this fragment is
     * detached.
     */
    fun navigateTo(category:String){
        val transaction: FragmentTransaction =
            requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.nav_host_fragment, BlankFragment.newInstance(category))
        // The back stack entry has no name, so popping it restores the previous fragment in the
        // container.
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
