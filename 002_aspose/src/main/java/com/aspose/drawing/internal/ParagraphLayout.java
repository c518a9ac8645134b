/*
 * A box that keeps the lines of a paragraph as LineEntry objects. Each line starts from the layout
 * context's offsets and the context width less its left and right borders. The box is marked as a
 * block on construction and draws its entries in list order.
 */
package com.aspose.drawing.internal;

public class ParagraphLayout extends Box {
    private LayoutContext context;
    private com.aspose.slides.Collections.Generic.List<LineEntry> entries = new com.aspose.slides.Collections.Generic.List<LineEntry>();

    private boolean valid = true;

    public ParagraphLayout(LayoutContext context) {
        this.context = context;
        setAttribute(AttributeKey.BLOCK, com.aspose.slides.ms.lang.TypeConverter.box(true));
    }

    /**
     * Drops the last entry first if it is empty, so repeated calls leave one empty line at the end
     * rather than a run of them. The first argument is 1 for an indented line and the context's x
     * offset otherwise.
     */
    public LineEntry addLine(boolean indent) {
        if (entries.size() > 0) {
            LineEntry entry = getLastEntry();
            if (entry.isEmpty()) {
                entries.removeAt(entries.size() - 1);
            }
        }

        Border margin = context.getBorder();
        int availWidth = context.getWidth() - margin.getLeft() - margin.getRight();

        LineEntry entry = new LineEntry(indent
                ? 1
                : getContextWidth(),

                getContextHeight(),
                availWidth
        );
        entries.addItem(entry);

        return getLastEntry();
    }

    public com.aspose.slides.Collections.Generic.List<LineEntry> getEntries() {
        return entries;
    }

    public void setEntries(com.aspose.slides.Collections.Generic.List<LineEntry> value) {
        entries = new com.aspose.slides.Collections.Generic.List<LineEntry>(value);
    }

    public LineEntry getLastEntry() {
        return entries.get_Item(entries.size() - 1);
    }

    /**
     * Valid only while every entry is empty. Once a non-empty entry is seen, valid stays false,
     * because it is only rechecked while still true.
     */
    public boolean isValid() {
        if (valid && entries != null) {
            boolean complete = true;

            for (LineEntry entry : entries) {
                if (!entry.isEmpty()) {
                    complete = false;
                    break;
                }
            }

            valid = complete;
        }

        return valid;
    }

    public int getContextWidth() {
        return context.getOffsetX();
    }

    public int getContextHeight() {
        return context.getOffsetY();
    }

    // Box
    @Override
    public void draw(com.aspose.drawing.render.Canvas graphics) {
        for (LineEntry line : getEntries()) {
            line.draw(graphics);
        }
    }
}
