package com.aspose.slides;

/**
 * The common part of every slide kind (slide, layout, master, notes): its place in the document
 * tree, the root group with its shapes, the placeholder index, background, timeline, transition,
 * id, name and the counter that hands out shape ids.
 */
public abstract class BaseSlide implements IBaseSlide, ParentComponent
{
    static final Shape[] EMPTY_SHAPES = new Shape[0];

    private final ParentComponent parent;

    /**
     * The root group shape; the slide's shapes are its children.
     */
    GroupShape rootGroup;

    /**
     * The placeholder shapes of this slide, for inheritance lookups.
     */
    final PlaceholderShapeIndex shapes = new PlaceholderShapeIndex();

    private Background background;
    private AnimationTimeLine timeline;
    private SlideShowTransition slideShowTransition;
    private CustomData customData;
    private SlideElementBase slideElement;
    private ControlCollection controls;
    private long slideId;
    private boolean hidden;
    private String name = "";
    private long shapeIdCounter = 1;
    private final SlideExtensionData extensionData = new SlideExtensionData();

    /**
     * A slide held by the given component: a slide collection, a master's layout list, a notes
     * manager or the presentation.
     */
    BaseSlide(ParentComponent parent)
    {
        this.parent = parent;
        this.rootGroup = new GroupShape(this);
    }

    public final ParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * The presentation found up the parent chain, or null while the slide is not in one.
     */
    public IPresentation getPresentation()
    {
        for (ParentComponent p = parent; p != null; p = p.getParent_Immediate())
        {
            if (p instanceof IPresentation)
            {
                return (IPresentation) p;
            }
        }
        return null;
    }

    public final IBaseSlide getSlide()
    {
        return this;
    }

    /**
     * The layout the slide follows: that of its layout slide for a normal slide, its own for a
     * layout slide, custom (-1) for masters and notes or a slide without a layout.
     */
    final SlideLayoutRef getLayoutInfo()
    {
        IBaseSlide layout = this instanceof Slide ? ((Slide) this).getLayoutSlide() : this;
        return new SlideLayoutRef(layout instanceof LayoutSlide ? ((LayoutSlide) layout).getLayoutType() : -1);
    }

    /**
     * The nearest presentation component above this slide: the master for a layout, the
     * presentation (or its collection) for other slides.
     */
    final IPresentationComponent getOwnerComponent()
    {
        for (ParentComponent p = parent; p != null; p = p.getParent_Immediate())
        {
            if (p instanceof IPresentationComponent)
            {
                return (IPresentationComponent) p;
            }
        }
        return null;
    }

    public IShapeCollection getShapes()
    {
        return rootGroup.getShapes();
    }

    /**
     * The hyperlink containers of this slide's shapes and their text.
     */
    HyperlinkQueries getHyperlinkQueries()
    {
        return new HyperlinkQueries(this);
    }

    public IBackground getBackground()
    {
        if (background == null)
        {
            background = new Background(this);
        }
        return background;
    }

    /**
     * The slide's area as a frame: the presentation's slide size from the origin, unrotated and
     * unflipped. A shape that shows the background through draws the background fill in it.
     */
    final ShapeFrame toShapeFrame()
    {
        java.awt.geom.Dimension2D size = getPresentation().getSlideSize().getSize();
        return new ShapeFrame(0f, 0f, (float) size.getWidth(), (float) size.getHeight(), (byte) 0, (byte) 0, 0f);
    }

    public IAnimationTimeLine getTimeline()
    {
        if (timeline == null)
        {
            timeline = new AnimationTimeLine(this);
        }
        return timeline;
    }

    public ISlideShowTransition getSlideShowTransition()
    {
        if (slideShowTransition == null)
        {
            slideShowTransition = new SlideShowTransition(this);
        }
        return slideShowTransition;
    }

    private boolean showMasterShapes = true;

    /**
     * Whether the shapes of the slide's master are shown on it, as the file says; slides and
     * layouts keep their own.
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
     * What the slide keeps from its file form (timing element, relationship entries), made on
     * first use; slides and layouts give their own richer kind.
     */
    SlideElementBase getSlideElement()
    {
        if (slideElement == null)
        {
            slideElement = new SlideElementBase();
        }
        return slideElement;
    }

    public ICustomData getCustomData()
    {
        if (customData == null)
        {
            customData = new CustomData(this);
        }
        return customData;
    }

    /**
     * The ActiveX controls placed on the slide.
     */
    public IControlCollection getControls()
    {
        if (controls == null)
        {
            controls = new ControlCollection(this);
        }
        return controls;
    }

    /**
     * Rebuilds the placeholder index from the current shapes; called once a slide built in code
     * is complete.
     */
    final void refresh()
    {
        shapes.refreshSlide(this);
    }

    /**
     * The id of the slide, unique among the slides of its kind in the presentation.
     */
    public long getSlideId()
    {
        return slideId;
    }

    final void setSlideId(long value)
    {
        slideId = value;
    }

    public boolean getHidden()
    {
        return hidden;
    }

    public void setHidden(boolean value)
    {
        hidden = value;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    /**
     * The binary-format tag data of this slide kept for round trips; never null.
     */
    final SlideExtensionData getExtensionData()
    {
        return extensionData;
    }

    /**
     * The next shape id this slide will hand out.
     */
    final long getShapeIdCounter()
    {
        return shapeIdCounter;
    }

    /**
     * Sets the next shape id; with raiseOnly the counter only moves up, so ids already handed out
     * are not handed out again.
     */
    final void setShapeIdCounter(long value, boolean raiseOnly)
    {
        if (!raiseOnly || value > shapeIdCounter)
        {
            shapeIdCounter = value;
        }
    }

    /**
     * Hands out a shape id not used on this slide yet.
     */
    final long nextFreeShapeId()
    {
        return shapeIdCounter++;
    }

    /**
     * The first shape of this slide holding a placeholder of the given type, or null.
     */
    final Shape getPlaceholder(byte type)
    {
        return shapes.findByType(type);
    }

    /**
     * The placeholder shapes that this slide's shape holding the given placeholder inherits from,
     * nearest first.
     */
    final Shape[] findShapesForPlaceholder(IPlaceholder placeholder)
    {
        return shapes.findShapes(placeholder);
    }

    /**
     * The master this slide takes its styles from: itself for a master, the master of the layout
     * for a layout or slide, null for a notes slide.
     */
    abstract MasterSlide getMasterSlideInternal();

    /**
     * The slide this one belongs to or inherits from: the layout of a slide, the master of a
     * layout, the slide of a notes slide; null for a master.
     */
    abstract BaseSlide getParentSlide();

    /**
     * The theme in effect on this slide: the theme of its master with every override on the way
     * applied.
     */
    public abstract IThemeEffectiveData createThemeEffective();

    /**
     * The color a scheme color value (background 1, text 1, the accents and so on) takes on this
     * slide: the slide's effective color mapping picks the theme color, which is read from the
     * theme in effect on this slide.
     */
    final ColorFormatImpl getSchemeColorFormat(int schemeColor)
    {
        IThemeManager manager = Theme.getThemeManager2(this);
        ColorMapping mapping = manager instanceof BaseThemeManager
                ? ((BaseThemeManager) manager).getEffectiveColorMapping()
                : MasterThemeManager.DEFAULT_COLOR_MAPPING;
        com.aspose.slides.internal.imaging3.CaseOption color = ((ThemeEffectiveData) createThemeEffective())
                .getColorScheme().getColorByIndex(mapping.getMapping(schemeColor));
        return new ColorFormatImpl(null, color, null);
    }
}
