package com.aspose.markup.w3c.dom2.loadsave;

import com.aspose.p7cce53cf.dom2.Node3;

/**
* Event carrying a node and its settings.
*/
public interface ExtendedSettings extends com.aspose.markup.w3c.dom2.events.Event
{

    /**
    * The node of this event.
    */
    Node3 getNode();

    /**
    * The settings of this event.
    */
    Settings getSettings();

}
