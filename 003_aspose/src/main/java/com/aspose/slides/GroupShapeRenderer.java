/*
 * Draws a group shape by handing each of its member shapes to the render context, wrapped in the
 * group's click hyperlink when one is set. Hidden groups draw nothing and open no hyperlink.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

class GroupShapeRenderer extends FrameRendererBase {

    public GroupShapeRenderer(GroupShape shape) {
        super(shape);
    }

    public final GroupShape getGroupShape() {
    	return (GroupShape) super.getShape();
    }

    @Override
    void render(GraphicsRenderer gr, SlideRenderContext renderContext, InterruptionToken interruptionToken) {
        // Interruption is checked before the hidden test, so a cancelled render throws even for a
        // hidden group.
        interruptionToken.throwIfInterruptionRequested();

	    if (getShape().getHidden())
		    return;
        if (getShape().getHyperlinkClick() != null)
            gr.beginHyperlink(getShape().getHyperlinkClick());

	    // Text placeholders in groups are only rendered on slides and notes slides
	    boolean isSlideOrNotes = ValueConverter.isInstanceOf(getSlide(), Slide.class)
			    || ValueConverter.isInstanceOf(getSlide(), NotesSlide.class);

        ShapeCollection shapes = getGroupShape().shapeCollection;
        for (int i = 0; i < shapes.size(); i++) {
            Shape shape = (Shape) shapes.get_Item(i);

	        IShapeFrame frame = shape.getFrame();
	        // Only auto shapes can count as carrying text, and a missing text frame or blank raw
	        // text skips the shape as well.
	        if (frame.getWidth() == 0 && frame.getHeight() == 0)
	        {
		        // Zero-sized shapes are skipped unless they carry text
		        IAutoShape autoShape = ValueConverter.castTo(shape, IAutoShape.class);
		        if (autoShape == null
				        || autoShape.getTextFrame() == null
				        || StringExtensions.isBlank(((TextFrame)autoShape.getTextFrame()).getRawText()))
			        continue;
	        }

	        // On any other slide type, text holder shapes are skipped while the rest still draw.
	        if (isSlideOrNotes || !shape.isTextHolder())
		        renderContext.renderThumbnail(gr, shape, interruptionToken);
        }

        if (getShape().getHyperlinkClick() != null)
            gr.endHyperlink(getShape().getHyperlinkClick());
    }
}
