/*
 * Lays out one line as a list of segments sized from an enclosing box area. addSegment reads the
 * box width, indents, offset and length to create each new segment, isComplete checks that every
 * segment is finished, and render draws the segments in list order.
 */
package com.aspose.slides.internal.areas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging.Renderer;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class LineLayout extends LayoutElement  {
    private BoxArea getContext;
    private List<Segment> getSegments = new List<Segment>();
    private boolean allSet  = true;

    /**
     * If the last segment is already finished, it is dropped before the new one is appended. The
     * new segment's width is the box width minus both indents, e.g. 500 - 20 - 30 = 450; its
     * offset is 1 when the flag is set, otherwise the box offset.
     */
    public final Segment addSegment(boolean
    isStartOrEndADestionation) {
        if(getSegments.size()>0 && getLastSegment().isFinished()) {
            getSegments.removeAt(getSegments.size()-1);
        }
        RectangleArea area = getContext.getArea();
        int remainingWidth =
                getContext.getWidth() -
                        area.getStartIndent() - area.getEndIndent();
        Segment seg = new Segment(
                isStartOrEndADestionation ? 1 : getContextOffset(), getContextLength(),
                remainingWidth);
        getSegments.addItem(seg);
        return getLastSegment();
    }
    public final List<Segment> getSegments() {
        return getSegments;
    }
    /**
     * Stores a new list built from value rather than value itself.
     */
    public final void setSegments(List<Segment> value) {
        getSegments = new List<Segment>(value);
    }
    /**
     * Requires at least one segment.
     */
    public final Segment getLastSegment()
    {
        return getSegments.get_Item(getSegments.size() - 1);
    }
    /**
     * Once one unfinished segment is seen, allSet stays false for later calls, even if that
     * segment finishes afterwards.
     */
    public final boolean isComplete()
    {
        if (allSet && getSegments != null)
        {
            Iterator iterator = getSegments.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    if (!((Segment) iterator.next()).isFinished())
                    {
                        allSet = false;
                        break;
                    }
                }
            }
            finally
            {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return allSet;
    }
    public final int getContextOffset() {
        return getContext.getOffset();
    }
    public final int getContextLength() {
        return getContext.getLength();
    }

    public LineLayout(BoxArea context) {
        this.getContext = context;
        setFlag(31, true);
    }

    @Override
    public void render(Renderer renderer) {
        Iterator iterator = getSegments().iterator();
        try {
            while (iterator.hasNext()) {
                ((Segment) iterator.next()).render(renderer);
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

}
