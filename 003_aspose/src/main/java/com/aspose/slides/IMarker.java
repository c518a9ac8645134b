package com.aspose.slides;

/**
 * Marker object; holds the members its callers use.
 */
public interface IMarker {

    Format getFormat();

    int getSize();

    int getSymbol();

    void setSize(int value);

    void setSymbol(int value);
}
