package com.aspose.p7cce53cf.html;

/**
 * An HTML element that carries an inline style, read as the text of its style attribute.
 */
public interface InlineStyled {

    /**
     * The inline style as text; an empty string when the element has no style attribute.
     */
    String getStyleText();
}
