package com.unity3d.player;

// The game's GroMore app id and name. These are placeholders: the real values are not part of this project.
public class YYBConstants {
    public static final String APPID = "5000000";
    public static final String APPName = "AdsManager";
}
