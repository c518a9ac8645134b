/*
 * Plain record of a counter style's name, system and symbols. The constructor replaces a null
 * system with "decimal", while name and symbols are stored as given, null included.
 */
package com.aspose.css;

public class CounterStyle {
    private String name;
    private String system;
    private String symbols;

    private static final String DEFAULT_SYSTEM = "decimal";

    public CounterStyle(String name, String system, String symbols) {
        this.name = name;
        this.system = system == null ? DEFAULT_SYSTEM : system;
        this.symbols = symbols;
    }

    public String getName() {
        return name;
    }

    public String getSystem() {
        return system;
    }

    public String getSymbols() {
        return symbols;
    }

}
