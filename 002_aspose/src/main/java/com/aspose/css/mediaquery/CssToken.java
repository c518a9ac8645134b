/*
 * A read-only view of one value token; setProperty callers walk multi-token values through getNext
 * until it returns null.
 */
package com.aspose.css.mediaquery;

public interface CssToken {
    short getType();

    CssToken getFirstChild();

    CssToken getNext();

    CssToken getParent();

    int getIntValue();

    float getFloatValue();

    String getStringValue();

    String getUnit();

    CssToken getValueToken();

    String getName();
}
