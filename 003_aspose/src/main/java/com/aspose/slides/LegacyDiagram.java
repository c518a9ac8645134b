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
	 * Puts a SmartArt in place of the diagram into the collection that holds the diagram: same
	 * frame and name, one node for each shape of the diagram that carries text, in z-order. The
	 * shape-tree writer calls it when a slide holding the diagram is cloned. The layout
	 * definitions of the older diagram kinds are not carried, so the SmartArt has no layout
	 * definition part, and writing it stops in LayoutDefSerializer.writeLayoutDef.
	 */
	final SmartArt convertToSmartArt()
	{
		SmartArt smartArt = super.getShapeCollection().createSmartArt();
		smartArt.setFrame(getFrame());
		smartArt.setName(getName());
		for (int i = 0; i < getShapeCollection().size(); i++)
		{
			AutoShape shape = com.aspose.slides.internal.conversion.ValueConverter.castTo(getShapeCollection().get_Item(i), AutoShape.class);
			if (shape != null && shape.getTextFrame() != null
				&& !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(shape.getTextFrame().getText()))
			{
				smartArt.getNodes().addNode().getTextFrame().setText(shape.getTextFrame().getText());
			}
		}
		return smartArt;
	}

	/**
	 * The shapes the diagram is made of.
	 */
	final ShapeCollection getShapeCollection()
	{
		return groupShape.shapeCollection;
	}
}
