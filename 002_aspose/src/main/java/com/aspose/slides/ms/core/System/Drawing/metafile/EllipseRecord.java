package com.aspose.slides.ms.core.System.Drawing.metafile;

import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

/**
 * Record that fills the ellipse inside its bounding rectangle and outlines it when a pen is set.
 */
public final class EllipseRecord extends AbstractRectangleRecord {
	/**
	 * Constructor initializer. 
	 * @param rect is the bounding rectangle
	 */
	public EllipseRecord(Rectangle rect) {
		super(rect);
	}

	/**
	 * Default constructor
	 */
	public EllipseRecord() {
	}
	/**
	 * Get the type of this record
	 */
	@Override
	public int getRecordType()
	{
		return 1048;
	}
	/**
	 * Render this record on the specified context using the specified player.
	 * @param context The render context where this record is to be rendered
	 * @param player The player of the metafile
	 * @param nestingDepth Passed on to the base record
	 */
	@Override
	public void render(RenderContext context, Metafile player, int nestingDepth)
		throws MetafileException {
		// The ellipse is always filled. The outline is drawn over the fill only when a pen is
		// selected, and then the base record renders.
		Ellipse2D.Float fig = new Ellipse2D.Float(this.rect.x, this.rect.y, this.rect.width, this.rect.height);
		context.fillShape(fig);
		if (context.hasPen())
			context.drawShape(fig);
		super.render(context, player, nestingDepth);
	}
}
