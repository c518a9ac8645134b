package com.aspose.markup.w3c.dom2.events;

/**
* Event target.
*/
public interface EventHandler
{

    /**
    * Adds an event listener for the given event type.
    */
    void addEventListener(String eventType, EventListener listener, boolean useCapture);

    /**
    * Dispatches the given event.
    */
    boolean dispatchEvent(Event event);

    /**
    * Removes an event listener for the given event type.
    */
    void removeEventListener(String eventType, EventListener listener, boolean useCapture);

}
