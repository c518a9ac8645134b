package com.aspose.slides;

import com.aspose.slides.internal.encryption.ShapeFlagsAtom;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.ms.lang.Operators;

/**
 * A Container for a line format. It builds the shape atom of a line shape (type 20): a child
 * shape with an anchor and a shape type.
 */
class LineAnimationState extends Container {
    private ILineFormat lineFormat;

    LineAnimationState(ILineFormat lineFormat, SlideItemNode parent) {
        super(parent);
        this.lineFormat = lineFormat;
    }

    @Override
    void buildContainer() {
        ShapeProperties sequence = new ShapeProperties();
        sequence.setEnabled(true);
        ShapeFlagsAtom line = sequence.getOrCreateShapeFlags();
        line.setChild(true);
        line.setHaveAnchor(true);
        line.setHaveShapeType(true);
        line.setShapeType(20);
        targetContainer = sequence;
        // The item joins the parent at build time and addedToSequence is set, so finish never adds
        // it a second time.
        parent.getContainer().getItems().addItem(targetContainer);
        addedToSequence = true;
    }

    /**
     * Unlike Container.finish, this always prunes empty entries and never calls SaveShape.
     */
    @Override
    void finish() {
        if (textFrameState != null) {
            textFrameState.initialize();
        }

        removeFromSequence();
        if (!addedToSequence) {
            parent.getContainer().getItems().addItem(getSequenceItem());
            addedToSequence = true;
        }
    }

    public final SlideItemNode getItemNode() {
        return Operators.as(parent, SlideItemNode.class);
    }

    public final ILineFormat getLineFormat() {
        return lineFormat;
    }
}
