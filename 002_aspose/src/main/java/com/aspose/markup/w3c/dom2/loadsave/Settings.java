package com.aspose.markup.w3c.dom2.loadsave;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.internal.io.TextReader;

/**
* Input settings.
*/
public interface Settings extends IDisposable
{

    /**
    * Input source.
    */
    TextReader getInput();

    /**
    * Gets the font source.
    */
    FontSource getFontSource();

    /**
    * Sets the font source.
    */
    void setFontSource(FontSource value);

    /**
    * Encoding.
    */
    String getEncoding();

    /**
    * Encoding.
    */
    void setEncoding(String value);

    /**
    * Base URI.
    */
    String getBaseUri();

    /**
    * Base URI.
    */
    void setSystemId(String value);

    /**
    * Public ID.
    */
    String getPublicId();

    /**
    * Public ID.
    */
    void setPublicId(String value);

    /**
    * Version.
    */
    String getVersion();

    /**
    * Version.
    */
    void setVersion(String value);

    /**
    * Language.
    */
    String getLanguage();

    /**
    * Language.
    */
    void setLanguage(String value);

    /**
    * Validating.
    */
    boolean isValidating();

    /**
    * Validating.
    */
    void setValidating(boolean value);

    /**
    * Gets the string data to read, or null when the input is not a string.
    */
    String getStringData();

    /**
    * Sets the string data to read; the input then reads this string.
    */
    void setStringData(String value);

}
