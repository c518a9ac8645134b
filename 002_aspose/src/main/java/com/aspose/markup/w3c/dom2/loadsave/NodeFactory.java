package com.aspose.markup.w3c.dom2.loadsave;

/**
* Creates settings.
*/
public interface NodeFactory
{

    /**
    * Creates settings from the given values.
    */
    Settings createSettings(String resourceName, String source, String encoding, String mediaType, String language);

}
