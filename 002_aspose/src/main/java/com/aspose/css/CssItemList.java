/*
 * An indexed, read-only sequence of Tokens that exposes its length.
 */
package com.aspose.css;

public interface CssItemList {
    int getLength();

    Token item(int index);
}
