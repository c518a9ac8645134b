package com.aspose.layout.text;

import com.aspose.apsrender.RenderContext;
import com.aspose.geometry.ShapeComparer;
import com.aspose.geometry.Statistics;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.drawing.styling.SourceMatcher;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Groups elements that look as they belong to one group.
 */
public class LineBuilder
{
    /**
     * Groups lines and allows to perform some computations on the set of elements like measuring bounds.
     */
    public LineBuilder()
    {
        reset();
    }

    /**
     * Removes filler lines.
     *
     * @return True if some lines have been removed.
     */
    public boolean removeFillers()
    {
        boolean result = false;

        // Only removing a whole emptied line makes the result true. Dropping fillers from a line
        // that keeps other items does not.
        for (int i = 0; i < lineCount(); i++)
        {
            List<Element2> list = lines.get_Item(i);

            for (int k = 0; k < list.size(); k++)
            {
                if (list.get_Item(k) instanceof EmptyNode)
                {
                    list.removeAt(k);
                    // Step back so that the element shifted into this slot is examined too.
                    k--;
                }
            }

            if (list.size() == 0)
            {
                lines.removeAt(i);
                // Step back so that the following line, now at this index, is not skipped.
                i--;
                result = true;
            }
        }

        return result;
    }

    /**
     * Pushes the state of this instance; usually you would combine
     * your operations with {@link LineBuilder#popState()}. This
     * method stores only pointers.
     */
    public void pushState()
    {
        // The item index goes on top, so popState must pop it first. Push and pop calls must be
        // paired.
        stack.push(lineIndex);
        stack.push(itemIndex);
    }

    /**
     * Restores the previous state of the instance.
     */
    public void popState()
    {
        itemIndex = (Integer) stack.pop();
        lineIndex = (Integer) stack.pop();
    }

    /**
     * Adds a list to the end of the internal list.
     *
     * @param list The list to be added.
     */
    public void addLine(List<Element2> list)
    {
        lines.addItem(list);
    }

    /**
     * Adds an element at the end of the internal list.
     *
     * @param item The element to be added.
     */
    public void add(Element2 item)
    {
        insert(item, false);
    }

    /**
     * Inserts an element somewhere in the internal list.
     *
     * @param item       The element to insert.
     * @param appendText If set to <c>true</c>, text elements are merged together.
     */
    public void insert(Element2 item, boolean appendText)
    {
        boolean placed = false;
        boolean isPicture;
        // The caller's cursor is saved and restored after the scan, so insert can run during an
        // iteration.
        pushState();
        reset();

        while (nextLine() && !placed)
        {
            // This line holds only fillers. It is appended to only when it is the sole line.
            // Otherwise appendToLine drops it and steps lineIndex back, so the next pass visits
            // the line that moved into its place.
            if (!advance())
            {
                placed = appendToLine(item);
                if (!placed)
                {
                    continue;
                }
            }
            else
            {
                // advance left itemIndex on the first non-filler item of this line, which stands
                // for the line's vertical position.
                Element2 chosen = lines.get_Item(lineIndex).get_Item(itemIndex);

                // The item joins this line when its size Y is within TOLERANCE of that item's, or
                // its transform Y is within 1.5.
                if (   ShapeComparer.withinTolerance(item.getSize().getY(), chosen.getSize().getY(), TOLERANCE)
                    || ShapeComparer.withinTolerance(item.getTransform().getY(), chosen.getTransform().getY(), 1.5))
                {
                    isPicture = TypeConverter.isInstance((item), PictureNode.class) ||
                                TypeConverter.isInstance((chosen), PictureNode.class);
                    placeItem(item, appendText, isPicture);
                    placed = true;
                }
                else if (item.getTransform().getY() < chosen.getTransform().getY())
                {
                    // An item above the current line gets a new line inserted before it, which
                    // keeps the lines ordered by transform Y.
                    List<Element2> currentList = new List<Element2>();
                    currentList.addItem(item);
                    lines.insertItem(lineIndex, currentList);
                    placed = true;
                }
                else
                {
                    // The item lies below this line, so try the next one.
                    continue;
                }
            }

            // This is reached only after the item has been placed.
            break;
        }

        // Flush and create a new line.
        if (!placed)
        {
            startLine(item);
        }

        // Bounds grow with every inserted item, whichever branch placed it.
        updateBounds(item);
        popState();
    }

    public void addAll(List<Element2> items)
    {
        IEnumerator it = items.iterator();
        Element2 item;

        while (it.hasNext())
        {
            item = TypeConverter.tryCast((it.next()), Element2.class);
            add(item);
        }
    }

    /**
     * Step forward to the next line.
     *
     * @return True if there is a next line.
     */
    public boolean nextLine()
    {
        boolean result = false;

        if (lineIndex < lines.size() - 1)
        {
            result = true;
            lineIndex++;
            // Set to -1 so the next advance lands on item 0.
            itemIndex = -1;
        }

        return result;
    }

    /**
     * Step forward to the next element in the current line.
     *
     * @return True if there is a next item.
     */
    public boolean advance()
    {
        boolean result = false;

        if (lineIndex != -1)
        {
            List<Element2> current = lines.get_Item(lineIndex);
            // Fillers are skipped. An empty selection set is first replaced in the list by a
            // filler, so stepping through a line mutates it. On false, itemIndex equals the line
            // size.
            itemIndex += 1;

            while (itemIndex < current.size())
            {
                Element2 item = current.get_Item(itemIndex);
                SelectionSet selection;
                EmptyNode filler;

                if (TypeConverter.isInstance((item), SelectionSet.class))
                {
                    selection = TypeConverter.tryCast((item), SelectionSet.class);
                    if (selection.countEntries() == 0)
                    {
                        filler = new EmptyNode();
                        current.set_Item(itemIndex, filler);
                        filler.invalidate();
                    }
                }

                if (TypeConverter.isInstance((currentPosition().getItem()), EmptyNode.class))
                {
                    itemIndex++;
                    continue;
                }

                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Removes an item based on reference equality without stepping through a single line.
     *
     * @param item Item to be removed.
     */
    public void removeItem(Element2 item)
    {
        // A line is chosen by matching its first item's size Y. If none matches, the loop leaves
        // the last line selected and removal is tried there.
        List<Element2> pipeline = null;

        for (int i = 0; i < lines.size(); i++)
        {
            pipeline = lines.get_Item(i);
            if (item.getSize().getY() == pipeline.get_Item(0).getSize().getY())
            {
                break;
            }
        }

        if (pipeline != null)
        {
            pipeline.removeItem(item);
        }
    }

    /**
     * Reset state.
     */
    public void reset()
    {
        lineIndex = -1;
        itemIndex = -1;
    }

    /**
     * Clears the builder to start a new line,
     */
    public void clear()
    {
        // Only the lines are cleared. Bounds and the cursor keep their values.
        lines.clear();
    }

    /**
     * Grows bounds to cover the item's transform, and an empty bounds is seeded from the item.
     * Example: bounds from left 10 to right 30 and an item starting at left 5 widen by 5 to a
     * width of 25.
     */
    public void updateBounds(Element2 item)
    {
        if (bounds.isEmpty())
        {
            item.getTransform().copyTo(bounds);
        }
        else
        {
            if (item.getTransform().getLeft() < bounds.getLeft())
            {
                bounds.setWidth(
                        bounds.getWidth()
                                + bounds.getLeft() - item.getTransform().getLeft());
                bounds.setX(item.getTransform().getX());
            }

            if (item.getTransform().getRight() > bounds.getRight())
            {
                bounds.setWidth(
                        bounds.getWidth()
                                + item.getTransform().getRight() - bounds.getRight());
            }

            if (item.getTransform().getTop() < bounds.getTop())
            {
                bounds.setHeight(bounds.getHeight()
                        + bounds.getTop() - item.getTransform().getTop());
                bounds.setY(item.getTransform().getY());
            }

            if (item.getTransform().getBottom() > bounds.getBottom())
            {
                bounds.setHeight(bounds.getHeight()
                        + item.getTransform().getBottom() - bounds.getBottom());
            }
        }
    }

    /**
     * Rebuilds bounds from scratch, unlike updateBounds, and skips fillers. Once the first item
     * has seeded the result, items with empty transforms are left out of the union.
     */
    public void computeBounds()
    {
        Bounds computed = new Bounds();
        EmptyNode filler;

        for (List<Element2> pipeline : lines)
        {
            for (Element2 item : pipeline)
            {
                filler = TypeConverter.tryCast((item), EmptyNode.class);
                if (filler != null)
                {
                    continue;
                }

                if (computed.isEmpty())
                {
                    item.getTransform().copyTo(computed);
                }
                else
                {
                    if (!item.getTransform().isEmpty())
                    {
                        Bounds.union(item.getTransform().copy(), computed.copy()).copyTo(computed);
                    }
                }
            }
        }

        computed.copyTo(bounds);
    }

    /**
     * Strips off spaces from the tokenizer list.
     *
     * @return Whether the list has changed.
     */
    public boolean removeSpaces()
    {
        // Keep spaces in vertical scripts.
        if (RenderContext.getInstance().getWritingMode().isVertical())
        {
            // Vertical writing mode keeps spaces and newlines and reports no change.
            return false;
        }

        boolean result = false;
        List<Element2> current;

        // Both loops run backwards, so a removal never shifts an index still to be visited. Lines
        // left empty are dropped.
        for (int i = lineCount() - 1; i >= 0; i--)
        {
            current = getLine(i);

            for (int k = current.size() - 1; k >= 0; k--)
            {
                // Calling equals on the constant keeps a null label from throwing.
                if (SPACE.equals(current.get_Item(k).getLabel()) || NEWLINE.equals(current.get_Item(k).getLabel()))
                {
                    current.removeAt(k);
                    result = true;
                }
            }

            if (current.size() == 0)
            {
                lines.removeAt(i);
            }
            else
            {
                setLine(i, current);
            }
        }

        return result;
    }

    public void startLine(Element2 item)
    {
        List<Element2> currentList = new List<Element2>();
        currentList.addItem(item);
        lines.addItem(currentList);
    }

    public boolean appendToLine(Element2 item)
    {
        // Appends only while a single line exists.
        boolean result = lines.size() == 1;

        // If the tokenizer list still represents one line,
        // then append the item.
        if (result)
        {
            lines.get_Item(lineIndex).addItem(item);
        }
        else
        {
            // Drop the current line.
            lines.removeAt(lineIndex);
            // Stepping back lets nextLine in insert revisit this index, which now holds the
            // following line.
            lineIndex -= 1;
        }

        return result;
    }

    /**
     * Attempts to merge the item if possible or inserts a new one.
     *
     * @param item       Item to be placed.
     * @param appendText Whether to merge two pieces.
     * @param isPicture  Whether either of the compared elements is a picture.
     */
    private void placeItem(Element2 item, boolean appendText, boolean isPicture)
    {
        // Walks from the current item using advance, so the cursor ends where placement happened
        // or past the end of the line.
        boolean complete = false;
        TextLine indicator;
        TextPiece leftText;
        TextPiece rightText;
        List<Element2> currentList = lines.get_Item(lineIndex);
        Element2 scalar;
        Point2 sz;

        do
        {
            scalar = currentList.get_Item(itemIndex);
            indicator = TypeConverter.tryCast((scalar), TextLine.class);

            if (indicator != null)
            {
                // For a nested text line, the item goes before it if its size X is left of any of
                // that line's items.
                for (LinePosition s : (Iterable<LinePosition>) indicator)
                {
                    if (item.getSize().getX() < s.getItem().getSize().getX())
                    {
                        currentList.insertItem(itemIndex, item);
                        return;
                    }
                }
            }
            else if (item.getSize().getX() < scalar.getSize().getX())
            {
                // Items are kept ordered by size X, so insert before the first item further right.
                currentList.insertItem(itemIndex, item);
                complete = true;
                break;
            }
            else if (ShapeComparer.approxEquals(
                    item.getSize().getX(), scalar.getSize().getX()))
            {
                // For the same X, a picture is moved right by INDENT and handled by the
                // end-of-line step below. Other items go through deferItem.
                if (isPicture)
                {
                    sz = item.getSize().copy();
                    sz.setX(sz.getX() + INDENT);
                    item.setSize(sz.copy());
                    break;
                }
                else
                {
                    deferItem(item);
                    complete = true;
                    break;
                }
            }
        }
        while (advance());

        if (!complete)
        {
            boolean mergeAgain = false;

            // Merging targets only the last element of the line. A merged piece has its bounds
            // cleared and is not added.
            if (appendText)
            {
                leftText = TypeConverter.tryCast((currentList.get_Item(currentList.size() - 1)), TextPiece.class);
                rightText = TypeConverter.tryCast((item), TextPiece.class);
                if (leftText != null && rightText != null)
                {
                    mergeAgain = mergePortions(leftText, rightText);
                }

                if (mergeAgain)
                {
                    rightText.clearBounds();
                }
            }

            if (!mergeAgain)
            {
                currentList.addItem(item);
            }
        }
    }

    /**
     * Checks if texts are born of a single style.
     *
     * @param left  Formatting of the first piece.
     * @param right Formatting of the second one.
     * @return The comparison result.
     */
    public static boolean sameStyle(TextMeasurer left, TextMeasurer right)
    {
        if (left == null || right == null)
        {
            // Two nulls count as the same style, and one null does not.
            return left == right;
        }

        // Sizes must match exactly, with no tolerance.
        return StringHelper.stringEquals(left.getFont().getName(), right.getFont().getName()) &&
                        left.getFlags() == right.getFlags() &&
                        left.getSize() == right.getSize() &&
                        left.getRenderMode() == right.getRenderMode();
    }

    /**
     * Checks whether the first box, inflated by a margin derived from the font size,
     * contains the second one.
     *
     * @param first  The first bounding box.
     * @param second The second one.
     * @param font   The threshold is computed dynamically for a font size.
     * @return The comparison result.
     */
    public static boolean fitsWithin(Bounds first, Bounds second, TextMeasurer font)
    {
        Bounds expanded = first.copy();

        // The margin is 0.5 without a font and a tenth of the font size otherwise, for example 1.2
        // for size 12.
        float indent = 0.5f;
        if (font != null)
        {
            indent = font.getSize() * 0.1f;
        }

        expanded.inflate(indent, indent);
        return expanded.contains(second.copy());
    }

    /**
     * Merges two text pieces according to certain rules.
     *
     * @param leftText  Text of the first piece.
     * @param rightText Text of the second one.
     * @return True if done.
     */
    public boolean mergePortions(TextPiece leftText, TextPiece rightText)
    {
        boolean result = false;

        // Merging is refused when char direction 0 meets line direction 1 or a vertical mode, and
        // when line direction 0 meets char direction 1.
        if ((
                (RenderContext.getInstance().getWritingMode().getKind() != 1
                        && !RenderContext.getInstance().getWritingMode().isVertical())
                || RenderContext.getInstance().getWritingMode().getOrientation() != 0
        )
                && (
                   (RenderContext.getInstance().getWritingMode().getKind() != 0
                           || RenderContext.getInstance().getWritingMode().getOrientation() != 1)
                ))
        {
            // Ensure that two pieces share the same physical and visual properties.
            if (sameStyle(leftText.getFormatting(), rightText.getFormatting()))
            {
                // Equal advance() values are required as well. The gap test below also accepts
                // overlapping boxes, whose gap is negative.
                if (leftText.getKerning() == rightText.getKerning())
                {
                    // The gap between the pieces must be narrower than a glyph.
                    if (rightText.getTransform().getLeft() - leftText.getTransform().getRight() <
                            ShapeComparer.getCachedGlyphWidth(leftText.getFormatting()))
                    {
                        // Either the left box does not fit within the right one,
                        // or the right box fits within the left one.
                        if ((!fitsWithin(leftText.getTransform().copy(),
                                rightText.getTransform().copy(), leftText.getFormatting())) ||
                                (fitsWithin(rightText.getTransform().copy(),
                                        leftText.getTransform().copy(), leftText.getFormatting())))
                        {
                            if (FloatUtils.areEqual(rightText.getScaleFactor(), leftText.getScaleFactor()))
                            {
                                if (RenderContext.getInstance().getWritingMode().getKind() == 1
                                        && RenderContext.getInstance().getWritingMode().getOrientation() == 0)
                                {
                                    if (!SourceMatcher.matches(leftText.getSource().getTransform(), rightText.getSource().getTransform()))
                                    {
                                        return false;
                                    }
                                }
                                // The right piece is folded into the left one. The caller then
                                // clears the right piece's bounds and does not add it.
                                leftText.mergeWith(rightText);
                                result = true;
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Delegates to {@link LineBuilder#insertAtPosition(Element2) insertAtPosition}.
     *
     * @param item Element to be placed.
     */
    public void deferItem(Element2 item)
    {
        insertAtPosition(item);
    }

    /**
     * Adds an element right before the current line and item positions.
     */
    public void insertAtPosition(Element2 item)
    {
        // Items refused by canInsert are dropped without being added.
        if (canInsert(item))
        {
            // Shift the item right while it shares the x position of the current item.
            while (ShapeComparer.approxEquals(
                    item.getSize().getX(),
                    currentPosition().getItem().getSize().getX()))
            {
                // Each step moves the item right by INLINE_JITTER and advances, until its X
                // differs from the current item's. If the line ends, itemIndex equals the line
                // size and the insert below appends.
                item.setSize(new Point2(
                        item.getSize().getX() + INLINE_JITTER,
                        item.getSize().getY()).copy());

                if (!advance())
                {
                    break;
                }
            }

            lines.get_Item(lineIndex).insertItem(itemIndex, item);
        }
    }

    /**
     * Helps to make the decision based on the transient state.
     *
     * @param item The element.
     * @return Whether an element can be inserted.
     */
    public boolean canInsert(Element2 item)
    {
        // Text groups, selection sets and items with the current item's label are never inserted
        // here.
        return !(item instanceof TextGroup) && !(item instanceof SelectionSet) &&
                        !StringHelper.stringEquals(
                                currentPosition().getItem().getLabel(), item.getLabel());
    }

    public List<Element2> getLine(int index)
    {
        return lines.get_Item(index);
    }

    public void setLine(int index, List<Element2> value)
    {
        lines.set_Item(index, value);
    }

    public LinePosition currentPosition()
    {
        // A new position is made per call. It keeps the indices of that moment and does not follow
        // later cursor moves.
        return new LinePosition(this.lineIndex, this.itemIndex, this);
    }

    public int lineCount()
    {
        return lines.size();
    }

    public Bounds getBounds()
    {
        // Bounds are filled lazily, only while empty. The walk goes through advance, so it may
        // replace empty selection sets with fillers. The cursor is restored afterwards.
        if (bounds.isEmpty())
        {
            this.pushState();
            this.reset();

            while (this.nextLine())
            {
                while (this.advance())
                {
                    this.updateBounds(this.currentPosition().getItem());
                }
            }

            this.popState();
        }

        return bounds;
    }

    private final List<List<Element2>> lines = new List<List<Element2>>();
    private int lineIndex;
    private int itemIndex;
    private Bounds bounds = new Bounds();
    private final Stack stack = new Stack();

    private static final boolean ENABLED = false;
    private static final String SPACE = " ";
    private static final String NEWLINE = "\n";

    /**
     * Computes line spread.
     *
     * @return Spread.
     */
    public double computeSpread()
    {
        List<Double> separations = new List<Double>();
        List<Element2> s;

        // Collect the overlap scores of neighbouring elements below 1.
        for (int i = 0; i < lineCount(); i++)
        {
            s = this.lines.get_Item(i);

            if (s.size() > 1)
            {
                for (int j = 1; j < s.size(); j++)
                {
                    double sc = ShapeComparer.overlapScore(s.get_Item(j - 1), s.get_Item(j));
                    if (sc < 1.0)
                    {
                        separations.addItem(sc);
                    }
                }
            }
        }

        // If enough data is available to compute.
        double mean = 0;
        double variance = 0;

        if (separations.size() != 0)
        {
            // One-element arrays serve as out parameters.
            double[] bmean = new double[] { mean };
            double[] bvar = new double[] { variance };
            Statistics.computeMeanAndVariance(separations, bmean, bvar);
            mean = bmean[0];
            variance = bvar[0];
        }

        // With no pairs the spread is 0. Example: a mean of 0.3 and a variance of 0.05 give 0.3 +
        // 1.8 * 0.05 = 0.39.
        return mean + 1.8f *  variance;
    }

    /**
     * X offset applied to pictures that share an item's X.
     */
    private static final float INDENT = 0.075f;
    /**
     * Tolerance for matching size Y in insert.
     */
    private static final float TOLERANCE = 0.15f;
    /**
     * Step by which insertAtPosition moves an item right.
     */
    private static final float INLINE_JITTER = 0.01f;
}
