/*
 * Lays out a TextLayout2's paragraphs into line segments that fit the ShapeContext size, and does
 * all of this work in the constructor. For each paragraph it builds a SegmentBuilder at the
 * running originY and adds a bullet part when the paragraph has a bullet. Each element is then
 * routed to addText, addSpan or addBreak according to its runtime type. Text is appended one char
 * at a time, and a line is flushed when it overflows the available width. After each paragraph the
 * segment is appended and originY moves down by its height. Auto-number bullets take their numbers
 * from per-level counters.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.lang.TypeConverter;

final class LineLayouter extends LayoutBase {
    private LineList lineList;
    private SegmentBuilder lineBuilder;

    private final PathContext style;
    private final ShapeContext fontContext;
    private final TextLayout2 source;

    private double originX;
    private double originY;

    /**
     * Holds the largest context width seen among text, spans and breaks; it only ever grows.
     */
    private double maxLineWidth;

    // one auto-number counter per bullet level
    private Dictionary<Integer, Integer> indentCounters;

    /**
     * Returns the ShapeContext size, not the measured size of the laid-out text.
     */
    @Override
    public Extent getResult() {
        return this.fontContext.getSize();
    }

    public double getMaxLineWidth() {
        return this.maxLineWidth;
    }

    public LineLayouter(TextLayout2 source, ShapeContext fontContext, PathContext style) {
        this.source = source;
        this.fontContext = fontContext;
        this.style = style;

        originX = 0.0;
        originY = 0.0;
        maxLineWidth = 0.0;

        this.indentCounters = new Dictionary<Integer, Integer>();
        // Nine counters are created, keyed 0 to 8, and each starts at 0.
        for (int i = 0; i < 9; i++)
            this.indentCounters.addItem(i, 0);

        // Layout runs inside the constructor, so every field that layoutAll reads has to be
        // assigned before this call.
        layoutAll();
    }

    private void addBreak(LineBreak ln) {
        if (ln.getContext().getWidth() > maxLineWidth) {
            maxLineWidth = ln.getContext().getWidth();
        }

        throw new UnsupportedOperation();
    }

    /**
     * Hands the current list to the segment builder and starts a new list from it. The flush at
     * the end of each paragraph relies on this to commit the last line.
     */
    private void flushLine() {
        lineBuilder.addSegment(lineList);
        lineList = lineBuilder.buildSegment();
    }

    /**
     * Adds a line built from the span's context and flushes it at once, so any following text
     * starts a new line.
     */
    private void addSpan(SpanRun span) {
        if (span.getContext().getWidth() > maxLineWidth) {
            maxLineWidth = span.getContext().getWidth();
        }

        PathContext s = span.getContext();
        LineBuilder currentLine = new LineBuilder(s, this.fontContext.getSize());

        lineList.addLine(currentLine);
        flushLine();
    }

    private void addText(PathInstruction text, Extent extent) {
        PathContext s = text.getContext();
        LineBuilder currentLine = new LineBuilder(s, this.fontContext.getSize());

        if (text.getContext().getWidth() > maxLineWidth) {
            maxLineWidth = text.getContext().getWidth();
        }

        for (int i = 0; i < text.getText().length(); ++i) {
            char c = text.getText().charAt(i);
            currentLine.appendChar(c);

            // The width test adds the last extent's width in lineList to the current line's width.
            // Example: with a last extent of 40 and an available width of 100, the line breaks
            // once currentLine reaches 61, because 101 exceeds 100.
            if (lineList.getLastExtent().getWidth() + currentLine.getExtent().getWidth() > extent.getWidth()) {
                // The word is split only when the list already has lines and the current line has
                // more than one char. A single char that overflows is therefore kept whole.
                if (lineList.getLines().length != 0 && currentLine.getText().length() > 1) {
                    currentLine.splitWord();
                }

                lineList.addLine(currentLine);
                flushLine();
                currentLine = new LineBuilder(s, this.fontContext.getSize());
            }
        }

        // The trailing partial line is added but not flushed; the flushLine call after the
        // paragraph's elements commits it.
        lineList.addLine(currentLine);
    }

    private void layoutAll() {
        final Extent extent = fontContext.getSize();
        for (Paragraph p : this.source.getParagraphs()) {
            lineBuilder = new SegmentBuilder(p.getProperties(), style);

            // Each paragraph starts at x 0 and at the y reached by the paragraphs before it.
            lineBuilder.setPosition(new LinePosition(originX, originY));
            lineList = lineBuilder.buildSegment();

            if (null != p.getProperties().getBullet()) {
                // The bullet uses the context of the paragraph's first element, so a bulleted
                // paragraph must have at least one element.
                PathContext s = p.getElements()[0].getContext();
                PathContext bulletContext = s;
                FormatBase format = createBullet(p);
                BulletFactory bf = BulletFactory.getInstance();
                BaseTextPart bullet = bf.build(
                        format,
                        p.getProperties().getNumbering(),
                        p.getProperties().getLevelIndex(),
                        p.getProperties().getIndentValue(),
                        bulletContext,
                        this.fontContext.getSize());

                lineList.addPart(bullet);
            }

            for (PathElement pe : p.getElements()) {
                PathInstruction t = TypeConverter.asType(pe, PathInstruction.class);
                if (null != t)
                    addText(t, extent);
                else {
                    SpanRun span = TypeConverter.asType(pe, SpanRun.class);
                    if (null != span)
                        addSpan(span);
                    else {
                        LineBreak ln = TypeConverter.asType(pe, LineBreak.class);
                        if (null != ln)
                            addBreak(ln);
                    }
                }
            }

            flushLine();
            appendSegment(lineBuilder);
            // Moves the origin down by this paragraph's height so the next paragraph starts below
            // it.
            originY += lineBuilder.getResult().getHeight();
        }
    }

    private FormatBase createBullet(Paragraph p) {
        FormatBase format;
        if (null == p.getProperties().getBullet())
            return null;

        // An auto-number bullet is rebuilt with a new counter holding the next number and the same
        // type; any other bullet is copied.
        AutoNumberBullet autoNumberFormat = TypeConverter.asType(p.getProperties().getBullet(), AutoNumberBullet.class);
        if (null != autoNumberFormat) {
            int nextNumberValue = nextAutoNumber(p);
            format = new AutoNumberBullet(new AutoNumberCounter(nextNumberValue), autoNumberFormat.getType());
        } else {
            format = p.getProperties().getBullet().copy();
        }
        return format;
    }

    /**
     * A counter on the bullet sets the level's count, and otherwise the count goes up by one.
     * Example: if level 0 stands at 2, the next auto-number paragraph gets 3, and levels 1 to 8
     * are reset to 0. Returns 0 when the bullet is not an AutoNumberBullet.
     */
    private int nextAutoNumber(Paragraph currentParagraph) {
        int ret = 0;
        AutoNumberBullet ab = TypeConverter.asType(currentParagraph.getProperties().getBullet(), AutoNumberBullet.class);
        if (null != ab) {
            int level = 0;
            // With no bullet level set, the paragraph counts at level 0.
            if (null != currentParagraph.getProperties().getBulletLevel())
                level = currentParagraph.getProperties().getBulletLevel().getValue();

            if (null != ab.getCounter()) {
                indentCounters.set_Item(level, ab.getCounter().getValue());
            } else {
                indentCounters.set_Item(level, indentCounters.get_Item(level) + 1);
            }

            ret = indentCounters.get_Item(level);

            for (int i = level + 1; i < 9; ++i)
                indentCounters.set_Item(i, 0);
        }
        return ret;
    }

    /**
     * Works on a copy of the resolver. When a style reference is present, a null fill or line is
     * taken from the referenced style in the tab collection's styles, found by the reference
     * index.
     */
    private StyleResolver resolveStyle(StyleResolver resolver) {
        StyleResolver resolved = resolver.copy();
        if (resolved.getStyleRef() != null) {
            StyleResolver baseStyle = source.getTabs().getStyles()[resolved.getStyleRef().getIndex()];
            if (resolved.getFill() == null)
                resolved.setFill(baseStyle.getFill().getValue());

            if (resolved.getLine() == null)
                resolved.setLine(baseStyle.getLine().getValue());

            if (resolved.getLine() == null)
                resolved.setLine(baseStyle.getLine().getValue());
        }

        return resolved;
    }

}
