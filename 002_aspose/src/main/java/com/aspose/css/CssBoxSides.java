/*
 * Exposes the top, right and bottom sides of a box as KeywordToken values.
 */
package com.aspose.css;

public interface CssBoxSides {
    KeywordToken getTop();

    KeywordToken getRight();

    KeywordToken getBottom();

}
