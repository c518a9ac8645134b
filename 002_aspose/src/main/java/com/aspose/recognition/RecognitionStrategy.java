/*
 * Base of a chain of recognition strategies. The default tryRecognize defers to the parent and
 * returns false when there is none, so a subclass can fall back up the chain. Static helpers
 * record an element's offset in the context and build a default paragraph.
 */
package com.aspose.recognition;

import com.aspose.layout.text.Element2;
import com.aspose.document.nodes.AttributeMap;
import com.aspose.document.nodes.Paragraph;
import com.aspose.document.nodes.Text;
import com.aspose.slides.ms.convert.drawing.Point2;

/** Recognition strategy base class */
public abstract class RecognitionStrategy {

    protected final RecognitionStrategy parent;
    protected final RecognitionContext context;

    public RecognitionStrategy(RecognitionStrategy parent,
            RecognitionContext targetPage) {
        this.parent = parent;
        this.context = targetPage;
    }

    /**
     * Does nothing when the element, its parent or the context is null. Otherwise it maps the
     * element's bottom-right corner into the parent's local space using the context ratio and
     * stores that point's Y as the offset.
     */
    public static void applyOffset(Element2 elements,
            RecognitionContext targetPage) {
        if (elements != null && elements.getParent() != null
                && targetPage != null) {
            targetPage.setOffset(elements.getParent()
                    .toLocalPoint(
                            new Point2(elements.getTransform().getRight(),
                                    elements.getTransform().getBottom()),
                            targetPage.getRatio()).copy().getY());
        }
    }

    /** Check for item type */
    public boolean tryRecognize(Element2 navigationRun) {
        boolean loadOffset = false;
        if (parent != null) {
            loadOffset = parent.tryRecognize(navigationRun);
        }
        return loadOffset;
    }

    /**
     * Each call returns a new paragraph, so callers may attach it without sharing it.
     */
    public static com.aspose.document.nodes.Element2 createDefaultLayer() {
        Paragraph paragraph = new Paragraph(new AttributeMap());
        AttributeMap attrs = new AttributeMap();
        attrs.addAttribute(9, 1.0f);
        attrs.addAttribute(27, 2);
        // Paragraph holding a single empty text run
        paragraph.addChild(new Text("", attrs, null));
        return paragraph;
    }
}
