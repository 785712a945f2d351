package app.zennorio.client.core.upgrade;

/**
 * Posted when the server says this client version is out of date.
 */
public final class CheckUpgradeEvent {
}
