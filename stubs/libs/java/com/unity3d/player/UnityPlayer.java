// Stand-in for the Unity engine's player view, which is not served: a plain, empty View with the
// members that ar/ArView calls. It renders nothing; the messages sent to the scene are kept in order.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Each message sent to the scene, as "object.method(argument)". */
    public static final List<String> messages = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String argument) {
        messages.add(gameObject + "." + method + "(" + argument + ")");
    }

    public void resume() {
    }

    public void pause() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void unload() {
    }

    public void destroy() {
    }
}
