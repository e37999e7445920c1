/*
 * Holds the favorites screen state that the fragment observes: toolbar data, list items and a
 * loading flag as LiveData, plus a stream of Actions for one-off events. The fragment calls start
 * on each resume and forwards swipe-to-refresh, row clicks and favorite clicks to the methods
 * below.
 */
package cn.dravotro.opti.android.ui.main.favorite

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.ui.model.ToolbarViewData

import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class FavoritesViewModel @Inject constructor(

) : BaseViewModel() {

    val toolbarViewData: MutableLiveData<ToolbarViewData> = MutableLiveData()
    val listItems: MutableLiveData<List<BaseListItem>> = MutableLiveData()
    /**
     * True shows the swipe-refresh spinner and false hides it.
     */
    val loadingViewData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * A PublishProcessor keeps no past values, so actions emitted while the fragment has no
     * subscription never reach it.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create()

    fun start() {

    }

    fun swipedToRefresh() {

    }

    fun onItemClicked(item: RecommendedFrameViewData) {

    }

    fun onFavoriteClicked(item: RecommendedFrameViewData) {

    }
}
