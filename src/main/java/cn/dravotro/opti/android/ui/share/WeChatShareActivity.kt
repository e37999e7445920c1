/*
 * Shows a bottom-aligned share sheet whose two-column grid is filled from the view model's list
 * data, with item taps forwarded back to the view model. The view model drives the screen through
 * a stream of Action values, which execute turns into closing, loading an image or granting URI
 * read access. The intent reaches the view model on every resume, and the Rx subscriptions share
 * one CompositeDisposable that is cleared in onDestroy.
 */
package cn.dravotro.opti.android.ui.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.recyclerview.NonScrollableRecycleView
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.WeChatShareItemViewData
import cn.dravotro.opti.android.util.ImageLoader

import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class WeChatShareActivity : AppCompatActivity() {
    @Inject
    lateinit var imageLoader: ImageLoader
    private lateinit var viewModel: WeChatShareViewModel
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    val adapter = RecyclerViewAdapter()
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wechat_share)
        window.setGravity(Gravity.BOTTOM)
        bindComponent()

        // The lateinit viewModelFactory must be assigned before this read, or Kotlin throws
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(WeChatShareViewModel::class.java)

        bindViewToModel()
        bindModelToView()
    }

    private fun bindModelToView() {
        // Each new list from the LiveData replaces the adapter's items, and with this activity as
        // owner, delivery stops once the activity is destroyed.
        viewModel.listViewData.observe(this, Observer {
            adapter.setAdapterItems(it)
        })

        viewModel.action
            .subscribeBy(onError = { Timber.e(it) },
                onNext = {
                    execute(it)
                }).addTo(disposable)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, and passes the current intent each time.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        // Clearing before super ends the close-button and action subscriptions, so no Action
        // reaches execute after destruction.
        disposable.clear()
        super.onDestroy()
    }

    private fun bindViewToModel() {
        findViewById<ImageView>(R.id.share_close).clicks()
            .subscribeBy(onError = { Timber.e(it) },
                onNext = { finish() }).addTo(disposable)

        adapter.register(WeChatShareItemViewData::class.java, ShareViewBinder { _, item ->
            viewModel.onShareItemClicked(item)
        })
        findViewById<NonScrollableRecycleView>(R.id.share_list).run {
            layoutManager = GridLayoutManager(this@WeChatShareActivity, 2, GridLayoutManager.VERTICAL, false)
            adapter = this@WeChatShareActivity.adapter
            // A null animator turns off item change animations.
            itemAnimator = null
        }
    }

    private fun execute(action: Action) {
        if (action == Action.FallBack) {
            finish()
        } else if (action is Action.LoadImage) {
            imageLoader.loadImage(action.url, loadImageSuccessCallback = {
                viewModel.onBitmapLoaded(it)
            })
        } else if (action is Action.GrantPermission) {
            // Gives the package named here temporary read access to the content URI carried by the
            // action.
            grantUriPermission("com.tencent.mm", Uri.parse(action.url), Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
}
