/*
 * Serializable so that it can travel as the Intent extra "request", which MobileActivity passes on
 * to its fragment; extra is null for ticket starts.
 */
package com.netease.android.cloudgame.gaming.core;

import java.io.Serializable;

/**
 * What a game session starts: the game's code and the caller's extra.
 */
public class RuntimeRequest implements Serializable {
    public final String gameCode;
    public final String extra;

    public RuntimeRequest(String gameCode, String extra) {
        this.gameCode = gameCode;
        this.extra = extra;
    }
}
