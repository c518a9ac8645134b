/*
 * Defines a fixed set of spreadsheet functions, each a shared constant holding its name and the
 * minimum and maximum argument counts it is declared with. Both constructors are private, so these
 * constants are the only instances.
 */
package com.aspose.slides;

class SpreadsheetFunction
{
    /**
     * The single-count constructor gives equal bounds, so ABS stores 1 as both minimum and
     * maximum.
     */
    public static final SpreadsheetFunction ABS = new SpreadsheetFunction("ABS", 1);
    
    /**
     * Integer.MAX_VALUE serves as the open upper bound for the variadic functions, such as
     * AVERAGE, SUM and MAX.
     */
    public static final SpreadsheetFunction AVERAGE = new SpreadsheetFunction("AVERAGE", 1, Integer.MAX_VALUE);
    
    public static final SpreadsheetFunction CEILING = new SpreadsheetFunction("CEILING", 2);
    
    public static final SpreadsheetFunction CELL = new SpreadsheetFunction("CELL", 2);
    
    public static final SpreadsheetFunction COUNTA = new SpreadsheetFunction("COUNTA", 1, Integer.MAX_VALUE);
    
    public static final SpreadsheetFunction CHOOSE = new SpreadsheetFunction("CHOOSE", 2, Integer.MAX_VALUE);
    
    public static final SpreadsheetFunction DATE = new SpreadsheetFunction("DATE", 3);
    
    public static final SpreadsheetFunction DAYS = new SpreadsheetFunction("DAYS", 2);
    
    /**
     * The two-count form stores a range: FIND has minimum 2 and maximum 3.
     */
    public static final SpreadsheetFunction FIND = new SpreadsheetFunction("FIND", 2, 3);
    
    public static final SpreadsheetFunction FINDB = new SpreadsheetFunction("FINDB", 2, 3);
    
    public static final SpreadsheetFunction FORMULATEXT = new SpreadsheetFunction("FORMULATEXT", 1);
    
    public static final SpreadsheetFunction IF = new SpreadsheetFunction("IF", 2, 3);
    
    public static final SpreadsheetFunction INDIRECT = new SpreadsheetFunction("INDIRECT", 1, 2);
    
    public static final SpreadsheetFunction INDEX = new SpreadsheetFunction("INDEX", 2, 4);
    
    public static final SpreadsheetFunction LEFT = new SpreadsheetFunction("LEFT", 1, 2);
    
    public static final SpreadsheetFunction LEN = new SpreadsheetFunction("LEN", 1);
    
    public static final SpreadsheetFunction LOOKUP = new SpreadsheetFunction("LOOKUP", 2, 3);
    
    public static final SpreadsheetFunction VLOOKUP = new SpreadsheetFunction("VLOOKUP", 3, 4);
    
    public static final SpreadsheetFunction MATCH = new SpreadsheetFunction("MATCH", 2, 3);
    
    public static final SpreadsheetFunction RIGHT = new SpreadsheetFunction("RIGHT", 1, 2);
    
    public static final SpreadsheetFunction MAX = new SpreadsheetFunction("MAX", 1, Integer.MAX_VALUE);
    
    public static final SpreadsheetFunction STDEV = new SpreadsheetFunction("STDEV", 1, Integer.MAX_VALUE);
    
    public static final SpreadsheetFunction SUBSTITUTE = new SpreadsheetFunction("SUBSTITUTE", 3, 4);
    
    public static final SpreadsheetFunction SUM = new SpreadsheetFunction("SUM", 1, Integer.MAX_VALUE);
    
    /**
     * SUMIFS is declared with a minimum of one argument and no upper limit.
     */
    public static final SpreadsheetFunction SUMIFS = new SpreadsheetFunction("SUMIFS", 1, Integer.MAX_VALUE);
    
    public final String name;
    
    /**
     * The fewest arguments the function is declared with.
     */
    public final int minArgs;
    
    /**
     * The most arguments the function is declared with. It equals minArgs for fixed-arity
     * functions.
     */
    public final int maxArgs;
    
    private SpreadsheetFunction(String name, int minArgs, int maxArgs)
    {
        this.name = name;
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
    }
    
    private SpreadsheetFunction(String name, int minArgs)
    {
        this.name = name;
        this.minArgs = minArgs;
        // The single-count form stores the same value as both minimum and maximum.
        this.maxArgs = minArgs;
    }
    
    /**
     * OR and AND are the only constants with a minimum of zero. They appear after the constructors
     * but are still initialized with the other static fields when the class loads.
     */
    public static final SpreadsheetFunction OR = new SpreadsheetFunction("OR", 0, Integer.MAX_VALUE);
    
    public static final SpreadsheetFunction AND = new SpreadsheetFunction("AND", 0, Integer.MAX_VALUE);
}
