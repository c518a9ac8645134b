package com.aspose.markup.w3c.dom2.loadsave;

/**
* Event carrying settings and maximum depth and length.
*/
public interface Limits extends com.aspose.markup.w3c.dom2.events.Event
{

    /**
    * Settings.
    */
    Settings getSettings();

    /**
    * Maximum depth.
    */
    int getMaxDepth();

    /**
    * Maximum length.
    */
    int getMaxLength();

}
