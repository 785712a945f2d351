/*
 * The subscribe side of the app's event bus; posting is done through EventBusImpl.
 */
package app.zennorio.client.core.event;

public interface EventBus {
    void register(Object subscriber);

    void unregister(Object subscriber);
}
