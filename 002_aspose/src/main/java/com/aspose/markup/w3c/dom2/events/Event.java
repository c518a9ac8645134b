package com.aspose.markup.w3c.dom2.events;

/**
* An event.
*/
public interface Event
{

    /**
    * Indicates if the event bubbles.
    */
    boolean isBubbles();

    /**
    * Indicates if the event can be canceled.
    */
    boolean isCancelable();

    /**
    * The target of the event.
    */
    EventHandler getTarget();

    /**
    * The current event phase.
    */
    int getEventPhase();

    /**
    * The current target of the event.
    */
    EventHandler getCurrentTarget();

    /**
    * The timestamp of the event.
    */
    long getTimeStamp();

    /**
    * The type of the event.
    */
    String getType();

    /**
    * Initializes the event with the given type and flags.
    */
    void initEvent(String eventType, boolean bubbles, boolean cancelable);

    /**
    * Stops the propagation of the event.
    */
    void stopPropagation();

    /**
    * Cancels the default behavior for the event.
    */
    void preventDefault();

}
