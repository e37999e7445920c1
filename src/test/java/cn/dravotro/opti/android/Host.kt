package cn.dravotro.opti.android

import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.ConfigurationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import cn.dravotro.opti.android.app.OptizeApplication
import cn.dravotro.opti.android.domain.model.LoginResponse
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.model.VerificationConfig
import cn.dravotro.opti.android.domain.model.VerifyResponse
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stub.backend.Backend
import io.reactivex.plugins.RxJavaPlugins
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * The host's part of running the app under Robolectric, as Android's activity manager would do it:
 * starts the activities the app asks for (a task stack, NEW_TASK|CLEAR_TASK, results back to the
 * caller), finishes those that finish, runs the main looper while the app's background threads
 * work, and reads what shows. Intents for other apps are only recorded.
 */
class Host {

    val app = RuntimeEnvironment.getApplication()

    init {
        // The device's Play install service, which ARCore's check binds, is not on this host.
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        // The app's own services are created and bound for real when the app binds them.
        System.setProperty("robolectric.bindRealServices", "true")
    }

    /**
     * The device's part for ARCore: its service app (com.google.ar.core, recent enough for the
     * app's min_apk_version) is installed and the GPU has OpenGL ES 3.2, as on an AR-capable phone.
     */
    fun withArCore(): Host {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.ar.core"
            @Suppress("DEPRECATION")
            versionCode = 262080300
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.ar.core" }
        })
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x30002 })
        return this
    }

    /** The user answers the screen's last permission request: granted, or denied. */
    fun permit(granted: Boolean = true): Host {
        val request = shadowOf(activity).lastRequestedPermission ?: error("no permission request on ${screen()}")
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        return settle()
    }

    private val stack = mutableListOf<ActivityController<out Activity>>()

    /** Intents the app sent to other apps (browsers, choosers, viewers). */
    val external = mutableListOf<Intent>()

    val activity: Activity get() = stack.last().get()

    val activities: List<Activity> get() = stack.map { it.get() }

    /** Starts the launcher activity of the manifest and lets the app route itself. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Host {
        start(intent, -1)
        return settle()
    }

    private fun start(intent: Intent, requestCode: Int) {
        val target = (intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { android.content.ComponentName(it.packageName, it.name) })?.takeIf { it.packageName == app.packageName }
        if (target == null) {
            external += intent
            if (requestCode >= 0) requests[intent] = stack.last().get() to requestCode
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach(::end)
            stack.clear()
        } else {
            stack.lastOrNull()?.pause()?.stop()
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(target.className) as Class<Activity>
        val caller = stack.lastOrNull()
        val controller = Robolectric.buildActivity(type, Intent(intent).setComponent(target)).setup()
        requests[controller.get()] = caller?.get() to requestCode
        stack += controller
    }

    private val requests = HashMap<Any, Pair<Activity?, Int>>()

    /** The other app that the screen's last request for a result went to answers it. */
    fun reply(resultCode: Int, data: Intent? = null): Host {
        val (caller, requestCode) = requests.remove(external.last { it in requests }) ?: error("no request")
        deliver(caller!!, requestCode, resultCode, data)
        return settle()
    }

    /** Hands a result to the activity that asked for it, as the activity manager does. */
    private fun deliver(caller: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        ReflectionHelpers.callInstanceMethod<Unit>(caller, "onActivityResult",
            ClassParameter.from(Int::class.java, requestCode),
            ClassParameter.from(Int::class.java, resultCode),
            ClassParameter.from(Intent::class.java, data))
    }

    /**
     * Destroys a finished activity; one that runs in a process of its own (the manifest's
     * android:process) ends with its process instead, which this host has none of.
     */
    private fun end(controller: ActivityController<out Activity>) {
        val activity = controller.get()
        controller.pause().stop()
        val process = app.packageManager.getActivityInfo(activity.componentName, 0).processName
        if (process == app.applicationInfo.processName) controller.destroy()
    }

    /**
     * Signs in as the phone number's user through the app's own use cases, as the login screen
     * does: the backend sends a code, which is verified, and the app stores the user.
     */
    fun signIn(backend: Backend, phone: String = "13800000001"): Host {
        val userUseCase = OptizeApplication.applicationComponent.getUseCases().userUseCase
        val login = userUseCase.requestVerificationCode(PhoneNumber(phone)).blockingGet() as LoginResponse.Success
        val code = backend.store.loginCode(phone)!!
        userUseCase.verifyPhoneNumber(VerificationConfig(code, login.config, "1.0")).blockingGet() as VerifyResponse.Success
        return this
    }

    /** Picks the item with this id in the options menu of the screen that shows. */
    fun menu(id: Int): Host {
        val menu = RoboMenu(activity)
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id) ?: error("no menu item on ${screen()}"))
        return settle()
    }

    /** The user leaves the app (home) and comes back to the screen that shows. */
    fun background(): Host {
        stack.last().pause().stop().restart().resume()
        return settle()
    }

    /** Presses back on the screen that shows. */
    fun back(): Host {
        activity.onBackPressed()
        return settle()
    }

    /**
     * Runs the main looper, in step with real time, while the app's background threads work, and
     * starts and finishes activities as the app asks, until what shows has not changed for quiet
     * and neither the main looper nor an Rx background task has work left.
     */
    fun settle(quiet: Duration = Duration.ofMillis(600), limit: Duration = Duration.ofSeconds(30)): Host {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + limit.toNanos()
        var last = ""
        var since = System.nanoTime()
        while (System.nanoTime() < end) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(20))
            route()
            val now = stack.joinToString { it.get().javaClass.name } + screen()
            if (now != last) {
                last = now
                since = System.nanoTime()
            } else if (System.nanoTime() - since > quiet.toNanos() && running.get() == 0 && looper.isIdle) {
                break
            }
        }
        return this
    }

    private val services = HashMap<ComponentName, Service>()
    private var starts = 0

    /**
     * Runs onStartCommand of the app's services that the app started, on the instance that a bind
     * created, or on a new one. Robolectric records a bind like a start, so a start and a bind of
     * the same intent at once count as one start.
     */
    private fun startServices() {
        val started = shadowOf(app).allStartedServices
        started.drop(starts).filter { it.component?.packageName == app.packageName }
            .distinctBy { Intent.FilterComparison(it) }.forEach { service(it.component!!).onStartCommand(it, 0, started.size) }
        starts = started.size
    }

    private fun service(name: ComponentName): Service {
        val bound = ReflectionHelpers.getField<Any>(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices")
        val record = ReflectionHelpers.getField<Map<ComponentName, Any>>(bound, "records")[name]
        @Suppress("UNCHECKED_CAST")
        return record?.let { ReflectionHelpers.getField<Service>(it, "service") } ?: services.getOrPut(name) {
            Robolectric.buildService(Class.forName(name.className) as Class<Service>).create().get()
        }
    }

    private fun route() {
        startServices()
        val instrumentation = shadowOf(app)
        while (true) {
            val top = shadowOf(stack.lastOrNull()?.get() ?: return)
            // Robolectric hands back the latest start first; they start in the order the app made them.
            val started = generateSequence { top.nextStartedActivityForResult?.also { instrumentation.nextStartedActivity } }.toList()
            if (started.isEmpty()) break
            for (next in started.asReversed()) start(next.intent, next.requestCode)
        }
        for (controller in stack.toList().reversed()) {
            val finished = controller.get()
            if (!finished.isFinishing) continue
            val wasTop = controller == stack.last()
            end(controller)
            stack -= controller
            val (caller, requestCode) = requests.remove(finished) ?: (null to -1)
            if (caller != null && requestCode >= 0 && stack.any { it.get() == caller }) {
                val result = shadowOf(finished)
                deliver(caller, requestCode, result.resultCode, result.resultIntent)
            }
            if (wasTop) stack.lastOrNull()?.start()?.resume()
        }
    }

    /** The dialog that shows, if any: a Dialog, or a DialogFragment's. */
    fun dialog(): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?: (activity as? FragmentActivity)?.supportFragmentManager?.let(::dialogIn)

    private fun dialogIn(manager: FragmentManager): Dialog? = manager.fragments.firstNotNullOfOrNull { fragment ->
        (fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing } ?: dialogIn(fragment.childFragmentManager)
    }

    /** The visible texts of the screen that shows, and of its dialog. */
    fun texts(): List<String> {
        val root = dialog()?.window?.decorView ?: activity.window.decorView
        return mutableListOf<String>().also { collect(root, it) }
    }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) {
            // An empty text field shows its hint.
            val text = view.text.takeUnless { it.isNullOrBlank() } ?: (view as? EditText)?.hint
            if (!text.isNullOrBlank()) into += text.toString()
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Which screen shows, and its texts, one line. */
    fun screen(): String = if (stack.isEmpty()) "no screen" else
        activity.javaClass.simpleName + (dialog()?.let { " + " + it.javaClass.simpleName } ?: "") + ": " + texts().joinToString(" | ")

    inline fun <reified V : View> view(id: Int): V =
        (dialog()?.findViewById(id) ?: activity.findViewById<V>(id)) ?: error("no view ${app.resources.getResourceName(id)} on ${screen()}")

    /** Clicks the view with this id on the screen that shows, or the nearest clickable view that holds it, as a touch does. */
    fun click(id: Int): Host = tap(view(id))

    /** Clicks this view, or the nearest clickable view that holds it, as a touch does. */
    fun tap(view: View): Host {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        return settle()
    }

    /** The item view of the list with this id that shows the text; a RecyclerView is scrolled to it, as a user does. */
    fun row(list: Int, text: String): View {
        val items = view<ViewGroup>(list)
        val find = { (0 until items.childCount).map(items::getChildAt).firstOrNull { text in mutableListOf<String>().also { texts -> collect(it, texts) } } }
        return find() ?: (0 until ((items as? RecyclerView)?.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
            (items as RecyclerView).scrollToPosition(it)
            settle()
            find()
        } ?: error("no row with $text on ${screen()}")
    }

    /** The texts of the shown views with this id, in screen order (the rows of a list...). */
    fun texts(id: Int): List<String> {
        val found = mutableListOf<String>()
        fun find(view: View) {
            if (!view.isShown) return
            if (view.id == id && view is TextView) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(dialog()?.window?.decorView ?: activity.window.decorView)
        return found
    }

    /** Types into the text field with this id. */
    fun type(id: Int, text: CharSequence): Host {
        view<TextView>(id).text = text
        return settle()
    }

    companion object {
        /** The app's Rx tasks (RxJava's schedulers: its background threads) running now. */
        private val running = AtomicInteger()

        init {
            RxJavaPlugins.setScheduleHandler { task ->
                Runnable {
                    running.incrementAndGet()
                    try { task.run() } finally { running.decrementAndGet() }
                }
            }
        }
    }
}
