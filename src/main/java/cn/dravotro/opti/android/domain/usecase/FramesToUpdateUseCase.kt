/*
 * Stores two Gson-encoded frame lists and one boolean in multiprocess shared preferences, wrapping
 * each access in an RxJava Single or Completable. A TypeToken keeps the generic element type when
 * the lists are encoded and decoded. An empty string means "no list" both when reading and when
 * clearing. addFrameToBeUpdated is a read-modify-write of one key, so concurrent calls can
 * overwrite each other's result.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FramesToUpdateUseCase @Inject constructor(
    private val multiProcessSharedPreferences: MultiprocessSharedPreferences,
    private val gson: Gson,
) {

    companion object {
        private const val KEY_FRAMES = "frames"
        private const val KEY_RECOMMENDATIONS = "recommendations"
        private const val KEY_NEW = "sunglasses_new_flag"
    }

    fun getFramesToBeUpdated(): Single<List<RecommendedFrameViewData>> {
        // If the stored JSON fails to parse, this emits an empty list instead of an error.
        return Single.fromCallable {
            getFrames()
        }.onErrorReturnItem(emptyList())
    }

    fun addFrameToBeUpdated(frame: RecommendedFrameViewData): Completable {
        return Completable.fromCallable {
            val frames = getFrames().toMutableList()
            // This upserts by id. For example, if the stored list is [A, B, C] and the frame has
            // B's id, it replaces B at index 1 and keeps the order. A new id is appended, and only
            // the first match is replaced.
            var index = frames.indexOfFirst {
                (it.id == frame.id)
            }
            if (index == -1) {
                frames.add(frame)
            } else {
                frames.removeAt(index)
                frames.add(index, frame)
            }
            val type = object : TypeToken<List<RecommendedFrameViewData>>() {}.type
            multiProcessSharedPreferences.putString(KEY_FRAMES, gson.toJson(frames, type))
        }
    }

    fun clearFramesToBeUpdated(): Completable {
        return Completable.fromCallable {
            // Writing "" instead of removing the key still reads back as an empty list, because
            // getFrames checks isEmpty.
            multiProcessSharedPreferences.putString(KEY_FRAMES, "")
        }
    }

    fun addRecommendedFrames(frames: List<FrameViewData>): Completable {
        return Completable.fromCallable {
            val type = object : TypeToken<List<FrameViewData>>() {}.type
            multiProcessSharedPreferences.putString(KEY_RECOMMENDATIONS, gson.toJson(frames, type))
        }
    }

    fun getRecommendedFrames(): Single<List<FrameViewData>> {
        // Unlike getFramesToBeUpdated, this does not catch errors, so malformed JSON reaches the
        // subscriber as an error.
        return Single.fromCallable {
            val json = multiProcessSharedPreferences.getString(KEY_RECOMMENDATIONS, "")
            val type = object : TypeToken<List<FrameViewData>>() {}.type
            val frames: List<FrameViewData> =
                if (json.isEmpty()) emptyList() else gson.fromJson(json, type)
            return@fromCallable frames
        }
    }

    fun clearRecommendedFrames(): Completable {
        return Completable.fromCallable {
            multiProcessSharedPreferences.putString(KEY_RECOMMENDATIONS, "")
        }
    }

    private fun getFrames(): List<RecommendedFrameViewData> {
        val json = multiProcessSharedPreferences.getString(KEY_FRAMES, "")
        val type = object : TypeToken<List<RecommendedFrameViewData>>() {}.type
        val frames: List<RecommendedFrameViewData> =
            if (json.isEmpty()) emptyList() else gson.fromJson(json, type)
        return frames
    }

    fun getSunglassesNewShowed(): Single<Boolean> {
        // Single.just reads the preference when this method is called, not when the Single is
        // subscribed.
        return Single.just(
            multiProcessSharedPreferences.getBoolean(KEY_NEW)
        )
    }

    fun setSunglassesNewShowed(): Single<Unit> {
        // The flag is written immediately, even if the returned Single is never subscribed.
        multiProcessSharedPreferences.putBoolean(KEY_NEW, true)
        return Single.just(Unit)
    }
}
