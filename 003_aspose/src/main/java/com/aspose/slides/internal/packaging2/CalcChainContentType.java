/*
 * Pairs the calculation chain media type with the relationship type that reaches such a part.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a calculation chain part ("application/vnd.openxmlformats-officedocument.spreadsheetml.calcChain+xml").
 */
public class CalcChainContentType extends XmlPart {
    /**
     * Takes no arguments, so every instance holds the same two fixed strings.
     */
    public CalcChainContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.calcChain+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/calcChain");
    }
}
