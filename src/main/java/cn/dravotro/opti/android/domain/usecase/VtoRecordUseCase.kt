package cn.dravotro.opti.android.domain.usecase

import android.graphics.Bitmap
import android.media.Image
import android.net.Uri
import cn.dravotro.opti.android.util.FileUtil
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VtoRecordUseCase @Inject constructor(
    private val multiProcessSharedPreferences: MultiprocessSharedPreferences,
    private val fileUtil: FileUtil
) {

    /**
     * Single.just evaluates its argument at call time, so each FileUtil call it wraps runs on the
     * caller's thread before anyone subscribes, and its exceptions are thrown directly instead of
     * reaching onError.
     */
    fun getScreenshot(image: Image): Single<Bitmap> {
        return Single.just(fileUtil.getScreenshot(image))
    }

    fun getVideoPath(): String {
        return fileUtil.getVideoPath()
    }

    fun saveScreenshot(bitmap: Bitmap): Single<String> {
        return Single.fromCallable { fileUtil.saveImage(bitmap) }
    }

    fun saveVideo(path: String): Single<Uri> {
        return Single.fromCallable { fileUtil.saveVideoFile(path
        ) }
    }

    fun deleteVideo(videoPath: String): Single<Boolean> {
        return Single.just(fileUtil.deleteFile(videoPath))
    }

    fun getVtoTipShowed(): Single<Boolean> {
        return Single.just(multiProcessSharedPreferences.getBoolean(SP_KEY_TIP_SHOWED))
    }

    /**
     * The flag is written as soon as this method is called, whether or not the returned Single is
     * ever subscribed.
     */
    fun setVtoTipShowed(): Single<Unit> {
        multiProcessSharedPreferences.putBoolean(SP_KEY_TIP_SHOWED,true)
        return Single.just(Unit)
    }

    companion object {
        private const val SP_KEY_TIP_SHOWED = "SP_KEY_TIP_SHOWED"
    }
}
