/*
 * Lays out a paragraph as a group node. measure creates an inner ParagraphLayout2 and a sentinel
 * from the paragraph, and splitIntoLines relies on both, so measure must run first. splitIntoLines
 * drives the inner layout until it reports done, guarantees at least one line, gives the sentinel
 * to the last suitable span as its source run, and wraps every fragment's context with this group.
 * segmentRange repeats the sentinel attachment on sub-ranges. layoutRuns hands the parents of the
 * target's items to successive hosts.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.p6a2feef8.BidiIterator;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.p6a2feef8.RenderContext;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.engine.flow.Element2;
import com.aspose.p6a2feef8.pafdec700.Fragment;
import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.LayoutHost;
import com.aspose.p6a2feef8.pafdec700.WrappedContext;
import com.aspose.p6a2feef8.pafdec700.Source;
import com.aspose.p6a2feef8.pafdec700.Target2;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

public class ParagraphGroup extends GroupNode {
    private com.aspose.engine.nodes.layout.Paragraph paragraph;
    private GroupNode layout;
    private com.aspose.engine.flow.Sentinel sentinel;

    public ParagraphGroup(com.aspose.engine.nodes.layout.Paragraph paragraph1) {
        super(paragraph1);
        paragraph = paragraph1;
    }

    @Override
    public void measure() {
        // Each call replaces the inner layout and sentinel, so any state from an earlier
        // splitIntoLines is discarded.
        layout = new ParagraphLayout2(paragraph.getStyle());
        sentinel = new com.aspose.engine.flow.Sentinel(paragraph.getSentinel());
    }

    @Override
    public List<com.aspose.p6a2feef8.RenderContext> splitIntoLines(Constraints constraints, int startIndex) {
        layout.setParent(this);
        layout.measure();
        sentinel.setParent(this);
        sentinel.measure();
        List<com.aspose.p6a2feef8.RenderContext> lines = new List<com.aspose.p6a2feef8.RenderContext>();
        // The loop ends only when the inner layout reports done. Batches that come back null are
        // skipped rather than added.
        while (!layout.isDone()) {
            List<com.aspose.p6a2feef8.RenderContext> segments = layout.splitIntoLines(constraints, startIndex);
            if (segments != null) {
                lines.addRange(segments);
            }
        }
        // An empty paragraph still gets one line holding a placeholder span.
        if (lines.size() == 0) {
            Source source = new com.aspose.engine.flow.DefaultSource();
            sentinelItem = new Span(0, null, null, true);
            source.addItem(sentinelItem);
            lines.addItem(source);
        }
        setDone(true);
        // This runs after the placeholder is added, so an empty paragraph's placeholder can
        // receive the sentinel run.
        attachSourceRun(lines);
        BidiIterator i = new ListCursor<RenderContext>(lines);
        Object p = null;
        Object b = null;
        Object s = null;
        while (i.hasNext()) {
            RenderContext l = (RenderContext) i.next();
            Source line = l.getFactory();

            {
                Source tempVar = line;
                BidiIterator j = new ListCursor<>(tempVar);
                while (j.hasNext()) {
                    Fragment element = (Element2) j.next();
                    // Every fragment on every line gets a WrappedContext around its existing
                    // context that refers to this group, passed through trackPosition.
                    element.setContext(trackPosition(new WrappedContext(this, element.getContext())));
                }
            }
        }
        return lines;
    }

    @Override
    public List<com.aspose.p6a2feef8.RenderContext> segmentRange(List<com.aspose.p6a2feef8.RenderContext> items, int startIndex, int length) {
        // A sub-range gets the sentinel attached to its own last suitable span, independent of the
        // full line list.
        List<com.aspose.p6a2feef8.RenderContext> result = super.segmentRange(items, startIndex, length);
        attachSourceRun(result);
        return result;
    }

    @Override
    public <T> void layoutRuns(Target2<T> target, Constraints constraints) {
        // Only non-null items with a non-null parent contribute. The result is the list of parents
        // in target order.
        List nodes = new List<>();
        while (target.hasNext()) {
            LayoutContext item = target.next();
            if (item != null && item.getParent() != null) {
                nodes.addItem(item.getParent());
            }
        }
        layout.setParent(asNode());
        Constraints _constraints = new Constraints(constraints);
        LayoutHost host;
        // The hosts are drawn from one new target over the collected parents, and each host
        // consumes from that same target. The loop stops when nextHost returns null.
        for (Target2 _target = new Target2<>(new ListCursor<>(nodes)); (host = _target.nextHost()) != null; ) {
            host.layoutRuns(_target, _constraints);
            _constraints.setPosition(_constraints.getPosition());
            // A padding step is applied to the shared constraints after every host, so later hosts
            // see the accumulated padding.
            _constraints.addPadding(256, true);
        }
    }

    /**
     * Set only when splitIntoLines produced no lines. Otherwise it keeps its previous value, which
     * starts as null.
     */
    private Element2 sentinelItem;

    // Walks the lines backwards and gives the last suitable span the sentinel run.
    private void attachSourceRun(List<com.aspose.p6a2feef8.RenderContext> lines) {
        Span span = null;

        {
            List<com.aspose.p6a2feef8.RenderContext> tempVar = lines;
            // The cursor starts at the end of the list, so previous walks from the last line
            // backwards.
            BidiIterator i = new ListCursor<RenderContext>(tempVar, tempVar.size());
            while (i.hasPrevious() && span == null) {
                RenderContext l = (RenderContext) i.previous();
                // For a ready context, only its own settings are checked. Other contexts are
                // searched fragment by fragment from the end.
                if (l.isReady()) {
                    Element2 element = (Element2) l.getSettings();
                    if (TypeConverter.isInstance(element, Span.class)) {
                        span = (Span) element;
                    }
                } else {
                    Source line = (l.getFactory());

                    {
                        Source tempVar2 = line;
                        BidiIterator j = new ListCursor<>(tempVar2, tempVar2.size());
                        while (j.hasPrevious() && span == null) {
                            Element2 element = (Element2) ((RenderContext) j.previous()).getSettings();
                            // && binds tighter than ||, so this matches either a non-breaking Span
                            // or the placeholder span.
                            if (TypeConverter.isInstance(element, Span.class) &&
                                    !element.isBreaking() || element == sentinelItem) {
                                span = (Span) element;
                            }
                        }
                    }
                }
            }
        }

        // If no line holds a suitable span, no source run is attached.
        if (span != null) {
            span.setSourceRun(sentinel);
        }
    }
}
