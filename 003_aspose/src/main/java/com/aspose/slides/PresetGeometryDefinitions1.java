/*
 * Builds one preset shape geometry as a ShapeGeometry2 from literal tables: adjust values with
 * defaults, named guide formulas, connection sites, an arc definition, drawing paths and two
 * geometry points. The numeric operands are passed as they stand, and the classes that receive
 * them interpret them.
 */
package com.aspose.slides;

/**
 * Has no fields. The geometry has four connection sites, and the last one passes 0 as its third
 * argument.
 */
class PresetGeometryDefinitions1 {
    /**
     * Every call builds new arrays and objects from the literals below.
     */
    public static ShapeGeometry2 getPresetDefinition(){
	// The single adjust value "adj" defaults to 8333, and 25000, the third argument of formula
	// "a", also appears in the arc definition. Of the 15 formulas, only "3cd4", "cd2" and "cd4"
	// are flagged true; they pass the pairs 3/4, 1/2 and 1/4 with a shared first operand. The two
	// paths carry identical 44-entry operand arrays. They differ in their command bytes, where the
	// first has 15 entries ending in 0 and the second has 14 with a 1 in eighth place, and in
	// their trailing byte and flag arguments.
	return new ShapeGeometry2(new AdjustValue[] { new AdjustValue("adj", 8333) }, 
		new GeometryFormula[] {
		new GeometryFormula("a", (byte)11, 0, 27273042316901L, 25000, false),
		new GeometryFormula("x1", (byte)0, -27273042329604L, -27273042329612L, 100000, false),
		new GeometryFormula("x2", (byte)0, -27273042329604L, -27273042329612L, 50000, false),
		new GeometryFormula("x3", (byte)1, -27273042329610L, 0, -27273042329614L, false),
		new GeometryFormula("x4", (byte)1, -27273042329610L, 0, -27273042329613L, false),
		new GeometryFormula("y2", (byte)1, -27273042329607L, 0, -27273042329613L, false),
		new GeometryFormula("y3", (byte)1, -27273042329607L, -27273042329613L, 0, false),
		new GeometryFormula("y4", (byte)1, -27273042329611L, 0, -27273042329613L, false),
		new GeometryFormula("it", (byte)0, -27273042329613L, 29289, 100000, false),
		new GeometryFormula("il", (byte)1, -27273042329613L, -27273042329620L, 0, false),
		new GeometryFormula("ir", (byte)1, -27273042329610L, 0, -27273042329621L, false),
		new GeometryFormula("ib", (byte)1, -27273042329611L, 0, -27273042329620L, false),
		new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3, 4, true),
		new GeometryFormula("cd2", (byte)0, -27273042329601L, 1, 2, true),
		new GeometryFormula("cd4", (byte)0, -27273042329601L, 1, 4, true) }, 
		new GeometryConnectionSite[] {
		new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329624L),
		new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329625L),
		new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329626L),
		new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0) }, 
		new ArcPathDefinition[] {
		new ArcPathDefinition(false, java.lang.Long.MAX_VALUE, java.lang.Long.MAX_VALUE, java.lang.Long.MAX_VALUE, 27273042316901L, 0, 25000, 
		    -27273042329608L, -27273042329613L) }, 
		new PathData[] {
		new PathData(new byte[] { 1, (byte)3, (byte)2, (byte)3, (byte)3, (byte)2, (byte)3, (byte)2, (byte)3, (byte)2, (byte)3, (byte)3, (byte)2, (byte)3, 0 }, new long[] { 
		-27273042329614L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329626L, -27273042329626L, -27273042329613L, -27273042329618L, -27273042329613L
		, -27273042329613L, 0, -5400000, -27273042329613L, -27273042329613L, -27273042329626L, -5400000, -27273042329613L, -27273042329613L, -27273042329613L, 
		    -27273042329613L, -27273042329625L, -27273042329626L, -27273042329615L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329624L, -27273042329626L, 
		    -27273042329616L, -27273042329617L, -27273042329613L, -27273042329613L, -27273042329625L, -5400000, -27273042329613L, -27273042329613L, -27273042329624L, -5400000, 
		    -27273042329616L, -27273042329619L, -27273042329613L, -27273042329613L, 0, -27273042329626L }, (long)0, (long)0, (byte)1, false , false),
		new PathData(new byte[] { 1, (byte)3, (byte)2, (byte)3, (byte)3, (byte)2, (byte)3, (byte)1, (byte)3, (byte)2, (byte)3, (byte)3, (byte)2, (byte)3 }, new long[] { 
		-27273042329614L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329626L, -27273042329626L, -27273042329613L, -27273042329618L, -27273042329613L
		, -27273042329613L, 0, -5400000, -27273042329613L, -27273042329613L, -27273042329626L, -5400000, -27273042329613L, -27273042329613L, -27273042329613L, 
		    -27273042329613L, -27273042329625L, -27273042329626L, -27273042329615L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329624L, -27273042329626L, 
		    -27273042329616L, -27273042329617L, -27273042329613L, -27273042329613L, -27273042329625L, -5400000, -27273042329613L, -27273042329613L, -27273042329624L, -5400000, 
		    -27273042329616L, -27273042329619L, -27273042329613L, -27273042329613L, 0, -27273042329626L }, (long)0, (long)0, (byte)0, true , true) }, 
		new GeometryPoint(-27273042329621L, -27273042329621L), new GeometryPoint(-27273042329622L, -27273042329623L));
    }
}
