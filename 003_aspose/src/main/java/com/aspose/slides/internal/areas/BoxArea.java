package com.aspose.slides.internal.areas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.elements.BreakItem;
import com.aspose.slides.internal.visitors.Visitor;

/**
 A rectangle area containing line break content.
*/
public class BoxArea extends ArgumentInfo {
    private ShadowStyle shadow;
    private LineLayout textBox;
    private DocumentPasswordInfo outline;
    private int column;
    private int row;

    private FillInfo fill;

    public final FillInfo getFill() {
        // Created on first access, so getFill never returns null.
        if (fill == null)
            fill = new FillInfo();
        return fill;
    }

    /**
     Creates a new instance of <see cref="BoxArea"/> class.

     @param spec Layout spec.
     @param bounds An area where the column is placed.
    */
    public BoxArea(BreakItem spec, RectangleArea bounds) {
        this(spec.getKind(), spec.getAreaName(), bounds, spec.getRow(), spec.getColumn());
    }

    /**
     Creates a new instance of <see cref="BoxArea"/> class.

     @param kind Area kind.
     @param name Area name.
     @param clip Clip area.
     @param row Row number.
     @param column Column number.
    */
    public BoxArea(int kind, String name, RectangleArea clip, int row, int column) {
        super(kind, name, clip);
        this.row = row;
        this.column = column;

        // Every box owns its own line layout, bound back to this box.
        this.textBox = new LineLayout(this);
    }

    /**
     Gets the row number.
    */
    public final int getRow() {
        return row;
    }

    /**
     Gets the column number.
    */
    public final int getColumn() {
        return column;
    }

    /**
     Gets the line layout object.
    */
    public final LineLayout getTextBox() {
        return textBox;
    }

    /**
     Gets the value indicating whether printing to the box is complete.
    */
    public final boolean isFinished() {
        // A part that was never created counts as complete; the box is finished only when all
        // existing parts are complete.
        return (textBox == null || textBox.isComplete()) && (outline == null || outline.isComplete()) && (shadow == null || shadow
                .isComplete());
    }

    /**
     Gets shadow style.
    */
    public final ShadowStyle getShadow() {
        // Lazily created; calling this makes the shadow take part in isFinished.
        if (shadow == null)
            shadow = new ShadowStyle();
        return shadow;
    }

    /**
     Gets outline style.
    */
    public final DocumentPasswordInfo getOutline() {
        // Lazily created; calling this makes the outline take part in isFinished.
        if (outline == null)
            outline = new DocumentPasswordInfo();
        return outline;
    }

    /**
     Gets the amount of free space in unwrapped region.
    */
    public final int getRemainingSpace() {
        int used = 0;
        List<LineSegment> regions = getTextBox().getSegments();
        // The last segment is excluded from the sum; with no segments the count is -1 and the loop
        // does not run.
        int iterations = regions.size() - 1;
        for (int i = 0; i < iterations; i++) {
            // Segment widths are subtracted from the box height, e.g. height 100 with segments 30,
            // 20 and 15 gives 100 - 50 = 50.
            used += regions.get_Item(i).getWidth();
        }
        return getHeight() - used;
    }

    @Override
    public void applyTo(Visitor visitor) {
        if (getTextBox() != null)
            getTextBox().applyTo(visitor);
    }

    @Override
    public Object clone() {
        BoxArea copy = (BoxArea) super.clone();
        // The clone gets a fresh line layout tied to the copy, so layout state is not shared with
        // the original box.
        copy.textBox = new LineLayout(copy);
        return copy;
    }
}
