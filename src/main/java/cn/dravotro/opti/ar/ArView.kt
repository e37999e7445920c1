/*
 * Hosts a Unity player in a frame layout and forwards frame and material requests to a Unity
 * object through UnitySendMessage. The context must be an AppCompatActivity. The view registers a
 * lifecycle observer on that activity, which attaches the player on create, resumes and focuses it
 * on resume, pauses it on pause (unloading it first if the activity is finishing) and destroys it
 * on destroy.
 */
package cn.dravotro.opti.ar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.unity3d.player.UnityPlayer

class ArView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        private const val CLASS_NAME = "FrameBehaviour"
        private const val UNLOAD_FRAME_METHOD = "UnloadFrame"
        private const val LOAD_FRAME_METHOD = "LoadFrame"
        private const val LOAD_MATERIAL_METHOD = "AssignMaterial"
    }

    private val activity: AppCompatActivity
    private val unityPlayer :UnityPlayer

    init {
        // This cast throws if the view is created with any other kind of context.
        activity = getContext() as AppCompatActivity
        unityPlayer = UnityPlayer(getContext())
        activity.lifecycle.addObserver(ArViewLifecycleObserver())
    }

    fun loadFrame(frameLocation: String) {
        // An empty location means unload rather than load; the empty string is still sent as the
        // argument.
        if (frameLocation.isEmpty())
            UnityPlayer.UnitySendMessage(CLASS_NAME, UNLOAD_FRAME_METHOD, frameLocation)
        else
            UnityPlayer.UnitySendMessage(CLASS_NAME, LOAD_FRAME_METHOD, frameLocation)
    }

    fun loadMaterialSet(materialSet: String) {
        // Empty material sets are ignored.
        if (materialSet.isNotEmpty()) UnityPlayer.UnitySendMessage(CLASS_NAME, LOAD_MATERIAL_METHOD, materialSet)
    }

    private inner class ArViewLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            // If the observer is registered after ON_CREATE, the lifecycle replays that event, so
            // the player is still attached.
            addView(unityPlayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            unityPlayer.resume()
            unityPlayer.windowFocusChanged(true)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            unityPlayer.windowFocusChanged(false)
            if (activity.isFinishing) unityPlayer.unload()
            unityPlayer.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            unityPlayer.destroy()
        }
    }
}
