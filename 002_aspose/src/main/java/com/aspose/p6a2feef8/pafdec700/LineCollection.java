package com.aspose.p6a2feef8.pafdec700;

import com.aspose.layout.IndexedIterator;
import com.aspose.layout.LineItem;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.layout.geometry.Extent;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * A collection of typeset lines, together with the cumulative length at the end of each line.
**/
public class LineCollection
{
    /**
     * Parallel to lineEnds: entry i of lines is a stored line, and entry i of lineEnds is the
     * cumulative length at its end. addLines and removeLines keep the two lists the same size.
     */
    private List<List<LineItem>> lines = null;
    private List<Integer> lineEnds = null;
    /**
     * Set by the first addLines call after a reset or resetProgress. While it is set, baseOffset
     * holds the index of the first line of the current batch.
     */
    private boolean inProgress = false;
    private int baseOffset = 0;

    /**
     * The source from which this collection derives.
    **/
    private Extent source = null;

    /**
     * The current position within the collection.
    **/
    private Cursor cursor;

    /**
     * Creates a collection for the lines of text in the given source Extent.
     * 
     * @param source the source extent
    **/
    public LineCollection(Extent source)
    {
        this.source = source;
        cursor = new Cursor(this);
    }

    /**
     * Resets the collection.
    **/
    public void reset()
    {
        lines = null;
        lineEnds = null;
        inProgress = false;
        baseOffset = 0;
        cursor.reset();
    }

    public Cursor getCursor()
    {
        return cursor;
    }

    public Extent getSource()
    {
        return source;
    }

    public int getEnd()
    {
        // Returns 0 before any line is added. Otherwise it returns the cumulative length at the
        // end of the last line.
        return (lineEnds == null || lineEnds.size() == 0) ? 0 : lineEnds
            .get_Item(lineEnds.size() - 1);
    }

    public boolean hasLines()
    {
        return lines != null && lines.size() > 0;
    }

    public void resetProgress()
    {
        inProgress = false;
    }

    public boolean getInProgress()
    {
        return inProgress;
    }

    /**
     * Appends the given lines and records the cumulative length at the end of each one. The first
     * call after the progress flag was cleared remembers where the new batch starts.
     * 
     * @param outputLines the lines to add in a zero-based List.
    **/
    public void addLines(List<List<LineItem>> outputLines)
    {
        if (lines == null)
        {
            lines = new List<List<LineItem>>();
            lineEnds = new List<Integer>();
        }

        if (!inProgress)
        {
            inProgress = true;
            // This is the index the new batch will start at. measureAdvance jumps here when
            // overflow is excluded.
            baseOffset = lines.size();
        }

        for (IndexedIterator i = new ListCursor<List<LineItem>>(
            outputLines); i.hasNext();)
        {
            List<LineItem> line = (List<LineItem>) i.next();
            // The line is normalized before it is stored and measured, so the recorded end matches
            // the stored line.
            LineUtils.normalizeLine(line);

            int advance = 0;

            lines.addItem(line);

            for (IndexedIterator j = new ListCursor<LineItem>(line); j.hasNext();)
            {
                RenderContext element = (RenderContext) j.next();
                // Only glue and penalty widths add to a line's length; other elements add nothing.
                // For example, glue 5, a box, penalty 2 and glue 3 give an advance of 10.
                if (element.isGlue() || element.isPenalty())
                {
                    advance += element.getWidth();
                }
            }

            // getEnd() still returns the previous total at this point. So with a previous end of
            // 40 and an advance of 10, this records 50. The first line's end is its own advance.
            lineEnds.addItem(getEnd() + advance);
        }
    }

    /**
     * Moves this collection's cursor to the position of the given cursor.
     * 
     * @param from the cursor to copy
    **/
    public void setCursor(Cursor from)
    {
        // Copies the fields, not the object, so later changes to from do not move this cursor.
        cursor.length = from.length;
        cursor.element = from.element;
        cursor.line = from.line;
    }

    /**
     * Returns true if the cursor has not yet reached the end of the collection.
    **/
    public boolean hasRemaining()
    {
        return (cursor.length < getEnd());
    }

    /**
     * Returns the number of lines after the cursor's line.
    **/
    public int getRemainingLines()
    {
        // Requires lines to be present. With a reset cursor (line -1) this returns the full line
        // count.
        return lines.size() - 1 - cursor.line;
    }

    /**
     * Returns true if there are more elements in the same text line.
    **/
    public boolean hasNextInLine()
    {
        // Requires cursor.line to be a valid line index.
        return (cursor.element < lines.get_Item(cursor.line).size() - 1);
    }

    /**
     * Returns the line at the given index, or null if no lines have been added.
     * 
     * @param index the line index
    **/
    public List<LineItem> getLine(int index)
    {
        if (lines == null)
        {
            return null;
        }

        return lines.get_Item(index);
    }

    /**
     * Measures how far the cursor can advance from the given position within maxWidth points,
     * first over whole lines and then up to break points inside a line, and moves this
     * collection's cursor accordingly.
     * 
     * @param from the current cursor position, taken as the start point for measurement
     * @param maxWidth the number of points to measure off
     * @param includeOverflow false to start at the current batch of lines when one is in progress
     * @return how far we advanced
    **/
    public int measureAdvance(Cursor from, int maxWidth,
        boolean includeOverflow)
    {
        // A non-positive width leaves line and element as they are. It only syncs the length to
        // from.
        if (maxWidth <= 0)
        {
            cursor.length = from.getLength();
            return 0;
        }

        int advance = 0;
        int retAdvance = 0;
        int lastBreak = -1;
        int retBreak = -1;
        boolean breakSeen = false;
        int startLine = from.line;
        int startElement = from.element;

        // Measuring starts at the element after from. A cursor before any line (-1), or one on the
        // last element of its line, moves to the first element of the next line.
        if (startLine == -1 || startElement == lines.get_Item(startLine).size() - 1)
        {
            ++startLine;
            startElement = 0;
        }
        else
        {
            ++startElement;
        }

        if (lines.size() - 1 > startLine)
        {
            if (!includeOverflow && getInProgress() && baseOffset > 0)
            {
                startLine = baseOffset;
                advance = lineEnds.get_Item(startLine - 1) - from.length;
                startElement = 0;
            }

            // Whole lines are taken while their cumulative end is within maxWidth of from.
            // Example: from.length 100, ends 120, 150, 190, maxWidth 60: the first two lines fit,
            // so the advance is 50 and startLine is 2.
            while (startLine < lines.size() - 1
                && lineEnds.get_Item(startLine) - from.length <= maxWidth)
            {
                advance = (lineEnds.get_Item(startLine) - from.length);
                breakSeen = true;
                ++startLine;
                startElement = 0;
            }
        }

        IndexedIterator elements = new ListCursor<LineItem>(lines.get_Item(
            startLine), startElement);

        // Each pass first records the previous break as the result, then scans on to the next
        // break. So the result is the last break reached while the advance stayed within maxWidth.
        while (!breakSeen || (advance <= maxWidth))
        {
            if (!breakSeen)
            {
                breakSeen = true;
            }
            else
            {
                retAdvance = advance;
                retBreak = lastBreak;
            }

            if (!elements.hasNext())
            {
                break;
            }

            boolean glueSeen = false;
            while (elements.hasNext())
            {
                RenderContext element = (RenderContext) elements.next();

                if (element.isGlue())
                {
                    advance += element.getWidth();
                    glueSeen = true;
                }
                else if (element.isPenalty())
                {
                    // A penalty right after glue is a break point. A penalty with no glue before
                    // it only adds its width.
                    if (glueSeen)
                    {
                        lastBreak = elements.previousIndex();
                        break;
                    }
                    else
                    {
                        glueSeen = false;
                        advance += element.getWidth();
                    }
                }
                else if (element.getBreakClass() < RenderContext.BREAK_CLASS_LIMIT)
                {
                    lastBreak = elements.previousIndex();
                    break;
                }
            }
        }

        int retLine = startLine;
        if (!breakSeen)
        {
            retAdvance = 0;
        }
        else if (retAdvance > 0)
        {
            // With a break, the cursor goes to that element in startLine. Otherwise it goes to the
            // last element of the last whole line taken. A zero advance leaves line and element
            // untouched.
            cursor.line = retBreak != -1 ? retLine : retLine - 1;
            cursor.element = retBreak != -1 ? retBreak : lines.get_Item(cursor.line).size() - 1;
        }

        // The length is always from's length plus the returned advance.
        cursor.length = from.getLength() + retAdvance;

        return retAdvance;
    }

    /**
     * Advances over whole lines from the given position for as long as they fit within maxWidth
     * points, and moves this collection's cursor there.
     * 
     * @param from the current cursor position
     * @param maxWidth the width to measure
     * @return how far we actually advanced
    **/
    public int seekWithin(Cursor from, int maxWidth)
    {
        // Starts at the line after from's and stops at the last line. The element index is not
        // updated.
        int curLine = from.line + 1;
        int retAdvance = 0;

        while (curLine < lines.size()
            && (lineEnds.get_Item(curLine) - from.length <= maxWidth))
        {
            retAdvance = (lineEnds.get_Item(curLine) - from.length);
            ++curLine;
        }

        // If no line fits, the cursor stays on from's line.
        cursor.line = curLine - 1;
        cursor.length = from.length + retAdvance;
        return retAdvance;
    }

    /**
     * Moves the cursor to the end.
    **/
    public void moveToEnd()
    {
        // Requires at least one added line.
        cursor.length = getEnd();
        cursor.line = lines.size() - 1;
        cursor.element = lines.get_Item(cursor.line).size() - 1;
    }

    /**
     * Removes as many trailing lines as the given list holds. Does not relocate any cursors.
    **/
    public void removeLines(List<List<LineItem>> oldLines)
    {
        // Only the count of oldLines is used, not their contents. Neither baseOffset nor any
        // cursor is adjusted.
        int i;
        for (i = 0; i < oldLines.size(); ++i)
        {
            lines.removeAt(lines.size() - 1);
            lineEnds.removeAt(lineEnds.size() - 1);
        }
    }

    /**
     * Splits the text following the left state of known into separate nodes, each covering about
     * minWidth points, and registers them with the scanner in place of the previous node.
    **/
    public void splitByWidth(LineBreakOptimizer.BreakNode known, LineBreakOptimizer scanner,
        int minWidth)
    {
        // Overwrites this collection's cursor, using it as the scan position.
        cursor.length = known.leftState.getLength();
        cursor.line = known.leftState.getLine();
        cursor.element = known.leftState.getElement();
        int pointsLeft = minWidth;
        LineBreakOptimizer.BreakNode prev = known;

        int advance;
        LineBreakOptimizer.BreakNode newNode;

        while (cursor.length < getEnd())
        {
            // If the rest of the current line fits the budget, it is taken whole and charged to
            // the budget.
            if (lineEnds.get_Item(cursor.line) - cursor.length <= pointsLeft)
            {
                pointsLeft -= (lineEnds.get_Item(cursor.line) - cursor.length);
                cursor.length = lineEnds.get_Item(cursor.line);
                cursor.element = lines.get_Item(cursor.line).size() - 1;
                if (cursor.line < lines.size() - 1)
                {
                    ++cursor.line;
                    cursor.element = -1;
                }
                continue;
            }

            // measureAdvance is given this collection's own cursor, so it also moves the scan
            // position. A zero result means nothing more fits, so the span so far becomes a node.
            if ((advance = measureAdvance(cursor, pointsLeft, true)) > 0)
            {
                pointsLeft -= advance;
                continue;
            }
            else
            {
                // The node spans from prev's left state to the cursor. It is added before prev is
                // removed, and it becomes the base for the next span.
                newNode = (LineBreakOptimizer.BreakNode)scanner.createNode(known.lineNumber,
                    prev.index + 1, 1,
                    cursor.length - prev.leftState.getLength(), 0, 0,
                    0.0d, 0, 0, 0, 0.0d, prev);
                scanner.addCandidate(newNode.index, newNode);
                scanner.removeNode(prev.index, prev);
                prev = newNode;
                pointsLeft = minWidth;
            }

        }

        // A final node always covers the rest up to getEnd(), even when the loop did not run.
        newNode = (LineBreakOptimizer.BreakNode)scanner.createNode(known.lineNumber,
            prev.index + 1, 1, getEnd()
                - prev.leftState.getLength(), 0, 0, 0.0d, 0, 0, 0, 0.0d,
            prev);
        scanner.addCandidate(newNode.index, newNode);
        scanner.removeNode(prev.index, prev);
    }

    /**
     * Splits the lines following the right state of known into separate nodes, each covering at
     * most lineCount, and registers them with the scanner in place of the previous node.
    **/
    public void splitByCount(LineBreakOptimizer.BreakNode known, LineBreakOptimizer scanner, int lineCount)
    {
        // The budget is compared with length differences from lineEnds, the same as in
        // splitByWidth.
        cursor.length = known.rightState.getLength();
        cursor.line = known.rightState.getLine();
        int remainingLines = lineCount;
        LineBreakOptimizer.BreakNode prev = known;
        LineBreakOptimizer.BreakNode newNode;

        while (cursor.length < getEnd())
        {
            // Requires a line after cursor.line.
            if (lineEnds.get_Item(cursor.line + 1) - cursor.length <= remainingLines)
            {
                // The index is incremented before cursor.length is read, so this charges the
                // length of the next line.
                remainingLines -= (lineEnds.get_Item(++cursor.line) - cursor.length);
                cursor.length = lineEnds.get_Item(cursor.line);
                continue;
            }
            else
            {
                // packedLine grows by 10000 per line moved since prev's right state. For example,
                // 20003 plus two lines gives 40003.
                newNode = (LineBreakOptimizer.BreakNode)scanner.createNode(known.lineNumber,
                    prev.index + 1, 1,
                    cursor.length - prev.rightState.getLength(), 0, 0, 0.0d,
                    0, 0, 0, prev.packedLine
                        + ((cursor.line - prev.rightState.getLine()) * 10000), prev);
                scanner.addCandidate(newNode.index, newNode);
                scanner.removeNode(prev.index, prev);
                prev = newNode;
                remainingLines = lineCount;
            }

        }

        newNode = (LineBreakOptimizer.BreakNode)scanner.createNode(known.lineNumber,
            prev.index + 1, 1, getEnd()
                - prev.rightState.getLength(), 0, 0, 0.0d, 0, 0, 0,
            prev.packedLine
                + ((cursor.line - prev.rightState.getLine()) * 10000), prev);
        scanner.addCandidate(newNode.index, newNode);
        scanner.removeNode(prev.index, prev);
    }

    /**
     * A position in the collection: the cumulative length, the line index and the element index
     * within that line.
    **/
    static class Cursor
    {
        private LineCollection owner;

        int length = 0;
        int line = -1;
        int element = -1;

        Cursor(LineCollection owner)
        {
            this.owner = owner;
        }

        /**
         * Resets the cursor.
        **/
        void reset()
        {
            length = 0;
            line = -1;
            element = -1;
        }

        /**
         * Creates a copy of this cursor.
         * 
         * @return the cloned object
        **/
        public Cursor copy()
        {
            // The copy shares the same owner.
            Cursor cloned = new Cursor(owner);
            cloned.length = length;
            cloned.line = line;
            cloned.element = element;
            return cloned;
        }

        public int getLength()
        {
            return length;
        }

        /**
         * Returns the element index in the line.
        **/
        public int getElement()
        {
            return element;
        }

        /**
         * Returns the line index in the collection.
        **/
        public int getLine()
        {
            return line;
        }

        @Override
        public String toString()
        {
            return StringHelper.concat("length=", Int32Converter.format(length), ", index=", Int32Converter.format(line), ", elt=", Int32Converter.format(element));
        }
    }

}
