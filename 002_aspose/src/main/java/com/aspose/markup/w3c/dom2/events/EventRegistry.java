package com.aspose.markup.w3c.dom2.events;

/**
* Creates events by name.
*/
public interface EventRegistry
{

    /**
    * Creates an event for the given name.
    */
    Event createEvent(String eventName);

}
