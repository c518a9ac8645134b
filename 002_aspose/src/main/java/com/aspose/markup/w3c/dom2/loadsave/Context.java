package com.aspose.markup.w3c.dom2.loadsave;

/**
* Creates parsers and gives access to loader, settings and serializer.
*/
public interface Context
{

    /**
    * Creates a parser.
    */
    Parser createParser(int isAsync, String html);

    /**
    * Returns the loader.
    */
    Loader getLoader();

    /**
    * Returns the settings.
    */
    Settings getSettings();

    /**
    * Returns the serializer.
    */
    Serializer getSerializer();

}
