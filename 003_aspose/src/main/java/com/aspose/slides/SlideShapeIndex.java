/*
 * Tracks shape numbering for one slide, layout, master or handout master while it is processed. On
 * construction it derives the next free shape index from the largest placeholder index on the
 * parent in the hierarchy: the layout for a slide and the master for a layout. For masters it
 * starts from 1. It also keeps shapes by index and a de-duplicated list of placeholder types, and
 * getShape resolves a placeholder type against the same parent.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.PresentationPageLayout;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SlideShapeIndex {
    private final BaseSlide slide;

    public final BaseSlide getSlide() {
        return slide;
    }

    public final boolean isSlide() {
        return ValueConverter.isInstanceOf(slide, Slide.class);
    }

    public final boolean isLayoutSlide() {
        return ValueConverter.isInstanceOf(slide, LayoutSlide.class);
    }

    public final boolean isMasterSlide() {
        return ValueConverter.isInstanceOf(slide, MasterSlide.class);
    }
    public final boolean isMasterHandoutSlide() {
        return ValueConverter.isInstanceOf(slide, MasterHandoutSlide.class);
    }

    private final PresentationPageLayout styleSource;

    /**
     * Filled by callers; this class only exposes the dictionary.
     */
    private final Dictionary<Integer, Shape> shapesByIndex = new Dictionary<Integer, Shape>();

    public final Dictionary<Integer, Shape> getShapesByIndex() {
        return shapesByIndex;
    }

    private final List<Byte> placeholderTypes = new List<Byte>();

    /**
     * Notes that the slide has a placeholder of the given type; each type is kept once.
     */
    public final void addPlaceholderType(byte type) {
        if (!placeholderTypes.containsItem(type)) {
            placeholderTypes.addItem(type);
        }
    }

    public final long getNextShapeIndex() {
        return nextShapeIndex;
    }

    public final void setNextShapeIndex(long value) {
        nextShapeIndex = value;
    }

    /**
     * Masters and handout masters have no parent to inherit from, so null is returned; a layout
     * looks in its master and a slide looks in its layout. Any other BaseSlide kind throws
     * InvalidOperationException.
     */
    public final Shape getShape(byte type) {
        if (isMasterSlide() || isMasterHandoutSlide()) {
            return null;
        }

        if (isLayoutSlide()) {
            return ((BaseSlide) ((LayoutSlide) getSlide()).getMasterSlide()).getPlaceholder(type);
        }

        if (isSlide()) {
            return ((BaseSlide) ((Slide) getSlide()).getLayoutSlide()).getPlaceholder(type);
        }

        throw new InvalidOperationException();
    }

    /**
     * Uses the same dispatch as getShape, but returns 0 for masters, or otherwise the largest
     * placeholder index on the parent.
     */
    public final long getMaxPlaceholderIndex() {
        if (isMasterSlide() || isMasterHandoutSlide()) {
            return 0;
        }

        if (isLayoutSlide()) {
            return computeMaxPlaceholderIndex((BaseSlide) ((LayoutSlide) getSlide()).getMasterSlide());
        }

        if (isSlide()) {
            return computeMaxPlaceholderIndex((BaseSlide) ((Slide) getSlide()).getLayoutSlide());
        }

        throw new InvalidOperationException();
    }

    private long nextShapeIndex;

    /**
     * A null slide is rejected; slide is assigned before the next index is computed, because
     * getMaxPlaceholderIndex dispatches on it.
     */
    public SlideShapeIndex(BaseSlide slide, PresentationPageLayout styleSource) {
        if (slide == null) {
            throw new ArgumentNullException("slide");
        }

        this.slide = slide;
        this.styleSource = styleSource;

        // The next index is one past the parent's maximum, kept within 32 unsigned bits: a maximum
        // of 3 gives 4, a master gives 0 + 1 = 1, and 4294967295 wraps to 0.
        nextShapeIndex = (getMaxPlaceholderIndex() & 0xffffffffL) + 1L & 0xffffffffL;
    }

    /**
     * Collects, in shape-collection order, the shapes whose placeholder is non-null.
     */
    private List<Shape> getPlaceholders(BaseSlide slide) {
        List<Shape> list = new List<Shape>();

        Iterator<Shape> iteratorSlide_getShapes = (Iterator<Shape>) (Iterator<?>) slide.getShapes().iterator();
        try {
            while (iteratorSlide_getShapes.hasNext()) {
                Shape shape = iteratorSlide_getShapes.next();
                if (((Placeholder)shape.getPlaceholder()) != null) {
                    list.addItem(shape);
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iteratorSlide_getShapes, IDisposable.class))
                ((IDisposable) iteratorSlide_getShapes).dispose();
        }

        return list;
    }

    private long computeMaxPlaceholderIndex(BaseSlide slide) {
        return maxPlaceholderIndex(getPlaceholders(slide));
    }


    /**
     * Starts at 0, so an empty list yields 0; each index is compared after masking to 32 bits, so
     * a negative int index such as -1 counts as 4294967295 and beats every positive index.
     */
    private long maxPlaceholderIndex(List<Shape> placeholders)
    {
        long max = 0;
        Iterator<Shape> iteratorPlaceholders = placeholders.iterator();
        try {
            while (iteratorPlaceholders.hasNext()) {
                Shape shape = iteratorPlaceholders.next();
                if ((shape.getPlaceholder().getIndex() & 0xffffffffL) > (max & 0xffffffffL)) {
                    max = shape.getPlaceholder().getIndex();
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iteratorPlaceholders, IDisposable.class))
                ((IDisposable) iteratorPlaceholders).dispose();
        }

        return max;
    }
}
