/*
 * launchWithTicket reads only gameCode, which stays null unless set.
 */
package com.netease.android.cloudgame.plugin.export.data;

/**
 * A ticket that starts a game.
 */
public class TicketResponse {
    public String gameCode;
}
