package com.aspose.slides.internal.drawing.system.system.system;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException2;

import java.awt.geom.CubicCurve2D;
import java.awt.geom.PathIterator;
import java.awt.geom.QuadCurve2D;
import java.util.NoSuchElementException;

/**
 * Turns curves from the source iterator into line segments. The 0x80 close flag is carried through
 * and reported only on the last line of a closed segment.
 */
public class FlatteningPathIterator implements PathIterator
{
    static final int GROW_SIZE = 24;

	PathIterator source;

    double flatnessSq;
    int limit;

    /**
     * The first slots receive the raw source segment. The tail of the array is the hold area,
     * where curve points are subdivided downward toward index 0.
     */
    double coords[] = new double[14];

    double curx;
    double cury;

    double movx;
    double movy;

    int curType;

    boolean pendingClose = false;
    int holdEnd;
    int holdIndex;
    int[] levels;
    int level;

    boolean done;

    /**
     * Constructs an iterator that flattens the segments of the given
     * <code>PathIterator</code> with the given flatness, using the
     * default recursion limit of <code>10</code>.
     * @param src the original unflattened path being iterated over
     * @param flatness the maximum allowable distance between the
     * control points and the flattened curve
     */
    public FlatteningPathIterator(PathIterator src, double flatness) {
        this(src, flatness, 10);
    }

    /**
     * Constructs an iterator that flattens the segments of the given
     * <code>PathIterator</code> with the given flatness and recursion limit.
     * @param src the original unflattened path being iterated over
     * @param flatness the maximum allowable distance between the
     * control points and the flattened curve
     * @param limit the maximum number of recursive subdivisions
     * allowed for any curved segment
     */
    public FlatteningPathIterator(PathIterator src, double flatness, int limit) {
        if (flatness < 0.0) {
            throw new ArgumentOutOfRangeException2("flatness", "flatness must be >= 0");
        }
        if (limit < 0) {
            throw new ArgumentOutOfRangeException2("limit", "limit must be >= 0");
        }
        this.source = src;
        // Flatness is stored squared so it can be compared directly with getFlatnessSq. For
        // example, a flatness of 0.5 becomes 0.25.
        this.flatnessSq = flatness * flatness;
        this.limit = limit;
        // One slot for each subdivision depth from 0 to limit.
        this.levels = new int[limit + 1];
        // Loads the first segment without calling source.next().
        advance(false);
    }

    /**
     * Returns the flatness of this iterator.
     * @return the flatness of this <code>FlatteningPathIterator</code>.
     */
    public double getFlatness() {
        return Math.sqrt(flatnessSq);
    }

    /**
     * Returns the recursion limit of this iterator.
     * @return the recursion limit of this <code>FlatteningPathIterator</code>.
     */
    public int getRecursionLimit() {
        return limit;
    }

    /**
     * Returns the winding rule of the original unflattened path.
     * @see PathIterator#WIND_EVEN_ODD
     * @see PathIterator#WIND_NON_ZERO
     */
    @Override
    public int getWindingRule() {
        return source.getWindingRule();
    }

    /**
     * Tests if the iteration is complete. When it is and the last segment
     * closed the subpath, the current point is reset to the last move point.
     * @return <code>true</code> if all segments have been read.
     * @see #next
     */
    @Override
    public boolean isDone() {
        if (done
            && ((curType & 0x80) == 0x80
           || (curType & 4) == 4)) {
            // Once iteration ends on a closed segment, the current point returns to the subpath's
            // move point.
            curx = movx;
            cury = movy;
            holdEnd = holdIndex = 0;
        }
        return done;
    }

    /**
     * Grows the hold buffer by <code>GROW_SIZE</code> at its front when
     * fewer than <code>want</code> elements precede <code>holdIndex</code>,
     * shifting the held data and both indices accordingly.
     */
    void ensureCapacity(int want) {
        // Subdivision writes below holdIndex, so the buffer grows at its front. For example, with
        // holdIndex 2 and want 4, the length grows by 24 and holdIndex becomes 26.
        if (holdIndex - want < 0) {
            int have = coords.length - holdIndex;
            double newbuf[] = new double[coords.length + GROW_SIZE];
            System.arraycopy(coords, holdIndex,
                             newbuf, holdIndex + GROW_SIZE,
                             have);
            coords = newbuf;
            holdIndex += GROW_SIZE;
            holdEnd += GROW_SIZE;
        }
    }

    /**
     * Moves the iterator to the next flattened segment.
     * @see #isDone
     */
    @Override
    public void next() {
        advance(true);
    }

    private void advance(boolean doNext)
    {
        // A new source segment is read only after every held piece of the current curve has been
        // reported.
        if (holdIndex >= holdEnd)
        {
            if (doNext)
                source.next();

            if (source.isDone())
            {
                done = true;
                return;
            }

            pendingClose = false;
            // The 0x80 flag is split off into pendingClose so the switch sees the plain segment
            // type.
            curType = source.currentSegment(coords) & 0xFF;
            if ((curType & 0x80) == 0x80)
            {
                curType &= ~0x80;
                pendingClose = true;
            }

            level = 0;
            levels[0] = 0;
        }

        int type = curType & 7;
        switch (type)
        {
            case 0:  // MOVETO
            case 1:  // LINETO
                curx = coords[0];
                cury = coords[1];
                if (type == 0)
                {
                    movx = curx;
                    movy = cury;
                }
    
                // Moves and lines bypass the hold area, so it is left empty.
                holdIndex = 0;
                holdEnd = 0;
                break;

            case 2: // QUADTO
            {
                if (holdIndex >= holdEnd)
                {
                    // Places the start, control and end points (6 values) at the buffer's end.
                    // holdEnd marks the end point, and iteration over this curve stops when
                    // holdIndex reaches it.
                    holdIndex = coords.length - 6;
                    holdEnd = coords.length - 2;
                    coords[holdIndex + 0] = curx;
                    coords[holdIndex + 1] = cury;
                    coords[holdIndex + 2] = coords[0]; // cx
                    coords[holdIndex + 3] = coords[1]; // cy
                    // The current point jumps to the curve's end at once, so the next source
                    // segment starts from there.
                    coords[holdIndex + 4] = curx = coords[2]; // x
                    coords[holdIndex + 5] = cury = coords[3]; // y
                }

                int level = levels[this.level];
                // The curve is split until it is flat enough or the limit is reached. The left
                // half goes to holdIndex-4 and the right half stays at holdIndex, sharing the
                // midpoint. levels records the depth of each pending piece so later pieces resume
                // at that depth.
                while (level < limit)
                {
                    if (QuadCurve2D.getFlatnessSq(coords, holdIndex) < flatnessSq)
                        break;

                    ensureCapacity(4);
                    QuadCurve2D.subdivide(coords, holdIndex,
                                        coords, holdIndex - 4,
                                        coords, holdIndex);
                    holdIndex -= 4;
                    level++;
                    levels[this.level] = level;
                    this.level++;
                    levels[this.level] = level;
                }


                // Steps to the end point of the first flat piece, which is the point reported, and
                // pops its depth.
                holdIndex += 4;
                this.level--;
                break;
            }

            case 3: // CUBICTO
            {
                if (holdIndex >= holdEnd)
                {
                    // Same layout as the quad case, but with 8 values: start, two control points
                    // and end.
                    holdIndex = coords.length - 8;
                    holdEnd = coords.length - 2;
                    coords[holdIndex + 0] = curx;
                    coords[holdIndex + 1] = cury;
                    coords[holdIndex + 2] = coords[0]; // c1x
                    coords[holdIndex + 3] = coords[1]; // c1y
                    coords[holdIndex + 4] = coords[2]; // c2x
                    coords[holdIndex + 5] = coords[3]; // c2y
                    coords[holdIndex + 6] = curx = coords[4]; // x
                    coords[holdIndex + 7] = cury = coords[5]; // y
                }

                int level = levels[this.level];
                while (level < limit)
                {
                    if (CubicCurve2D.getFlatnessSq(coords, holdIndex) < flatnessSq)
                        break;

                    ensureCapacity(6);
                    CubicCurve2D.subdivide(coords, holdIndex,
                                         coords, holdIndex - 6,
                                         coords, holdIndex);
                    holdIndex -= 6;
                    level++;
                    levels[this.level] = level;
                    this.level++;
                    levels[this.level] = level;
                }


                holdIndex += 6;
                this.level--;
                break;
            }

            case 4:             // CLOSE
            case 128:
                // Closing returns the current point to the move point and empties the hold area.
                curx = movx;
                cury = movy;
                holdIndex = 0;
                holdEnd = 0;
                break;

            default:
                break;
        }

        // The close flag is set back only when the last piece of the segment is reached, so
        // earlier line pieces are not reported as closed.
        if (holdIndex >= holdEnd && ((curType & 0x80) == 0x80 || pendingClose))
        {
            curType |= 0x80;
            pendingClose = false;
        }
    }

    /**
     * Returns the coordinates and type of the current flattened segment.
     * Curves are reported as line segments; the 0x80 flag of the
     * current type is kept.
     * @param coords an array of at least length 2 that receives the point
     * @return the path segment type of the current path segment.
     * @exception NoSuchElementException path iterator out of bounds
     */
    @Override
    public int currentSegment(float[] coords) {
        if (isDone()) {
            throw new NoSuchElementException("flattening iterator out of bounds");
        }
        int type = curType;
        // Close segments write no coordinates. Flattened curve pieces are reported as lines (type
        // 1) and keep the 0x80 flag.
        if (type != 4 && type != 128) {
            coords[0] = (float) this.coords[holdIndex + 0];
            coords[1] = (float) this.coords[holdIndex + 1];
            if (type != 0) {
                type = 1;
                if ((curType & 0x80) == 0x80)
                    type |= 0x80;
            }
        }
        return type;
    }

    /**
     * Returns the coordinates and type of the current flattened segment.
     * Curves are reported as line segments; the 0x80 flag of the
     * current type is kept.
     * @param coords an array of at least length 2 that receives the point
     * @return the path segment type of the current path segment.
     * @exception NoSuchElementException path iterator out of bounds
     */
    @Override
    public int currentSegment(double[] coords) {
        if (isDone())
        {
            throw new NoSuchElementException("flattening iterator out of bounds");
        }
        int type = curType;
        if (type != 4 && type != 128)
        {
            coords[0] = this.coords[holdIndex + 0];
            coords[1] = this.coords[holdIndex + 1];
            if (type != 0)
            {
                type = 1;
                if ((curType & 0x80) == 0x80)
                    type |= 0x80;
            }
        }
        return type;
    }
}
