/*
 * Builds the effective paragraph data of a text style by layering the style's own paragraph
 * formats over a parent context. Each instance holds ten slots, and a shared empty marker stands
 * for a slot with no data. resolveEffectiveStyle picks the parent by walking from the style's
 * owner: the base placeholder shape, the master's title, body or other style, the notes master, a
 * chart, or the presentation default. copyFrom then merges parent and own data slot by slot.
 * Static contexts for the presentation default, empty, chart and notes cases are built once at
 * class initialisation and shared.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.compare.ObjectComparer;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ObjectEquality;

/**
 *  NB: Holds the effective paragraph data of a text style: the default paragraph format at index 0,
 * followed by the nine paragraph levels.
 */
class IEffectiveContext extends ShapeEffectiveData<TextStyle, IEffectiveContext> implements ITextStyleEffectiveData {
    /**
     * The getEmpty() instance acts as a "no data" marker; inheritLevel tests for it by reference
     * and copyFrom by equality, so slots should hold that exact instance rather than a lookalike.
     */
    private ParagraphEffectiveData[] levels = new ParagraphEffectiveData[10];

    /**
     * Every slot gets the empty marker so that no slot is ever left null.
     */
    IEffectiveContext(TextStyle context) {
        super(context);
        for (int i = 0; i < levels.length; i++) {
            levels[i] = ParagraphEffectiveData.getEmpty();
        }
    }

    /**
     * With a parent, each slot comes from inheritLevel, which wraps only the parent's non-empty
     * slots in new data bound to this context; with no parent it matches the one-argument
     * constructor.
     */
    IEffectiveContext(TextStyle context, IEffectiveContext parenStyle) {
        super(context);
        if (parenStyle != null) {
            for (int i = 0; i < levels.length; i++) {
                levels[i] = parenStyle.inheritLevel(i, this);
            }
        } else {
            for (int i = 0; i < levels.length; i++) {
                levels[i] = ParagraphEffectiveData.getEmpty();
            }
        }
    }

    @Override
    public final IParagraphFormatEffectiveData getLevel(int level) {
        return levelAt(level);
    }

    /**
     * Public level 0..8 maps to slot level+1, so level 2 reads levels[3]; -1 or 9 throws before
     * the array is touched.
     */
    final ParagraphEffectiveData levelAt(int level) {
        if ((level < 0) || (level > 8))
            throw new IndexOutOfRangeException("Level index must lay in 0..8 interval.");

        return levels[level + 1];
    }

    @Override
    public final IParagraphFormatEffectiveData getDefaultParagraphFormat() {
        return levels[0];
    }


    /**
     * Returns the context that a style inherits from and throws NotImplementedException for an
     * owner that is not a text frame, formatted text container, master, notes master or
     * presentation.
     */
    static IEffectiveContext resolveEffectiveStyle(TextStyle style) {
        final IPresentationComponent ctx = style.getParent_IPresentationComponent();
        IEffectiveContext parentStyle = null;
        if (ValueConverter.isInstanceOf(ctx, TextFrame.class)) {
            TextFrame tf = (TextFrame) ctx;

            // For a geometry shape, the text style of its base placeholder's text frame is tried
            // first; only AutoShape and SmartArtShape placeholders supply a frame.
            if (ValueConverter.isInstanceOf(tf.getParent_Immediate(), GeometryShape.class)) {
                GeometryShape ash = (GeometryShape) tf.getParent_Immediate();
                GeometryShape tpa = ValueConverter.castTo(ash.getBasePlaceholder(), GeometryShape.class);
                if (tpa != null) {
                    TextFrame tf1;
                    if (ValueConverter.isInstanceOf(tpa, AutoShape.class)) {
                        tf1 = ((AutoShape) tpa).getTextFrameInternal();
                    } else if (ValueConverter.isInstanceOf(tpa, SmartArtShape.class)) {
                        tf1 = ((SmartArtShape) tpa).getTextFrameInternal();
                    } else {
                        tf1 = null;
                    }

                    parentStyle = tf1 != null ? tf1.textFrameFormat.getTextStyle().getEffectiveContext() : null;
                }

                // Mapped placeholder type 1 selects the master title style, 2 the body style and 3
                // the other style; any other mapped value leaves parentStyle null for the
                // fallbacks below. A slide without a master that is a notes master with a notes
                // style uses that style instead.
                if (parentStyle == null) {
                    BaseSlide ss = (BaseSlide) tf.getSlide();
                    final MasterSlide masterSlide = ss.getMasterSlideInternal();
                    if (masterSlide != null) {
                        final IPlaceholder placeholder = ash.getPlaceholder();
                        if (placeholder != null) {
                            switch (TextFrame.placeholderTypeMap.get_Item(placeholder.getType()).intValue()) {
                                case 1:
                                    TextStyle txtStyle = (TextStyle) masterSlide.getTitleStyle();
                                    parentStyle = txtStyle.getEffectiveContext();
                                    break;
                                case 2:
                                    txtStyle = (TextStyle) masterSlide.getBodyStyle();
                                    parentStyle = txtStyle.getEffectiveContext();

                                    break;
                                case 3:
                                    txtStyle = (TextStyle) masterSlide.getOtherStyle();
                                    parentStyle = txtStyle.getEffectiveContext();
                                    break;
                            }
                        }
                    } else if (ValueConverter.isInstanceOf(ss, MasterNotesSlide.class) &&
                            ((MasterNotesSlide) ss).getNotesStyle() != null) {
                        parentStyle = ((TextStyle) ((MasterNotesSlide) ss).getNotesStyle()).getEffectiveContext();
                    }
                }
            } else if (ValueConverter.isInstanceOf(tf.getParent_Immediate(), Cell.class)) {
                MasterSlide master = ((BaseSlide) tf.getSlide()).getMasterSlideInternal();
                if (master != null)
                    parentStyle = ((TextStyle) master.getOtherStyle()).getEffectiveContext();
            } else if (ValueConverter.isInstanceOf(tf.getParent_Immediate(), IOverridableText.class)) {
                Chart chart = (Chart) ((IOverridableText) tf.getParent_Immediate()).getChart();
                final BaseSlide slide = (BaseSlide) chart.getSlide();

                MasterSlide master = slide.getMasterSlideInternal();

                parentStyle = null;
            }

            // Any frame still without a parent falls back in order: a Chart ancestor gives
            // chartStyle, a MasterNotesSlide ancestor gives notesStyle, and anything else gives
            // the presentation's default text style.
            if (parentStyle == null) {
                Chart[] chartRef = {null};
                boolean retval = ComponentLookup.findAncestor(Chart.class, tf, chartRef);
                if (retval) {
                    parentStyle = chartStyle;
                } else {
                    MasterNotesSlide[] notesRef = {null};
                    boolean retval1 = ComponentLookup.findAncestor(MasterNotesSlide.class, tf, notesRef);
                    if (retval1) {
                        parentStyle = notesStyle;
                    } else {
                        final Presentation pres = (Presentation) tf.getPresentation();
                        parentStyle = ((TextStyle) pres.getDefaultTextStyle()).getEffectiveContext();
                    }
                }
            }

            return parentStyle;
        } else if (ValueConverter.isInstanceOf(ctx, IFormattedTextContainer.class)) {
            Chart c = (Chart) ((IFormattedTextContainer) ctx).getChart();
            final BaseSlide slide = (BaseSlide) c.getSlide();
            MasterSlide master = slide.getMasterSlideInternal();

            parentStyle = null;

            if (parentStyle == null) {
                final Presentation pres = (Presentation) ctx.getPresentation();
                parentStyle = ((TextStyle) pres.getDefaultTextStyle()).getEffectiveContext();
            }

            return parentStyle;
        } else if (ValueConverter.isInstanceOf(ctx, MasterSlide.class)) {
            return presentationDefault;
        } else if (ValueConverter.isInstanceOf(ctx, MasterNotesSlide.class)) {
            return notesStyle;
        } else if (ValueConverter.isInstanceOf(ctx, Presentation.class)) {
            return presentationDefault;
        } else {
            throw new NotImplementedException();
        }
    }

    /**
     * Created during class initialisation; every slot holds ParagraphEffectiveData.empty.
     */
    private static final IEffectiveContext presentationDefault = hasFontSchemeChanged();

    private static IEffectiveContext hasFontSchemeChanged() {
        IEffectiveContext result = new IEffectiveContext(null);
        ParagraphEffectiveData empty = ParagraphEffectiveData.empty;

        for (int counter = 0; counter < result.levels.length; counter++)
            result.levels[counter] = empty;
        return result;
    }

    /**
     * Returns the shared empty context that copyFrom uses when no inherited context is given.
     */
    final IEffectiveContext hasThemeChanged() {
        return emptyStyle;
    }

    private static final IEffectiveContext emptyStyle = createBlankStyle();

    private static IEffectiveContext createBlankStyle() {
        IEffectiveContext result = new IEffectiveContext(null);
        for (int i = 0; i < result.levels.length; i++)
            result.levels[i] = ParagraphEffectiveData.getEmpty();
        return result;
    }

    /**
     * Every slot of the chart context is filled from ParagraphEffectiveData.createDefault().
     */
    private static final IEffectiveContext chartStyle = createInheritedStyle();

    private static IEffectiveContext createInheritedStyle() {
        IEffectiveContext result = new IEffectiveContext(null);
        for (int i = 0; i < result.levels.length; i++)
            result.levels[i] = ParagraphEffectiveData.createDefault();
        return result;
    }

    private static final IEffectiveContext notesStyle = createIndentedStyle();

    /**
     * For example, slots 0 and 1 get a left margin of 0, slot 2 (level 1) gets 36, and slot 4
     * (level 3) gets 108.
     */
    private static IEffectiveContext createIndentedStyle() {
        IEffectiveContext result = new IEffectiveContext(null);
        for (int i = 0; i < result.levels.length; i++) {
            result.levels[i] = ParagraphEffectiveData.createFallback();
            // The default format and the first level start at 0; each further level adds 36.
            result.levels[i].marginLeft = 36f * (i > 0 ? i - 1 : 0);
        }
        return result;
    }

    /**
     * A non-empty slot is copied into new data owned by the child context, while an empty slot
     * passes on the shared marker itself, so the child's later reference checks still recognise
     * it.
     */
    private ParagraphEffectiveData inheritLevel(int level, IEffectiveContext context) {
        if (levels[level] != ParagraphEffectiveData.getEmpty())
            return new ParagraphEffectiveData(context, levels[level], 0);
        return ParagraphEffectiveData.getEmpty();
    }

    @Override
    void copyFrom(BackgroundDataSource inherited, TextStyle deviceContext) {
        final IEffectiveContext parentContext = inherited == null ? hasThemeChanged() : (IEffectiveContext)inherited;
        for (int i = 0; i < levels.length; i++) {
            final ParagraphFormat paragraph = deviceContext.getParagraphFormats()[i];
            final ParagraphEffectiveData parentStyle = parentContext.levels[i];
            final ParagraphEffectiveData data;
            if (paragraph != null) {
                if (!ObjectEquality.areEqual(parentStyle, ParagraphEffectiveData.getEmpty()))
                    data = new ParagraphEffectiveData(this, parentStyle, paragraph);
                else
                    data = new ParagraphEffectiveData(this, paragraph);
            } else {
                if (!ObjectEquality.areEqual(parentStyle, ParagraphEffectiveData.getEmpty()))
                    data = new ParagraphEffectiveData(this, parentStyle, 0);
                else
                    data = ParagraphEffectiveData.getEmpty();
            }

            levels[i] = data;
        }
    }

    @Override
    void applyToSlide(IBaseSlide slide, SlideContext context) {
        for (int i = 0; i < levels.length; i++)
            levels[i].applyToSlide(slide, context);
    }

    @Override
    void refreshSlide(IBaseSlide slide) {
        // Refreshes each slot in index order.
        for (int i = 0; i < levels.length; i++)
            levels[i].refreshSlide(slide);
    }

    @Override
    boolean isEqualTo(IEffectiveContext other) {
        if (ObjectEquality.areEqual(this, other))
            return true;
        if (other == null)
            return false;

        for (int i = 0; i < levels.length; i++) {
            if (!(ObjectComparer.areEqual(levels[i], other.levels[i])))
                return false;
        }
        return true;
    }

    /**
     * Factory that resolves inheritance from parentStyle, which may be null.
     */
    static IEffectiveContext create(TextStyle style, IEffectiveContext parentStyle) {
        return new IEffectiveContext(style, parentStyle);
    }
}
