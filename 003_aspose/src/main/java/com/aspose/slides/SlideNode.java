package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.RecordType61443;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeFlagsAtom;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Serialization node for a group shape. It owns the group's ShapeContainer and collects the child
 * serializers registered under it.
 */
class SlideNode extends Container {
    private ColorMapOwner context;
    private List<ShapeSerializerBase> children = new List<ShapeSerializerBase>();
    private RecordType61443 container;
    private com.aspose.slides.internal.odf.SlideTiming timing;

    /**
     * Keeps the timing element of the slide whose shapes this node holds, for a slide saved as a
     * whole part (a layout that inherits its theme) rather than record by record.
     */
    final void setTiming(com.aspose.slides.internal.odf.SlideTiming value) {
        timing = value;
    }

    /**
     * The root node has no parent, and the context is assigned only after the chained constructor
     * returns. While that constructor runs, getContext() is still null for the root, so addShape
     * is skipped for it.
     */
    SlideNode(ColorMapOwner c) {
        this(c.getSlide().rootGroup, null);
        context = c;
    }

    /**
     * A nested group registers itself with the context inherited from its parent before
     * initialize() runs.
     */
    SlideNode(GroupShape gs, SlideNode prnt) {
        this(prnt);
        payload = gs;
        if (getContext() != null) getContext().addShape(this);
        initialize();
    }

    SlideNode(SlideNode prnt) {
        super(prnt);
    }

    /**
     * The finally block disposes the iterator whenever it is IDisposable, even if a child shape
     * throws.
     */
    final void serializeShapes(GroupShape gs) {
        Iterator iterator = gs.shapeCollection.iterator();
        try {
            while (iterator.hasNext()) {
                serializeShape((IShape) iterator.next());
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * The first matching branch wins. Charts, ink and AutoShapes whose text has a 3D effect become
     * picture frames before the generic branches can claim them. Any other shape type throws.
     */
    final void serializeShape(IShape shape) {
        if (ValueConverter.isInstanceOf(shape, IChart.class)) {
            PictureFrame pf = createPictureFrame(shape, false);
            new Container(pf, this);
        } else if (ValueConverter.isInstanceOf(shape, Ink.class)) {
            PictureFrame pf = createPictureFrame(shape, true);
            new Container(pf, this);
        } else if (ValueConverter.castTo(shape, AutoShape.class) != null
                && ((AutoShape)shape).getTextFrameImpl() != null
                && ((AutoShape)shape).getTextFrameImpl().getTextFrameFormat().getRenderType() == 1
                && ((ThreeDFormat)((AutoShape)shape).getTextFrameImpl().getTextFrameFormat().getThreeDFormat()).isDefined(false)) {
            // text with a 3D effect is exported as a picture
            PictureFrame pf = createPictureFrame(shape, false);
            new Container(pf, ((AutoShape)shape), this);
        } else if (ValueConverter.castTo(shape, Table.class) != null) {
            new SlideItemNode(((Table)shape), this);
        } else if (ValueConverter.castTo(shape, LegacyDiagram.class) != null) {
            // A legacy diagram is serialized through its inner group shape.
            new DiagramSerializer(((LegacyDiagram)shape), this).serializeShapes(((LegacyDiagram)shape).getGroupShape());
        } else if (ValueConverter.castTo(shape, GroupShape.class) != null) {
            // Nested groups recurse, so the depth of the serializer tree follows the depth of the
            // group nesting.
            new SlideNode(((GroupShape)shape), this).serializeShapes((GroupShape)shape);
        } else if (ValueConverter.castTo(shape, Shape.class) != null) {
            new Container(((Shape)shape), this);
        } else {
            throw new ArgumentNullException("Unknown shapes in ShapesGroup!");
        }
    }

    /**
     * Renders the shape to SVG and to PNG, adds that image to the presentation's images, and
     * wraps it in a new PictureFrame with the same bounds. Each call adds one more image to the presentation.
     */
    final PictureFrame createPictureFrame(IShape shape, boolean isSimpleInk) {
        RectangleF frameBounds = new RectangleF(
                shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight());
        // Only visible ink has its bounds widened by the bounds calculator. Hidden ink and all
        // other shapes keep their nominal frame.
        if (!shape.getHidden() && isSimpleInk) {
            ((Shape)shape).getRenderingData().getBoundsCalculator().extendBounds(frameBounds);
        }

        // The shape must be a Shape, or this cast throws.
        // The binary format holds no SVG: the image data is the shape drawn as PNG (at twice 72
        // dpi), and the SVG is kept beside it, as PPTX pictures keep a PNG fallback of their SVG.
        IPPImage ppImage = shape.getPresentation().getImages().addImage(ShapeExporter.renderShapePngInBounds((Shape) shape, frameBounds.copy(), 2f));
        String svgXml = ShapeExporter.renderShapeSvgInBounds((Shape) shape, frameBounds.copy());
        SvgImage svgImage = new SvgImage(svgXml);
        ppImage.setSvgImage(svgImage);
        PictureFrame pf = new PictureFrame((ShapeCollection) shape.getSlide().getShapes());
        pf.getPictureFormat().setPictureFillMode(1);
        pf.getImageSettings().setRenderMode(5);
        // The frame uses the possibly widened bounds, so the picture frame and the rendered SVG
        // share one rectangle.
        pf.setFrame(new ShapeFrame(
                frameBounds.getX(), frameBounds.getY(),
                frameBounds.getWidth(), frameBounds.getHeight(),
                (byte)0, (byte)0, 0.0f));
        pf.getPictureFormat().getPicture().setImage(ppImage);
        return pf;
    }

    /**
     * Runs at most once, because it returns early when a container already exists. The root reuses
     * the slide's shape container, which is already in sequence. A nested group gets a fresh
     * container marked updated.
     */
    final void findMainEffect() {
        if (container != null)
            return;
        if (hasContext()) {
            container = getContext().getShapeState().getShapeContainer();
            addedToSequence = true;
        } else {
            container = new RecordType61443();
            container.setUpdated(true);
        }
    }

    /**
     * Each call appends a new ShapeProperties record to the container, so it must run only while
     * the container is unset.
     */
    @Override
    void buildContainer() {
        findMainEffect();
        targetContainer = new ShapeProperties();
        targetContainer.setUpdated(true);
        container.getChildRecords().addItem(targetContainer);
        getSequenceItem().getOrCreateShapeFlags();
        ShapeFlagsAtom shRecord = getSequenceItem().getShapeFlags();
        // Only the root node, the one holding a context, is marked top-level.
        shRecord.setPatriarch(hasContext());
        shRecord.setGroup(true);
    }

    /**
     * Appends a nested group's container to its parent at most once. The root was flagged in
     * findMainEffect, so it is never appended.
     */
    @Override
    void finish() {
        removeFromSequence();
        if (!addedToSequence) {
            // This may lazily build the parent's container first.
            parent.getContainer().getChildRecords().addItem(container);
            addedToSequence = true;
        }
    }

    /**
     * Only the root stores a context, and every other node walks up its parents to reach it.
     */
    @Override
    ColorMapOwner findContext() {
        if (parent != null)
            return parent.getContext();
        else
            return context;
    }

    @Override
    Shape getShape() {
        return (GroupShape)payload;
    }

    final RecordType61443 getContainer() {
        if (container == null)
            buildContainer();
        return container;
    }

    /**
     * Builds the group record of this node and then, in order, those of its nested groups, so
     * every group container exists before the shapes are written into them.
     */
    final void build() {
        getContainer();
        for (ShapeSerializerBase child : children) {
            SlideNode group = ValueConverter.castTo(child, SlideNode.class);
            if (group != null) {
                group.build();
            }
        }
    }

    final List<ShapeSerializerBase> getChildren() {
        return children;
    }

    final boolean hasContext() {
        return context != null;
    }
}
