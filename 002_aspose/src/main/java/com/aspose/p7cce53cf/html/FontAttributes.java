package com.aspose.p7cce53cf.html;

/**
 * The presentational attributes of an HTML font element, each read as the text written in the
 * markup.
 */
public interface FontAttributes {

    String getColor();

    String getFace();

    /**
     * The size as written, so relative sizes such as "+1" keep their sign.
     */
    String getSizeText();
}
