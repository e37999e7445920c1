/*
 * Turns analytics events into an event name and a map of string parameters. The getEventName
 * overloads join the name properties of a screen, an optional page and an event. getEventData
 * checks the event's runtime subtype and copies that subtype's fields into a Map<String, String>.
 * While doing so it converts numbers with toString, reads other types through name, value or
 * trackingName, and joins lists with one of two separators. The class has no state and the two
 * methods do not depend on each other, so they can be called in any order.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The class has no fields, so one shared instance always returns the same output for the same
 * arguments. The injected constructor lets the injector supply that single instance.
 */
@Singleton
class AnalyticsMapper @Inject constructor() {

    /**
     * Joins the screen's name and the event's name with one space and nothing more: a screen named
     * A and an event named B give "A B". Nothing is trimmed or escaped, so a space inside either
     * name is passed through unchanged.
     */
    fun getEventName(
        screen: OptiScreen,
        event: OptiAnalyticsEvent
    ): String {
        return "${screen.name} ${event.name}"
    }

    /**
     * Works like the two-argument overload but puts the page's name in the middle. Screen A, page
     * P and event B give "A P B".
     */
    fun getEventName(
        screen: OptiScreen,
        page: OptiPage,
        event: OptiAnalyticsEvent
    ): String {
        return "${screen.name} ${page.name} ${event.name}"
    }

    // region Event data mapping
    fun getEventData(
        event: OptiAnalyticsEvent
    ): Map<String, String> {
        // Picks the first branch that matches the event's runtime type. Any subtype without its
        // own branch falls to else and gets an empty map, so its events carry no parameters at
        // all.
        return when (event) {
            is OptiAnalyticsEvent.RecommendationsLoaded -> {
                // Joins frame ids with " - ": ids a and b give "a - b". An empty list gives an
                // empty string, which is still stored under frameIds.
                mapOf(KEY_FRAME_IDS to event.frameIds.joinToString(separator = LIST_SEPARATOR))
            }

            is OptiAnalyticsEvent.FrameSelected -> {
                // buildMap keeps insertion order and lets optional fields be skipped. frameId,
                // index and materialId are always written, and a null materialId becomes an empty
                // string. rank, frameListType and frameTabType are written only when they are
                // non-null.
                buildMap {
                    put(KEY_FRAME_ID, event.frameId)
                    put(KEY_INDEX, event.index.toString())
                    put(KEY_MATERIAL_ID, event.materialId.orEmpty())
                    event.rank?.let { put(KEY_RANK, it.toString()) }
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                    // The list type is sent through its value property and the tab type through
                    // its name. RecommendationsSortClicked and RecommendationsFilterClicked below
                    // always include both keys and send empty strings for nulls, while this branch
                    // leaves null keys out entirely.
                    event.frameTabType?.let { put(KEY_FRAME_TAB_TYPE, it.name) }
                }
            }

            is OptiAnalyticsEvent.RecommendationsSortClicked -> mapOf(
                KEY_FRAME_LIST_TYPE to event.frameListType?.value.orEmpty(),
                KEY_FRAME_TAB_TYPE to event.frameTabType?.name.orEmpty()
            )

            is OptiAnalyticsEvent.RecommendationsFilterClicked -> mapOf(
                KEY_FRAME_LIST_TYPE to event.frameListType?.value.orEmpty(),
                KEY_FRAME_TAB_TYPE to event.frameTabType?.name.orEmpty()
            )

            is OptiAnalyticsEvent.FrameFeaturedSelected -> {
                // Uses the same mapping as FrameSelected, field for field.
                buildMap {
                    put(KEY_FRAME_ID, event.frameId)
                    put(KEY_INDEX, event.index.toString())
                    put(KEY_MATERIAL_ID, event.materialId.orEmpty())
                    event.rank?.let { put(KEY_RANK, it.toString()) }
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                    event.frameTabType?.let { put(KEY_FRAME_TAB_TYPE, it.name) }
                }
            }

            is OptiAnalyticsEvent.FrameMaterialChanged -> mapOf(
                KEY_FRAME_ID to event.frameId,
                KEY_MATERIAL_ID to event.materialId
            )

            is OptiAnalyticsEvent.BackToFrameDetail -> mapOf(KEY_LENS_ID to event.lensId)

            is OptiAnalyticsEvent.LensSelectionConfirmed -> mapOf(KEY_LENS_ID to event.lensId)

            is OptiAnalyticsEvent.PaymentOptionClicked -> mapOf(KEY_PAYMENT_OPTION to event.option.name)

            is OptiAnalyticsEvent.VirtualTryOnStarted -> mapOf(
                KEY_FRAME_ID to event.frameId,
                KEY_MATERIAL_ID to event.materialId,
                KEY_INDEX to event.index.toString()
            )

            is OptiAnalyticsEvent.FavoriteClicked -> {
                // frameId and materialId are written as given, with no orEmpty fallback. index is
                // optional here, whereas FrameSelected always writes it.
                buildMap {
                    put(KEY_FRAME_ID, event.frameId)
                    put(KEY_MATERIAL_ID, event.materialId)
                    event.index?.let { put(KEY_INDEX, it.toString()) }
                    event.rank?.let { put(KEY_RANK, it.toString()) }
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                    event.frameTabType?.let { put(KEY_FRAME_TAB_TYPE, it.name) }
                }
            }

            is OptiAnalyticsEvent.UnFavoriteClicked -> {
                // Uses the same mapping as FavoriteClicked.
                buildMap {
                    put(KEY_FRAME_ID, event.frameId)
                    put(KEY_MATERIAL_ID, event.materialId)
                    event.index?.let { put(KEY_INDEX, it.toString()) }
                    event.rank?.let { put(KEY_RANK, it.toString()) }
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                    event.frameTabType?.let { put(KEY_FRAME_TAB_TYPE, it.name) }
                }
            }

            is OptiAnalyticsEvent.FrameVTOButtonClicked -> {
                // Uses the same mapping as FavoriteClicked, so the favorite, unfavorite and VTO
                // button events all produce the same keys.
                buildMap {
                    put(KEY_FRAME_ID, event.frameId)
                    put(KEY_MATERIAL_ID, event.materialId)
                    event.index?.let { put(KEY_INDEX, it.toString()) }
                    event.rank?.let { put(KEY_RANK, it.toString()) }
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                    event.frameTabType?.let { put(KEY_FRAME_TAB_TYPE, it.name) }
                }
            }

            is OptiAnalyticsEvent.CreateProfileNextButtonClicked -> {
                buildMap {
                    // Gender is always sent by its name. The name key is added only when userName
                    // is non-null, so a null user name produces a map with just the gender entry.
                    put(KEY_CREATE_PROFILE_GENDER, event.gender.name)
                    event.userName?.let { put(KEY_CREATE_PROFILE_NAME, it) }
                }
            }

            is OptiAnalyticsEvent.QuizPreviousButtonClicked -> {
                // Question ids are joined with a bare comma and no spaces, so ids 3 and 7 give
                // "3,7". joinToString turns each id into text with its toString.
                mapOf(KEY_QUIZ_QUIZ_IDS to event.questionIds.joinToString(separator = LIST_SEPARATOR_COMMA))
            }

            is OptiAnalyticsEvent.QuizNextButtonClicked -> {
                mapOf(KEY_QUIZ_QUIZ_IDS to event.questionIds.joinToString(separator = LIST_SEPARATOR_COMMA))
            }

            is OptiAnalyticsEvent.QuizFinishButtonClicked -> {
                mapOf(KEY_QUIZ_QUIZ_IDS to event.questionIds.joinToString(separator = LIST_SEPARATOR_COMMA))
            }

            is OptiAnalyticsEvent.FilterOptionClicked -> {
                buildMap {
                    // The options key is always written here, even when the selection is empty, in
                    // which case it holds an empty string. ShowFramesClicked and BackClicked below
                    // leave the key out instead.
                    put(KEY_OPTIONS_SELECTED, event.selectedOptions.joinToString(separator = LIST_SEPARATOR_COMMA))
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                    event.frameTabType?.let { put(KEY_FRAME_TAB_TYPE, it.name) }
                }
            }

            is OptiAnalyticsEvent.ShowFramesClicked -> {
                buildMap {
                    // An empty selection leaves out the options key instead of sending an empty
                    // string.
                    if (event.selectedOptions.isNotEmpty()) {
                        put(KEY_OPTIONS_SELECTED, event.selectedOptions.joinToString(separator = LIST_SEPARATOR_COMMA))
                    }
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                    event.frameTabType?.let { put(KEY_FRAME_TAB_TYPE, it.name) }
                }
            }

            is OptiAnalyticsEvent.BackClicked -> {
                buildMap {
                    // Follows the same empty-selection rule as ShowFramesClicked.
                    if (event.selectedOptions.isNotEmpty()) {
                        put(KEY_OPTIONS_SELECTED, event.selectedOptions.joinToString(separator = LIST_SEPARATOR_COMMA))
                    }
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                    event.frameTabType?.let { put(KEY_FRAME_TAB_TYPE, it.name) }
                }
            }

            is OptiAnalyticsEvent.ResetFilterClicked -> {
                // Only the list and tab types are carried. If both are null the result is an empty
                // map, the same as for an event with no branch.
                buildMap {
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                    event.frameTabType?.let { put(KEY_FRAME_TAB_TYPE, it.name) }
                }
            }

            is OptiAnalyticsEvent.RecommendationsSortOptionClicked -> {
                buildMap {
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                    event.frameTabType?.let { put(KEY_FRAME_TAB_TYPE, it.name) }
                }
            }

            is OptiAnalyticsEvent.FrameSelectionConfirmed -> {
                // The frame and material ids are passed through unchanged. Several frame events
                // below repeat this two-key shape.
                mapOf(
                    KEY_FRAME_ID to event.frameId,
                    KEY_MATERIAL_ID to event.materialId
                )
            }

            is OptiAnalyticsEvent.LensCardSelected -> {
                mapOf(KEY_LENS_ID to event.lensId)
            }

            is OptiAnalyticsEvent.QRCodeScanned -> {
                // A QR scan carries only the frame id.
                mapOf(KEY_FRAME_ID to event.frameId)
            }

            is OptiAnalyticsEvent.FrameMaterialSetPopupViewed -> {
                mapOf(KEY_FRAME_ID to event.frameId)
            }

            is OptiAnalyticsEvent.FrameMaterialSetPopupClosed -> {
                mapOf(KEY_FRAME_ID to event.frameId)
            }

            is OptiAnalyticsEvent.MaterialSetSwitched -> {
                mapOf(
                    KEY_FRAME_ID to event.frameId,
                    KEY_MATERIAL_ID to event.materialId
                )
            }

            is OptiAnalyticsEvent.FrameCoverSwitched -> {
                mapOf(
                    KEY_FRAME_ID to event.frameId,
                    KEY_MATERIAL_ID to event.materialId
                )
            }

            is OptiAnalyticsEvent.ConfirmButtonClicked -> {
                mapOf(
                    KEY_FRAME_ID to event.frameId,
                    KEY_MATERIAL_ID to event.materialId
                )
            }

            is OptiAnalyticsEvent.ModuleSwipeViewed -> {
                // section is stored as it is, while index and position are converted with
                // toString, so an index of 2 becomes "2".
                mapOf(
                    KEY_FRAME_ID to event.frameId,
                    KEY_MATERIAL_ID to event.materialId,
                    KEY_FRAME_CONTENT_SECTION to event.section,
                    KEY_INDEX to event.index.toString(),
                    KEY_POSITION to event.position.toString()
                )
            }

            is OptiAnalyticsEvent.TouchPointTextClicked -> {
                // position is converted with toString here, whereas the banner events below read
                // position through name.
                mapOf(KEY_POSITION to event.position.toString())
            }

            is OptiAnalyticsEvent.CheckMySolutionButtonClicked -> {
                mapOf(KEY_POSITION to event.position.toString())
            }

            is OptiAnalyticsEvent.ListLoaded -> {
                // These list-level events carry only the list type, so a null list type gives an
                // empty map.
                buildMap {
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                }
            }

            is OptiAnalyticsEvent.OpticalTabClicked -> {
                buildMap {
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                }
            }

            is OptiAnalyticsEvent.SunglassesTabClicked -> {
                buildMap {
                    event.frameListType?.let { put(KEY_FRAME_LIST_TYPE, it.value) }
                }
            }

            is OptiAnalyticsEvent.LensContactUsTextButtonClicked -> {
                // The exam source type is turned into text by its trackingName function rather
                // than by name or toString. The result goes under the key "Prescription Data",
                // exactly as that key is written.
                mapOf(
                    KEY_LENS_ID to event.lensId,
                    KEY_EXAM_SOURCE_TYPE to event.sourceType.trackingName()
                )
            }

            is OptiAnalyticsEvent.InputPrescriptionButtonClicked -> {
                mapOf(
                    KEY_LENS_ID to event.lensId,
                    KEY_EXAM_SOURCE_TYPE to event.sourceType.trackingName()
                )
            }

            is OptiAnalyticsEvent.DetailReportButtonClicked -> {
                // This branch carries the source type alone, with no lens id or position.
                mapOf(KEY_EXAM_SOURCE_TYPE to event.sourceType.trackingName())
            }

            is OptiAnalyticsEvent.ReserveEyeExamButtonClicked -> {
                mapOf(
                    KEY_POSITION to event.position.toString(),
                    KEY_EXAM_SOURCE_TYPE to event.sourceType.trackingName()
                )
            }

            is OptiAnalyticsEvent.ScreenshotTaken -> {
                mapOf(
                    KEY_FRAME_ID to event.frameId,
                    KEY_MATERIAL_ID to event.materialId
                )
            }

            is OptiAnalyticsEvent.VideoRecorded -> {
                // The recording length goes under recordingTime as recordingSeconds converted with
                // toString, next to the frame and material ids.
                mapOf(
                    KEY_FRAME_ID to event.frameId,
                    KEY_MATERIAL_ID to event.materialId,
                    KEY_RECORDING_TIME to event.recordingSeconds.toString()
                )
            }

            is OptiAnalyticsEvent.ReplaySaveButtonClicked -> {
                // The replay save, delete and share actions all use the same three-key shape as
                // VideoRecorded.
                mapOf(
                    KEY_FRAME_ID to event.frameId,
                    KEY_MATERIAL_ID to event.materialId,
                    KEY_RECORDING_TIME to event.recordingSeconds.toString()
                )
            }

            is OptiAnalyticsEvent.ReplayDeleteButtonClicked -> {
                mapOf(
                    KEY_FRAME_ID to event.frameId,
                    KEY_MATERIAL_ID to event.materialId,
                    KEY_RECORDING_TIME to event.recordingSeconds.toString()
                )
            }

            is OptiAnalyticsEvent.ReplayShareButtonClicked -> {
                mapOf(
                    KEY_FRAME_ID to event.frameId,
                    KEY_MATERIAL_ID to event.materialId,
                    KEY_RECORDING_TIME to event.recordingSeconds.toString()
                )
            }

            is OptiAnalyticsEvent.LensDetailsViewed -> {
                // Each lens-details and lens-card event from here to the banner events carries
                // only the lens id.
                mapOf(KEY_LENS_ID to event.lensId)
            }

            is OptiAnalyticsEvent.LensDetailsClosed -> {
                mapOf(KEY_LENS_ID to event.lensId)
            }

            is OptiAnalyticsEvent.LensDetailsCoverSwipeViewed -> {
                mapOf(KEY_LENS_ID to event.lensId)
            }

            is OptiAnalyticsEvent.LensDetailsModuleSwipeViewed -> {
                mapOf(KEY_LENS_ID to event.lensId)
            }

            is OptiAnalyticsEvent.LensDetailsVideoButtonClicked -> {
                mapOf(KEY_LENS_ID to event.lensId)
            }

            is OptiAnalyticsEvent.MyVisionLensCardClicked -> {
                mapOf(KEY_LENS_ID to event.lensId)
            }

            is OptiAnalyticsEvent.LensSelectionLensDetailClicked -> {
                mapOf(KEY_LENS_ID to event.lensId)
            }

            is OptiAnalyticsEvent.MarketingBannerClicked -> {
                // The banner position is sent by its name here, not by toString.
                mapOf(
                    KEY_BANNER_ID to event.bannerId,
                    KEY_POSITION to event.position.name
                )
            }

            is OptiAnalyticsEvent.MarketingBannerViewed -> {
                mapOf(
                    KEY_BANNER_ID to event.bannerId,
                    KEY_POSITION to event.position.name
                )
            }

            is OptiAnalyticsEvent.DeepLinkSuccess -> {
                // The deep link's url goes under the key "url/link", slash included.
                mapOf(KEY_URL_LINK to event.url)
            }

            is OptiAnalyticsEvent.HomeThemeSelected -> {
                mapOf(KEY_THEME_ID to event.themeId)
            }

            is OptiAnalyticsEvent.ThemeDetailsViewed -> {
                // The theme events use the key "Theme ID", with a space and capitals, and send the
                // rank mechanism by its name.
                mapOf(
                    KEY_THEME_ID to event.themeId,
                    KEY_RANK_MECHANISM to event.rankMechanism.name
                )
            }

            is OptiAnalyticsEvent.ThemeDetailsListLoaded -> {
                mapOf(
                    KEY_THEME_ID to event.themeId,
                    KEY_RANK_MECHANISM to event.rankMechanism.name
                )
            }

            is OptiAnalyticsEvent.ThemeDetailsBackButtonClicked -> {
                mapOf(
                    KEY_THEME_ID to event.themeId,
                    KEY_RANK_MECHANISM to event.rankMechanism.name
                )
            }

            is OptiAnalyticsEvent.CartItemRemoved -> {
                // A removed cart item carries its material, lens and order ids, but no frame id.
                mapOf(
                    KEY_MATERIAL_ID to event.materialId,
                    KEY_LENS_ID to event.lensId,
                    KEY_ORDER_ID to event.orderId
                )
            }

            else -> emptyMap()
        }
    }

    // endregion

    // region companion

    companion object {
        /**
         * These private keys appear exactly as written in every map that getEventData returns.
         * Changing a value therefore changes the recorded parameter names, not just this class.
         */
        private const val KEY_FRAME_ID = "frameId"
        private const val KEY_MATERIAL_ID = "materialId"
        private const val KEY_LENS_ID = "lensId"
        private const val KEY_RANK = "rank"
        private const val KEY_OPTIONS_SELECTED = "options"

        private const val KEY_FRAME_CONTENT_SECTION = "frameContentSection"

        private const val KEY_INDEX = "index"

        private const val KEY_BANNER_ID = "bannerId"
        private const val KEY_URL_LINK = "url/link"

        /**
         * The keys follow no single style: most are camelCase, this one has a space and capitals,
         * and quiz_ids uses an underscore. Each is matched only by its exact text.
         */
        private const val KEY_THEME_ID = "Theme ID"
        private const val KEY_RANK_MECHANISM = "RankMechanism"

        private const val KEY_QUIZ_QUIZ_IDS = "quiz_ids"

        private const val KEY_FRAME_IDS = "frameIds"

        private const val KEY_PAYMENT_OPTION = "option"

        private const val KEY_FRAME_LIST_TYPE = "frameListType"
        private const val KEY_FRAME_TAB_TYPE = "frameTabType"

        private const val KEY_POSITION = "position"

        private const val KEY_RECORDING_TIME = "recordingTime"

        private const val KEY_EXAM_SOURCE_TYPE = "Prescription Data"

        private const val KEY_ORDER_ID = "orderId"

        private const val KEY_CREATE_PROFILE_GENDER = "gender"
        private const val KEY_CREATE_PROFILE_NAME = "name"

        /**
         * " - " is used only for the frame ids of RecommendationsLoaded. The bare comma below
         * joins quiz ids and filter options.
         */
        private const val LIST_SEPARATOR = " - "
        private const val LIST_SEPARATOR_COMMA = ","
    }

    // endregion
}
