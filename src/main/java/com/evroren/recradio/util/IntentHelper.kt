/*
 * Starts app screens and system actions from one place, including in-app web pages, sign-in and
 * registration, phone confirmation, chat, premium, history, app settings, external links and
 * sharing, and it also writes to the clipboard. Most methods get an Intent from the target
 * screen's own factory and start it at once. openPlayerActivity and requestChatIntent only return
 * an Intent, and openChatActivity starts whatever requestChatIntent chooses from the current
 * session and phone-confirmation state. Registration and phone requests are started for a result
 * with request code 223, which reaches the calling activity's onActivityResult.
 */
package com.evroren.recradio.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.evroren.recradio.activity.history.StationHistoryActivity
import com.evroren.recradio.activity.login.LoginActivity
import com.evroren.recradio.activity.main.MainActivity
import com.evroren.recradio.activity.player.PlayerActivity
import com.evroren.recradio.activity.premium.PremiumActivity
import com.evroren.recradio.activity.register.RegisterActivity
import com.evroren.recradio.activity.webView.WebViewActivity
import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.chat.ChatActivity
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneActivity
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio2.R
import com.pelrorio.vast.model.VASTEvent
import timber.log.Timber

object IntentHelper {

    /**
     * Passed as the description argument of openWebViewActivity by openAgreement and
     * openPrivacyPolicy.
     */
    private const val SIMPLE_WEBSITE_USER_AGENT = "wavecast_android"
    private const val USER_AGREEMENT = "https://www.wavecast.example/static/agreement"
    private const val PRIVACY_POLICY = "https://www.wavecast.example/static/policy"

    @JvmStatic
    fun openAd(context: Context, adState: AdState) {
        // The click event is dispatched even when the ad has no link. The web view opens only when
        // a link is present, and it is titled with the ad text.
        val vastDispatcher = adState.vastDispatcher
        val link = adState.link
        vastDispatcher?.dispatch(VASTEvent.click)
        link?.let {
            openWebViewActivity(context, link, adState.text, null)
        }
    }

    @JvmStatic
    fun openWebViewActivity(context: Context, url: String, title: String?, description: String?) {
        Timber.d("webViewInfo: openWebViewActivity $url")
        // Appends webview=1 unless a webview parameter is already present, choosing the separator
        // by whether the URL has a query. For example, p becomes p?webview=1, and p?a=1 becomes
        // p?a=1&webview=1.
        var urlPrepared = url
        try {
            val uri = Uri.parse(url)
            if (uri.getQueryParameter("webview") == null) {
                val notEmptyQuery = uri.query != null
                urlPrepared += (if (notEmptyQuery) '&' else '?') + "webview=1"
            }
        } catch (e: Throwable) {
            Timber.e("openWebViewActivityError: %s", e)
        }
        val intent: Intent = WebViewActivity.getOpenIntent(
            context, urlPrepared, title,
            true,
            true,
            null,
            description
        )
        context.startActivity(intent)
    }

    @JvmStatic
    fun openRegisterActivity(activity: Activity) {
        val intent = RegisterActivity.getOpenIntent(activity)
        // Uses request code 223, the same code as openRegisterActivityFromChat and
        // requestPhoneActivity.
        activity.startActivityForResult(intent, 223)
    }

    @JvmStatic
    fun openLoginActivity(activity: Activity) {
        val intent = LoginActivity.getOpenIntent(activity)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openHistoryActivity(activity: Activity, station: Station) {
        activity.startActivity(StationHistoryActivity.createIntent(activity, station))
    }

    @JvmStatic
    fun openAgreement(activity: Activity) {
        this.openWebViewActivity(
            activity, USER_AGREEMENT,
            activity.getString(R.string.user_agreement), SIMPLE_WEBSITE_USER_AGENT
        )
    }

    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) {
        this.openWebViewActivity(
            activity, PRIVACY_POLICY,
            activity.getString(R.string.privacy_policy), SIMPLE_WEBSITE_USER_AGENT
        )
    }

    /**
     * Despite its name, this does not start anything; the caller must start the returned Intent
     * itself.
     */
    @JvmStatic
    fun openPlayerActivity(activity: Activity): Intent {
        return PlayerActivity.getOpenIntent(activity)
    }

    @JvmStatic
    fun openPremiumActivity(activity: Activity) {
        val intent = PremiumActivity.getOpenIntent(activity)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openManageSubscription(activity: Activity) {
        // Failures, such as having no app that can handle the view intent, are logged instead of
        // propagating to the caller.
        try {
            val url = "https://play.google.com/store/account/subscriptions"
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    @JvmStatic
    fun openChatActivity(activity: Activity) {
        activity.startActivity(requestChatIntent(activity))
    }

    @JvmStatic
    fun openApplicationSettings(activity: Activity) {
        // Opens the system app-details screen for this package, where the user can change
        // permissions. The PermissionsHelper snackbars lead here.
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openRegisterActivityFromChat(activity: Activity) {
        val intent = RegisterActivity.getOpenIntentFromChat(activity)
        activity.startActivityForResult(intent, 223)
    }

    @JvmStatic
    fun requestPhoneActivity(activity: Activity, phone: String, fromScreen: String = "fromChat") {
        // fromScreen defaults to "fromChat". The extra keys "phone" and "fromScreen" must match
        // what RequestPhoneActivity reads.
        val request = android.content.Intent(activity, RequestPhoneActivity::class.java)
        request.putExtra("phone", phone)
        request.putExtra("fromScreen", fromScreen)
        activity.startActivityForResult(request, 223)
    }

    @JvmStatic
    fun share(activity: Activity, text: String?) {
        try {
            // Wrapped in a chooser so the user always picks the target app. Any exception, such as
            // having no matching app, is logged.
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            shareIntent.type = "text/plain"
            activity.startActivity(
                Intent.createChooser(shareIntent, activity.getString(R.string.share))
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @JvmStatic
    fun openUrl(link: String?, activity: Activity) {
        // Always shows a chooser titled with the open string. Exceptions from startActivity are
        // not caught here and reach the caller.
        activity.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_VIEW, Uri.parse(link)),
                activity.getString(R.string.open)
            )
        )
    }

    /**
     * copy and copyAppInfo differ only in their clip label. setPrimaryClip replaces whatever the
     * clipboard held before.
     */
    fun copy(activity: Activity, textToCopy: String?) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("wavecast_onesignal", textToCopy)
        clipboard.setPrimaryClip(clip)
    }

    fun copyAppInfo(activity: Activity, textToCopy: String?) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("wavecast_app_info", textToCopy)
        clipboard.setPrimaryClip(clip)
    }

    fun openMainActivity(activity: Activity) {
        // MainActivity is started first. finishAffinity then closes this activity and the ones
        // below it with the same affinity, so going back from MainActivity does not return to
        // them.
        activity.startActivity(MainActivity.getOpenIntent(activity))
        activity.finishAffinity()
    }

    // The site may contain a placeholder for the track name; otherwise the track is appended.
    fun openService(activity: Activity, site: String, track: String) {
        // Every occurrence of the placeholder is replaced. For example, with track t, the site
        // s/addNameTrackHere/p becomes s/t/p, while a site s?q= without the placeholder becomes
        // s?q=t.
        activity.startActivity(
            if (site.contains("addNameTrackHere")) Intent(
                Intent.ACTION_VIEW,
                Uri.parse(site.replace("addNameTrackHere", track))
            ) else Intent(Intent.ACTION_VIEW, Uri.parse(site + track))
        )
    }

    /**
     * Signed out leads to the login screen in its from-chat form, signed in without a confirmed
     * phone leads to the phone request, and anything else leads to the chat. The state is read at
     * call time, so each call reflects the current session.
     */
    fun requestChatIntent(actvity: Activity): Intent {
        return if (!SessionService.isAuthorized()) {
            LoginActivity.getOpenIntentFromChat(actvity)
        } else {
            if (Preferences.isPhoneConfirmed(actvity)) {
                Intent(actvity, ChatActivity::class.java)
            } else {
                Intent(actvity, RequestPhoneActivity::class.java)
            }
        }
    }

}
