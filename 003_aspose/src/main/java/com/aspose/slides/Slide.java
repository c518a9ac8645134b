package com.aspose.slides;

import java.util.ArrayList;

/**
 * A slide of the presentation. It is laid out on a layout slide (and through it on a master),
 * may own a notes slide, and reports drawing progress to the handlers attached for an export.
 */
public class Slide extends BaseSlide implements ISlide
{
    /**
     * Called once for every drawing step of the slide (a layer of shapes or controls drawn).
     */
    public interface DrawingProgressHandler
    {
        String getDelegateId();

        void invoke();
    }

    /**
     * Passes a finished drawing step on to the handlers attached to the slide.
     */
    final class RenderProgress
    {
        void step()
        {
            for (DrawingProgressHandler handler : new ArrayList<DrawingProgressHandler>(progressHandlers))
            {
                handler.invoke();
            }
        }
    }

    private LayoutSlide layoutSlide;
    private boolean showMasterShapes = true;
    private final NotesSlideManager notesSlideManager = new NotesSlideManager(this);
    private final SlideThemeManager themeManager = new SlideThemeManager(this);
    private final ArrayList<DrawingProgressHandler> progressHandlers = new ArrayList<DrawingProgressHandler>();
    private final RenderProgress renderProgress = new RenderProgress();
    private SlideRenderer renderer;
    private int displayedSlideNumber = -1;
    private final SlideData slideData = new SlideData();
    private SlideHeaderFooterManager headerFooterManager;
    private final SlideStyleState styleState = new SlideStyleState();
    private final ArrayList<Comment> comments = new ArrayList<Comment>();

    /**
     * A slide held by the slide collection of a presentation.
     */
    Slide(SlideCollection collection)
    {
        super(collection);
    }

    public ILayoutSlide getLayoutSlide()
    {
        return layoutSlide;
    }

    /**
     * The manager of the slide's date-time, slide number and footer placeholders, made on first
     * use.
     */
    final SlideHeaderFooterManager getHeaderFooterManagerInternal()
    {
        if (headerFooterManager == null)
        {
            headerFooterManager = new SlideHeaderFooterManager(this);
        }
        return headerFooterManager;
    }

    /**
     * The style records the slide keeps from a binary document (colour and style index records
     * and their visibility), written back with the slide.
     */
    final SlideStyleState getStyleState()
    {
        return styleState;
    }

    final LayoutSlide getLayoutSlideInternal()
    {
        return layoutSlide;
    }

    /**
     * Lays the slide out on another layout slide; the layout must belong to the same
     * presentation.
     */
    public void setLayoutSlide(ILayoutSlide value)
    {
        if (value != null && getPresentation() != null && value.getPresentation() != getPresentation())
        {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "Layout slide must be from the same presentation.");
        }
        layoutSlide = (LayoutSlide) value;
    }

    final MasterSlide getMasterSlideInternal()
    {
        return layoutSlide == null ? null : (MasterSlide) layoutSlide.getMasterSlide();
    }

    final BaseSlide getParentSlide()
    {
        return layoutSlide;
    }

    /**
     * The timing, build and extension data kept from the slide's file form.
     */
    final SlideData getSlideData()
    {
        return slideData;
    }

    final SlideElementBase getSlideElement()
    {
        return slideData;
    }

    public INotesSlideManager getNotesSlideManager()
    {
        return notesSlideManager;
    }

    public IOverrideThemeManager getThemeManager()
    {
        return themeManager;
    }

    /**
     * Whether the shapes of the layout and master are shown on this slide.
     */
    public boolean getShowMasterShapes()
    {
        return showMasterShapes;
    }

    public void setShowMasterShapes(boolean value)
    {
        showMasterShapes = value;
    }

    /**
     * Whether layout shapes are drawn under this slide.
     */
    final boolean showLayoutShapes()
    {
        return showMasterShapes && layoutSlide != null;
    }

    /**
     * Whether master shapes are drawn under this slide: both the slide and its layout must show
     * them.
     */
    final boolean showMasterShapes()
    {
        return showLayoutShapes() && layoutSlide.getShowMasterShapes() && layoutSlide.getMasterSlide() != null;
    }

    private long internalSlideId;

    /**
     * The creation id of the slide (the one a slide zoom refers to as its source), kept as an
     * unsigned 32-bit value; 0 when the slide has none.
     */
    final long getInternalSlideId()
    {
        return internalSlideId;
    }

    /**
     * The position of the slide in the presentation's slide list, from 0; -1 when the slide is
     * not in a presentation.
     */
    final int getSlideIndex()
    {
        IPresentation presentation = getPresentation();
        if (presentation == null)
        {
            return -1;
        }
        ISlideCollection slides = presentation.getSlides();
        for (int i = 0; i < slides.size(); i++)
        {
            if (slides.get_Item(i) == this)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * The number shown for the slide: its position counted from the presentation's first slide
     * number.
     */
    public int getSlideNumber()
    {
        IPresentation presentation = getPresentation();
        int first = presentation instanceof Presentation ? ((Presentation) presentation).getFirstSlideNumber() : 1;
        return getSlideIndex() + first;
    }

    /**
     * The number to draw in slide number fields: the one set for a rendered copy, else the slide
     * number.
     */
    final int getRenderSlideNumber()
    {
        return displayedSlideNumber >= 0 ? displayedSlideNumber : getSlideNumber();
    }

    final void setDisplayedSlideNumber(int value)
    {
        displayedSlideNumber = value;
    }

    /**
     * Adds a comment placed on this slide to the slide's comments, in the order comments are made.
     */
    final void attachComment(Comment comment)
    {
        comments.add(comment);
    }

    /**
     * Takes a removed comment off the slide.
     */
    final void detachComment(Comment comment)
    {
        comments.remove(comment);
    }

    /**
     * The classic comments on this slide by the given author, or by every author when author is
     * null, in the order they were made (what the slide's comments part holds).
     */
    final IComment[] getComments(ICommentAuthor author)
    {
        ArrayList<IComment> found = new ArrayList<IComment>();
        for (Comment comment : comments)
        {
            if (!(comment instanceof ModernComment) && (author == null || comment.getAuthor() == author))
            {
                found.add(comment);
            }
        }
        return found.toArray(new IComment[0]);
    }

    /**
     * The threaded comments on this slide by the given author, or by every author when author is
     * null, in the order they were made (what the slide's modern comments part holds).
     */
    final IComment[] getModernComments(ICommentAuthor author)
    {
        ArrayList<IComment> found = new ArrayList<IComment>();
        for (Comment comment : comments)
        {
            if (comment instanceof ModernComment && (author == null || comment.getAuthor() == author))
            {
                found.add(comment);
            }
        }
        return found.toArray(new IComment[0]);
    }

    /**
     * The comments on this slide by the given author, or by every author when author is null.
     */
    public IComment[] getSlideComments(ICommentAuthor author)
    {
        ArrayList<IComment> found = new ArrayList<IComment>();
        IPresentation presentation = getPresentation();
        if (presentation != null)
        {
            for (ICommentAuthor a : presentation.getCommentAuthors())
            {
                if (author != null && a != author)
                {
                    continue;
                }
                for (IComment comment : a.getComments())
                {
                    if (((Comment) comment).getSlide() == this)
                    {
                        found.add(comment);
                    }
                }
            }
        }
        return found.toArray(new IComment[0]);
    }

    /**
     * Draws the slide to images and vector graphics.
     */
    final SlideRenderer getRenderer()
    {
        if (renderer == null)
        {
            renderer = new SlideRenderer(this);
        }
        return renderer;
    }

    /**
     * The slide recorded as a page for the page writers: a canvas of the slide size in points
     * holding what the slide draws. Pictures that are not PNG, JPEG or GIF data are recorded as
     * PNG whatever saveMetafilesAsPng says, since the page tree has no vector form for them.
     */
    final PageCanvas renderDocument(boolean saveMetafilesAsPng,
            com.aspose.slides.internal.collections.TypedDictionary<com.aspose.slides.internal.imagecache.CacheKeyBuilder, com.aspose.slides.internal.imagecache.ImageSource> imageSources,
            ChartSettings settings, InterruptionToken token)
    {
        com.aspose.slides.internal.imaging3.ShapeContext size = ((SlideSize) getPresentation().getSlideSize()).getSizeF();
        PageCanvas canvas = new PageCanvas(size.getWidth(), size.getHeight());
        try
        {
            getRenderer().renderWithContext(canvas, imageSources, settings, token);
        }
        finally
        {
            canvas.dispose();
        }
        return canvas;
    }

    /**
     * The slide drawn to a bitmap of the given size in pixels.
     */
    final com.aspose.slides.internal.imaging3.Bitmap getThumbnail(com.aspose.slides.internal.imaging3.IntSize size)
    {
        return getRenderer().renderImage(size);
    }

    /**
     * The slide drawn to a picture of the slide size, one pixel a point, which is added to the
     * presentation's images; without the background, the areas no shape covers stay transparent.
     */
    public IPPImage getThumbnail(boolean renderBackground)
    {
        return getRenderer().renderThumbnail(renderBackground);
    }

    /**
     * Writes the slide to the stream as an SVG document; null options are the default ones.
     */
    public void saveAsSvg(java.io.OutputStream stream, ISVGOptions options)
    {
        com.aspose.slides.internal.io.MemoryStream buffer = new com.aspose.slides.internal.io.MemoryStream();
        getRenderer().saveAsSvg(buffer, options);
        try
        {
            stream.write(buffer.toArray());
        }
        catch (java.io.IOException e)
        {
            throw new com.aspose.slides.exceptions.Exception(e.getMessage(), e);
        }
    }

    final void addDrawingProgressHandler(DrawingProgressHandler handler)
    {
        progressHandlers.add(handler);
    }

    /**
     * The step reporter while a drawing progress handler is attached, else null.
     */
    final RenderProgress getRenderProgress()
    {
        return progressHandlers.isEmpty() ? null : renderProgress;
    }

    /**
     * How many drawing steps drawing this slide takes: one for each non-empty layer of shapes or
     * controls that is drawn (master, layout, slide).
     */
    final int getDrawingStepCount()
    {
        int steps = 0;
        if (showMasterShapes())
        {
            MasterSlide master = getMasterSlideInternal();
            if (master.getShapes().size() > 0) steps++;
            if (master.getControls().size() > 0) steps++;
        }
        if (showLayoutShapes())
        {
            if (layoutSlide.getShapes().size() > 0) steps++;
            if (layoutSlide.getControls().size() > 0) steps++;
        }
        if (getShapes().size() > 0) steps++;
        if (getControls().size() > 0) steps++;
        return steps;
    }

    public IThemeEffectiveData createThemeEffective()
    {
        return themeManager.createThemeEffective();
    }

    /**
     * The fill the background paints over the frame: the paint of the background's effective fill
     * format, resolved for this slide; the empty state when the background has no fill. A given
     * placeholder color stands for the placeholder colors of the fill.
     */
    com.aspose.slides.gradientfill.RenderState renderBackground(Background background, ShapeFrame frame, FloatColor placeholderColor,
            ShapeRenderContext context)
    {
        IFillFormatEffectiveData fill = background == null ? null : background.getEffective().getFillFormat();
        if (fill == null || fill.getFillType() <= 0)
        {
            return context.getEmptyState();
        }
        return new com.aspose.slides.gradientfill.RenderState(new ShapeFillSource(frame, null, placeholderColor, this, context), fill, (byte) 0);
    }
}
