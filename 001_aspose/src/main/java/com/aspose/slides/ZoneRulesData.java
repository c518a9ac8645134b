/*
 * Builds a fixed geometry definition from literal tables and returns it in one GeometryDefinition.
 * The tables are one adjustment named "adj" with value 12500, fourteen named formulas, four arc
 * points, one path definition, three paths and two connection sites. Every call creates new arrays
 * and objects, so callers never share the tables between calls.
 */
package com.aspose.slides;

class ZoneRulesData {
	/**
	 * The formulas are named ("a", "ch", "y3", "cd4" and so on) and the points and paths refer to
	 * values by the same kind of large negative long codes. Only the last three formulas, cd4, cd2
	 * and 3cd4, pass true as their final flag. The path definition repeats the first formula's
	 * operands 27273042316901 and 25000. The three paths pass the byte values 1, 5 and 0 in the
	 * same argument position, and only the third passes true for the first boolean. Each path
	 * pairs a byte command array with a long operand array of its own length.
	 */
	public static GeometryDefinition createZoneRules() {
	//Initialization of adjustments list
	Adjustment[] adjustments = new Adjustment[] {
	new Adjustment("adj", 12500L)};
	//Initialization of formulas list
	GeometryFormula[] formulas = new GeometryFormula[] {

	new GeometryFormula("a", (byte)11, 0L, 27273042316901L, 25000L,false),

	new GeometryFormula("ch", (byte)0, -27273042329604L, -27273042329612L, 100000L,false),

	new GeometryFormula("ch2", (byte)0, -27273042329613L, 1L, 2L,false),

	new GeometryFormula("ch4", (byte)0, -27273042329613L, 1L, 4L,false),

	new GeometryFormula("y3", (byte)1, -27273042329613L, -27273042329614L, 0L,false),

	new GeometryFormula("y4", (byte)1, -27273042329613L, -27273042329613L, 0L,false),

	new GeometryFormula("y6", (byte)1, -27273042329611L, 0L, -27273042329613L,false),

	new GeometryFormula("y7", (byte)1, -27273042329611L, 0L, -27273042329614L,false),

	new GeometryFormula("y5", (byte)1, -27273042329618L, 0L, -27273042329614L,false),

	new GeometryFormula("x3", (byte)1, -27273042329610L, 0L, -27273042329613L,false),

	new GeometryFormula("x4", (byte)1, -27273042329610L, 0L, -27273042329614L,false),

	new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L,true),

	new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L,true),

	new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L,true)};
	//Initialization PointList
	ArcPoint[] points = new ArcPoint[] {

	new ArcPoint(-27273042329606L,-27273042329613L,-27273042329623L),

	 new ArcPoint(-27273042329608L,-27273042329607L,-27273042329624L),

	 new ArcPoint(-27273042329606L,-27273042329618L,-27273042329625L),

       new ArcPoint( -27273042329610L, -27273042329607L, 0L)};

	//Initialization of paths array
	GeometryPathDef[] def = new GeometryPathDef[] {

	new GeometryPathDef(false, 27273042316901L, 0L, 25000L,Long.MAX_VALUE,Long.MAX_VALUE,Long.MAX_VALUE,-27273042329613L,-27273042329609L)};
	//Initialization of paths array
	GeometryPath[] paths = new GeometryPath[] {

	new GeometryPath(new byte[]{1,3,2,3,2,2,3,2,3,2,2,3,0,1,3,3,0},new long[]{
		-27273042329610L,
		-27273042329614L,
		-27273042329614L,
		-27273042329614L,
		0L,
		-27273042329623L,
		-27273042329622L,
		-27273042329614L,
		-27273042329615L,
		-27273042329615L,
		0L,
		-27273042329624L,
		-27273042329621L,
		-27273042329613L,
		-27273042329614L,
		-27273042329613L,
		-27273042329614L,
		-27273042329614L,
		-27273042329625L,
		-5400000L,
		-27273042329608L,
		-27273042329619L,
		-27273042329614L,
		-27273042329614L,
		-27273042329624L,
		-10800000L,
		-27273042329613L,
		-27273042329618L,
		-27273042329622L,
		-27273042329618L,
		-27273042329614L,
		-27273042329614L,
		-27273042329623L,
		-5400000L,
		-27273042329614L,
		-27273042329617L,
		-27273042329614L,
		-27273042329614L,
		-27273042329623L,
		-5400000L,
		-27273042329615L,
		-27273042329615L,
		0L,
		-10800000L},0L,0L,(byte) 1,false,false),
	new GeometryPath(new byte[]{1,3,3,0,1,3,3,0},new long[]{
		-27273042329614L,
		-27273042329617L,
		-27273042329614L,
		-27273042329614L,
		-27273042329623L,
		-5400000L,
		-27273042329615L,
		-27273042329615L,
		0L,
		-10800000L,
		-27273042329622L,
		-27273042329613L,
		-27273042329614L,
		-27273042329614L,
		-27273042329623L,
		-16200000L,
		-27273042329615L,
		-27273042329615L,
		-27273042329624L,
		-10800000L},0L,0L,(byte) 5,false,false),
	new GeometryPath(new byte[]{1,3,2,2,3,2,3,2,2,3,0,1,2,3,1,2,3,1,2,3,3,1,2},new long[]{
		-27273042329608L,
		-27273042329616L,
		-27273042329614L,
		-27273042329614L,
		-27273042329624L,
		-27273042329623L,
		-27273042329621L,
		-27273042329613L,
		-27273042329621L,
		-27273042329614L,
		-27273042329614L,
		-27273042329614L,
		-27273042329624L,
		-27273042329624L,
		-27273042329610L,
		-27273042329620L,
		-27273042329614L,
		-27273042329614L,
		0L,
		-27273042329623L,
		-27273042329613L,
		-27273042329618L,
		-27273042329613L,
		-27273042329619L,
		-27273042329614L,
		-27273042329614L,
		0L,
		-27273042329624L,
		-27273042329621L,
		-27273042329613L,
		-27273042329622L,
		-27273042329613L,
		-27273042329614L,
		-27273042329614L,
		-27273042329623L,
		-5400000L,
		-27273042329622L,
		-27273042329613L,
		-27273042329622L,
		-27273042329614L,
		-27273042329615L,
		-27273042329615L,
		0L,
		-27273042329624L,
		-27273042329614L,
		-27273042329617L,
		-27273042329614L,
		-27273042329616L,
		-27273042329615L,
		-27273042329615L,
		-27273042329624L,
		-27273042329624L,
		-27273042329614L,
		-27273042329614L,
		0L,
		-27273042329624L,
		-27273042329613L,
		-27273042329616L,
		-27273042329613L,
		-27273042329618L},0L,0L,(byte) 0,true,false)};
	//Create return
	return new GeometryDefinition(adjustments, formulas,points, def, paths,
		new ConnectionSite(-27273042329613L,-27273042329613L),
		new ConnectionSite(-27273042329622L,-27273042329618L));
	}
}
