/*
 * Sends screen views, content selections and two settings user properties to FirebaseAnalytics.
 * Every event method builds a Bundle keyed by standard Firebase parameter names and routes it
 * through logEvent, which looks up the FirebaseAnalytics instance for the given context. The two
 * user-property setters look up the instance themselves. The object keeps no state between calls.
 */
package welvifen.app

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

import welvifen.app.ui.main.channel.ChannelFragment
import welvifen.app.ui.main.events.EventsFragment
import welvifen.app.ui.main.home.HomeFragment
import welvifen.app.ui.main.onair.OnAirFragment
import welvifen.app.ui.main.settings.SettingsFragment
import welvifen.app.ui.main.watch.WatchFragment
import welvifen.app.ui.players.BaseEnergyPlayer

object AnalyticsHelper {

    /**
     * Fetches the analytics instance on every call instead of holding one, so the object stores no
     * Context; params may be null for an event with no parameters.
     */
    private fun logEvent(context: Context, name: String, params: Bundle? = null) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(name, params)
    }

    fun setScreen(f: Fragment) {
        val bundle = Bundle()
        // The fragment's runtime type picks a screen-name string resource. The first matching
        // branch wins, so a subclass of an earlier listed type gets that earlier label. Any
        // unlisted fragment yields null, and then no event is sent.
        var screenName = when (f) {
            is HomeFragment -> f.getString(R.string.firebase_screen_home)
            is WatchFragment -> f.getString(R.string.firebase_screen_watch)
            is OnAirFragment -> f.getString(R.string.firebase_screen_onair)
            is ChannelFragment -> f.getString(R.string.firebase_screen_channel)
            is EventsFragment -> f.getString(R.string.firebase_screen_events)
            is SettingsFragment -> f.getString(R.string.firebase_screen_settings)
            is BaseEnergyPlayer -> f.getString(R.string.firebase_screen_bigplayer)
            else -> null
        }
        screenName?.let {
            // One name fills both the screen name and the screen class. requireContext throws if
            // the fragment is not attached, so callers must call this only while it is attached.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
            logEvent(f.requireContext(), FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    fun logSelectedContent(context: Context, type: String, itemId: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        logEvent(context, FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    fun logSelectedItem(context: Context, itemName: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, itemName)
        logEvent(context, FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    /**
     * The Boolean is sent as the string "true" or "false", because user property values are
     * strings.
     */
    fun setAutostartUserProperty(context: Context, value: Boolean) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty("Settings_autostart", value.toString())
    }

    fun setDataSaverUserProperty(context: Context, value: Boolean) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty("Settings_datasaver", value.toString())
    }
}
