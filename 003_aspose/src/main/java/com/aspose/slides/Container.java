package com.aspose.slides;

import com.aspose.slides.internal.encryption.ClientData;
import com.aspose.slides.internal.encryption.IndexTable;
import com.aspose.slides.internal.encryption.RecordType4116;
import com.aspose.slides.internal.encryption.ShapeFlagsAtom;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Serialization wrapper for one shape on a slide. The constructors that take a payload register
 * the wrapper with the context before Initialize runs. finish writes the shape only while it is
 * still on its slide.
 */
class Container extends ShapeSerializerBase {
    private DataTables timingHelper;
    private PlaceholderBuilder placeholderState;
    protected ParagraphBulletContext textFrameState;
    protected IEffectFormat effectFormat = null;
    protected boolean animated = false;
    protected boolean addedToSequence = false;
    protected Shape targetShape = null;
    private Effect mainEffect = null;
    private int effectCount = 0;
    private boolean flags = true;

    Container(Shape payload, SlideNode parent) {
        this(parent);
        this.payload = payload;
        getContext().addShape(this);
        initialize();
    }

    Container(Shape payload, Shape targetShape, SlideNode parent) {
        this(parent);
        this.payload = payload;
        this.targetShape = targetShape;
        getContext().addShape(this);
        initialize();
    }

    Container(SlideNode parent) {
        super(parent);
    }

    /**
     * Placeholder shapes get their text through applyPlaceholderText. Only non-placeholder
     * AutoShapes attach their own text frame, at level 4.
     */
    final void initialize() {
        Shape shape = Operators.as(payload, Shape.class);
        effectFormat = shape.getEffectFormat();
        AutoShape autoShape = Operators.as(shape, AutoShape.class);
        if (shape.getPlaceholder() != null) {
            placeholderState = new PlaceholderBuilder(this);
            ShapeCommonWriter.applyPlaceholderText(this);
        } else if (autoShape != null) {
            attachTextFrame(autoShape.getTextFrame(), 4);
        }

        findMainEffect();
    }

    // Finds the first preset-class-0 effect of the main sequence that targets this shape.
    private void findMainEffect() {
        mainEffect = null;
        effectCount = 0;
        Shape shape = Operators.as(this.payload, Shape.class);
        if (shape == null) {
            return;
        }

        Iterator iterator = shape.getSlide().getTimeline().getMainSequence().iterator();
        try {
            while (iterator.hasNext()) {
                Effect effect = Operators.as((IEffect) iterator.next(), Effect.class);
                if (effect == null) {
                    continue;
                }

                ++effectCount;
                Shape effectShape = Operators.as(effect.getTargetShape(), Shape.class);
                // Ids are compared on their low 32 bits only, so 0x100000005 and 5 count as the
                // same shape.
                if (effectShape != null && (effectShape.getShapeIdRaw() & 4294967295L) == (shape.getShapeIdRaw() & 4294967295L)
                        && effect.getPresetClassType() == 0) {
                    mainEffect = effect;
                    return;
                }
            }
        } finally {
            // Runs on the early return as well, so the iterator is always disposed.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * A null frame returns at once and leaves any earlier textFrameState in place.
     */
    final void attachTextFrame(ITextFrame textFrame, int level) {
        if (textFrame == null) {
            return;
        }
        textFrameState = new ParagraphBulletContext((TextFrame) textFrame, this);
        textFrameState.setLevel(level);
    }

    @Override
    void buildContainer() {
        targetContainer = new ShapeProperties();
        targetContainer.setEnabled(true);
    }

    /**
     * Order matters. The text frame is initialized first. A shape that is no longer on its slide
     * has its entries pruned before the item is added, so only a disabled item reaches the parent.
     * A live shape is saved first and pruned after. addedToSequence keeps the item from being
     * added twice.
     */
    void finish() {
        if (textFrameState != null) {
            textFrameState.initialize();
        }

        // targetShape, when set, takes precedence over the payload.
        Shape commitTarget = (getTargetShape() != null) ? getTargetShape() : getShape();
        boolean isAlive = (commitTarget != null) ? commitTarget.isInSlide() : false;
        if (!isAlive) {
            removeFromSequence();
        }

        if (!addedToSequence) {
            parent.getContainer().getItems().addItem(getSequenceItem());
            addedToSequence = true;
        }

        if (isAlive) {
            ShapeSerializer.saveShape(this);
            removeFromSequence();
        }
    }

    void onUpdate() {
    }

    /**
     * Disables the item and removes only the sub-entries that are empty. Entries that still hold
     * content stay.
     */
    void removeFromSequence() {
        getSequenceItem().setEnabled(false);
        if (getTextProperties() != null && getTextProperties().getProperties().getCount() == 0) {
            getSequenceItem().getItems().removeItem(getTextProperties());
        }

        if (getIndexTable() != null && getIndexTable().getTable().getCount() == 0) {
            getSequenceItem().getItems().removeItem(getIndexTable());
        }

        if (getChildSequence() != null && getChildSequence().getItems().size() < 1) {
            getSequenceItem().getItems().removeItem(getChildSequence());
            getSequenceItem().mark();
        }
    }

    /**
     * What the container holds: the records of a shape container, or null while it has not been
     * built; a group node holds its child serializers instead.
     */
    com.aspose.slides.Collections.Generic.List<?> getChildren() {
        return targetContainer == null ? null : targetContainer.getChildren();
    }

    /**
     * The slide the shape is written on.
     */
    final BaseSlide getSlideViewBase() {
        return getContext().getSlide();
    }

    Shape getShape() {
        return Operators.as(payload, Shape.class);
    }

    /**
     * True when the shape sits in a group: its parent node is a nested group node rather than the
     * slide's root node, which alone holds the context.
     */
    final boolean isInGroup() {
        return parent != null && !parent.hasContext();
    }

    final Shape getTargetShape() {
        return targetShape;
    }

    final ShapeProperties getSequenceItem() {
        return (ShapeProperties) getTargetContainer();
    }

    /**
     * Whether the shape container is written; a disabled container is left out of the slide.
     */
    final boolean isEnabled() {
        return getSequenceItem().isEnabled();
    }

    final void setEnabled(boolean value) {
        getSequenceItem().setEnabled(value);
    }

    /**
     * The animation information container of the shape's client data; one is added first when
     * the client data has none.
     */
    final RecordType4116 getAnimationInfo() {
        ClientData clientData = getChildSequence();
        RecordType4116 info = clientData.getAnimationInfo();
        if (info == null) {
            info = new RecordType4116();
            clientData.addRecord(info);
        }
        return info;
    }

    final ParagraphBulletContext getTextFrameState() {
        return textFrameState;
    }

    final PlaceholderBuilder getPlaceholderState() {
        return placeholderState;
    }

    final ShapeFlagsAtom getShapeAtom() {
        return getSequenceItem().getOrCreateShapeFlags();
    }

    final ShapeTextProperties getTextProperties() {
        return getSequenceItem().getTextProperties();
    }

    final IndexTable getIndexTable() {
        return getSequenceItem().getIndexTable();
    }

    /**
     * Whether the shape of this container is written: a shape payload marked exportable.
     */
    final boolean isExported() {
        Shape shape = getShape();
        return shape != null && shape.isExportable();
    }

    /**
     * The placeholder atom of the shape's client data, or null when the shape has none.
     */
    final com.aspose.slides.internal.encryption.TextIndexRecord getPlaceholderInfo() {
        ClientData clientData = getSequenceItem().getClientData();
        return clientData == null ? null : clientData.getPlaceholderAtom();
    }

    /**
     * The text header atom of the shape's client text box (its text type), or null when the
     * shape has no text box or the box has no header.
     */
    final com.aspose.slides.internal.encryption.RecordType3999 getParagraphInfo() {
        com.aspose.slides.internal.encryption.ShapeImageData textBox = getSequenceItem().getTextContainer();
        if (textBox == null) {
            return null;
        }
        com.aspose.slides.internal.encryption.Record header = textBox.findChild(0x0F9F);
        return header instanceof com.aspose.slides.internal.encryption.RecordType3999
                ? (com.aspose.slides.internal.encryption.RecordType3999) header : null;
    }

    final ClientData getChildSequence() {
        return getSequenceItem().getOrCreateClientData();
    }

    /**
     * The shape container (sp) the shape's records are written into.
     */
    final ShapeProperties getShapeProperties() {
        return getSequenceItem();
    }

    /**
     * The client data of the shape container, created when missing; placeholder records go here.
     */
    final ClientData getRecords() {
        return getChildSequence();
    }

    final DataTables getTimingHelper() {
        if (timingHelper == null) {
            timingHelper = new DataTables(this);
        }
        return timingHelper;
    }

    final IEffectFormat getEffectFormat() {
        return effectFormat;
    }

    final Effect getMainEffect() {
        return mainEffect;
    }

    final int getEffectCount() {
        return effectCount;
    }

    /**
     * Requires the stored format to be an EffectFormat, or the cast fails.
     */
    final boolean getHasEffectFormat() {
        return effectFormat != null && ((EffectFormat) effectFormat).hasAnyEffects();
    }

    /**
     * True when the shape's effects are written from its own effect format (it has effects, or an
     * explicitly empty effect list); false when they are to come from the theme's effect style.
     */
    final boolean isSkipEffects() {
        return getHasEffectFormat();
    }

    /**
     * Whether placeholder text handling goes on for this shape. It starts set; the placeholder
     * writer clears it once a placeholder needs no text of its own (a notes placeholder whose
     * state it has written, or a header/footer placeholder the master notes show).
     */
    final boolean getFlags() {
        return flags;
    }

    final void setFlags(boolean value) {
        flags = value;
    }

    final boolean isAnimated() {
        return animated;
    }

    /**
     * Takes over the drawing properties of the container this placeholder inherits from: the
     * entries of the source's primary property table that this shape has not set itself. The
     * table is created when the shape has none yet.
     */
    final void copyFrom(Container source) {
        if (source == null || source == this) {
            return;
        }
        ShapeTextProperties own = getTextProperties();
        if (own == null) {
            own = getSequenceItem().createTextProperties();
        }
        ShapeTextProperties inherited = source.getTextProperties();
        if (inherited != null) {
            inherited.getProperties().copyTo(own.getProperties());
        }
    }

    /**
     * True for a placeholder whose source placeholder sits on the same slide: its properties can
     * be taken over only after every shape of the slide has been written.
     */
    final boolean isDeferred() {
        return placeholderState != null && placeholderState.getParent() != null
                && placeholderState.getParent().getContext() == getContext();
    }

    /**
     * The step of a deferred placeholder run once all shapes are written: it takes over the
     * properties of its source placeholder.
     */
    final void writeDeferred() {
        if (placeholderState != null) {
            copyFrom(placeholderState.getParent());
        }
    }
}
