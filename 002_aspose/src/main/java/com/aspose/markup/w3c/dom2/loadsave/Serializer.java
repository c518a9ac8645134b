package com.aspose.markup.w3c.dom2.loadsave;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.internal.io.TextWriter;

/**
* Output settings.
*/
public interface Serializer extends IDisposable
{

    /**
    * Gets the output target.
    */
    TextWriter getOutput();

    /**
    * Sets the output target.
    */
    void setOutput(TextWriter value);

    /**
    * Gets the font source.
    */
    FontSource getFontSource();

    /**
    * Sets the font source.
    */
    void setFontSource(FontSource value);

    /**
    * Gets the encoding.
    */
    String getEncoding();

    /**
    * Sets the encoding.
    */
    void setEncoding(String value);

    /**
    * Gets the line separator.
    */
    String getLineSeparator();

    /**
    * Sets the line separator.
    */
    void setLineSeparator(String value);

}
