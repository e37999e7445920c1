package cn.dravotro.opti.android

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.di.ApplicationModule
import cn.dravotro.opti.android.di.data.ApiModule
import cn.dravotro.opti.android.ui.common.BuildConfiguration
import okhttp3.Cache
import okhttp3.HttpUrl
import org.junit.rules.ExternalResource
import stub.backend.Backend
import java.nio.file.Files

/**
 * Starts the backend stand-in where the app's baseUrl setting points (the build sets it to a free
 * port of this machine), or on a free port that it then sets; api is OptiApi as ApplicationModule
 * and ApiModule build it.
 */
class BackendRule : ExternalResource() {

    val backend = Backend()

    val gson = ApplicationModule().providesGson()

    val api: OptiApi by lazy {
        val module = ApplicationModule()
        val client = module.providesOkHttpClient(Cache(Files.createTempDirectory("http").toFile(), 1024), module.providesOptizeInterceptor())
        ApiModule().providesBaseApi(module.providesRetrofit(client, module.providesGsonConverterFactory(gson), BuildConfiguration()))
    }

    /** Makes the phone number's user in the stand-in with a complete profile, as a returning user has. */
    fun returningUser(phone: String = "13800000001") {
        backend.store.signIn(phone)
        backend.store.user(phone)!!.apply { profile = profile.copy(name = "Li Lei", gender = "MALE") }
    }

    override fun before() {
        backend.start(System.getProperty("baseUrl")?.let { HttpUrl.get(it).port() } ?: 0)
        System.setProperty("baseUrl", backend.baseUrl())
    }

    override fun after() {
        backend.shutdown()
    }
}
