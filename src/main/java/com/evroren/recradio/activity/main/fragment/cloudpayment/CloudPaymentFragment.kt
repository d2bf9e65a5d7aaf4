/*
 * Shows a payment web page inside a WebView that runs JavaScript, uses DOM storage and keeps every
 * link navigation inside the same view. Once the view exists, the presenter is asked for the
 * session and calls loadContent with the first session it emits. A null session pushes
 * MyRecordFragment instead; otherwise the page URL is built from the user's id plus a free-month
 * suffix. Each time the fragment stops, a profile refresh is subscribed into compositeDisposable,
 * and onDestroyView clears that container.
 */
package com.evroren.recradio.activity.main.fragment.cloudpayment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.evroren.recradio.activity.main.fragment.record.MyRecordFragment
import com.evroren.recradio.common.BaseFragNavActivity
import com.evroren.recradio.common.BaseFragment
import com.evroren.recradio.common.ProfileHelper
import com.evroren.recradio.data.model.session.Session
import com.evroren.recradio.data.model.user.User
import com.evroren.recradio2.R

import io.reactivex.disposables.CompositeDisposable

class CloudPaymentFragment : BaseFragment<CloudPaymentFragmentPresenter>(), CloudPaymentFragmentContract.View {
    private var webView: WebView? = null
    private var compositeDisposable = CompositeDisposable()

    override fun createPresenter(): CloudPaymentFragmentPresenter =
        CloudPaymentFragmentPresenter()

    override fun getLayout(): Int = R.layout.fragment_cloud_payments

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without header_back_button fail here with an exception.
        view.findViewById<ImageView>(R.id.header_back_button)!!.setOnClickListener { requireActivity().onBackPressed() }
        webView = view.findViewById(R.id.web_view)
        val webSettings = webView?.settings
        webSettings?.loadWithOverviewMode = true
        webSettings?.useWideViewPort = true
        webSettings?.builtInZoomControls = false
        webSettings?.javaScriptEnabled = true
        webSettings?.userAgentString = "record_android"
        webSettings?.domStorageEnabled = true
        // Alpha 1 of 255 gives a nearly transparent background.
        webView?.setBackgroundColor(Color.argb(1, 0, 0, 0))
        webView?.webViewClient = object : WebViewClient() {
            // Each request is reloaded in this same WebView, and returning true stops the system
            // from handing the URL to another app.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean = run { webView?.loadUrl(request.url.toString()); true }

            // The deprecated error callback is silenced with Unit, while the newer callbacks below
            // just defer to the base class.
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) = Unit

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) = super.onReceivedError(view, request, error)

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) = super.onReceivedHttpError(view, request, errorResponse)

            override fun onPageFinished(view: WebView, url: String) = super.onPageFinished(view, url)
        }
        // This has to run after webView is assigned, because loadContent writes into it.
        presenter.getSession(this)
    }

    override fun loadContent(session: Session?) {
        if (session == null) (activity as BaseFragNavActivity<*>).pushFragment(MyRecordFragment.newInstance())
        else {
            val user: User = session.user
            // The free-month flag is only offered to users who never had premium
            val freeMonthAlreadyAccepted = user.lastPremium != null
            // For userId 42 with lastPremium null, the URL ends in "?id=42&f=1"; if lastPremium is
            // set, the suffix is empty and it ends in "?id=42".
            webView?.loadUrl("https://payments.example/mobile-payment?id=${user.userId}${if (freeMonthAlreadyAccepted) FREE_MONTH_DECLINE else FREE_MONTH_ACCEPTED}")
        }
    }

    override fun onDestroyView() {
        // Pending subscriptions are cancelled here; compositeDisposable stays usable afterwards.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onStop() {
        // Success is ignored; on failure, a null error or message still reaches showError as the
        // text "null".
        ProfileHelper.getProfileWithoutLogInApp(
            compositeDisposable,
            { },
            { error -> showError(error?.message.toString()) }
        )
        super.onStop()
    }

    companion object {
        fun newInstance(): CloudPaymentFragment = CloudPaymentFragment()
        /**
         * The suffix is appended right after the id, so it carries its own "&".
         */
        const val FREE_MONTH_ACCEPTED = "&f=1"
        const val FREE_MONTH_DECLINE = ""
    }
}
