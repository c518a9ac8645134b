/*
 * Builds one fixed preset shape description by passing literal tables to the PresetGeometry
 * constructor in a single expression. The tables are an empty adjust-value array, 44 named guide
 * formulas, four guides, a null argument, four path command sets and two geometry points. The same
 * large negative long codes recur as formula operands, guide values and path coordinates, so
 * changing one entry can require changing every place that repeats its code. create keeps no state
 * and builds new arrays on each call, so every caller gets its own PresetGeometry.
 */
package com.aspose.slides;

class ArcGeometryDefinition
{
	/**
	 * Takes no input; all the shape data comes from the literals below, so the result is identical
	 * on every call.
	 */
	public static PresetGeometry create()
	{
		// dx2 and g13 share one first operand and differ only in their value pairs, 3 and 8
		// against 3 and 4. Every formula before the final three ends in false.
		return new PresetGeometry(new AdjustValue[]{}, new GuideFormula[]{new GuideFormula("dx2", (byte)0, -27273042329604L, 3L, 8L, false),
			new GuideFormula("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
			new GuideFormula("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
			new GuideFormula("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
			new GuideFormula("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
			new GuideFormula("g13", (byte)0, -27273042329604L, 3L, 4L, false),
			new GuideFormula("g14", (byte)0, -27273042329617L, 1455L, 21600L, false),
			new GuideFormula("g15", (byte)0, -27273042329617L, 1905L, 21600L, false),
			new GuideFormula("g16", (byte)0, -27273042329617L, 2325L, 21600L, false),
			new GuideFormula("g17", (byte)0, -27273042329617L, 16155L, 21600L, false),
			new GuideFormula("g18", (byte)0, -27273042329617L, 17010L, 21600L, false),
			new GuideFormula("g19", (byte)0, -27273042329617L, 19335L, 21600L, false),
			new GuideFormula("g20", (byte)0, -27273042329617L, 19725L, 21600L, false),
			new GuideFormula("g21", (byte)0, -27273042329617L, 20595L, 21600L, false),
			new GuideFormula("g22", (byte)0, -27273042329617L, 5280L, 21600L, false),
			new GuideFormula("g23", (byte)0, -27273042329617L, 5730L, 21600L, false),
			new GuideFormula("g24", (byte)0, -27273042329617L, 6630L, 21600L, false),
			new GuideFormula("g25", (byte)0, -27273042329617L, 7492L, 21600L, false),
			new GuideFormula("g26", (byte)0, -27273042329617L, 9067L, 21600L, false),
			new GuideFormula("g27", (byte)0, -27273042329617L, 9555L, 21600L, false),
			new GuideFormula("g28", (byte)0, -27273042329617L, 13342L, 21600L, false),
			new GuideFormula("g29", (byte)0, -27273042329617L, 14580L, 21600L, false),
			new GuideFormula("g30", (byte)0, -27273042329617L, 15592L, 21600L, false),
			new GuideFormula("g31", (byte)1, -27273042329615L, -27273042329618L, 0L, false),
			new GuideFormula("g32", (byte)1, -27273042329615L, -27273042329619L, 0L, false),
			new GuideFormula("g33", (byte)1, -27273042329615L, -27273042329620L, 0L, false),
			new GuideFormula("g34", (byte)1, -27273042329615L, -27273042329621L, 0L, false),
			new GuideFormula("g35", (byte)1, -27273042329615L, -27273042329622L, 0L, false),
			new GuideFormula("g36", (byte)1, -27273042329615L, -27273042329623L, 0L, false),
			new GuideFormula("g37", (byte)1, -27273042329615L, -27273042329624L, 0L, false),
			new GuideFormula("g38", (byte)1, -27273042329615L, -27273042329625L, 0L, false),
			new GuideFormula("g39", (byte)1, -27273042329613L, -27273042329626L, 0L, false),
			new GuideFormula("g40", (byte)1, -27273042329613L, -27273042329627L, 0L, false),
			new GuideFormula("g41", (byte)1, -27273042329613L, -27273042329628L, 0L, false),
			new GuideFormula("g42", (byte)1, -27273042329613L, -27273042329629L, 0L, false),
			new GuideFormula("g43", (byte)1, -27273042329613L, -27273042329630L, 0L, false),
			new GuideFormula("g44", (byte)1, -27273042329613L, -27273042329631L, 0L, false),
			new GuideFormula("g45", (byte)1, -27273042329613L, -27273042329632L, 0L, false),
			new GuideFormula("g46", (byte)1, -27273042329613L, -27273042329633L, 0L, false),
			new GuideFormula("g47", (byte)1, -27273042329613L, -27273042329634L, 0L, false),
			new GuideFormula("g48", (byte)1, -27273042329613L, -27273042329635L, 0L, false),
			new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
			new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
			new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)}, new Guide[]{new Guide(-27273042329610L, -27273042329607L, 0L), new Guide(-27273042329606L, -27273042329611L, -27273042329653L), new Guide(-27273042329608L, -27273042329607L, -27273042329654L), new Guide(-27273042329606L, -27273042329609L, -27273042329655L)}, null, new GeometryPathCommands[]{new GeometryPathCommands(new byte[]{(byte)1, (byte)2, (byte)2, (byte)2, (byte)0, (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0}, new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329615L, -27273042329643L, -27273042329615L, -27273042329648L, -27273042329635L, -27273042329648L, -27273042329636L, -27273042329647L, -27273042329637L, -27273042329647L, -27273042329637L, -27273042329651L, -27273042329639L, -27273042329651L, -27273042329639L, -27273042329649L, -27273042329640L, -27273042329649L, -27273042329642L, -27273042329650L, -27273042329616L, -27273042329650L, -27273042329616L, -27273042329645L, -27273042329642L, -27273042329645L, -27273042329641L, -27273042329646L, -27273042329639L, -27273042329646L, -27273042329639L, -27273042329645L, -27273042329638L, -27273042329644L, -27273042329636L, -27273042329644L, -27273042329635L, -27273042329643L}, 0L, 0L, (byte)1, false, false), new GeometryPathCommands(new byte[]{(byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0}, new long[]{-27273042329615L, -27273042329643L, -27273042329615L, -27273042329648L, -27273042329635L, -27273042329648L, -27273042329636L, -27273042329647L, -27273042329637L, -27273042329647L, -27273042329637L, -27273042329651L, -27273042329639L, -27273042329651L, -27273042329639L, -27273042329649L, -27273042329640L, -27273042329649L, -27273042329642L, -27273042329650L, -27273042329616L, -27273042329650L, -27273042329616L, -27273042329645L, -27273042329642L, -27273042329645L, -27273042329641L, -27273042329646L, -27273042329639L, -27273042329646L, -27273042329639L, -27273042329645L, -27273042329638L, -27273042329644L, -27273042329636L, -27273042329644L, -27273042329635L, -27273042329643L}, 0L, 0L, (byte)4, false, false), new GeometryPathCommands(new byte[]{(byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0}, new long[]{-27273042329615L, -27273042329643L, -27273042329635L, -27273042329643L, -27273042329636L, -27273042329644L, -27273042329638L, -27273042329644L, -27273042329639L, -27273042329645L, -27273042329639L, -27273042329646L, -27273042329641L, -27273042329646L, -27273042329642L, -27273042329645L, -27273042329616L, -27273042329645L, -27273042329616L, -27273042329650L, -27273042329642L, -27273042329650L, -27273042329640L, -27273042329649L, -27273042329639L, -27273042329649L, -27273042329639L, -27273042329651L, -27273042329637L, -27273042329651L, -27273042329637L, -27273042329647L, -27273042329636L, -27273042329647L, -27273042329635L, -27273042329648L, -27273042329615L, -27273042329648L}, 0L, 0L, (byte)0, true, false), new GeometryPathCommands(new byte[]{(byte)1, (byte)2, (byte)2, (byte)2, (byte)0}, new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte)0, true, true)}, new GeometryPoint(-27273042329608L, -27273042329609L), new GeometryPoint(-27273042329610L, -27273042329611L));
	}
}
