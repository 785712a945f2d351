/*
 * Keeps subscribers in a copy-on-write list. post walks a snapshot of that list, so a subscriber
 * added or removed during delivery does not change the current round. Matching handlers are called
 * by reflection on the posting thread, so handlers that touch views need the event posted from the
 * main thread.
 */
package app.zennorio.client.core.event;

import android.view.View;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each event on the posting thread to every public one-argument method, declared by a
 * registered subscriber's class, that accepts it.
 */
public final class EventBusImpl implements EventBus {
    /**
     * Duplicates are allowed: a subscriber registered twice gets each event twice, and one
     * unregister removes only one of its entries.
     */
    public final List<Object> subscribers = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    @Override
    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Keeps the view registered while it is attached to a window.
     */
    public void registerWhileAttached(View view) {
        // Only a listener is added here, so a view that is already attached is not subscribed
        // until its next attach. After that, each attach registers the view once and each detach
        // removes it.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                register(attached);
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
                unregister(detached);
            }
        });
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            // Only methods declared by the subscriber's own class are searched, not inherited
            // ones. A public one-parameter method taking Object would receive every event.
            // Example: a ShowEvent matches TopNotify.onShow but not ExitPanel.onOpen.
            for (Method method : subscriber.getClass().getDeclaredMethods()) {
                if (Modifier.isPublic(method.getModifiers()) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        // An exception thrown inside a handler arrives wrapped in
                        // InvocationTargetException, which is a ReflectiveOperationException. It
                        // is rethrown here, so delivery to the remaining subscribers stops.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
