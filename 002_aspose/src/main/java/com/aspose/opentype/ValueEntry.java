/*
 * Pairs a double amount with a GlyphBounds entry as public fields that can be changed.
 */
package com.aspose.opentype;

class ValueEntry
{
    public double amount;

    public GlyphBounds entry;
}
