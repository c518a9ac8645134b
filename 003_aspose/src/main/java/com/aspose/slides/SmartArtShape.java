package com.aspose.slides;

/**
 * A shape of a SmartArt drawing: an auto shape (geometry and text frame, drawn and written as the
 * shapes of a drawing part are) that the diagram layout makes for one layout node and places in
 * the SmartArt's group of shapes.
 */
class SmartArtShape extends AutoShape
{
	private final SmartArtNode node;
	private final DrawingProperties drawingProperties = new DrawingProperties();

	/**
	 * A shape for the given layout node of the given SmartArt; it belongs to the SmartArt until
	 * it is attached to the drawing's shape collection.
	 */
	SmartArtShape(SmartArt owner, SmartArtNode node)
	{
		super(owner);
		this.node = node;
	}

	/**
	 * The layout node that made this shape.
	 */
	final SmartArtNode getNode()
	{
		return node;
	}

	/**
	 * Replaces the text frame (null drops it).
	 */
	final void setTextFrameImpl(TextFrame value)
	{
		setTextFrame(value);
	}

	/**
	 * Makes the given shape collection the parent of this shape.
	 */
	final void attachTo(ShapeCollection shapes)
	{
		setParentInternal(shapes);
	}

	/**
	 * What the SmartArt drawing keeps for this shape beyond the shape itself.
	 */
	final DrawingProperties getDrawingProperties()
	{
		return drawingProperties;
	}

	/**
	 * The drawing state of the shape (the same as getDrawingProperties), as the layout engine
	 * binds it once the shape is placed in the drawing's group.
	 */
	final DrawingProperties getStyleState()
	{
		return drawingProperties;
	}

	/**
	 * Sets the preset shape type chosen by the diagram layout.
	 */
	final void setShapeTypeInternal(int value)
	{
		setShapeType(value);
	}

	/**
	 * Sets the rotation worked out by the diagram layout, in degrees, on the shape's own transform
	 * (in the drawing's coordinates, as the layout places the shape before it joins the group).
	 */
	final void setRotationInternal(double degrees)
	{
		getTransform().setRotation(ShapeFrame.normalizeAngle((float) degrees));
	}

	/**
	 * The SmartArt drawing data of a shape: the id of the data model point it shows and the
	 * transform of its text box when the text is placed apart from the shape (null otherwise).
	 */
	static final class DrawingProperties
	{
		private String modelId;
		private com.aspose.slides.internal.odf.Transform2D2 textTransform;

		final String getModelId()
		{
			return modelId;
		}

		/**
		 * Ties these properties to the shape placed in the drawing: without a model id of their
		 * own they take the id of the data point the shape's layout node shows.
		 */
		final void bindShape(SmartArtShape shape)
		{
			if (modelId == null && shape.getNode() != null)
			{
				modelId = shape.getNode().getSource().getNodeText();
			}
			// The drawing part names the point a shape shows by this id (dsp:sp modelId).
			shape.getShapeFormatData().setName(modelId);
		}

		final void setModelId(String value)
		{
			modelId = value;
		}

		final com.aspose.slides.internal.odf.Transform2D2 getTextTransform()
		{
			return textTransform;
		}

		final void setTextTransform(com.aspose.slides.internal.odf.Transform2D2 value)
		{
			textTransform = value;
		}
	}
}
