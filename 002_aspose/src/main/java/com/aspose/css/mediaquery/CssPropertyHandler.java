/*
 * Receives one declaration: its name, its value token chain and the important flag.
 */
package com.aspose.css.mediaquery;

public interface CssPropertyHandler {
    void setProperty(String name, CssToken token, boolean important);
}
