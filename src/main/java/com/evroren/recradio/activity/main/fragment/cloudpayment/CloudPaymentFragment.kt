/*
 * Shows the payment page in a WebView, addressed by the session's device code, with a header
 * button that goes back through the activity.
 */
package com.evroren.recradio.activity.main.fragment.cloudpayment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.databinding.FragmentCloudPaymentsBinding

/**
 * The premium payment form, a web page of the server for the device of the session.
 */
class CloudPaymentFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCloudPaymentsBinding.inflate(inflater, container, false)
        binding.headerBackButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.webView.settings.javaScriptEnabled = true
        // Without a WebViewClient, links the page follows would open in an outside browser instead
        // of in this view.
        binding.webView.webViewClient = WebViewClient()
        // With no session or no device code, the parameter is sent with nothing after it.
        val deviceCode = SessionService.session?.deviceCode ?: ""
        // The address is ApiClient.baseUrl of API_URL, followed by payment/form and the device
        // query.
        binding.webView.loadUrl(ApiClient.baseUrl(API_URL) + "payment/form?device=" + deviceCode)
        return binding.root
    }

    companion object {
        private const val API_URL = "https://www.streamhost.example/api/"

        @JvmStatic
        fun newInstance(): CloudPaymentFragment = CloudPaymentFragment()
    }
}
