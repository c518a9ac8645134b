/*
 * Holds string constants for element names, attribute names and attribute values used when reading
 * or writing drawing markup, package content types and relationships. The class defines only
 * public static final fields and has no behaviour. Callers compare against or emit these exact
 * strings, so each value must keep its spelling and letter case.
 */
package com.aspose.slides.markup;

/**
 * Every field is a compile-time constant, so Java copies its value into the classes that use it; a
 * changed value takes effect there only after those classes are recompiled.
 */
public class DrawingConstants
{
	public static final String before = "bef";

	public static final String reverseDirection = "revDir";

	public static final String column = "col";

	public static final String bottomRight = "bR";

	public static final String bottomLeft = "bL";

	public static final String topRight = "tR";

	public static final String balanced = "bal";

	public static final String fixed = "fixed";

	public static final String fromTop = "fromT";

	public static final String fromRight = "fromR";

	public static final String fromLeft = "fromL";

	public static final String fromBottom = "fromB";

	public static final String twoDimensional = "2D";

	public static final String array = "arr";

	public static final String noArray = "noArr";

	public static final String straight = "straight";

	public static final String defaultValue = "def";

	public static final String node = "node";

	public static final String none = "none";

	public static final String row = "row";

	public static final String topLeft = "tL";

	public static final String sameDirection = "sameDir";

	public static final String off = "off";

	public static final String endConnect = "endCnv";

	public static final String middle = "mid";

	public static final String step = "step";

	public static final String presetGeometry = "prstGeom";

	public static final String customGeometry = "custGeom";

	/**
	 * XML names are case-sensitive, so "id" here and "Id" in idAttribute are different names; use
	 * the one that matches the markup being handled.
	 */
	public static final String identifier = "id";

	public static final String relationshipId = "relid";

	/**
	 * Booleans come as both words and single letters, each in its own constant, so checking
	 * against one spelling does not cover the other.
	 */
	public static final String falseValue = "false";

	public static final String trueValue = "true";

	public static final String tValue = "t";

	public static final String fValue = "f";

	/**
	 * These lowercase position tokens differ from topLeft "tL", topRight "tR", bottomLeft "bL" and
	 * bottomRight "bR" only by case, so they are distinct strings and cannot replace each other.
	 */
	public static final String trValue = "tr";

	public static final String tlValue = "tl";

	public static final String lValue = "l";

	public static final String center = "ctr";

	public static final String rValue = "r";

	public static final String blValue = "bl";

	public static final String bValue = "b";

	public static final String brValue = "br";

	/**
	 * These names keep a leading capital, unlike the camel-case tokens above; AlternateContent
	 * with Choice and Fallback, plus the Ignorable, ProcessContent and Requires names, form one
	 * group.
	 */
	public static final String choice = "Choice";

	public static final String fallback = "Fallback";

	public static final String ignorable = "Ignorable";

	public static final String processContent = "ProcessContent";

	public static final String alternateContent = "AlternateContent";

	public static final String requires = "Requires";

	public static final String value = "val";

	/**
	 * Content-type and relationship names; several share their values with fields in
	 * SpreadsheetConstants, so either class yields the same string.
	 */
	public static final String contentType = "ContentType";

	public static final String defaultElement = "Default";

	public static final String extension = "Extension";

	public static final String external = "External";

	public static final String idAttribute = "Id";

	public static final String internal = "Internal";

	public static final String officeDocument = "officeDocument";

	public static final String overrideElement = "Override";

	public static final String partName = "PartName";

	public static final String relationship = "Relationship";

	public static final String target = "Target";

	public static final String targetMode = "TargetMode";

	public static final String type = "Type";

	public static final String types = "Types";

	public static final String relationships = "Relationships";

	public static final String xmlns = "xmlns";

	public static final String rgb = "rgb";

	public static final String fill = "fill";

	public static final String fillBack = "fillback";

	public static final String line = "line";

	public static final String lineBack = "lineback";

	public static final String lineOrFill = "lineorfill";

	public static final String fillThenLine = "fillthenline";

	/**
	 * Sixteen lowercase colour names, one constant per name.
	 */
	public static final String black = "black";

	public static final String silver = "silver";

	public static final String gray = "gray";

	public static final String white = "white";

	public static final String maroon = "maroon";

	public static final String red = "red";

	public static final String purple = "purple";

	public static final String fuchsia = "fuchsia";

	public static final String green = "green";

	public static final String lime = "lime";

	public static final String olive = "olive";

	public static final String yellow = "yellow";

	public static final String navy = "navy";

	public static final String blue = "blue";

	public static final String teal = "teal";

	public static final String aqua = "aqua";

	public static final String darken = "darken";

	public static final String add = "add";

	public static final String subtract = "subtract";

	public static final String reverseSubtract = "reversesubtract";

	public static final String blackWhite = "blackwhite";

	public static final String invert = "invert";

	public static final String invert128 = "invert128";
}
