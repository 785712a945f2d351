/*
 * Plain data holder for a game's code, name and region addresses.
 */
package app.zennorio.client.core.plugin.export.data;

import java.util.List;

/**
 * A game and the addresses ("host:port") of its regions.
 */
public class GameInfo {
    public String gameCode;
    public String name;
    public List<String> regions;
}
