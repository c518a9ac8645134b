/*
 * Renders one slide through a graphics renderer: first its background, then the master, layout and
 * slide shapes, then their controls. The output is either a fresh 96-dpi bitmap, a thumbnail image
 * added to the presentation, or an SVG writer that is then written to a stream. Each entry point
 * builds a local image map keyed by cache key. All but the thumbnail path wrap the draw in a
 * render scope that is exited on success and aborted on failure. Every entry point's finally block
 * disposes each image in that map that the presentation's own image cache does not hold. All paths
 * meet in renderFrame, which sets the slide transform, draws background and layers, and ends with
 * renderEpilogue popping that transform.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.collections.TypedDictionary;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.embedding.DefaultLinkEmbedController;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.RenderToken;

import java.util.Iterator;

/**
 * Slide renderer supporting rendering to image or vector graphics.
 *
 */
final class SlideRenderer extends SlideContext2
{
	/**
	 * Hands the slide to the base context; getSlide later casts the stored field back to Slide.
	 */
	public SlideRenderer(Slide slide)
	{
		super(slide);
	}

	/**
	 * Gets the Slide.
	 *
	 */
	public final Slide getSlide()
	{
		return (Slide) slide;
	}

	/**
	 * Renders slide to image of specified size.
	 *
	 * @param size Image size.
	 */
	public final Bitmap renderImage(IntSize size)
	{
		ChartSettings settings = new ChartSettings();
		// Derives the points-per-inch setting from the requested size before the context is built,
		// so the context sees it.
		settings.pointsPerInch = ChartSettings.computeScaledValue(size.Clone());
		// This map is the per-render image store; renderBitmap disposes the entries the
		// presentation cache does not also hold, so the map must not outlive the call.
		TypedDictionary<CacheKeyBuilder, ImageSource> imageMap = new TypedDictionary<CacheKeyBuilder, ImageSource>(CacheKeyBuilder.class, ImageSource.class);
		SlideRenderContext context = new SlideRenderContext(getSlide(), imageMap, settings);
		return renderBitmap(size.Clone(), context);
	}

	/**
	 * Draws the slide onto a new bitmap of the given size using a caller-supplied context, whose
	 * image cache is cleaned in the finally block. It returns the bitmap, or null on
	 * OperationCanceledException; on any other runtime exception the bitmap is disposed and the
	 * exception rethrown.
	 */
	public final Bitmap renderBitmap(IntSize size, SlideRenderContext context)
	{
		Bitmap retVal = new Bitmap(size.getWidth(), size.getHeight(), 139273/*PixelFormat.Format32bppRgb*/);
		float xdpi = 96, ydpi = 96;
		retVal.setResolution(xdpi, ydpi);
		// The token captured here is used to enter the render scope and, on every exit path, to
		// exit or abort it, so enter and exit or abort stay paired.
		RenderToken token = RenderToken.current().getToken();
		try
		{
			RenderScope.enter(token.getToken());
			// The slide's own size, not the bitmap size, is given to the graphics renderer as its
			// drawing area.
			ShapeContext src = ((SlideSize) getPresentation().getSlideSize()).getSizeF().Clone();
			// The cache scope is disposed only after graphics, because the graphics try block is
			// nested inside it.
			IDisposable gr = getPresentation().createCacheScope();
			try
			{
				GraphicsRenderer2 graphics = new GraphicsRenderer2(retVal, src.getWidth(), src.getHeight());
				try
				{
					// Paints white over a rectangle one unit larger on every side than the slide,
					// e.g. from (-1,-1) with size 962 by 542 for a 960 by 540 slide, so the bitmap
					// starts white past the slide edges too.
					graphics.drawTextWithFont(new RectangleF(-1, -1, src.getWidth() + 2, src.getHeight() + 2), null,
							new FillFormatCore(CaseOption.getWhite().toColor()));
					// autoScale true makes renderFrame draw the slide background; resetScaleMatrix
					// false skips the black bounds outline.
					renderFrame(graphics, null, context, true, false,
							getPresentation().getLoadOptions().getInterruptionToken());
				}
				finally
				{
					if (graphics != null)
						graphics.dispose();
				}
			}
			finally
			{
				if (gr != null)
					gr.dispose();
			}
			// Exit is reached only after graphics and the cache scope are disposed, and hands the
			// finished bitmap to the scope.
			RenderScope.exit(token.getToken(), retVal);
			return retVal;
		}
		catch (OperationCanceledException err)
		{
			// Canceling aborts the render scope and disposes the partly drawn bitmap, and the
			// caller gets null instead of an exception.
			this.cleanupBitmap(retVal, token.getToken());
			return null;
		}
		catch (RuntimeException e)
		{
			this.cleanupBitmap(retVal, token.getToken());
			throw e;
		}
		finally
		{
			// Dispose the images that are not cached by the presentation.
			Iterator iterator = context.getImageCache().entries().iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair p = (KeyValuePair) iterator.next();
					// Images the presentation cache also holds are left for the presentation to
					// own; only images held by this render's map alone are disposed.
					if (!((TypedDictionary) getPresentation().getImageCache()).containsKey(p.getKey()))
					{
						((ImageSource) p.getValue()).getImage().dispose();
					}
				}
			}
			finally
			{
				// The iterator is disposed only if it implements IDisposable; plain Java iterators
				// are left alone.
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Renders Slide to an image of the specified size with default settings.
	 *
	 */
	final Bitmap renderBitmapSimple(IntSize size)
	{
		// Same flow as renderBitmap but with default chart settings, no caller context and no
		// presentation cache scope, with renderWithContext building the context.
		TypedDictionary<CacheKeyBuilder, ImageSource> imageMap = new TypedDictionary<CacheKeyBuilder, ImageSource>(CacheKeyBuilder.class, ImageSource.class);
		Bitmap retVal = new Bitmap(size.getWidth(), size.getHeight(), 139273/*PixelFormat.Format32bppRgb*/);
		retVal.setResolution(96, 96);
		RenderToken token = RenderToken.current().getToken();
		try
		{
			RenderScope.enter(token.getToken());
			ShapeContext src = ((SlideSize) getPresentation().getSlideSize()).getSizeF().Clone();
			GraphicsRenderer2 graphics = new GraphicsRenderer2(retVal, src.getWidth(), src.getHeight());
			try
			{
				graphics.drawTextWithFont(new RectangleF(-1, -1, src.getWidth() + 2, src.getHeight() + 2), null,
						new FillFormatCore(CaseOption.getWhite().toColor()));
				// renderWithContext passes autoScale and enabledFlag as a new ChartSettings holds
				// them, so whether the background and outline are drawn depends on those defaults.
				renderWithContext(graphics, imageMap, new ChartSettings(),
						getPresentation().getLoadOptions().getInterruptionToken());
			}
			finally
			{
				if (graphics != null)
					graphics.dispose();
			}
			RenderScope.exit(token.getToken(), retVal);
			return retVal;
		}
		catch (OperationCanceledException err)
		{
			this.cleanupBitmap(retVal, token.getToken());
			return null;
		}
		catch (RuntimeException e)
		{
			this.cleanupBitmap(retVal, token.getToken());
			throw e;
		}
		finally
		{
			Iterator iterator = imageMap.entries().iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair p = (KeyValuePair) iterator.next();
					if (!((TypedDictionary) getPresentation().getImageCache()).containsKey(p.getKey()))
					{
						((ImageSource) p.getValue()).getImage().dispose();
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Renders the slide at its own size into a bitmap and adds it to the presentation's images,
	 * returning the added image or null on cancel. No render scope is entered here, so failures
	 * only dispose the bitmap.
	 */
	final IPPImage renderThumbnail(boolean renderBackground)
	{
		TypedDictionary<CacheKeyBuilder, ImageSource> imageMap = new TypedDictionary<CacheKeyBuilder, ImageSource>(CacheKeyBuilder.class, ImageSource.class);
		ShapeContext src = ((SlideSize) getPresentation().getSlideSize()).getSizeF().Clone();
		// Width and height come from the float slide size converted to int, e.g. 960.0 by 540.0
		// gives a 960 by 540 bitmap.
		Bitmap retVal = new Bitmap(ValueConverter.toInt32(Float.valueOf(src.getWidth()), 13), ValueConverter.toInt32(Float.valueOf(src.getHeight()), 13), 139273/*PixelFormat.Format32bppRgb*/);
		float xdpi = 96, ydpi = 96;
		retVal.setResolution(xdpi, ydpi);

		retVal.applyCornerTransparency();
		try
		{
			IDisposable gr = getPresentation().createCacheScope();
			try
			{
				GraphicsRenderer2 graphics = new GraphicsRenderer2(retVal, src.getWidth(), src.getHeight());
				try
				{
					// With renderBackground false no white base is painted and, through autoScale
					// below, the slide background is skipped too.
					if (renderBackground)
						graphics.drawTextWithFont(new RectangleF(-1, -1, src.getWidth() + 2, src.getHeight() + 2), null, new FillFormatCore(CaseOption.getWhite().toColor()));
					ChartSettings settings = new ChartSettings();
					settings.autoScale = renderBackground;
					renderFrameWithSettings(graphics, null, new SlideRenderContext(getSlide(), imageMap, settings), settings,
							getPresentation().getLoadOptions().getInterruptionToken());
				}
				finally
				{
					if (graphics != null)
						graphics.dispose();
				}
			}
			finally
			{
				if (gr != null)
					gr.dispose();
			}
			// Only a completed render is added to the presentation images; the cancel and error
			// paths dispose the bitmap instead.
			return getPresentation().getImages().addImage(retVal);
		}
		catch (OperationCanceledException err)
		{
			retVal.dispose();
			return null;
		}
		catch (RuntimeException e)
		{
			retVal.dispose();
			throw e;
		}
		finally
		{
			Iterator iterator = imageMap.entries().iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair p = (KeyValuePair) iterator.next();
					if (!((TypedDictionary) getPresentation().getImageCache()).containsKey(p.getKey()))
					{
						((ImageSource) p.getValue()).getImage().dispose();
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Wraps the image map and settings in a new SlideRenderContext and renders the whole slide
	 * with a null frame.
	 */
	final void renderWithContext(GraphicsRenderer graphics, TypedDictionary<CacheKeyBuilder, ImageSource> imageMap, ChartSettings settings, InterruptionToken token)
	{
		SlideRenderContext context = new SlideRenderContext(getSlide(), imageMap, settings);
		renderFrameWithSettings(graphics, null, context, settings, token);
	}

	/**
	 * Unpacks settings: autoScale controls the background fill and enabledFlag the bounds outline
	 * in renderFrame.
	 */
	final void renderFrameWithSettings(GraphicsRenderer graphics, IShapeFrame frame, SlideRenderContext context, ChartSettings settings, InterruptionToken token)
	{
		renderFrame(graphics, frame, context, settings.autoScale, settings.enabledFlag, token);
	}

	/**
	 * Multiplies a slide transform into graphics, draws the background, the master, layout and
	 * slide shapes in that order, then their controls, and finishes in renderEpilogue, the only
	 * place the transform is popped. Later layers paint over earlier ones, so slide content covers
	 * layout and master content and controls cover all shapes.
	 */
	final void renderFrame(GraphicsRenderer graphics, IShapeFrame frame, SlideRenderContext context, boolean autoScale, boolean resetScaleMatrix, InterruptionToken token)
	{
		ShapeFrame sourceFrame = (ShapeFrame) frame;
		ShapeFrame origin = getSlide().toShapeFrame();
		ShapeSource transform;
		// With no frame the slide's flip is built as a mirror about its centre: a horizontal flip
		// with centerX 480 gives x' = -x + 960, so x 100 maps to 860.
		if (frame == null)
		{
			// Apply the slide's own flip and rotation.
			transform = new ShapeSource(origin.getFlipH() == NullableBool.True ? -1 : 1, 0, 0, origin.getFlipV() == NullableBool.True ? -1 : 1,
					origin.getFlipH() == NullableBool.True ? origin.getCenterX() * 2 : 0, origin.getFlipV() == NullableBool.True ? origin.getCenterY() * 2 : 0);
			if (!FloatChecker.isZero(origin.getRotation()))
			{
				// When exactly one flip is set the mirror reverses the turning direction, so the
				// angle is negated; with both or neither it is used as is, prepended about the
				// slide centre.
				transform.rotateAt((origin.getFlipH() == NullableBool.True) ^ (origin.getFlipV() == NullableBool.True) ? -origin.getRotation() : origin.getRotation(), new PointF(origin.getCenterX(), origin.getCenterY()), 0/*MatrixOrder.Prepend*/);
			}
		}
		else
			// Scale the slide into the target frame.
			transform = new ShapeSource(sourceFrame.getWidth() / origin.getWidth(), 0, 0, sourceFrame.getHeight() / origin.getHeight(), sourceFrame.getX(), sourceFrame.getY());

		// For a frame, the else branch scales by frame size over slide size and offsets to the
		// frame position, e.g. a 480-wide frame at x 50 on a 960-wide slide maps x 100 to 0.5 *
		// 100 + 50 = 100.
		graphics.multiplyTransform(transform);
		graphics.setBrush(context);
		FillFormatCore backgroundFill = null;
		// A null background fill falls back to plain white, so backgroundFill is never null past
		// this point.
		if ((backgroundFill = createBackgroundFill((Background) getSlide().getBackground(), origin, graphics, context)) == null)
			backgroundFill = new FillFormatCore(CaseOption.getWhite().toColor());
		// For fill type 1 the graphics state is switched off just around the background draw and
		// switched back on after it.
		if (backgroundFill.getFillType() == 1)
			graphics.setState(false);

		if (autoScale)
			graphics.drawTextWithFont(origin.getRectangleF(), null, backgroundFill);

		if (backgroundFill.getFillType() == 1)
			graphics.setState(true);

		// Shapes and progress steps go master, layout, slide; master and layout are each skipped
		// when the slide's show flags are off.
		renderMasterShapes(graphics, context, token);
		renderLayoutShapes(graphics, context, token);
		renderSlideShapes(graphics, context, token);

		renderMasterControls(graphics, context);
		renderLayoutControls(graphics, context);
		renderSlideControls(graphics, context);

		// renderEpilogue pops the transform multiplied in above, so it has to run after all
		// layers.
		renderEpilogue(graphics, resetScaleMatrix, origin);
	}

	/**
	 * Draws a 0.2-wide black outline around the slide bounds when requested, calls fillText, then
	 * pops the transform renderFrame applied, so fillText still runs under the slide transform.
	 */
	final void renderEpilogue(GraphicsRenderer graphics, boolean resetScaleMatrix, ShapeFrame origin)
	{
		if (resetScaleMatrix)
		{
			// Outline the slide bounds with a thin black line.
			graphics.drawTextWithFont(origin.getRectangleF(), new LineGeometry(CaseOption.getBlack().toColor(), 0.2f), null);
		}

		this.fillText(graphics);
		graphics.popTransform();
	}

	/**
	 * Saves with no context factory, so shapes are drawn through an SvgFormattingRenderer.
	 */
	public final void saveAsSvg(SeekableStream stream, ISVGOptions options)
	{
		saveAsSvg(stream, options, null);
	}

	/**
	 * Saves the slide as SVG, drawing its shapes through the render context the factory makes
	 * from the image map and settings of the render (the HTML writer's shape writer); a null
	 * factory draws them through the SVG options' shape formatting controller.
	 */
	final void saveAsSvg(SeekableStream stream, ISVGOptions options,
			java.util.function.BiFunction<TypedDictionary<CacheKeyBuilder, ImageSource>, ChartSettings, SlideRenderContext> contextFactory)
	{
		// A null options argument is replaced with default SVGOptions; the later casts assume any
		// passed options is an SVGOptions.
		if (options == null)
		{
			options = new SVGOptions();
		}

		AnimationData animationData = null;
		ILinkEmbedController controller = ((SVGOptions) options).getEmbedController();
		// Animation data carrying font substitution pairs is built only when a non-default embed
		// controller is set or external fonts handling is 1; otherwise the writer gets null.
		if (controller != null && controller != DefaultLinkEmbedController.INSTANCE
				|| options.getExternalFontsHandling() == 1)
		{
			final ObjectLocationIndex index = new ObjectLocationIndex();
			animationData = new AnimationData(index);
			FontSubstitutionCollector collector = new FontSubstitutionCollector((Presentation) getSlide().getPresentation());
			FontNamePair[] pairs;
			try {
				// Font pairs are requested for this slide only, by its index plus one, e.g. index
				// 0 gives 1.
				pairs = collector.getPairs(new int[]{getSlide().getSlideIndex() + 1});
			}finally {
				if (collector != null)
					collector.dispose();
			}
			animationData.setFontNamePairs(pairs);
		}

		// The SVG writer is sized from the slide size converted to int, with the three 72 values
		// passed alongside.
		LineRun writer = new LineRun(ValueConverter.toInt32(((SlideSize) getPresentation().getSlideSize()).getSizeF().getWidth(), 13), ValueConverter.toInt32(((SlideSize) getPresentation().getSlideSize()).getSizeF().getHeight(), 13), 72, 72, 72, (SVGOptions) options, animationData);

		TypedDictionary<CacheKeyBuilder, ImageSource> imageMap = new TypedDictionary<CacheKeyBuilder, ImageSource>(CacheKeyBuilder.class, ImageSource.class);
		// The options are set on the presentation for the duration of the render and cleared in
		// the finally block, on success and failure alike.
		getPresentation().setRenderOptions(options);
		RenderToken token = RenderToken.current().getToken();
		try
		{
			RenderScope.enter(token.getToken());
			ChartSettings settings = new ChartSettings();
			// These settings feed both renderFrameWithSettings and the context: hasMargins is set,
			// points per inch comes from the SVG scaling settings, and showGridlines takes the
			// delete-cropped-areas flag.
			settings.hasMargins = true;
			settings.pointsPerInch = ((SVGOptions) options).getScalingSettings().getScaledValue();
			settings.showGridlines = options.getDeletePicturesCroppedAreas();
			// The writer itself is the graphics target; the factory, when given, builds the
			// context from the same image map and settings.
			renderFrameWithSettings(writer, null,
					contextFactory != null ? contextFactory.apply(imageMap, settings) :
					new SvgFormattingRenderer(getSlide(), imageMap, settings, options.getShapeFormattingController()),
					settings,
					getPresentation().getLoadOptions().getInterruptionToken());
			// Output is written to the stream only after the whole frame is drawn, and the scope
			// then exits with the stream.
			writer.writeTo(stream, true);
			RenderScope.exit(token.getToken(), stream);
		}
		catch (RuntimeException e)
		{
			// There is no separate cancel branch here; any RuntimeException aborts the scope and
			// propagates.
			RenderScope.abort(token.getToken());
			throw e;
		}
		finally
		{
			Iterator iterator = imageMap.entries().iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair imgItem = (KeyValuePair) iterator.next();
					if (!((TypedDictionary) getPresentation().getImageCache()).containsKey(imgItem.getKey()))
					{
						((ImageSource) imgItem.getValue()).getImage().dispose();
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}

			// The writer is disposed last, after the images are released and the options cleared.
			getPresentation().setRenderOptions(null);

			writer.dispose();
		}
	}


	/**
	 * Renders the master's root shape group only when the slide shows master shapes, then steps
	 * progress once if the master from getMasterSlideInternal has any shapes, so an empty layer
	 * adds no step.
	 */
	private void renderMasterShapes(GraphicsRenderer graphics, SlideRenderContext context, InterruptionToken token)
	{
		if (getSlide().showMasterShapes())
		{
			((MasterSlide) getSlide().getLayoutSlideInternal().getMasterSlide()).rootGroup.getShapeRenderer().render(graphics, context, token);
			if (getSlide().getRenderProgress() != null && getSlide().getMasterSlideInternal().getShapes().size() > 0)
			{
				getSlide().getRenderProgress().step();
			}
		}
	}

	private void renderLayoutShapes(GraphicsRenderer graphics, SlideRenderContext context, InterruptionToken token)
	{
		if (getSlide().showLayoutShapes())
		{
			getSlide().getLayoutSlideInternal().rootGroup.getShapeRenderer().render(graphics, context, token);
			if (getSlide().getRenderProgress() != null && getSlide().getLayoutSlide().getShapes().size() > 0)
			{
				getSlide().getRenderProgress().step();
			}
		}
	}

	private void renderSlideShapes(GraphicsRenderer graphics, SlideRenderContext context, InterruptionToken token)
	{
		getSlide().rootGroup.getShapeRenderer().render(graphics, context, token);
		if (getSlide().getRenderProgress() != null && getSlide().getShapes().size() > 0)
		{
			getSlide().getRenderProgress().step();
		}
	}

	/**
	 * Controls render after all shapes, one by one; progress steps once per non-empty layer, as
	 * with shapes.
	 */
	private void renderMasterControls(GraphicsRenderer graphics, SlideRenderContext context)
	{
		if (getSlide().showMasterShapes())
		{
			Iterator iterator = getSlide().getLayoutSlideInternal().getMasterSlide().getControls().iterator();
			try
			{
				while (iterator.hasNext())
					((Control) iterator.next()).render(graphics, context);
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}

			if (getSlide().getRenderProgress() != null && getSlide().getMasterSlideInternal().getControls().size() > 0)
			{
				getSlide().getRenderProgress().step();
			}
		}
	}

	private void renderLayoutControls(GraphicsRenderer graphics, SlideRenderContext context)
	{
		if (getSlide().showLayoutShapes())
		{
			Iterator iterator = getSlide().getLayoutSlideInternal().getControls().iterator();
			try
			{
				while (iterator.hasNext())
					((Control) iterator.next()).render(graphics, context);
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}

			if (getSlide().getRenderProgress() != null && getSlide().getLayoutSlide().getControls().size() > 0)
			{
				getSlide().getRenderProgress().step();
			}
		}
	}

	/**
	 * Slide controls are always rendered, unlike master and layout controls, which follow the show
	 * flags.
	 */
	private void renderSlideControls(GraphicsRenderer graphics, SlideRenderContext context)
	{
		Iterator iterator = getSlide().getControls().iterator();
		try
		{
			while (iterator.hasNext())
				((Control) iterator.next()).render(graphics, context);
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		if (getSlide().getRenderProgress() != null && getSlide().getControls().size() > 0)
		{
			getSlide().getRenderProgress().step();
		}
	}

	/**
	 * Aborts the render scope before disposing the bitmap; both failure branches of the bitmap
	 * methods use it.
	 */
	private void cleanupBitmap(Bitmap image, RenderToken token)
	{
		this.releaseRenderLock(token.getToken());
		image.dispose();
	}

	private void releaseRenderLock(RenderToken token)
	{
		RenderScope.abort(token.getToken());
	}
}
