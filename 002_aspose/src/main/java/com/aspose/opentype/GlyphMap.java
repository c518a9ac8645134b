/*
 * Converts between characters and ValueBase values, and one of its lookups is scoped by a Marker.
 */
package com.aspose.opentype;

public interface GlyphMap {
    char toChar(ValueBase block);
    void put(int position, char c);
    ValueBase toValue(char c);
    ValueBase lookup(char c);
    ValueBase lookup(Marker marker, char c);
}
