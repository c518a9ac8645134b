/*
 * Reads paragraph properties and hands out two sub-accessors. Indent, spacing, alignment, bullets,
 * borders and format are stored as strings and wrapped in a new value object on each call, and
 * tabs is read as a keyword. Runs and range return a RunAccessor and a RunStyleAccessor over this
 * accessor's reader, so run data comes from the same source as the paragraph.
 */
package com.aspose.css.prefix;

public class ParagraphAccessor extends BaseReader {
    public ParagraphAccessor(NodeCursor collector) {
        super(collector);
    }

    /**
     * Creates a new RunAccessor on each call; getReader has to yield a StyleRegistry, because that
     * is the type RunAccessor's constructor takes.
     */
    public RunAccessor getParagraphRuns() {
        return new RunAccessor(getReader());
    }

    public com.aspose.css.prefix.values.css.RangeValue getParagraphIndent() {
        return new com.aspose.css.prefix.values.css.RangeValue(readString(PropertyId.PARAGRAPH_INDENT));
    }

    public com.aspose.css.prefix.values.css.ListValue getParagraphSpacing() {
        return new com.aspose.css.prefix.values.css.ListValue(readString(PropertyId.PARAGRAPH_SPACING));
    }

    public RunStyleAccessor getParagraphRange() {
        return new RunStyleAccessor(getReader());
    }

    public com.aspose.css.prefix.values.css.RangeValue getParagraphAlignment() {
        return new com.aspose.css.prefix.values.css.RangeValue(readString(PropertyId.PARAGRAPH_ALIGNMENT));
    }

    public com.aspose.css.prefix.values.css.ListValue getParagraphBullets() {
        return new com.aspose.css.prefix.values.css.ListValue(readString(PropertyId.PARAGRAPH_BULLETS));
    }

    public KeywordSet18 getParagraphTabs() {
        return readObject(PropertyId.PARAGRAPH_TABS, KeywordSet18.class);
    }

    public com.aspose.css.prefix.values.css.KeywordValue2 getParagraphBorders() {
        return new com.aspose.css.prefix.values.css.KeywordValue2(readString(PropertyId.PARAGRAPH_BORDERS));
    }

    public com.aspose.css.prefix.values.css.StringListValue getParagraphFormat() {
        return new com.aspose.css.prefix.values.css.StringListValue(readString(PropertyId.PARAGRAPH_FORMAT));
    }
}
