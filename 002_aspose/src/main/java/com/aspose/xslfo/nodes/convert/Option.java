package com.aspose.xslfo.nodes.convert;

/**
 * Thrown when a property value of a formatting object cannot be parsed or converted; the
 * validation events report it as the reason of an invalid property value.
 */
public class Option extends com.aspose.slides.exceptions.Exception {
    public Option(String message) {
        super(message);
    }
}
