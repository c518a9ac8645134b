/*
 * Registers eighteen tree traversal constants with EnumBase under their schema names, such as
 * tldbtDepthByNode. Their values run from 0 to 17 with no gaps, and each is repeated as an int
 * field whose name drops the tldbt prefix.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class TreeLayoutTraversal extends EnumBase {
	static {
		// Integer.class is given as the value type, while addConstant receives long literals.
		EnumBase.register(new EnumBase.PlainEnumInfo(TreeLayoutTraversal.class, Integer.class) {
			{
				// NotDefined at 0 is the only name here without the tldbt prefix.
				addConstant("NotDefined", 0L);
				addConstant("tldbtWhole", 1L);
				addConstant("tldbtDepthByNode", 2L);
				addConstant("tldbtDepthByBranch", 3L);
				addConstant("tldbtBreadthByNode", 4L);
				addConstant("tldbtBreadthByLvl", 5L);
				// The clockwise and counter-clockwise variants take the consecutive values 6
				// through 11, each base name followed by its In and Out forms.
				addConstant("tldbtCw", 6L);
				addConstant("tldbtCwIn", 7L);
				addConstant("tldbtCwOut", 8L);
				addConstant("tldbtCcw", 9L);
				addConstant("tldbtCcwIn", 10L);
				addConstant("tldbtCcwOut", 11L);
				addConstant("tldbtInByRing", 12L);
				addConstant("tldbtOutByRing", 13L);
				addConstant("tldbtUp", 14L);
				addConstant("tldbtDown", 15L);
				addConstant("tldbtAllAtOnce", 16L);
				addConstant("tldbtCust", 17L);
			}
		}); }

	private TreeLayoutTraversal() {}
	/**
	 * These values must match the registrations one for one. For example, CW_OUT is 8 because
	 * tldbtCwOut is registered as 8.
	 */
	public static final int NOT_DEFINED = 0;
	public static final int WHOLE = 1;
	public static final int DEPTH_BY_NODE = 2;
	public static final int DEPTH_BY_BRANCH = 3;
	public static final int BREADTH_BY_NODE = 4;
	public static final int BREADTH_BY_LVL = 5;
	public static final int CW = 6;
	public static final int CW_IN = 7;
	public static final int CW_OUT = 8;
	public static final int CCW = 9;
	public static final int CCW_IN = 10;
	public static final int CCW_OUT = 11;
	public static final int IN_BY_RING = 12;
	public static final int OUT_BY_RING = 13;
	public static final int UP = 14;
	public static final int DOWN = 15;
	/**
	 * ALL_AT_ONCE here is 16, unlike the value 1 used by the same field name in the two table
	 * branch types.
	 */
	public static final int ALL_AT_ONCE = 16;
	public static final int CUST = 17;
}
