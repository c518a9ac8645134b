/*
 * Defines int identifiers 0 to 54 for diagram layout properties and registers each value with
 * EnumBase under a PascalCase name when the class is initialised. The constants are plain ints
 * rather than objects, so the class only carries them and the name table.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * final with a private constructor, so it cannot be subclassed and no instances are created
 * outside it.
 */
public final class LayoutPropertyId
		extends EnumBase
{
	/**
	 * Values run without gaps from TEXT_ALIGNMENT at 0 to VERTICAL_ALIGNMENT at 54, 55 in all.
	 * They are not strictly alphabetical (SPAN_ANGLE 43 precedes SOURCE_NODE 44), so a new name
	 * cannot take its alphabetical slot without renumbering the constants after it.
	 */
	public static final int TEXT_ALIGNMENT = 0;
	public static final int ASPECT_RATIO = 1;
	public static final int AUTO_TEXT_ROTATION = 2;
	public static final int BEGINNING_POINTS = 3;
	public static final int BEGINNING_ARROWHEAD_STYLE = 4;
	public static final int BEND_POINT = 5;
	public static final int BREAKPOINT = 6;
	public static final int BREAKPOINT_FIXED_VALUE = 7;
	public static final int CHILD_ALIGNMENT = 8;
	public static final int CHILD_DIRECTION = 9;
	public static final int CONNECTION_ROUTE = 10;
	public static final int CONTINUE_DIRECTION = 11;
	public static final int CENTER_SHAPE_MAPPING = 12;
	public static final int CONNECTOR_DIMENSION = 13;
	public static final int DESTINATION_NODE = 14;
	public static final int END_POINTS = 15;
	public static final int END_STYLE = 16;
	public static final int FALLBACK_SCALE = 17;
	public static final int FLOW_DIRECTION = 18;
	public static final int GROW_DIRECTION = 19;
	public static final int HIERARCHY_ALIGNMENT = 20;
	public static final int HORIZONTAL_ALIGNMENT = 21;
	public static final int LINEAR_DIRECTION = 22;
	public static final int LINE_SPACING_AFTER_CHILDREN_PARAGRAPH = 23;
	public static final int LINE_SPACING_AFTER_PARENT_PARAGRAPH = 24;
	public static final int LINE_SPACING_CHILDREN = 25;
	public static final int LINE_SPACING_PARENT = 26;
	public static final int NODE_HORIZONTAL_ALIGNMENT = 27;
	public static final int NODE_VERTICAL_ALIGNMENT = 28;
	public static final int OFFSET = 29;
	public static final int PARENT_TEXT_LEFT_TO_RIGHT_ALIGNMENT = 30;
	public static final int PARENT_TEXT_RIGHT_TO_LEFT_ALIGNMENT = 31;
	public static final int PYRAMID_ACCENT_BACKGROUND_NODE = 32;
	public static final int PYRAMID_ACCENT_POSITION = 33;
	public static final int PYRAMID_ACCENT_TEXT_MARGIN = 34;
	public static final int PYRAMID_ACCENT_TEXT_NODE = 35;
	public static final int PYRAMID_LEVEL_NODE = 36;
	public static final int ROTATION_PATH = 37;
	public static final int ROUTE_SHORTEST_DISTANCE = 38;
	public static final int SECONDARY_CHILD_ALIGNMENT = 39;
	public static final int SECONDARY_LINEAR_DIRECTION = 40;
	public static final int SHAPE_TEXT_LEFT_TO_RIGHT_ALIGNMENT = 41;
	public static final int SHAPE_TEXT_RIGHT_TO_LEFT_ALIGNMENT = 42;
	public static final int SPAN_ANGLE = 43;
	public static final int SOURCE_NODE = 44;
	public static final int START_ANGLE = 45;
	public static final int START_BULLETS_AT_LEVEL = 46;
	public static final int START_ELEMENT = 47;
	public static final int TEXT_ANCHOR_HORIZONTAL = 48;
	public static final int TEXT_ANCHOR_HORIZONTAL_WITH_CHILDREN = 49;
	public static final int TEXT_ANCHOR_VERTICAL = 50;
	public static final int TEXT_ANCHOR_VERTICAL_WITH_CHILDREN = 51;
	public static final int TEXT_BLOCK_DIRECTION = 52;
	public static final int TEXT_DIRECTION = 53;
	public static final int VERTICAL_ALIGNMENT = 54;

	/**
	 * No instances are needed; every member is static.
	 */
	private LayoutPropertyId() {
	}

	static {
		// Runs once at class initialisation. PlainEnumInfo ties LayoutPropertyId to Integer as its
		// value type, and the anonymous subclass's initializer block adds the name-value pairs
		// before the info is registered.
		EnumBase.register(new EnumBase.PlainEnumInfo(LayoutPropertyId.class, Integer.class) {{
			// Each name is the PascalCase form of a constant above and each number is that
			// constant's value written as a long. For example, TEXT_ALIGNMENT = 0 pairs with
			// "TextAlignment", 0L. A constant added above without a matching entry here has no
			// registered name.
			addConstant("TextAlignment", 0L);
			addConstant("AspectRatio", 1L);
			addConstant("AutoTextRotation", 2L);
			addConstant("BeginningPoints", 3L);
			addConstant("BeginningArrowheadStyle", 4L);
			addConstant("BendPoint", 5L);
			addConstant("Breakpoint", 6L);
			addConstant("BreakpointFixedValue", 7L);
			addConstant("ChildAlignment", 8L);
			addConstant("ChildDirection", 9L);
			addConstant("ConnectionRoute", 10L);
			addConstant("ContinueDirection", 11L);
			addConstant("CenterShapeMapping", 12L);
			addConstant("ConnectorDimension", 13L);
			addConstant("DestinationNode", 14L);
			addConstant("EndPoints", 15L);
			addConstant("EndStyle", 16L);
			addConstant("FallbackScale", 17L);
			addConstant("FlowDirection", 18L);
			addConstant("GrowDirection", 19L);
			addConstant("HierarchyAlignment", 20L);
			addConstant("HorizontalAlignment", 21L);
			addConstant("LinearDirection", 22L);
			addConstant("LineSpacingAfterChildrenParagraph", 23L);
			addConstant("LineSpacingAfterParentParagraph", 24L);
			addConstant("LineSpacingChildren", 25L);
			addConstant("LineSpacingParent", 26L);
			addConstant("NodeHorizontalAlignment", 27L);
			addConstant("NodeVerticalAlignment", 28L);
			// Short names follow the same rule: OFFSET = 29 registers as "Offset", 29L.
			addConstant("Offset", 29L);
			addConstant("ParentTextLeftToRightAlignment", 30L);
			addConstant("ParentTextRightToLeftAlignment", 31L);
			addConstant("PyramidAccentBackgroundNode", 32L);
			addConstant("PyramidAccentPosition", 33L);
			addConstant("PyramidAccentTextMargin", 34L);
			addConstant("PyramidAccentTextNode", 35L);
			addConstant("PyramidLevelNode", 36L);
			addConstant("RotationPath", 37L);
			addConstant("RouteShortestDistance", 38L);
			addConstant("SecondaryChildAlignment", 39L);
			addConstant("SecondaryLinearDirection", 40L);
			addConstant("ShapeTextLeftToRightAlignment", 41L);
			addConstant("ShapeTextRightToLeftAlignment", 42L);
			addConstant("SpanAngle", 43L);
			addConstant("SourceNode", 44L);
			addConstant("StartAngle", 45L);
			addConstant("StartBulletsAtLevel", 46L);
			addConstant("StartElement", 47L);
			addConstant("TextAnchorHorizontal", 48L);
			addConstant("TextAnchorHorizontalWithChildren", 49L);
			addConstant("TextAnchorVertical", 50L);
			addConstant("TextAnchorVerticalWithChildren", 51L);
			addConstant("TextBlockDirection", 52L);
			addConstant("TextDirection", 53L);
			// Last entry: 54 matches VERTICAL_ALIGNMENT, the highest constant, so the table holds
			// the same 55 values as the fields.
			addConstant("VerticalAlignment", 54L);
		}});
	}
}
