/*
 * Shows a web page in a WebView that the activity builds in code, driven by commands from
 * UrlBrowserViewModel. onCreate injects dependencies, gets the view model, subscribes to its
 * toolbar LiveData and its action stream, then builds the WebView. onResume calls start, which
 * emits LoadUrl; execute hands that URL to the WebView. Links using the app's deep-link scheme
 * leave the WebView as ACTION_VIEW intents. Fullscreen video moves into a separate container and
 * forces landscape, and orientation changes switch the window's fullscreen flags. onDestroy tears
 * the WebView down, disposes subscriptions and ends the process.
 */
package cn.dravotro.opti.android.ui.browser

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlin.system.exitProcess

import timber.log.Timber

class UrlBrowserActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate once injection has filled viewModelFactory.
     */
    lateinit var viewModel: UrlBrowserViewModel

    /**
     * Filled by bindComponent, so it is only usable after that call in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    /**
     * Null until initWebView finishes and again after onDestroy; callers go through ?. so a
     * command arriving with no WebView is dropped.
     */
    private var webView: WebView? = null

    /**
     * Holds the action subscription from bindViewToModel until onDestroy disposes it.
     */
    private val disposable = CompositeDisposable()

   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       setContentView(R.layout.activity_url_browser)
       // Must run before the ViewModelProviders line, because reading the lateinit factory earlier
       // throws UninitializedPropertyAccessException.
       bindComponent()

       viewModel = ViewModelProviders.of(this, viewModelFactory).get(UrlBrowserViewModel::class.java)

       // Subscribing here, before onResume calls start, matters: a PublishProcessor does not
       // replay, so a LoadUrl emitted before subscription would be lost.
       bindViewToModel()

       initWebView()
   }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; start itself returns early once a URL is stored, so only the first
        // resume loads the page.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        // Detaches the WebView from its container before stopping, clearing and destroying it.
        findViewById<FrameLayout>(R.id.web_view_container).removeAllViews()
        webView?.run {
            settings.javaScriptEnabled = false
            stopLoading()
            removeAllViews()
            clearCache(false)
            clearHistory()
            destroy()
        }
        webView = null

        super.onDestroy()
        disposable.dispose()

        // Ends the whole app process once cleanup is done, not just this screen.
        exitProcess(0)
    }

    private fun initWebView() {
        // Created with the application context and added to fill the container, since -1 is
        // MATCH_PARENT for both width and height.
        WebView(applicationContext).run {
            this@UrlBrowserActivity.findViewById<FrameLayout>(R.id.web_view_container).addView(this, FrameLayout.LayoutParams(-1, -1))
            clearCache(true)
            clearHistory()

            webViewClient = object : WebViewClient() {
                // The progress bar is shown when a page starts and hidden when it finishes;
                // onProgressChanged updates its value in between.
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    this@UrlBrowserActivity.findViewById<ProgressBar>(R.id.web_view_progress).setItIsVisible(true)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    this@UrlBrowserActivity.findViewById<ProgressBar>(R.id.web_view_progress).setItIsVisible(false)
                }

                // Newer overload. A URL whose scheme equals the deep_link_schema string is passed
                // to ACTION_VIEW, and returning true keeps the WebView from loading it. Other URLs
                // use the default result, so the WebView loads them itself.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    if (request.url.scheme == getString(R.string.deep_link_schema)) {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                        return true
                    } else {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }

                // Older string-based overload, doing the same scheme check on the parsed URL.
                @SuppressWarnings("deprecation")
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    val uri = Uri.parse(url)
                    if (uri.scheme == getString(R.string.deep_link_schema)) {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                        return true
                    } else {
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    this@UrlBrowserActivity.findViewById<ProgressBar>(R.id.web_view_progress).progress = newProgress
                }

                // Uses the page title only while the toolbar title is blank, so a non-blank title
                // set from the intent stays.
                override fun onReceivedTitle(view: WebView?, title: String) {
                    super.onReceivedTitle(view, title)
                    supportActionBar?.let { actionBar ->
                        if (actionBar.title.isNullOrBlank()) {
                            actionBar.title = title
                        }
                    }
                }

                // Shows the video container, adds the player view and requests landscape;
                // onConfigurationChanged then applies fullscreen flags.
                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    this@UrlBrowserActivity.findViewById<FrameLayout>(R.id.video_container).setItIsVisible(true)
                    this@UrlBrowserActivity.findViewById<FrameLayout>(R.id.video_container).addView(view)
                    super.onShowCustomView(view, callback)
                    fullScreen(true)
                }

                // Reverses onShowCustomView: empties and hides the container, then returns to
                // portrait.
                override fun onHideCustomView() {
                    this@UrlBrowserActivity.findViewById<FrameLayout>(R.id.video_container).removeAllViews()
                    this@UrlBrowserActivity.findViewById<FrameLayout>(R.id.video_container).setItIsVisible(false)
                    super.onHideCustomView()
                    fullScreen(false)
                }
            }

            // Enables JavaScript, DOM storage and pinch zoom without on-screen zoom buttons, while
            // blocking file access and mixed HTTP content on HTTPS pages.
            settings.run {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                loadWithOverviewMode = true
                builtInZoomControls = true
                displayZoomControls = false
                useWideViewPort = true
                setSupportZoom(true)
                domStorageEnabled = true
                databaseEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = false
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }

            // Published only after full configuration, so execute never loads into a half-set-up
            // WebView.
            webView = this
        }
    }

    /**
     * Landscape while a video is fullscreen, portrait otherwise.
     */
    private fun fullScreen(full: Boolean) {
        requestedOrientation =
            if (full) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Landscape hides the status bar and portrait forces it back; other orientation values leave
     * the flags unchanged.
     */
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)

        when (config.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.run {
                    clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                    addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                window.run {
                    clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                }
            }

            else -> { }
        }
    }

    private fun bindViewToModel() {
        viewModel.run {
            toolbarViewData.observe(
                this@UrlBrowserActivity,
                Observer {
                    setupToolbar(it.toolbarTitle, it.setHomeButton)
                }
            )

            // An error is logged, and under RxJava rules it also ends this subscription, so later
            // actions are no longer handled.
            action.subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    execute(it)
                }
            ).addTo(disposable)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.url_browser, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The share item sends the current toolbar title to the view model, which emits a Share action
     * back through execute.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when(item.itemId) {
            R.id.url_browser_share -> {
                viewModel.onShareUrl(
                    supportActionBar?.title.toString()
                )
                true
            }

            else -> {
                // setupHomeButton is tried first; only an item it does not handle reaches the
                // superclass.
                setupHomeButton(item) || super.onOptionsItemSelected(item)
            }
        }.also {
            // Every selected item is tracked after the result is computed, without changing that
            // result.
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }

    /**
     * Back walks the WebView's history first and only leaves the screen when there is nothing to
     * go back to.
     */
    override fun onBackPressed() {
        webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * LoadUrl goes through the analytics helper's loadUrl on the WebView, if one exists; Share
     * builds its intent with this activity as the Context and starts it.
     */
    private fun execute(action: Action) = when(action) {
            is Action.LoadUrl -> {
                webView?.let {
                    SensorsDataAutoTrackHelper.loadUrl(it, action.url)
                }
            }

            is Action.Share -> startActivity(action.shareIntent.invoke(this))
        }
}
