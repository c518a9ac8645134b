/*
 * Groups child layout elements into lines held by a LineBuilder and acts as one composite element
 * whose bounds, centre, scale, opacity and depth come from those children. It is also its own
 * iterator: iterator() rewinds the shared cursor in groups and returns this object, hasNext steps
 * the cursor and next reads the position under it. Derived values are cached: each mutation calls
 * invalidate, and the next getter reruns compute(). Spatial queries wrap their self-iteration in
 * pushState/popState so a caller's cursor survives, and they return hits as LinePosition runs in a
 * StreamContext. Moved-out items are replaced with fillers, which trimEmpty later strips.
 */
package com.aspose.layout.text;

import com.aspose.geometry.ShapeComparer;
import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.style.Colors;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.text.StringBuilder;

import java.util.Iterator;

public class SelectionSet extends Element2 implements Sweeper, IEnumerable, IEnumerator
{
	/**
	 * Owns the child lines, the iteration cursor shared by every loop over this set, and the
	 * bounds returned by getTransform.
	 */
	protected final LineBuilder groups = new LineBuilder();

	protected StreamContext groupCache;

	/**
	 * While true, every cached getter calls compute() first; invalidate sets it again.
	 */
	private boolean initialized = true;

	private int level = 0;

	/**
	 * Mean centre point of the items, filled by computeOrigin and returned by getCenterPoint.
	 */
	private Point2 sizeSum = new Point2();

	private float meanValue;

	/**
	 * Copy of the first item's getSize(), taken by computeAnchor; setSize overwrites it without
	 * invalidating.
	 */
	private Point2 origin = new Point2();

	/**
	 * Opacity-weighted area share of the items inside this set's bounds, from weightedDensity.
	 */
	private float density;

	protected static final int NO_INDEX = -1;
	/**
	 * In Java float arithmetic 1/0f is positive infinity; getRotation starts from its negation so
	 * any real rotation compares above the start value.
	 */
	private static final float POSITIVE_INFINITY = 1.0f / 0f;

	public SelectionSet()
	{
	}

	/**
	 * Each element is cast to Element2 and added one at a time, so invalidate runs once per
	 * element.
	 */
	public SelectionSet(ArrayList e)
	{
		for (Object val : e)
		{
			addElement((Element2)val);
		}
	}

	/**
	 * Takes ownership by reparenting the unit to this set and marks the caches stale; the result
	 * is always true.
	 */
	public boolean addElement(Element2 unit)
	{
		groups.add(unit);
		unit.setParent(this);
		invalidate();
		return true;
	}

	/**
	 * Walks the other set with that set's own cursor. The items stay in its lines; only their
	 * parent now points here.
	 */
	public void addAll(SelectionSet set)
	{
		for (LinePosition surveyor : (Iterable<LinePosition>) set)
		{
			addElement(surveyor.getItem());
		}
	}

	/**
	 * Copies items line by line in order, fillers included.
	 */
	public List<Element2> flatten()
	{
		List<Element2> list = new List<Element2>();
		for (int i = 0; i < groups.lineCount(); i++)
		{
			for (int j = 0; j < groups.getLine(i).size(); j++)
			{
				list.addItem(groups.getLine(i).get_Item(j));
			}
		}
		return list;
	}

	@Override
	public void invalidate()
	{
		level = 0;
		initialized = true;
		super.invalidate();
	}

	@Override
	public void paint(Frame renderer)
	{
		// Adds a highlight rectangle spanned by getSize() and a point 2 units to its right, then
		// paints each child through the shared cursor.
		Point2 shapePoint = new Point2((getSize().getX() + 2), (getSize().getY()));
		Directive rectangle = Directive.fromPoints(getSize().copy(), shapePoint.copy());
		rectangle.setFill(new SolidBrush(Colors.HIGHLIGHT));
		renderer.add(rectangle);
		Iterator<LinePosition> iterator3 = iterator();
		while (iterator3.hasNext())
		{
			LinePosition surveyor = iterator3.next();
			surveyor.getItem().paint(renderer);
		}
	}

	/**
	 * Reuses one StreamContext across calls, so a later call clears the runs an earlier caller
	 * still holds. Fillers (EmptyNode) are left out, and the sort mode is applied again once the
	 * runs are in.
	 */
	public StreamContext buildGroups(int mode, boolean sortInDescendingOrder)
	{
		if (groupCache == null)
		{
			groupCache = new StreamContext(mode, sortInDescendingOrder);
		}
		else
		{
			groupCache.clear();
			groupCache.setSortMode(mode, sortInDescendingOrder);
		}
		for (int i = 0; i < groupCount(); i++)
		{
			for (int j = 0; j < groups.getLine(i).size(); j++)
			{
				LinePosition surveyor = new LinePosition(i, j, groups);
				if (!(surveyor.getItem() instanceof EmptyNode))
				{
					groupCache.addRun(surveyor);
				}
			}
		}
		groupCache.setSortMode(mode, sortInDescendingOrder);
		return groupCache;
	}

	/**
	 * Adds the whole list first, then reparents it, and invalidates once instead of once per item.
	 */
	public void setItems(List<Element2> list)
	{
		groups.addAll(list);
		for (Element2 shape : list)
		{
			shape.setParent(this);
		}
		invalidate();
	}

	/**
	 * Stops at the first PictureNode. The cursor is not restored afterwards.
	 */
	public boolean hasPlaceholder()
	{
		boolean containsNull = false;
		Iterator<LinePosition> iterator4 = iterator();
		while (iterator4.hasNext())
		{
			LinePosition surveyor = iterator4.next();
			if (surveyor.getItem() instanceof PictureNode)
			{
				containsNull = true;
				break;
			}
		}
		return containsNull;
	}

	/**
	 * Removes the node from the lines and marks the caches stale.
	 */
	public void insertItem(Element2 node)
	{
		groups.removeItem(node);
		invalidate();
	}

	/**
	 * Rewinds the cursor, the same as reset.
	 */
	@Override
	public void advance()
	{
		groups.reset();
	}

	@Override
	public void reset()
	{
		groups.reset();
	}

	@Override
	public boolean isActive()
	{
		// Moves the cursor to the next line.
		return groups.nextLine();
	}

	@Override
	public boolean isDone()
	{
		// Steps the cursor within the current line.
		return groups.advance();
	}

	/**
	 * When the current line is exhausted, moves on to the next line and retries, so empty lines
	 * are skipped; false once no line remains. next() does not move the cursor, so hasNext must
	 * run before each next.
	 */
	@Override
	public boolean hasNext()
	{
		boolean isforward = groups.advance();
		while ((!isforward) && groups.nextLine())
		{
			isforward = groups.advance();
		}
		return isforward;
	}

	public Sweeper first()
	{
		Sweeper surveyor13 = this;
		surveyor13.advance();
		return surveyor13;
	}

	/**
	 * Hands out this object, so only one traversal can be live at a time. A nested loop over the
	 * same set would move the outer loop's cursor.
	 */
	@Override
	public IEnumerator iterator()
	{
		IEnumerator surveyor = this;
		surveyor.reset();
		return surveyor;
	}

	public boolean isSelected()
	{
		return groups.removeSpaces();
	}

	public StreamContext selectInRange(Bounds transform)
	{
		return selectAt(transform.copy(), true);
	}

	/**
	 * Uses the not-within test with a size of 2, so an item moves only if its overlap with
	 * transform is wider and taller than 2 units. Each moved item leaves a filler behind, and
	 * trimEmpty then drops fillers and emptied nested sets, which shrinks this set.
	 */
	public TextLayoutBuilder findCorrelated(Bounds transform)
	{
		Iterable<LinePosition> iterable8 = selectByDistance(transform.copy(), 2, false);
		TextLayoutBuilder scanner = new TextLayoutBuilder();
		if (iterable8 != null)
		{
			for (LinePosition object : iterable8)
			{
				scanner.addElement(object.getItem());
				object.replaceWithFiller();
			}
		}
		trimEmpty();
		return scanner;
	}

	/**
	 * Returns null for an empty rectangle. Every hit needs a non-empty intersection; with within
	 * set, ShapeComparer.hasOverlap must also pass.
	 */
	public StreamContext selectAt(Bounds chosenRect, boolean within)
	{
		if (chosenRect.isEmpty())
		{
			return null;
		}
		StreamContext hits = new StreamContext();
		groups.pushState();
		for (LinePosition surveyor : (Iterable<LinePosition>) this)
		{
			if ((!Bounds.intersect(surveyor.getItem().getTransform().copy(), chosenRect.copy()).copy().isEmpty()) && (!within || ShapeComparer.hasOverlap(surveyor.getItem().getTransform().copy(), chosenRect.copy())))
			{
				hits.addRun(surveyor);
			}
		}
		groups.popState();
		return hits;
	}

	public StreamContext selectWithin(Bounds rect, float radius)
	{
		return selectByDistance(rect.copy(), radius, true);
	}

	/**
	 * Hits that are nested sets are searched again with the same rectangle and radius, so only
	 * leaf items end up in the result. A null from selectWithin yields an empty result.
	 */
	public StreamContext selectNearby(Bounds rect, float radius)
	{
		StreamContext result = new StreamContext();
		StreamContext within = selectWithin(rect.copy(), radius);
		if (within == null) return result;
		for (LinePosition surveyor : (Iterable<LinePosition>) within)
		{
			if (surveyor.getItem() instanceof SelectionSet)
			{
				SelectionSet set = (SelectionSet) (surveyor.getItem());
				result.addMissingRuns(set.selectNearby(rect.copy(), radius));
			}
			else
			{
				result.addRun(surveyor);
			}
		}
		return result;
	}

	/**
	 * dx is an area or intersection ratio when within is set (isCloser) and a minimum overlap size
	 * in units otherwise (isNear).
	 */
	public StreamContext selectByDistance(Bounds chosenRect, float dx, boolean within)
	{
		if (chosenRect.isEmpty())
		{
			return null;
		}
		StreamContext hits = new StreamContext();
		groups.pushState();
		for (LinePosition surveyor : (Iterable<LinePosition>) this)
		{
			Bounds overlap = Bounds.intersect(surveyor.getItem().getTransform().copy(), chosenRect.copy()).copy();
			if (!overlap.isEmpty())
			{
				if ((within && isCloser(surveyor, dx, overlap.copy(), chosenRect.copy())) || (!within && isNear(dx, overlap.copy())))
				{
					hits.addRun(surveyor);
				}
			}
		}
		groups.popState();
		return hits;
	}

	/**
	 * Any one of three tests suffices. One: the overlap is more than dx of the rectangle's area;
	 * for a 10x10 rectangle with a 6x10 overlap and dx 0.5, 60/100 = 0.6 passes. Two: the item's
	 * containment ratio in the rectangle is 1 and its intersection ratio exceeds dx. Three: the
	 * same with the rectangle and item swapped.
	 */
	private static boolean isCloser(LinePosition surveyor, float dx, Bounds overlap, Bounds chosenRect)
	{
		return (ShapeComparer.area(overlap.copy()) / ShapeComparer.area(chosenRect.copy()) > dx) || (ShapeComparer.computeContainmentRatio(surveyor.getItem().getTransform().copy(), chosenRect.copy()) == 1 && ShapeComparer.computeIntersectionRatio(surveyor.getItem().getTransform().copy(), chosenRect.copy()) > dx) || (ShapeComparer.computeContainmentRatio(chosenRect.copy(), surveyor.getItem().getTransform().copy()) == 1 && ShapeComparer.computeIntersectionRatio(chosenRect.copy(), surveyor.getItem().getTransform().copy()) > dx);
	}

	/**
	 * Both comparisons are strict, so a 2x5 overlap fails with radius 2.
	 */
	private static boolean isNear(float radius, Bounds overlap)
	{
		return overlap.getWidth() > radius && overlap.getHeight() > radius;
	}

	/**
	 * Scans preceding lines and stops at the first line with hits; it passes over lines that are
	 * not close.
	 */
	public StreamContext selectLeft(LinePosition entry, float dx, float dy)
	{
		return collectWithin(entry.getLineIndex(), entry.getItemIndex(), dx, dy, false, true);
	}

	/**
	 * Same backward scan as selectLeft, except that it stops at the first line that is not close.
	 */
	public StreamContext selectUp(LinePosition entry, float horizontal, float vertical)
	{
		return scanEntries(entry.getLineIndex(), entry.getItemIndex(), horizontal, vertical, false, true, true);
	}

	public StreamContext selectRight(LinePosition entry, float horizontal, float vertical)
	{
		return scanEntries(entry.getLineIndex(), entry.getItemIndex(), horizontal, vertical, true, true, true);
	}

	public StreamContext selectDown(LinePosition entry, float x, float y)
	{
		// Scans following lines and stops at the first line with hits or the first line that is
		// not close.
		return collectWithin(entry.getLineIndex(), entry.getItemIndex(), x, y, true, true);
	}

	/**
	 * Collects from all close following lines, then prepends the matching items on the entry's own
	 * line, skipping the entry itself.
	 */
	public StreamContext selectLinked(LinePosition entry, float dx, float dy)
	{
		StreamContext aligned = collectWithin(entry.getLineIndex(), entry.getItemIndex(), dx, dy, true, false);
		ArrayList indices = collectIndexes(entry.getItem(), getGroup(entry.getLineIndex()), dy, dx);
		for (Object obj : indices)
		{
			int idx = (int) (obj);
			if (idx != entry.getItemIndex())
			{
				aligned.prependRun(new LinePosition(entry.getLineIndex(), idx, groups));
			}
		}
		return aligned;
	}

	/**
	 * Same as selectLinked but scans preceding lines, passing over lines that are not close.
	 */
	public StreamContext selectAlongLine(LinePosition entry, float maxDistanceX, float dy)
	{
		StreamContext aligned = collectWithin(entry.getLineIndex(), entry.getItemIndex(), maxDistanceX, dy, false, false);
		ArrayList indices = collectIndexes(entry.getItem(), getGroup(entry.getLineIndex()), dy, maxDistanceX);
		for (Object obj : indices)
		{
			int idx = (int) (obj);
			if (idx != entry.getItemIndex())
			{
				aligned.prependRun(new LinePosition(entry.getLineIndex(), idx, groups));
			}
		}
		return aligned;
	}

	/**
	 * A null start gives null. Straddle mode only accepts items whose top is at or above the
	 * entry's top.
	 */
	public StreamContext selectFrom(LinePosition start, float needdX, float needdY)
	{
		return (start == null) ? null : collectEntries(start.getLineIndex(), start.getItemIndex(), needdX, needdY, true, false);
	}

	/**
	 * Accepts only items whose bottom is at or below the entry's bottom.
	 */
	public StreamContext selectBounded(LinePosition entry, float needdX, float needdY)
	{
		return (entry == null) ? null : collectEntries(entry.getLineIndex(), entry.getItemIndex(), needdX, needdY, false, false);
	}

	/**
	 * Works depth-first. countEntries counts fillers, so a nested set is replaced only once its
	 * own removeFillers has left it with no entries. The result is whatever removeFillers reports.
	 */
	public boolean trimEmpty()
	{
		for (LinePosition surveyor : (Iterable<LinePosition>) this)
		{
			if (surveyor.getItem() instanceof SelectionSet)
			{
				SelectionSet subtree = (SelectionSet) (surveyor.getItem());
				subtree.trimEmpty();
				if (subtree.countEntries() == 0)
				{
					surveyor.replaceWithFiller();
				}
			}
		}
		invalidate();
		return groups.removeFillers();
	}

	public LinePosition entryAt(int i, int j)
	{
		return new LinePosition(i, j, groups);
	}

	/**
	 * Empties all lines, not just the derived values.
	 */
	public void clearCache()
	{
		groups.clear();
	}

	/**
	 * True when every line's computeAverage() is 0, the same value collectIndexes uses as its item
	 * bound; a set with no lines is empty.
	 */
	public boolean isEmpty()
	{
		boolean string = true;
		for (int i = 0; i < groups.lineCount(); i++)
		{
			if (getGroup(i).computeAverage() != 0)
			{
				string = false;
				break;
			}
		}
		return string;
	}

	public void setOwner(Element2 owner)
	{
		groups.updateBounds(owner);
	}

	/**
	 * Recomputes the line bounds, then lets the parent's lines absorb them, so bounds move up the
	 * tree. The parent must be a SelectionSet.
	 */
	public void attachToParent()
	{
		groups.computeBounds();
		if (getParent() != null)
		{
			((SelectionSet) getParent()).setOwner(this);
		}
	}

	/**
	 * Returns the depth shared by all items, 8 when any depth differs, and 0 for no items; depths
	 * 3, 3, 5 give 8.
	 */
	public static int commonValue(IEnumerable iterable)
	{
		boolean test = true;
		int number = 0;
		for (LinePosition surveyor : (IEnumerable<LinePosition>)iterable)
		{
			if (test)
			{
				number = surveyor.getItem().getDepth();
				test = false;
			}
			if (number != surveyor.getItem().getDepth())
			{
				number = 8;
				break;
			}
		}
		return number;
	}

	/**
	 * No items divides 0 by 0 and gives NaN; compute only calls this on a non-empty set.
	 */
	public static Point2 averagePoint(IEnumerable list)
	{
		float x = (float) (0);
		float y = (float) (0);
		float n = 0;
		Iterator iterator = list.iterator();
		while (iterator.hasNext())
		{
			LinePosition surveyor = (LinePosition) iterator.next();
			Element2 shape = surveyor.getItem();
			x += shape.getCenterPoint().getX();
			y += shape.getCenterPoint().getY();
			n++;
		}
		return new Point2((x / n), (y / n));
	}

	public static float averageValue(IEnumerable list)
	{
		float sum = 0f;
		int n = 0;
		Iterator iterator = list.iterator();
		while (iterator.hasNext())
		{
			LinePosition surveyor = (LinePosition) iterator.next();
			sum += surveyor.getItem().getScale();
			n++;
		}
		return (sum / n);
	}

	/**
	 * Text pieces count their full area and other items their area times opacity; the sum is
	 * divided by width*height, and a zero-area box gives 0. In a 10x10 box, a 5x4 TextPiece (20)
	 * and a 10x2 item at opacity 0.5 (10) give 0.3.
	 */
	public static float weightedDensity(IEnumerable set, float width, float height)
	{
		float result = 0;
		Iterator iterator = set.iterator();
		while (iterator.hasNext())
		{
			LinePosition surveyor = (LinePosition) iterator.next();
			if (surveyor.getItem() instanceof TextPiece)
			{
				result += surveyor.getItem().getTransform().getWidth()
						* surveyor.getItem().getTransform().getHeight();
			}
			else
			{
				result += surveyor.getItem().getOpacity()
						* surveyor.getItem().getTransform().getWidth()
						* surveyor.getItem().getTransform().getHeight();
			}
		}
		result = ((((width * height))) != 0 ? result / (width * height) : 0);
		return result;
	}

	// Scans all lines for items that touch the given entry within the given distances.
	private StreamContext collectEntries(int lineIndex, int itemIndex, float dx, float dy, boolean shallStraddle, boolean singleResult)
	{
		StreamContext ret = new StreamContext();
		Element2 original = getGroup(lineIndex).getElement(itemIndex);
		boolean shallContain = false;
		for (int i = 0; i < groupCount(); i++)
		{
			// cont gates the inner loop: an empty line is skipped, and the loop ends once cont
			// turns false or j reaches the line's end.
			boolean cont = groups.getLine(i).size() != 0;
			for (int j = 0; cont; j++)
			{
				Element2 cross;
				if (lineIndex != i || itemIndex != j)
				{
					cross = getGroup(i).getElement(j);
					if (!(cross instanceof EmptyNode))
					{
						// In straddle mode, the first non-filler item whose top lies below the
						// entry's top ends the scan of that line.
						cont = !shallStraddle || (cross.getTransform().getTop() <= original.getTransform().getTop());
						if (cont)
						{
							// An item must count as contained (containment or overlapScore under
							// dy) and in contact (intersection or edgeScore at most dx).
							boolean isContained = ShapeComparer.hasContainment(original, cross)
									|| (ShapeComparer.overlapScore(original, cross) < dy);
							boolean isContact = ShapeComparer.hasIntersection(original, cross)
									|| (ShapeComparer.edgeScore(original, cross) <= dx);
							// Outside straddle mode the item's bottom must reach at least the
							// entry's bottom.
							boolean z = shallStraddle || (cross.getTransform().getBottom() >= original.getTransform().getBottom());
							if (isContained && isContact && z)
							{
								ret.addRun(new LinePosition(i, j, groups));
								shallContain = true;
								if (singleResult)
								{
									break;
								}
							}
						}
					}
				}
				cont = cont && (j + 1 < groups.getLine(i).size());
			}
			// singleResult stops every line after the first hit, not just the current one.
			if (shallContain && singleResult)
			{
				break;
			}
		}
		return ret;
	}

	private StreamContext collectWithin(int i, int j, float dx, float dy, boolean forward,
	                                    boolean singleResult)
	{
		return scanEntries(i, j, dx, dy, forward, singleResult, false);
	}

	// Walks the neighbouring lines forward or backward from line i and collects items near the entry.
	private StreamContext scanEntries(int i, int j, float dx, float dy, boolean forward,
	                                  boolean singleResult, boolean allConsecutive)
	{
		StreamContext ret = new StreamContext();
		Element2 original = getGroup(i).getElement(j);
		int k = i;
		PlacementLine g0 = getGroup(i);
		boolean cont;
		do
		{
			cont = true;
			// Steps one line in the chosen direction; running past either end stops the scan.
			k = forward ? (k + 1) : (k - 1);
			if ((forward && k < groupCount()) || (!forward && k >= 0))
			{
				PlacementLine g = getGroup(k);
				// A line with no items or empty bounds is skipped. In a do-while, continue goes
				// straight to the condition, and cont is still true there.
				if ((g.computeAverage() == 0) || g.getTransform().isEmpty())
				{
					continue;
				}
				// Lines are compared with the starting line g0, not with the entry item. A line
				// counts as close when their edge distance is at most dx or they intersect.
				if ((ShapeComparer.edgeScore(g0, g) <= dx) || ShapeComparer.hasIntersection(g0, g))
				{
					ArrayList items = collectIndexes(original, g, dy, dx);
					if (items.size() != 0)
					{
						for (Object obj : items)
						{
							int l = (int) (obj);
							ret.addRun(new LinePosition(k, l, groups));
						}
						if (singleResult)
						{
							cont = false;
						}
					}
					continue;
				}
				// For a line that is not close, only a backward scan without allConsecutive goes
				// on; forward scans and allConsecutive scans stop here.
				cont = !(forward || allConsecutive);
				continue;
			}
			cont = false;
		} while (cont);
		return ret;
	}

	/**
	 * Returns the indexes of non-filler items within edge distance strictly below dx that are
	 * either contained or have overlapScore under dy.
	 */
	private static ArrayList collectIndexes(Element2 original, PlacementLine g0, float dy, float dx)
	{
		ArrayList ret = new ArrayList();
		for (int j = 0; j < g0.computeAverage(); j++)
		{
			Element2 orig2 = g0.getElement(j);
			if (!(orig2 instanceof EmptyNode))
			{
				if (ShapeComparer.edgeScore(original, orig2) < dx)
				{
					if (ShapeComparer.hasContainment(original, orig2))
					{
						ret.addItem(j);
					}
					else
					{
						if (ShapeComparer.overlapScore(original, orig2) < dy)
						{
							ret.addItem(j);
						}
					}
				}
			}
		}
		return ret;
	}

	// Recomputes the cached aggregate values from the current groups.
	private void compute()
	{
		// The flag is cleared first, so getTransform inside computeDensity does not re-enter
		// compute. attachToParent runs before computeDensity so the bounds it reads are current.
		// pushState/popState guard the shared cursor, which the averaging helpers move.
		initialized = false;
		if (!isEmpty())
		{
			groups.pushState();
			attachToParent();
			computeOrigin();
			computeAverage();
			computeAnchor();
			computeDensity();
			computeLevel();
			groups.popState();
		}
		else
		{
			sizeSum = new Point2();
			meanValue = 0;
			origin = new Point2();
			density = 0;
			level = 0;
		}
	}

	private void computeOrigin()
	{
		Point2 roundedSum = averagePoint(this);
		roundedSum.copyTo(sizeSum);
	}

	private void computeAverage()
	{
		meanValue = averageValue(this);
	}

	private void computeAnchor()
	{
		// Requires an item at the first line's first slot; otherwise it throws.
		if ((groups.lineCount() == 0) || (groups.getLine(0).size() == 0))
		{
			throw new ImageOutputException("Please report exception. Null reference while calculating Origin.");
		}
		Element2 shape = groups.getLine(0).get_Item(0);
		shape.getSize().copyTo(origin);
	}

	private void computeDensity()
	{
		density = weightedDensity(this, getTransform().getWidth(),
				getTransform().getHeight());
	}

	private void computeLevel()
	{
		level = commonValue(this);
	}

	public int groupCount()
	{
		return groups.lineCount();
	}

	public PlacementLine getGroup(int i)
	{
		return new PlacementLine(groups.getLine(i));
	}

	public void setGroup(int i, PlacementLine lin)
	{
		groups.setLine(i, lin.flatten());
	}

	/**
	 * Triggers compute when stale so that attachToParent has refreshed the bounds before they are
	 * returned.
	 */
	@Override
	public Bounds getTransform()
	{
		if (initialized)
		{
			compute();
		}
		return groups.getBounds();
	}

	@Override
	public String getLabel()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < groups.lineCount(); i++)
		{
			for (Object object : groups.getLine(i))
			{
				Element2 shape = (Element2) (object);
				sb.append(shape.getLabel());
			}
			// Each line's labels are concatenated and the line is ended with a newline.
			sb.append("\n");
		}
		return sb.toString();
	}

	@Override
	public void dump()
	{
		for (int i = 0; i < groups.lineCount(); i++)
		{
			for (Element2 shape : groups.getLine(i))
			{
				shape.dump();
			}
		}
		// The closing tag printed depends on whether this is a Cluster.
		System.out.println((this instanceof Cluster) ? "</tb>" : "</GR>");
	}

	@Override
	public Point2 getCenterPoint()
	{
		if (initialized)
		{
			compute();
		}
		return sizeSum;
	}

	@Override
	public float getScale()
	{
		if (initialized)
		{
			compute();
		}
		return meanValue;
	}

	@Override
	public Point2 getSize()
	{
		if (initialized)
		{
			compute();
		}
		return origin;
	}

	@Override
	public void setSize(Point2 size)
	{
		size.copyTo(origin);
	}

	@Override
	public float getOpacity()
	{
		if (initialized)
		{
			compute();
		}
		return density;
	}

	@Override
	public int getDepth()
	{
		if (initialized)
		{
			compute();
		}
		return level;
	}

	/**
	 * Not cached; it is computed on each call.
	 */
	public double getScale2()
	{
		return groups.computeSpread();
	}

	@Override
	public LinePosition currentItem()
	{
		return groups.currentPosition();
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public Object next()
	{
		return groups.currentPosition();
	}

	/**
	 * Counts the entries that are not fillers, so a set whose members were all moved out gives 0
	 * before it is trimmed.
	 */
	public int activeCount()
	{
		int count = 0;
		for (int i = 0; i < groups.lineCount(); i++)
		{
			for (int j = 0; j < groups.getLine(i).size(); j++)
			{
				if (!(groups.getLine(i).get_Item(j) instanceof EmptyNode))
				{
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Counts fillers too, unlike activeCount.
	 */
	public int countEntries()
	{
		int count = 0;
		for (int i = 0; i < groups.lineCount(); i++)
		{
			count += groups.getLine(i).size();
		}
		return count;
	}

	@Override
	public boolean isLocked()
	{
		return true;
	}

	@Override
	public float getRotation()
	{
		// Each line's absolute rotation is compared with the signed value kept so far; with no
		// lines the result is 0.
		float rot = -POSITIVE_INFINITY;
		for (int i = 0; i < groupCount(); i++)
		{
			if (rot < MathHelper.abs(getGroup(i).getRotation()))
			{
				rot = getGroup(i).getRotation();
			}
		}
		if (rot == -POSITIVE_INFINITY)
		{
			rot = 0;
		}
		return rot;
	}

	@Override
	public String getKind()
	{
		// Empty gives "", and items that all share a kind give that kind. A single difference
		// gives "Mixed".
		String str = "";
		if (!isEmpty())
		{
			str = getGroup(0).getElement(0).getKind();
			for (LinePosition surveyor : (Iterable<LinePosition>) this)
			{
				if (!StringHelper.areEqual(str, surveyor.getItem().getKind()))
				{
					str = "Mixed";
					break;
				}
			}
		}
		return str;
	}

	@Override
	public float getPriority()
	{
		float p = 0;
		for (int i = 0; i < groupCount(); i++)
		{
			p += getGroup(i).getPriority();
		}
		// Mean of the line priorities, or 0 when the set is empty.
		return ((isEmpty()) ? (float) (0) : p / (float) (groupCount()));
	}

	@Override
	public boolean isFilled()
	{
		return true;
	}

}
