/*
 * Plain data holder that identifies a game by its code.
 */
package app.zennorio.client.core.plugin.export.data;

/**
 * A game the user is playing.
 */
public class PlayingGame {
    public String gameCode;
}
