package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for Unity's player view (the engine is not rebuilt): the game's root view.
public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        // This stub only builds an empty layout, unlike Unity's constructor, which starts the
        // player.
        super(context);
    }
}
