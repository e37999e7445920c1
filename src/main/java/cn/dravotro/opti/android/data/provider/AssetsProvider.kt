/*
 * Downloads zipped Unity assets per frame ID, stores the first zip entry as a file named after the
 * frame ID in an app-specific external folder, and serves later requests from that file.
 * unityAsset checks for the file inside defer, so the check runs at subscription time rather than
 * when the Single is built. cleanup deletes the cached files and then the folder. Failures become
 * a response value instead of an error.
 */
package cn.dravotro.opti.android.data.provider

import android.content.Context
import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toUnityAssetResponse
import cn.dravotro.opti.android.domain.contract.AssetsContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.UnityAssetResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
class AssetsProvider @Inject constructor(
    private val api: OptiApi,
    context: Context
) : AssetsContract {

    /**
     * getExternalFilesDir can return null, in which case the null-safe calls below skip mkdirs and
     * cleanup.
     */
    private val cacheFolder = context.getExternalFilesDir(UNITY_ASSET_FOLDER)

    override fun unityAsset(accessToken: AccessToken, frameId: String): Single<UnityAssetResponse> {
        return Single.defer {
            // Existence alone counts as a cache hit; the file's contents are not checked.
            if (frameFile(frameId).exists())
                return@defer Single.just(frameId.toUnityAssetResponse())
            api.unityAsset(accessToken.toAuthorization(), frameId)
                .map {
                    // The folder must be recreated before writing because cleanup deletes the
                    // folder itself.
                    cacheFolder?.mkdirs()
                    frameFile(frameId).also { file -> saveResponseBodyToFile(it, file) }
                    frameId.toUnityAssetResponse()
                }
        }.onErrorReturn { it.toUnityAssetResponse() }
    }

    override fun cleanup(): Completable {
        return Completable.fromCallable {
            // Only direct children are deleted, and File.delete on the folder succeeds only once
            // it is empty.
            cacheFolder?.list()?.forEach {
                File(cacheFolder, it).delete()
            }
            cacheFolder?.delete()
        }
    }

    private fun frameFile(frameId: String) = File(cacheFolder, frameId)

    // Extracts only the first entry of the zipped response into the given file.
    private fun saveResponseBodyToFile(response: ResponseBody, file: File) {
        response.byteStream().use { input ->
            ZipInputStream(input).use { zipInputStream ->
                zipInputStream.nextEntry ?: return@use
                try {
                    FileOutputStream(file).use { output ->
                        zipInputStream.copyTo(output)
                    }
                } catch (e: Exception) {
                    // A partly written file would otherwise be taken as a cached frame.
                    file.delete()
                    // Rethrowing fails the map in unityAsset, where onErrorReturn turns it into a
                    // response.
                    throw e
                } finally {
                    zipInputStream.closeEntry()
                }
            }
        }
    }

    companion object {
        const val UNITY_ASSET_FOLDER = "vto"
    }
}
