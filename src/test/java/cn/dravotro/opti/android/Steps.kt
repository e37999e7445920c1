package cn.dravotro.opti.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.dravotro.opti.android.app.OptizeApplication
import cn.dravotro.opti.android.data.model.ApiProfileResponse
import cn.dravotro.opti.android.ui.common.PopupDialog
import stub.backend.Backend

/**
 * The phone number's user, whose profile is complete (as CreateProfile leaves it) and then changed
 * by [profile], signs in and starts the app; the splash ad is skipped and the marketing popup that
 * greets the Collections tab is closed, as a user does.
 */
fun Host.signedInHome(backend: Backend, phone: String = "13800000001", profile: (ApiProfileResponse) -> ApiProfileResponse = { it }): Host {
    backend.store.signIn(phone)
    backend.store.user(phone)!!.apply { this.profile = profile(this.profile.copy(name = "Li Lei", gender = "FEMALE")) }
    signIn(backend, phone).launch().click(R.id.welcome_progress_bar)
    repeat(5) { if (dialog() !is PopupDialog) settle() }
    return if (dialog() is PopupDialog) click(R.id.dialog_popup_close) else this
}

/** The signed-in user as the app stored it. */
fun storedUser() = OptizeApplication.applicationComponent.getUseCases().userUseCase.getCurrentUser().blockingGet()

/** Clicks the shown view with this text, or its nearest clickable parent. */
fun Host.click(text: String): Host {
    fun find(view: View): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    return tap(find(dialog()?.window?.decorView ?: activity.window.decorView) ?: error("no \"$text\" on ${screen()}"))
}
