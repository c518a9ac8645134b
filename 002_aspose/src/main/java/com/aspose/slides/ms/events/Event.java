package com.aspose.slides.ms.events;

/**
 * An event whose owner decides what subscribing does, as a .NET event with a custom add
 * accessor: addHandler passes the handler to invoke, which the owner overrides (to store it,
 * for example).
 */
public abstract class Event<T> {
    /**
     * The add accessor: receives the event (as sender) and the handler being subscribed.
     */
    public abstract void invoke(Object sender, T handler);

    /**
     * Subscribes the handler through invoke.
     */
    public void addHandler(T handler) {
        invoke(this, handler);
    }
}
