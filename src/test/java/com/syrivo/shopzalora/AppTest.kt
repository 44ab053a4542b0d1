/*
 * Drives the main activity under Robolectric's paused main looper and checks what the user reaches
 * from it: the home grid, a category card that opens a shop list, shop buttons that start the web
 * page activity with a search URL, that page's loading dialog and back handling, and the drawer's
 * up and share items. JUnit builds a new instance for each test method, so each test starts from a
 * freshly set-up activity. Helpers perform a click or menu action and then idle the looper, so
 * queued navigation work has run before assertions read state.
 */
package com.syrivo.shopzalora

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import com.syrivo.shopzalora.ui.BlankFragment
import com.syrivo.shopzalora.ui.OpenWebView
import com.syrivo.shopzalora.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * setup() carries the activity through create, start and resume, so its views and navigation
     * host exist before any test body runs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Runs every task already due on the main looper; without it, navigation posted by a click
     * would still be pending when state is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

    /**
     * The current destination is looked up one level down, in the child manager of the fragment
     * holding the host container.
     */
    private fun homeShown() = shown().childFragmentManager.primaryNavigationFragment is HomeFragment

    private fun pickInDrawer(id: Int) {
        // Runs the menu item's action as a tap would, with no extra flags.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun pickShoes(): String {
        activity.findViewById<View>(R.id.cv_shoes).performClick()
        idle()
        // The card's label string is returned because tests expect it to be the search term passed
        // on.
        return activity.getString(R.string.shoes)
    }

    private fun started(shop: Int): Intent {
        activity.findViewById<View>(shop).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so each click's start is
        // seen once.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OpenWebView::class.java.name, started.component!!.className)
        return started
    }

    private fun openedUrl(shop: Int) = started(shop).getStringExtra("url")!!

    private fun openWebView(intent: Intent) =
        Robolectric.buildActivity(OpenWebView::class.java, intent).setup().get()

    @Test
    fun startShowsHomeGridUnderItsTitle() {
        assertTrue(activity.application is AppClass)
        assertTrue(homeShown())
        val home = activity.findNavController(R.id.nav_host_fragment).graph.findNode(R.id.nav_home)!!
        assertEquals(home.label, activity.supportActionBar!!.title.toString())
    }

    @Test
    fun cardOpensShopListForItsCategoryAndBackReturns() {
        val term = pickShoes()
        assertEquals(term, (shown() as BlankFragment).requireArguments().getString(BlankFragment.ARG_SEARCH_TERM))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(homeShown())
    }

    @Test
    fun shopButtonsOpenTheirSearchUrls() {
        val term = pickShoes()
        // Each shop builds its URL from the same term with its own suffix; Lazada adds none.
        assertEquals(BlankFragment.URL_AMAZON + term + ".&ref=nb_sb_noss_2", openedUrl(R.id.amazon))
        assertEquals(BlankFragment.URL_BANGGOOD + term + ".html?from=nav", openedUrl(R.id.bangood))
        assertEquals(BlankFragment.URL_LAZADA + term, openedUrl(R.id.lazada))
    }

    @Test
    fun webPageLoadsTheGivenUrlWithJavaScriptAndDialogUntilDone() {
        pickShoes()
        val intent = started(R.id.amazon)
        val web = openWebView(intent).findViewById<WebView>(R.id.webview)
        assertEquals(intent.getStringExtra("url"), shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        val dialog = ShadowDialog.getLatestDialog()
        // At 99 the dialog stays up; only reaching 100 dismisses it.
        shadowOf(web).webChromeClient.onProgressChanged(web, 99)
        assertTrue(dialog.isShowing)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun webPageWithoutUrlLoadsTheFixedSiteAndBackWalksHistoryFirst() {
        // An intent with no url extra makes the page fall back to its fixed address.
        val page = openWebView(Intent())
        val web = page.findViewById<WebView>(R.id.webview)
        assertEquals("https://zarola.com", shadowOf(web).lastLoadedUrl)
        shadowOf(web).setCanGoBack(true)
        page.onBackPressed()
        // While history exists, back calls goBack once and leaves the activity running; once it is
        // gone, back finishes it.
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(page.isFinishing)
        shadowOf(web).setCanGoBack(false)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun upOnTopLevelScreenOpensDrawerAndHomeItemShowsGrid() {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        pickInDrawer(R.id.nav_share)
        // On a top-level destination, up opens the drawer instead of popping, and still reports
        // true.
        assertTrue(activity.onSupportNavigateUp())
        // Advancing the clock lets the drawer's slide animation run its frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer.computeScroll() // the frame that ends the slide, which Robolectric does not draw
        idle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        pickInDrawer(R.id.nav_home)
        assertEquals(R.id.nav_home, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        assertTrue(homeShown())
    }

    @Test
    fun shareItemOpensChooserWithPromotionText() {
        pickInDrawer(R.id.nav_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The shared text must end with an id query naming this build's application id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=" + BuildConfig.APPLICATION_ID))
    }
}
