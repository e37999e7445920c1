/*
 * Reads the URL and title resource from the launching intent and turns them into screen commands.
 * start resolves them once, sets toolbar state through LiveData and emits LoadUrl. onShareUrl
 * emits a Share whose intent factory comes from the outer resolver. Commands go through a
 * PublishProcessor, which reaches only current subscribers.
 */
package cn.dravotro.opti.android.ui.browser

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.ShareType
import cn.dravotro.opti.android.domain.model.ShareViewData
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.model.ToolbarViewData

import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class UrlBrowserViewModel @Inject constructor(
    useCases: UseCases,
    private val urlResolver: IntentResolver.UrlBrowser,
    private val outerIntentResolver: IntentResolver.Outer
) : ViewModel() {

    val toolbarViewData: MutableLiveData<ToolbarViewData> = MutableLiveData()

    val action: PublishProcessor<Action> = PublishProcessor.create()

    private val weChatUseCase = useCases.weChatSharingUseCase

    /**
     * Empty until the first start, so it doubles as the "already started" check for later resumes.
     */
    private var url = ""

    fun start(intent: Intent) {
        if (url.isEmpty()) {
            url = urlResolver.resolveIntentUrl(intent)
            toolbarViewData.value = urlResolver.resolveIntentTitleRes(intent).let { titleRes ->
                ToolbarViewData(
                    if (titleRes != 0) titleRes else R.string.empty_string,
                    setHomeButton = true
                )
            }

            action.onNext(Action.LoadUrl(url))
        }
    }

    /**
     * Checks whether WeChat is installed at each share and passes the stored URL with the given
     * title.
     */
    fun onShareUrl(title: String) =
        action.onNext(
            Action.Share(
                outerIntentResolver.getShareIntent(
                    ShareViewData(url, title, url, ShareType.URL),
                    weChatUseCase.isWeChatInstalled()
                )
            )
        )
}
