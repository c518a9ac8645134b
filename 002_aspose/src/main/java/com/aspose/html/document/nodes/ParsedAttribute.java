package com.aspose.html.document.nodes;

/**
 * A name and value pair read on an element.
 */
public class ParsedAttribute {

    private final String name;
    private final String value;

    public ParsedAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
