package com.aspose.slides;

/**
 * A diagram of the older diagram format (organisation charts and the like kept as drawing
 * shapes): a graphic frame whose content is a group of ordinary shapes that are drawn and
 * written in place of the diagram.
 */
public class LegacyDiagram extends GraphicalObject implements ILegacyDiagram
{
	private final GroupShape groupShape;
	private final LegacyDiagramData legacyData = new LegacyDiagramData();

	LegacyDiagram(ParentComponent parent)
	{
		super(parent);
		groupShape = new GroupShape(this);
	}

	/**
	 * The group holding the shapes the diagram is made of.
	 */
	final GroupShape getGroupShape()
	{
		return groupShape;
	}

	/**
	 * What the diagram keeps for its VML drawing.
	 */
	final LegacyDiagramData getLegacyData()
	{
		return legacyData;
	}

	/**
	 * The shapes the diagram is made of.
	 */
	final ShapeCollection getShapeCollection()
	{
		return groupShape.shapeCollection;
	}
}
