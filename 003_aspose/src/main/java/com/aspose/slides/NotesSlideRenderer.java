package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.collections.TypedDictionary;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.path2.Group;

/**
 * Draws a notes page: a white page of the notes size, the shapes of the notes page, then the slide
 * the notes belong to scaled into the slide image placeholder keeping its aspect (with the slide's
 * own background), over the placeholder's own fill (a binary file's placeholder is filled white).
 */
final class NotesSlideRenderer
{
	/** Placeholder type of the slide image on a notes page. */
	private static final byte SLIDE_IMAGE_PLACEHOLDER = 14;

	private final NotesSlide notesSlide;

	NotesSlideRenderer(NotesSlide notesSlide)
	{
		this.notesSlide = notesSlide;
	}

	private Presentation getPresentation()
	{
		return (Presentation) notesSlide.getPresentation();
	}

	/**
	 * Draws the notes page onto the renderer, in notes page points.
	 */
	final void drawNotes(GraphicsRenderer graphics, SlideRenderContext context, ChartSettings settings)
	{
		InterruptionToken token = getPresentation().getLoadOptions().getInterruptionToken();
		ShapeContext size = ((NotesSize) getPresentation().getNotesSize()).getSizeF();
		graphics.drawTextWithFont(new RectangleF(0, 0, size.getWidth(), size.getHeight()), null,
				new FillFormatCore(CaseOption.getWhite().toColor()));

		notesSlide.rootGroup.getShapeRenderer().render(graphics, context, token);

		Shape slideImage = notesSlide.getPlaceholder(SLIDE_IMAGE_PLACEHOLDER);
		Slide slide = notesSlide.getParentSlide();
		if (slideImage != null && slide != null)
		{
			SlideRenderContext slideContext = new SlideRenderContext(slide, context.getImageCache(), settings);
			slide.getRenderer().renderFrame(graphics, fitSlide(slideImage.getFrame()), slideContext, true, false, token);
		}
	}

	/**
	 * The largest frame of the slide's own aspect that fits in the placeholder frame, centred in
	 * it: renderFrame stretches the slide to the frame it is given, and the slide image box (4:3 in
	 * the default notes master) need not have the slide's aspect.
	 */
	private ShapeFrame fitSlide(IShapeFrame box)
	{
		java.awt.geom.Dimension2D slideSize = getPresentation().getSlideSize().getSize();
		double scale = Math.min(box.getWidth() / slideSize.getWidth(), box.getHeight() / slideSize.getHeight());
		double width = slideSize.getWidth() * scale, height = slideSize.getHeight() * scale;
		return new ShapeFrame(box.getX() + (box.getWidth() - width) / 2, box.getY() + (box.getHeight() - height) / 2, width, height,
				box.getFlipH(), box.getFlipV(), box.getRotation());
	}

	/**
	 * The notes page recorded for the page writers, as the content of a canvas of the notes size.
	 * Pictures are recorded as the canvas records them, whatever saveMetafilesAsPng says.
	 */
	final Group renderNotesDocument(boolean saveMetafilesAsPng, SlideRenderContext context, ChartSettings settings)
	{
		ShapeContext size = ((NotesSize) getPresentation().getNotesSize()).getSizeF();
		PageCanvas canvas = new PageCanvas(size.getWidth(), size.getHeight());
		try
		{
			drawNotes(canvas, context, settings);
		}
		finally
		{
			canvas.dispose();
		}
		return canvas.getContent();
	}

	/**
	 * The notes page drawn to a bitmap of the given size in pixels, with default settings. Images
	 * made for the drawing that the presentation does not cache are released afterwards.
	 */
	final Bitmap renderNotesBitmap(IntSize size)
	{
		TypedDictionary<CacheKeyBuilder, ImageSource> imageMap = new TypedDictionary<CacheKeyBuilder, ImageSource>(CacheKeyBuilder.class, ImageSource.class);
		ChartSettings settings = new ChartSettings();
		Bitmap bitmap = new Bitmap(size.getWidth(), size.getHeight(), 139273/*PixelFormat.Format32bppRgb*/);
		bitmap.setResolution(96, 96);
		try
		{
			ShapeContext page = ((NotesSize) getPresentation().getNotesSize()).getSizeF();
			GraphicsRenderer2 graphics = new GraphicsRenderer2(bitmap, page.getWidth(), page.getHeight());
			try
			{
				drawNotes(graphics, new SlideRenderContext(notesSlide, imageMap, settings), settings);
			}
			finally
			{
				graphics.dispose();
			}
			return bitmap;
		}
		finally
		{
			for (Object entry : imageMap.entries())
			{
				KeyValuePair pair = (KeyValuePair) entry;
				if (!((TypedDictionary) getPresentation().getImageCache()).containsKey(pair.getKey()))
				{
					((ImageSource) pair.getValue()).getImage().dispose();
				}
			}
		}
	}
}
