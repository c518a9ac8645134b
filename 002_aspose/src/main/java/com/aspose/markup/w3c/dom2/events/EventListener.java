package com.aspose.markup.w3c.dom2.events;

/**
* Receives events.
*/
public interface EventListener
{

    /**
    * Handles the given event.
    */
    void handleEvent(Event event);

}
