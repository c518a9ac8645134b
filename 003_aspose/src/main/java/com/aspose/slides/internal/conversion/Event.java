package com.aspose.slides.internal.conversion;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An event: the handlers (delegates of type T) subscribed to it, in the order they were added,
 * as the add and remove accessors of a .NET event keep them. The class that raises the event
 * calls each of the handlers.
 */
public class Event<T> {
    /**
     * The subscribed handlers; a handler added twice is called twice. Raising the event while
     * handlers are added or removed sees the list as it was when the raise began.
     */
    protected final CopyOnWriteArrayList<T> handlers = new CopyOnWriteArrayList<T>();

    /**
     * Subscribes the handler; a null handler is ignored.
     */
    public void add(T handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    /**
     * Unsubscribes the last subscription of the handler, if there is one.
     */
    public void remove(T handler) {
        int index = handlers.lastIndexOf(handler);
        if (index >= 0) {
            handlers.remove(index);
        }
    }

    /**
     * Tells whether no handler is subscribed.
     */
    public boolean isEmpty() {
        return handlers.isEmpty();
    }
}
