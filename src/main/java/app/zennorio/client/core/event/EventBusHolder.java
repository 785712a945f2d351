/*
 * Holds the one app-wide bus. Code that posts or calls registerWhileAttached casts it to
 * EventBusImpl.
 */
package app.zennorio.client.core.event;

public final class EventBusHolder {
    public static final EventBus bus = new EventBusImpl();
}
