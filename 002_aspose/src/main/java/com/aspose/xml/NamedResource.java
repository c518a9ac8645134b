/*
 * Immutable holder for one name string, stored as given without checks.
 */
package com.aspose.xml;

public class NamedResource {
    private String name;

    public NamedResource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
