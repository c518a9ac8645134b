package com.aspose.layout.text;

import com.aspose.geometry.ShapeComparer;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * This class represents text line.
 */
public class PlacementLine extends SelectionSet {
    public PlacementLine() {
        super();
    }

    /**
     * UNSET marks that no text piece has been added yet. The first text piece added through
     * addItem3 fixes the baseline from its size Y.
     */
    private float baseline = UNSET;
    private static final float UNSET = -1f;

    /**
     * Initializes a new instance of {@link PlacementLine} from a list of elements.
     *
     * @param list The elements forming the line.
     */
    public PlacementLine(List<Element2> list) {
        // The list becomes the single line as given. It bypasses addItem3, so its text pieces are
        // not aligned to a common baseline.
        groups.addLine(list);
    }

    /**
     * Initializes a new instance of {@link PlacementLine}. If the starting
     * node is a placement line itself, its elements are copied.
     *
     * @param startingPoint The starting node. 
     */
    public PlacementLine(Element2 startingPoint) {
        super();
        // Copying through addItem3 aligns every copied text piece to this line's baseline.
        PlacementLine existing = TypeConverter.tryCast((startingPoint), PlacementLine.class);
        if (existing != null) {
            for (int i = 0; i < existing.computeAverage(); i++) {
                addElement(existing.getElement(i));
            }
        } else {
            addElement(startingPoint);
        }
    }

    /**
     * Returns a {@link LinePosition} based on the zero-based index of the item in this line.
     */
    public LinePosition positionAt(int groupIndex) {
        // The line index is 0 because a placement line holds at most one line.
        return new LinePosition(0, groupIndex, groups);
    }

    @Override
    public boolean addElement(Element2 item) {
        TextPiece text = TypeConverter.tryCast((item), TextPiece.class);
        if (text != null) {
            alignBaseline(text);
        }

        return super.addElement(item);
    }

    /**
     * Later pieces keep their size X but take the first piece's Y. For example, a first Y of 12
     * turns a piece at (30, 14) into (30, 12).
     */
    private void alignBaseline(TextPiece text) {
        if (baseline == UNSET) {
            baseline = text.getSize().getY();
        } else if (text.getSize().getY() != baseline) {
            // Adjust the baseline of the placed text piece.
            text.setSize(new Point2(text.getSize().getX(), baseline));
        }
    }

    /**
     * Translates each element of this line by the given displacement.
     *
     * @param diff The displacement. 
     */
    public void shift(Point2 diff) {
        for (int i = 0; i < computeAverage(); i++) {
            // Example: a size of (10, 5) shifted by (2, -1) becomes (12, 4).
            Point2 old = getElement(i).getSize().copy();
            getElement(i).setSize(new Point2(old.getX() + diff.getX(), old.getY() + diff.getY()));
        }
    }

    /**
     * Measures the salience of this element in a selection.
     *
     * @return An abstract measure of salience. 
     */
    @Override
    public float getPriority() {
        // This averages n element priorities and the n-1 overlap scores between neighbours, so the
        // divisor is 2n-1, which is five for three elements. An empty line returns 0.
        float result = 0;

        if (computeAverage() > 0) {
            result += getElement(computeAverage() - 1).getPriority();
        }

        for (int k = 0; k < computeAverage() - 1; k++) {
            result += (float) ShapeComparer.overlapScore(getElement(k), getElement(k + 1));
            result += getElement(k).getPriority();
        }

        // Normalize
        if (computeAverage() > 0) {
            result /= (2 * computeAverage() - 1);
        }

        return result;
    }

    /**
     * Returns the element at the given index.
     */
    public Element2 getElement(int index) {
        // Exactly one line must be present. An empty line or an out-of-range index throws.
        if (computeOrigin() == 1)
        {
            if (index < 0 || index >= groups.getLine(0).size()) {
                throw new ImageOutputException("Please report exception. Index of PlacementLine is invalid.");
            }
            return groups.getLine(0).get_Item(index);

        } else {
            throw new ImageOutputException("Please report exception. Referenced empty placement Line instance.");
        }
    }

    /**
     * Returns the largest measured extent of the text pieces in this line,
     * including those held by nested text lines.
     */
    public float compute() {
        // This uses the measured height. Nested text lines contribute both the items they iterate
        // and those from computeLevel, and other items are ignored. An empty line gives 0.
        float result = 0;
        for (LinePosition p : (Iterable<LinePosition>) this) {
            TextPiece text = TypeConverter.tryCast((p.getItem()), TextPiece.class);
            if (text != null) {
                result = MathHelper.max(result,
                        text.getFormatting().measureText(text.getLabel()).getHeight());
            } else {
                TextLine line = TypeConverter.tryCast((p.getItem()), TextLine.class);
                if (line != null) {
                    for (LinePosition item : (Iterable<LinePosition>) line) {
                        result = extendWidth(result, item);
                    }
                    for (LinePosition item : line.computeLevel()) {
                        result = extendWidth(result, item);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the larger of the value and the item's measured text height. Items that are not text
     * pieces leave the value unchanged.
     */
    private static float extendWidth(float width, LinePosition item) {
        TextPiece text = TypeConverter.tryCast((item.getItem()), TextPiece.class);
        if (text != null) {
            width = MathHelper.max(width,
                    text.getFormatting().measureText(text.getLabel()).getHeight());
        }

        return width;
    }

    @Override
    public float getRotation() {
        // Sums the rotations of all items rather than averaging them. An empty line gives 0.
        float result = 0.0f;

        for (LinePosition item : (Iterable<LinePosition>) this) {
            result += item.getItem().getRotation();
        }

        return result;
    }

    /**
     * Returns the number of lines held by this instance.
     *
     * @return 0 for an empty PlacementLine, 1 otherwise; more lines are an error.
     */
    public int computeOrigin() {
        // More than one line breaks the single-line rule that the other methods rely on, so it
        // throws.
        if (super.groupCount() <= 1) {
            return super.groupCount();
        } else {
            throw new ArgumentException("Please report exception. PlacementLine contains more than one line.");
        }
    }

    /**
     * The size.
     */
    @Override
    public Point2 getSize() {
        // Throws on an empty line, since getElement(0) requires one element.
        return getElement(0).getSize();
    }

    @Override
    public void setSize(Point2 size) {
        super.setSize(size.copy());
    }

    /**
     * Returns the number of elements in this line.
     */
    public int computeAverage() {
        // Gives 0 both for no line and, without throwing, for more than one line.
        if (groups.lineCount() == 1) {
            return groups.getLine(0).size();
        } else {
            return 0;
        }
    }
}
