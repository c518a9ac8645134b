/*
 * Groups positioned text pieces and pictures into one line made of a body, an optional leading
 * side line and an optional trailing side line, with a combined bounds box that replaces the
 * superclass transform. Elements enter through the constructors, addElement, addLeading and
 * addTrailing. Nested lines, clusters and placement lines are flattened, and most changes rebuild
 * the bounds. Successful additions to the body also clear the cached style flags, which getDepth
 * recomputes on demand. wrapWords turns the line into word objects: collectParts tags and sorts
 * every piece, then the writing mode in RenderContext selects distributeSpacing, spreadWords or a
 * general merge loop. Each path measures the gaps between neighbours against the width of a space
 * to decide where words join and where space words go.
 */
package com.aspose.layout.text;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.apsrender.RenderContext;
import com.aspose.apsrender.drawing.TextSorter;
import com.aspose.document.nodes.BidiText;

import java.util.Comparator;
import java.util.Iterator;

public class TextLine extends PlacementLine
{
	/**
	 * Set only by addLeading and never cleared; every read of leading in this class except the one
	 * in isSplitAt is gated by it.
	 */
	private boolean hasLeading = false;

	/**
	 * Set only by addTrailing and never cleared; reads of trailing are gated by it in the same
	 * way.
	 */
	private boolean hasTrailing = false;

	/**
	 * Created on the first addLeading call and null until then.
	 */
	private PlacementLine leading;

	/**
	 * Created on the first addTrailing call and null until then.
	 */
	private PlacementLine trailing;

	/**
	 * Combined box returned by getTransform; rebuilt from the body box by updateBounds and grown
	 * in place by setSize.
	 */
	private Bounds bounds = new Bounds();

	/**
	 * Cached style bits from computeStyleFlags; 0 means not yet computed. computeStyleFlags never
	 * stores 0, and the constructors and each successful addElement reset it.
	 */
	private int flags = 0;

	public static final float STYLE_RATIO_THRESHOLD = 0.7f;

	private static final int KIND_OTHER = 3;

	/**
	 * Kind tags that collectParts passes to TextLine2 and that are later compared through
	 * getIndex: trailing pieces get KIND_TRAILING, leading ones KIND_LEADING and body ones
	 * KIND_BODY.
	 */
	private static final int KIND_TRAILING = 0;

	private static final int KIND_LEADING = 1;

	private static final int KIND_BODY = 2;

	/**
	 * Applied to all collected parts, so the final order comes from this comparator and not from
	 * the leading, trailing, body order in which collectParts adds them.
	 */
	private static final Comparator POSITION_ORDER = TextLine2.comparator();

	public TextLine(PlacementLine line)
	{
		// Each element goes through this class's addElement, so nested lines are flattened and
		// unsupported types are dropped without error; an empty source leaves the bounds at their
		// initial value.
		for (int i = 0; i < line.computeAverage(); i++)
		{
			this.addElement(line.getElement(i));
			this.updateBounds();
		}
		this.flags = 0;
	}

	/**
	 * Returns the largest line height among body text pieces that have a format; leading and
	 * trailing parts are ignored, and the result is 0 when there are no such pieces or all heights
	 * are negative.
	 */
	public float computeAnchor()
	{
		float best = 0;
		Iterator iterator = this.iterator();
		while (iterator.hasNext())
		{
			LinePosition p = (LinePosition) iterator.next();
			TextPiece piece = TypeConverter.as(p.getItem(), TextPiece.class);
			if (piece != null && piece.getFormat() != null)
				best = MathHelper.max(best, piece.getFormat().getLineHeight());
		}
		return best;
	}

	public TextLine(StreamContext runs)
	{
		Iterator iterator = runs.iterator();
		while (iterator.hasNext())
		{
			LinePosition p = (LinePosition) iterator.next();
			// The item is read before replaceWithFiller is called on the same position.
			this.addElement(p.getItem());
			p.replaceWithFiller();
			this.updateBounds();
		}
		this.flags = 0;
	}

	public TextLine(List<Element2> elements)
	{
		// Rebuilds the bounds once the superclass has stored the elements, because field
		// initializers run only after super returns.
		super(elements);
		this.updateBounds();
		this.flags = 0;
	}

	public TextLine(TextPiece element)
	{
		super(element);
		this.updateBounds();
		this.flags = 0;
	}

	@Override
	public void paint(Frame device)
	{
		// The body paints first, then the combined bounds are drawn in the fill style; the
		// trailing and leading side lines follow, each drawing its own box in the stroke and
		// outline styles.
		super.paint(device);
		// getTransform here returns the combined bounds, not the body-only box.
		StyleDefaults.drawWithStyle(device, getTransform().copy(), StyleDefaults.FILL_STYLE.copy());
		if (hasTrailing)
		{
			trailing.paint(device);
			StyleDefaults.drawWithStyle(device, trailing.getTransform().copy(), StyleDefaults.STROKE_STYLE.copy());
		}
		if (hasLeading)
		{
			leading.paint(device);
			StyleDefaults.drawWithStyle(device, leading.getTransform().copy(), StyleDefaults.OUTLINE_STYLE.copy());
		}
	}

	@Override
	public boolean addElement(Element2 element)
	{
		boolean result = true;
		// Text pieces and pictures are stored directly and every other type is unpacked. The
		// return value reports only whether the outer type was recognised, not whether nested
		// items were accepted.
		if (element instanceof TextPiece || element instanceof PictureNode)
		{
			super.addElement(element);
		}
		else
		{
			// TextLine is tested before PlacementLine because it is a subclass; this branch routes
			// the other line's side parts into addTrailing and addLeading instead of the body.
			Iterable l = TypeConverter.as(element, TextLine.class);
			if (l != null)
			{
				for (int i = 0; i < ((TextLine) l).computeAverage(); i++)
				{
					this.addElement(((TextLine) l).getElement(i));
				}
				if (((TextLine) l).hasTrailing)
				{
					for (int i = 0; i < ((TextLine) l).trailing.computeAverage(); i++)
					{
						this.addTrailing(((TextLine) l).trailing.getElement(i));
					}
				}
				if (((TextLine) l).hasLeading)
				{
					for (int i = 0; i < ((TextLine) l).leading.computeAverage(); i++)
					{
						this.addLeading(((TextLine) l).leading.getElement(i));
					}
				}
			}
			else
			{
				// Other placement lines and clusters contribute the items of their positions, each
				// added recursively, so deeper nesting is flattened too.
				l = TypeConverter.as(element, PlacementLine.class);
				if (l != null)
				{
					Iterator iterator = l.iterator();
					while (iterator.hasNext())
					{
						LinePosition position = (LinePosition) iterator.next();
						this.addElement(position.getItem());
					}
				}
				else
				{
					l = TypeConverter.as(element, Cluster.class);

					if (l != null)
					{
						Iterator iterator = l.iterator();
						while (iterator.hasNext())
						{
							LinePosition position = (LinePosition) iterator.next();
							this.addElement(position.getItem());
						}
					}
					else
					{
						// An unrecognised type leaves the bounds and flags untouched.
						result = false;
					}
				}
			}
		}
		if (result)
		{
			this.updateBounds();
			this.flags = 0;
		}
		return result;
	}

	public void addLeading(Element2 element)
	{
		this.hasLeading = true;
		if (leading == null)
			leading = new PlacementLine();
		// Only text pieces and whole lines are accepted, and anything else, pictures included,
		// throws. A TextLine's body, trailing and leading elements all merge into the leading line
		// and lose their distinction.
		if (element instanceof TextPiece)
		{
			leading.addElement(element);
		}
		else if (element instanceof TextLine)
		{
			TextLine tl = (TextLine) element;
			for (int i = 0; i < tl.computeAverage(); i++)
			{
				leading.addElement(tl.getElement(i));
			}
			if (tl.hasTrailing)
			{
				for (int i = 0; i < tl.trailing.computeAverage(); i++)
				{
					leading.addElement(tl.trailing.getElement(i));
				}
			}
			if (tl.hasLeading)
			{
				for (int i = 0; i < tl.leading.computeAverage(); i++)
				{
					leading.addElement(tl.leading.getElement(i));
				}
			}
		}
		else
		{
			throw new ImageOutputException(
					"Please report exception. Unknown text part found during text line grouping.");
		}
		this.updateBounds();
	}

	public void addTrailing(Element2 element)
	{
		this.hasTrailing = true;
		if (trailing == null)
			trailing = new PlacementLine();
		// Mirrors addLeading: a TextLine's body and both side parts all end up in the trailing
		// line, and other types throw.
		if (element instanceof TextPiece)
		{
			trailing.addElement(element);
		}
		else if (element instanceof TextLine)
		{
			TextLine tl = (TextLine) element;
			for (int i = 0; i < tl.computeAverage(); i++)
			{
				trailing.addElement(tl.getElement(i));
			}
			if (tl.hasTrailing)
			{
				for (int i = 0; i < tl.trailing.computeAverage(); i++)
				{
					trailing.addElement(tl.trailing.getElement(i));
				}
			}
			if (tl.hasLeading)
			{
				for (int i = 0; i < tl.leading.computeAverage(); i++)
				{
					trailing.addElement(tl.leading.getElement(i));
				}
			}
		}
		else
		{
			throw new ImageOutputException(
					"Please report exception. Unknown text part found during text line grouping.");
		}
		this.updateBounds();
	}

	private void updateBounds()
	{
		// Starts from the body box: the superclass is invalidated, then its transform is copied
		// into bounds, which discards all earlier side adjustments.
		super.invalidate();
		// Covers any call that arrives before the field initializer has run.
		if (bounds == null)
			bounds = new Bounds();
		super.getTransform().copyTo(bounds);
		if (hasLeading)
		{
			// Each leading element is checked against the bounds as already adjusted, so later
			// elements see earlier shifts. Example: a bounds right of 60 against an element right
			// of 40 adds 20 to X and takes the element's height. An element top 5 smaller than the
			// bounds top adds 5 to Y and takes the element's width. An element bottom beyond the
			// bounds bottom adds that overhang to Y.
			for (int i = 0; i < leading.computeAverage(); i++)
			{
				if (bounds.getRight() > leading.getElement(i).getTransform().getRight())
				{
					bounds.setX(bounds.getX() + bounds.getRight() - leading.getElement(i).getTransform().getRight());
					bounds.setHeight(leading.getElement(i).getTransform().getHeight());
				}
				if (bounds.getTop() > leading.getElement(i).getTransform().getTop())
				{
					bounds.setY(bounds.getY() + bounds.getTop() - leading.getElement(i).getTransform().getTop());
					bounds.setWidth(leading.getElement(i).getTransform().getWidth());
				}
				if (bounds.getBottom() < leading.getElement(i).getTransform().getBottom())
				{
					bounds.setY(
							bounds.getY() + leading.getElement(i).getTransform().getBottom() - bounds.getBottom());
				}
			}
		}
		if (hasTrailing)
		{
			// A trailing element moves X only when its left is larger than the bounds left, and by
			// that difference: a left of 14 against 10 adds 4. The top and bottom rules match the
			// leading ones, and height is never taken from trailing elements.
			for (int i = 0; i < trailing.computeAverage(); i++)
			{
				if (bounds.getLeft() < trailing.getElement(i).getTransform().getLeft())
				{
					bounds.setX(bounds.getX() + trailing.getElement(i).getTransform().getLeft() - bounds.getLeft());
				}
				if (bounds.getTop() > trailing.getElement(i).getTransform().getTop())
				{
					bounds.setY(bounds.getY() + bounds.getTop() - trailing.getElement(i).getTransform().getTop());
					bounds.setWidth(trailing.getElement(i).getTransform().getWidth());
				}
				if (bounds.getBottom() < trailing.getElement(i).getTransform().getBottom())
				{
					bounds.setY(
							bounds.getY() + trailing.getElement(i).getTransform().getBottom() - bounds.getBottom());
				}
			}
		}
	}

	private void computeStyleFlags()
	{
		int style;
		int totalSize;
		float[] sizeTypeMap = new float[3];
		totalSize = 0;
		style = 0;
		// Counts the label characters of body elements for each of the depth bits 1, 2 and 4,
		// along with the total of all label characters.
		for (int i = 0; i < this.computeAverage(); i++)
		{
			if ((getElement(i).getDepth() & 1) == 0x1)
				sizeTypeMap[0] += getElement(i).getLabel().length();
			if ((getElement(i).getDepth() & 2) == 0x2)
				sizeTypeMap[1] += getElement(i).getLabel().length();
			if ((getElement(i).getDepth() & 4) == 0x4)
				sizeTypeMap[2] += getElement(i).getLabel().length();
			totalSize += getElement(i).getLabel().length();
		}
		for (int i = 0; i < 3; i++)
		{
			// Each count becomes a share of the total; with no characters this is 0/0, a NaN that
			// fails every comparison, so the line ends up with 0x8.
			sizeTypeMap[i] = sizeTypeMap[i] / (float) totalSize;
		}
		for (int i = 0; i < 3; i++)
		{
			// A bit is kept when more than 70% of the characters carry it. Example: labels of 2
			// characters at depth 1 and 6 at depth 3 give shares 1.0, 0.75 and 0, so flags become
			// 0x3. When no share passes, 0x8 marks a mixed line.
			if (sizeTypeMap[i] > 0.7F)
			{
				switch (i)
				{
					case 0:
						style |= 0x1;
						break;
					case 1:
						style |= 0x2;
						break;
					case 2:
						style |= 0x4;
						break;
					default:
						break;
				}
			}
		}
		if (style == 0)
		{
			style = 0x8;
		}
		flags = style;
	}

	/**
	 * Returns the bounds field itself, so every caller shares the live combined box maintained by
	 * updateBounds and setSize.
	 */
	@Override
	public Bounds getTransform()
	{
		return bounds;
	}

	/**
	 * Creates a word with the given text based on the seed word.
	 */
	private static TextLine2 createWord(String word, TextLine2 seed, boolean adjustFont)
	{
		// The seed's formatter is reused unchanged unless adjustFont asks for a new measurer built
		// from its size and font.
		TextMeasurer format = seed.getFormatter();
		if (adjustFont)
			format = new TextMeasurer(seed.getFormatter().getSize(), 0, seed.getFormatter().getFont());
		HtmlElement style = new HtmlElement(format,
				seed.getCursor(), seed.getCursor(),
				new Point2(0, 0),
				word,
				new Dimension2(1, 1), 0);

		// Order, direction flag, kind tag, transform and scale all come from the seed, so the new
		// word sits where the seed sits and keeps its leading, trailing or body kind.
		style.setOrder(seed.text);
		TextPiece piece = new TextPiece(style);
		piece.setFlowed(seed.isRtl());
		TextLine2 result = new TextLine2(piece, seed.getIndex());
		result.setTransform(seed.getTransform());
		result.setScale(seed.getScale());
		return result;
	}

	/**
	 * <summary>Builds the words and pictures of the line with the spaces between them.</summary>
	 *
	 * @param direction
	 *            the direction
	 * @param offset
	 *            the offset
	 * @param normalSize
	 *            the normal size
	 * @return ArrayList of words.
	 */
	public ArrayList wrapWords(int direction, float offset, float normalSize)
	{

		// An empty line yields an empty list before any parts are collected.
		if (this.isEmpty())
			return new ArrayList();

		ArrayList parts = collectParts();
		// With two or more parts, the writing mode from RenderContext can hand the whole job to
		// distributeSpacing or spreadWords; otherwise the merge loop below runs.
		if (parts.size() > 1 && RenderContext.getInstance().getWritingMode().getKind() == 1 &&
				RenderContext.getInstance().getWritingMode().getOrientation() == 0)
		{
			return distributeSpacing(parts);
		}
		if (parts.size() > 1 && RenderContext.getInstance().getWritingMode().getKind() == 0 &&
				RenderContext.getInstance().getWritingMode().getOrientation() == 1)
		{
			return spreadWords(parts, offset);
		}
		// The loop keeps the text of words not yet emitted in sb and the last two text parts in
		// previous and previousPrevious. snapshots is passed to each wrap call and added to a
		// word's pieces when that word is emitted, and the single-element arrays carry adjustment
		// into and out of wrap.
		ArrayList results = new ArrayList();
		StringBuilder sb = new StringBuilder(this.computeAverage());
		ArrayList snapshots = new ArrayList();

		TextLine2 previous = null;
		TextLine2 previousPrevious = null;
		int total = 0;
		float adjustment = 0;

		for (int i = 0; i < parts.size(); i++)
		{
			TextLine2 current = TypeConverter.as(parts.get_Item(i), TextLine2.class);
			if (current != null)
			{
				// Only the very first part gets a prefix computed from the offset; text that
				// follows a picture does not.
				if (i == 0)
				{
					float[] adjustForStart = { adjustment };
					String start = current.wrap(offset, normalSize, adjustForStart, snapshots, offset, direction);
					adjustment = adjustForStart[0];
					if (start.length() > 0)
					{
						current.setContent(StringHelper.concat(start, current.getContent()));
					}
				}

				if (previous != null)
				{
					sb.append(previous.getContent());

					// The space text comes from wrap, measured from the previous word's left plus
					// the width of its direction.
					float[] adjustForMiddle = { adjustment };
					String space = current.wrap(previous.getLeft() + previous.getDirection().getWidth(), normalSize,
							adjustForMiddle, snapshots, offset, direction);
					adjustment = adjustForMiddle[0];
					total += space.length();
					TextLine2 word = null;
					if (space.length() > 0)
					{
						// A space becomes its own word, seeded from previous, only when it is not
						// a tab, previous has a formatter with flags 0x4 or 0x8 or with nonzero
						// spacing, and previous has no paragraph or a different one from current.
						// Any other space is folded into sb.
						if (!"\t".equals(space)
								&& previous.getFormatter() != null
								&& (previous.getFormatter().getFlags() == 0x4
										|| previous.getFormatter().getFlags() == 0x8
										|| previous.getFormatter()
												.getSpacing() != 0)
								&& (previous.getParagraph() == null
										|| previous.getParagraph() != current.getParagraph())
						)
						{
							word = createWord(space, previous, false);
						}
						else
							sb.append(space);
					}

					// is part of a word?
					if (!current.sameAs(previous) || word != null)
					{
						previous.setContent(sb.toString());
						previous.getPieces().addRange(snapshots);
						sb.setLength(0);
						total = 0;
						// Leading and trailing words take the baseline of the part that follows
						// them.
						if (previous.getIndex() != KIND_BODY)
							previous.setBaseline(current.getBaseline());
						snapshots.clear();
						// Add to the list.
						results.addItem(previous);
						if (word != null)
							results.addItem(word);
					}
				}
			}
			else
			{
				PictureNode pictureNode = TypeConverter.as(parts.get_Item(i), PictureNode.class);
				if (pictureNode != null)
				{
					if (previous != null)
					{
						sb.append(previous.getContent());
						// For direction 0, the gap before the picture is turned into spaces. The
						// ratio of gap to space width is floored, then rounded up when the
						// remainder exceeds about 0.6; ratios of 0.6 or less add none. Example:
						// 2.7 space widths give 3 spaces and 1.5 gives 1.
						if (direction == 0)
						{
							// Add spaces according to the gap before the picture.
							StringBuilder tmp = new StringBuilder();
							double w = (pictureNode.getTransform().getTop() - previous.getBounds().getBottom()) /
									previous.computeSpaceWidth();
							if (w > 0.6000000238418579)
							{
								int delta = (int) MathHelper.floor(w);
								if (w - delta > 0.6000000238418579)
								{
									++delta;
								}
								for (int j = 0; j < delta; j++)
								{
									tmp.append(' ');
								}
							}
							sb.append(tmp.toString());
						}
						previous.setContent(sb.toString());
						if (previous.getIndex() != KIND_BODY && current != null)
							previous.setBaseline(current.getBaseline());
						snapshots.clear();
						// Add to the list.
						results.addItem(previous);
					}
					// A picture closes the pending word and resets the trackers, so the next text
					// part starts fresh without a prefix.
					previousPrevious = null;
					previous = null;
					results.addItem(pictureNode);
					total = 0;
					sb.setLength(0);
				}
			}
			if (previous != null)
			{
				previousPrevious = previous;
			}
			previous = current;
		}

		// A pending last part is emitted here. Any text still in sb is put in front of it,
		// together with a space that previousPrevious.wrap computes for the final gap.
		if (previous != null)
		{
			if (sb.length() != 0 && previousPrevious != null)
			{
				float[] adjust = { adjustment };
				String lastHead = previousPrevious.wrap(previous.getLeft() + previous.getDirection().getWidth(),
						normalSize, adjust, snapshots, offset, direction);
				adjustment = adjust[0];
				if (" ".equals(lastHead))
					total += 1;

				previous.setContent(StringHelper
						.concat((sb.toString()), lastHead, previous.getContent()));
				previous.getPieces().addRange(snapshots);
			}
			snapshots.clear();
			results.addItem(previous);
		}
		return results;
	}

	/**
	 * <summary> Joins close single letters into words and inserts spaces for the wider gaps.</summary>
	 *
	 * @param lst
	 *            the lst
	 * @param offset
	 *            the offset
	 * @return the array list
	 */
	private ArrayList spreadWords(ArrayList lst, float offset)
	{
		ArrayList results = new ArrayList();
		// The offset is compared with the first word's top, and any difference becomes a leading
		// space word whose adjustment excludes one space width. Example: a top of 30, an offset of
		// 10 and a space width of 4 give an adjustment of 16.
		if (lst.size() > 0)
		{
			TextLine2 w = TypeConverter.as(lst.get_Item(0), TextLine2.class);
			float diff = w.getBounds().getTop() - offset;
			if (diff != 0)
			{
				float width = w.computeSpaceWidth();
				TextLine2 firstWord = createWord(" ", w, false);
				firstWord.setAdjustment(diff - width);
				results.addItem(firstWord);
			}
		}

		// gaps between the letters glued into one word.
		List widths = new List();
		StringBuilder sb = new StringBuilder();
		TextLine2 nextWord = null;
		for (int i = 0; i < lst.size() - 1; i++)
		{
			TextLine2 w = TypeConverter.as(lst.get_Item(i), TextLine2.class);
			TextLine2 n = TypeConverter.as(lst.get_Item(i + 1), TextLine2.class);
			// The gap between neighbours is the next top minus this bottom. A gap of at least 0.6
			// space widths counts as a word break, unless the next text already starts with a
			// space.
			float point = n.getBounds().getTop() - w.getBounds().getBottom();
			float shift = w.computeSpaceWidth();
			if (point >= shift * 0.6F
					&& !StringHelper.startsWith(n.getContent(), " "))
			{
				if (nextWord != null)
				{
					// A pending glued group is emitted first and its averaged gap is added to
					// shift, so the inserted space's adjustment is the gap minus the space width
					// and minus that average. Example: a gap of 10, a space of 5 and a group
					// average of 1 give 4.
					TextLine2 group = flushWordGroup(sb, nextWord, widths, results);
					nextWord = null;
					shift += group.getAdjustment();
				}
				else
				{
					// not a set of characters that need to be aggregated.
					results.addItem(w);
				}
				w = createWord(" ", w, false);
				w.setAdjustment(point - shift);
				results.addItem(w);
			}
			else if (n.getContent().length() == 1 && !" ".equals(n.getContent()) && n.sameAs(w))
			{
				// glue very close letters to consider sets of characters as a word.
				if (nextWord == null)
					sb.append(w.getContent());
				sb.append(n.getContent());
				widths.addItem(point);
				nextWord = n;
			}
			else if (nextWord != null)
			{
				widths.addItem(point);
				w = flushWordGroup(sb, nextWord, widths, results);
				nextWord = null;
			}
			else
			{
				// A word outside any group carries the narrow gap that follows it as its
				// adjustment.
				w.setAdjustment(point);
				results.addItem(w);
			}
		}

		// A group still open at the end gets a zero gap to close it; otherwise the last part is
		// added unchanged, because the loop only sees it as a neighbour. wrapWords calls this
		// method only with two or more parts.
		if (nextWord != null)
		{
			widths.addItem(0.0f);
			flushWordGroup(sb, nextWord, widths, results);
		} // otherwise just add the last word.
		else
			results.addItem(lst.get_Item(lst.size() - 1));
		return results;
	}

	/**
	 * Flush word group.
	 *
	 * @param sb
	 *            the sb
	 * @param nextWord
	 *            the next word
	 * @param widths
	 *            Calculated widths
	 * @param results
	 *            the results
	 * @return the created word
	 */
	private static TextLine2 flushWordGroup(StringBuilder sb, TextLine2 nextWord,
			List<Float> widths, ArrayList results)
	{
		TextLine2 w;
		// The word is seeded from the last glued letter, and its adjustment is the mean of the
		// recorded gaps: gaps of 1, 2 and 3 give 2. Callers add at least one gap before calling,
		// which keeps the division defined, and sb and widths are cleared for the next group.
		w = createWord(sb.toString(), nextWord, false);
		float average = 0;
		Iterator iterator = widths.iterator();
		while (iterator.hasNext())
		{
			Float f = (Float) iterator.next();
			average += f;
		}
		w.setAdjustment(average / widths.size());
		widths.clear();
		sb.setLength(0);
		results.addItem(w);
		return w;
	}

	/**
	 * <summary> Distributes spaces between words</summary>
	 *
	 * @param lst
	 *            the lst
	 * @return the array list
	 */
	private static ArrayList distributeSpacing(ArrayList lst)
	{
		ArrayList results = new ArrayList();

		// collect the gaps between words.
		List widths = new List();
		float maxWidth = 0;
		List spaces = new List();
		List nonStandardWidths = new List();
		List indices = new List();

		// Each pair of neighbours is measured. width is the gap from this word's bottom to the
		// next top; with a nonzero indent, previousWidth is the gap measured from this word's top
		// plus the indent.
		for (int i = 0; i < lst.size() - 1; i++)
		{
			TextLine2 w = TypeConverter.as(lst.get_Item(i), TextLine2.class);
			TextLine2 next = TypeConverter.as(lst.get_Item(i + 1), TextLine2.class);
			float width = next.getBounds().getTop() - w.getBounds().getBottom();
			float previousWidth = 0f;
			if (!FloatUtils.areEqual(w.getIndent(), 0f))
			{
				previousWidth = next.getBounds().getTop() - (w.getBounds().getTop() + w.getIndent());
			}
			float defaultSpace;
			// The space width comes from the word's own font, unless that font has no space glyph;
			// then the render context's default font measures it at the word's size.
			if (w.getFormatter().getFont().getCharMap().getGlyph(' ') == null)
				defaultSpace = RenderContext.getInstance().getDefaultFont().getFont()
						.measureChar(' ', w.getFormatter().getSize());
			else
				defaultSpace = w.getFormatter().getCharWidth(' ');
			float broadSpace = 0.6F;
			// A single-character word that is a comma, or a period not followed by another period,
			// uses the lower threshold of 0.55, so a gap after it counts as a space sooner.
			if (w.getContent().length() == 1 &&
					(StringHelper.endsWith(w.getContent(), ".") &&
							!StringHelper.startsWith(next.getContent(), ".") ||
							StringHelper.endsWith(w.getContent(), ",")))
			{
				broadSpace = 0.55F;
			}
			// A narrow gap is replaced by the indent-based gap when that one is wider and reaches
			// the threshold; maxWidth is lowered by the difference, and the gap is then classed as
			// a space.
			if (width < defaultSpace * broadSpace && previousWidth > width && previousWidth >= defaultSpace * broadSpace)
			{
				maxWidth -= previousWidth - width;
				width = previousWidth;
			}

			// Narrow gaps are letter spacing and feed averageWidth. Each wide gap records its
			// excess over the space width, the space width itself, and the index of the element on
			// its left.
			if (width < defaultSpace * broadSpace)
			{
				widths.addItem(width);
				maxWidth += width;
			}
			else
			{
				spaces.addItem(width - defaultSpace);
				nonStandardWidths.addItem(defaultSpace);
				indices.addItem(i);
			}
		}
		float averageWidth = widths.size() == 0 ? 0 : (maxWidth / widths.size());
		float spaceDiff = 0.0f;
		float spaceWidth = 0.0f;
		boolean constantSpaces = true;
		if (spaces.size() > 0)
		{
			for (int i = 0; i < spaces.size(); i++)
			{
				Float expandedSpaceWidth = (Float) spaces.get_Item(i);
				// Each excess is reduced by two letter gaps, and spaceWidth is the mean of the
				// results. Example: a space of 4, gaps of 10 and 12 and an averageWidth of 1 give
				// 4 and 6, with a mean of 5.
				Float value = expandedSpaceWidth.floatValue() - 2.0f * averageWidth;
				spaces.set_Item(i, value);
				spaceDiff += value;
			}
			spaceWidth = spaceDiff / spaces.size();
			if (spaces.size() > 1)
			{
				// have variation, but may be equal.
				for (int i = 0; i < spaces.size(); i++)
				{
					float value = ((Float) spaces.get_Item(i)).floatValue();
					float max = MathHelper.max(spaceWidth, value);
					if (max == 0)
						max = 0.00001f;
					// detect whether significant variation takes place (>0.05)
					if (value > ((Float) nonStandardWidths.get_Item(i)).floatValue() * 0.1 &&
							MathHelper.min(spaceWidth, value) / max < 0.95f)
					{
						constantSpaces = false;
						break;
					}
				}
			}
		}

		if (constantSpaces)
		{
			StringBuilder sb = new StringBuilder();
			boolean startWord = true;
			// just group everything and distribute space evenly
			for (int i = 0; i < lst.size(); i++)
			{
				TextLine2 current = null;
				TextLine2 next = null;
				TextLine2 group = TypeConverter.as(lst.get_Item(i), TextLine2.class);
				if (startWord)
				{
					sb.append(group.getContent());
					startWord = false;
				}
				if (i < lst.size() - 1)
				{
					// seek same
					next = TypeConverter.as(lst.get_Item(i + 1), TextLine2.class);
					// A separate space word with a new font measurer is prepared when the group
					// has letter spacing and a paragraph, and next's width exceeds the paragraph
					// bottom by more than 1.
					if (group.getFormatter().getSpacing() != 0 &&
							group.getParagraph() != null &&
							next != null &&
							(next.getBounds().getWidth() - group.getParagraph().getBounds()
									.getBottom() > 1)

					)
					{
						current = createWord(" ", group, true);
						current.setAdjustment(averageWidth);
						current.setSpaceWidth(spaceWidth);
					}

				}
				boolean breakWord = false;
				// indices is consumed in order, so only its head needs to be compared with i.
				if (indices.size() > 0 && ((Integer) indices.get_Item(0)).intValue() == i)
				{
					if (current != null)
					{
						breakWord = true;
					}
					else
					{
						sb.append(" ");
					}
					indices.removeAt(0);
				}
				if (!breakWord && i < lst.size() - 1)
				{
					next = TypeConverter.as(lst.get_Item(i + 1), TextLine2.class);
					if (next.sameAs(group) && next.getIndex() != KIND_TRAILING && next.getIndex() != KIND_LEADING)
					{
						sb.append(next.getContent());
					}
					else
					{
						breakWord = true;
					}
				}
				else
					breakWord = true;
				if (breakWord)
				{
					// The fragment is seeded from the last part it covers and carries averageWidth
					// and the shared spaceWidth; the prepared space word, if any, follows it.
					addWordFragment(group, sb.toString(), averageWidth, spaceWidth, results);
					sb.remove(0, sb.length());
					if (current != null)
						results.addItem(current);
					startWord = true;
				}
			}
		}
		else
		{
			// group the wide spaces into runs of similar width.
			ArrayList computedSpaces = new ArrayList();
			ArrayList sequence = new ArrayList();
			float averageMultiplier = 0.0f;
			int windowThickness = 0;
			// Runs of wide gaps with similar excess are averaged together. A run closes when a
			// value differs by 5% or more from the running mean, or when the parts around the gap
			// differ in style; its mean is then stored with the index where the next run starts.
			for (int i = 0; i < spaces.size(); i++)
			{
				float s = ((Float) spaces.get_Item(i)).floatValue();
				// When both this value and the running sum are negative, the sum is stored
				// undivided and a new run starts.
				if (s < 0 && averageMultiplier < 0)
				{
					// new independent component is ready.
					computedSpaces.addItem(TypeConverter.box(averageMultiplier));
					sequence.addItem(indices.get_Item(i));
					averageMultiplier = s;
					windowThickness = 1;
				}
				else
				{
					averageMultiplier += s;
					++windowThickness;
					float averageSpace = averageMultiplier / windowThickness;
					float max = MathHelper.max(averageSpace, s);
					if (max == 0)
						max = 0.00001f;
					// we catch a new component, otherwise we aggregates groups.
					int ii = (Integer) indices.get_Item(i);
					if (MathHelper.min(averageSpace, s) / max < 0.95f
							|| !LineBuilder.sameStyle(((TextLine2) lst.get_Item(ii)).getFormatter(),
									((TextLine2) lst.get_Item(ii + 1)).getFormatter()))
					{
						// The mean of the closed run leaves out the current value. Example:
						// excesses of 5, 5 and 9 give a running mean of 6.33 at the third; 6.33/9
						// is about 0.70, so 5 is stored and 9 starts a new run.
						if (windowThickness > 1)
							--windowThickness;
						computedSpaces.addItem((averageMultiplier - s) / windowThickness);
						sequence.addItem(indices.get_Item(i));
						averageMultiplier = s;
						windowThickness = 1;
					}
				}
			}

			// An open run is stored against the last wide-gap index unless its sum is zero.
			if (averageMultiplier != 0)
			{
				computedSpaces.addItem(averageMultiplier / windowThickness);
				sequence.addItem(indices.get_Item(indices.size() - 1));
			}

			StringBuilder sb = new StringBuilder();
			boolean startWord = true;
			// substantialWidth starts at the first run's width and moves on as run boundaries are
			// passed.
			float substantialWidth = (computedSpaces.size() == 0) ? 0
					: ((Float) computedSpaces.get_Item(0)).floatValue();
			for (int i = 0; i < lst.size(); i++)
			{
				TextLine2 current = null;
				TextLine2 group = TypeConverter.as(lst.get_Item(i), TextLine2.class);
				if (startWord)
				{
					sb.append(group.getContent());
					startWord = false;
				}
				TextLine2 next = null;
				if (i < lst.size() - 1)
				{
					// seek same
					next = TypeConverter.as(lst.get_Item(i + 1), TextLine2.class);
					// A space word is prepared when letter spacing starts here or holds with a
					// paragraph. It also needs either no paragraph, or next's width to exceed the
					// paragraph bottom by more than 0.6 times next's width minus this group's
					// bottom.
					if (next != null && (group.getFormatter().getSpacing() != 0 && group.getParagraph() != null ||
							group.getFormatter().getSpacing() == 0 && next.getFormatter().getSpacing() != 0) &&

							(group.getParagraph() == null || next.getBounds().getWidth() - group.getParagraph().getBounds().getBottom() > (next.getBounds().getWidth() - group.getBounds().getBottom()) * 0.6F)
					)
					{
						current = createWord(" ", group, true);
						current.setAdjustment(averageWidth);
						current.setSpaceWidth(substantialWidth);
					}
				}
				boolean breakWord = false;
				boolean javaGroupsCaptured = false;
				// At a run boundary the word always breaks and takes the width of the run that
				// ended. A style change there forces a space word, and any space word here takes
				// the following run's width if one remains.
				if (sequence.size() > 0 && ((Integer) sequence.get_Item(0)).intValue() == i)
				{
					breakWord = true;
					substantialWidth = (Float) computedSpaces.get_Item(0);
					sequence.removeAt(0);
					computedSpaces.removeAt(0);
					javaGroupsCaptured = true;
					// insert a space between different styles
					if (next != null)
					{
						if (!LineBuilder.sameStyle(group.getFormatter(), next.getFormatter()))
						{
							current = createWord(" ", group, true);
							current.setAdjustment(averageWidth);
							current.setSpaceWidth(substantialWidth);
						}
					}
					if (current != null && computedSpaces.size() > 0)
					{
						current.setSpaceWidth(TypeConverter
								.convert(computedSpaces.get_Item(0), float.class).floatValue());
					}
				}
				if (indices.size() > 0 && ((Integer) indices.get_Item(0)).intValue() == i)
				{
					if (current != null)
					{
						breakWord = true;
					}
					else if (!javaGroupsCaptured)
					{
						// Where right-to-left text is followed by a part starting with a
						// left-to-right character, the space is not written inline; if the word
						// then breaks, the space opens the next fragment instead.
						if (sb.length() > 0)
						{
							if (BidiText.isRtlChar(sb.charAt(sb.length() - 1)))
							{
								if (lst.size() > i + 1)
								{
									TextLine2 e = TypeConverter.as(lst.get_Item(i + 1), TextLine2.class);
									if (!StringHelper.isNullOrEmpty(e.getContent())
											&& !BidiText.isRtlChar(e.getContent().charAt(0)))
									{
										javaGroupsCaptured = true;
									}
								}
							}
						}
						if (!javaGroupsCaptured)
							sb.append(" ");
					}
					indices.removeAt(0);
				}
				if (!breakWord)
				{
					if (i < lst.size() - 1)
					{
						next = TypeConverter.as(lst.get_Item(i + 1), TextLine2.class);
						if (next.sameAs(group) && next.getIndex() != KIND_TRAILING
								&& next.getIndex() != KIND_LEADING)
						{
							// While runs remain, the width follows the pending run.
							if (sequence.size() > 0)
								substantialWidth = (Float) computedSpaces.get_Item(0);
							sb.append(next.getContent());
						}
						else
							breakWord = true;
					}
					else
						breakWord = true;
				}
				if (breakWord)
				{
					addWordFragment(group, sb.toString(), averageWidth, substantialWidth, results);
					sb.remove(0, sb.length());
					if (current != null)
						results.addItem(current);
					else if (javaGroupsCaptured)
						sb.append(" ");
					startWord = true;
				}
			}
		}

		// Every item added in this method is a TextLine2, so the last one can take the carriage
		// return that ends the line.
		if (results.size() > 0)
		{
			TextLine2 t = TypeConverter.as(results.get_Item(results.size() - 1), TextLine2.class);
			t.setContent(StringHelper.concat(t.getContent(), "\r"));
		}

		return results;
	}

	/**
	 * Adds the word fragment to the resulting collection.
	 *
	 * @param ps
	 *            the ps
	 * @param content
	 *            the content
	 * @param averageWidth
	 *            the average width
	 * @param spaceWidth
	 *            the space width
	 * @param results
	 *            the results
	 */
	private static void addWordFragment(TextLine2 ps, String content, float averageWidth,
			float spaceWidth, ArrayList results)
	{
			// Keeps the seed's font, unlike the space words, which request a new measurer.
			TextLine2 word = createWord(content, ps, false);
			word.setAdjustment(averageWidth);
			word.setSpaceWidth(spaceWidth);
			results.addItem(word);
	}


	private ArrayList collectParts()
	{
		ArrayList parts = new ArrayList();
		// The leading and trailing lines contribute only text pieces, each tagged with its kind.
		// Body text pieces get KIND_BODY, body pictures are kept as they are, and other items are
		// skipped.
		if (hasLeading)
		{
			Iterator iterator = leading.iterator();
			while (iterator.hasNext())
			{
				LinePosition p = (LinePosition) iterator.next();
				TextPiece piece = TypeConverter.as(p.getItem(), TextPiece.class);
				if (piece != null)
				{
					parts.addItem(new TextLine2(piece, KIND_LEADING));
				}
			}
		}

		if (hasTrailing)
		{
			Iterator iterator = trailing.iterator();
			while (iterator.hasNext())
			{
				LinePosition p = (LinePosition) iterator.next();
				TextPiece piece = TypeConverter.as(p.getItem(), TextPiece.class);
				if (piece != null)
				{
					parts.addItem(new TextLine2(piece, KIND_TRAILING));
				}
			}
		}

		Iterator iterator = this.iterator();
		while (iterator.hasNext())
		{
			LinePosition p = (LinePosition) iterator.next();
			TextPiece piece = TypeConverter.as(p.getItem(), TextPiece.class);
			if (piece != null)
			{
				parts.addItem(new TextLine2(piece, KIND_BODY));
			}
			else
			{
				PictureNode pn = TypeConverter.as(p.getItem(), PictureNode.class);
				if (pn != null)
					parts.addItem(pn);
			}
		}
		// The kind tags keep each part's origin once sorting has mixed the parts together.
		parts.sort(POSITION_ORDER);
		return parts;
	}

	/**
	 * <summary>Returns the font format of the first text piece in the line.</summary>
	 *
	 * @return the format
	 */
	public TextMeasurer computeDensity()
	{
		// Only the body is searched, and the first piece's format is returned even if it is null.
		Iterator iterator = this.iterator();
		while (iterator.hasNext())
		{
			LinePosition p = (LinePosition) iterator.next();
			TextPiece piece = TypeConverter.as(p.getItem(), TextPiece.class);
			if (piece != null)
			{
				return piece.getFormat();
			}
		}
		return null;
	}

	/**
	 * Checks whether the last leading element ends at the bottom of the line
	 * and does not start at the given position.
	 *
	 * @param splitter
	 *            the splitter
	 * @return true if the line is split there
	 */
	public boolean isSplitAt(float splitter)
	{
		// Tests leading for null and emptiness instead of checking hasLeading. The last element is
		// the one with the highest insertion index, and its bottom is compared with the combined
		// bounds that getTransform returns.
		if (this.leading != null && this.leading.computeAverage() != 0)
		{
			// compare floats and check if the offset have been found
			if (!FloatUtils.areEqual(this.leading.getElement(this.leading.computeAverage() - 1)
					.getTransform().getBottom(), this.getTransform().getBottom()))
				return false;
			else
				return !FloatUtils.areEqual(this.leading.getElement(this.leading.computeAverage() - 1)
						.getTransform().getLeft(), splitter);
		}
		return false;
	}

	/**
	 * <summary>Creates the run that represents the content in the line.</summary>
	 *
	 * @return the run collection
	 */
	public StreamContext computeLevel()
	{
		StreamContext collection = new StreamContext();
		// Only the side parts are collected, trailing first and then leading; body positions are
		// not added, and the same position objects are handed to the collection.
		if (hasTrailing)
		{
			Iterator iterator = trailing.iterator();
			while (iterator.hasNext())
			{
				LinePosition p = (LinePosition) iterator.next();
				collection.addRun(p);
			}
		}
		if (hasLeading)
		{
			Iterator iterator = leading.iterator();
			while (iterator.hasNext())
			{
				LinePosition p = (LinePosition) iterator.next();
				collection.addRun(p);
			}
		}
		return collection;
	}

	/**
	 * Returns the label of this object.
	 *
	 * @return the label.
	 */

	@Override
	public String getLabel()
	{
		// When side parts are present, all elements are merged and sorted by TextSorter before
		// their labels are joined, with a newline at the end; otherwise the superclass label is
		// used as is.
		if (this.hasTrailing | this.hasLeading)
		{
			List items = new List();
			for (int i = 0; i < computeAverage(); i++)
				items.addItem(this.getElement(i));
			if (this.hasTrailing)
			{
				for (int i = 0; i < trailing.computeAverage(); i++)
					items.addItem(this.trailing.getElement(i));
			}
			if (this.hasLeading)
			{
				for (int i = 0; i < leading.computeAverage(); i++)
					items.addItem(this.leading.getElement(i));
			}
			TextSorter.sort(items);
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < items.size(); i++)
			{
				sb.append(
						((Element2) items.get_Item(i))
								.getLabel());
			}
			sb.append("\n");
			return sb.toString();
		}
		else
			return super.getLabel();
	}

	/**
	 * Writes line to console.
	 */

	@Override
	public void dump()
	{
		StringBuilder sb = new StringBuilder();
		// Only the letters and digits of the label are kept before the opening and closing tags
		// are printed to standard output.
		for (int i = 0; i < getLabel().length(); i++)
		{
			char ch = getLabel().charAt(i);
			if (CharHelper.isLetter(ch) || CharHelper.isDigit(ch))
				sb.append(ch);
		}

		System.out.println(StringHelper.format("<TextLine text=\"{0}\">", sb.toString()));
		System.out.println("</TextLine>");
	}

	/**
	 * Returns the depth evaluation for this element.
	 *
	 * @return the depth.
	 */

	@Override
	public int getDepth()
	{
		// Flags are computed lazily and kept until the next successful addElement resets them.
		// addLeading and addTrailing do not reset them, which fits because only body elements are
		// counted.
		if (flags == 0)
			computeStyleFlags();
		return flags;
	}

	/**
	 * Returns the object's size.
	 *
	 * @return the size.
	 */

	@Override
	public Point2 getSize()
	{
		Point2 result = new Point2();
		// An empty body falls back to the size of the first trailing element, then of the first
		// leading one, and throws when neither side part exists. The result is a new Point2 filled
		// by copyTo.
		if (computeAverage() == 0)
		{
			// the trailing or/and leading words are the source for line size computing
			if (hasTrailing)
				trailing.getElement(0).getSize().copyTo(result);
			else if (hasLeading)
				leading.getElement(0).getSize().copyTo(result);
			else
				throw new ImageOutputException("Please report exception. Text line is empty.");
		}
		else
			super.getSize().copyTo(result);
		return result;
	}

	/**
	 * Sets the object's size.
	 *
	 * @param size
	 *            the value to set
	 */

	@Override
	public void setSize(Point2 size)
	{
		// The delta is measured against the body size from the superclass, not against this
		// class's getSize. Example: a body of 100 by 20 and a requested 120 by 25 give a delta of
		// 20 by 5. That delta is passed to shift on the body and on each side line.
		Point2 delta = new Point2(size.getX() - super.getSize().getX(), size.getY() - super.getSize().getY());
		this.shift(delta.copy());
		if (hasTrailing)
			trailing.shift(delta.copy());
		if (hasLeading)
			leading.shift(delta.copy());
		// The bounds are grown directly by the delta here rather than rebuilt by updateBounds.
		bounds.setWidth(bounds.getWidth() + delta.getX());
		bounds.setHeight(bounds.getHeight() + delta.getY());
	}

	/**
	 * Reports whether addTrailing has ever been called on this line.
	 */
	public boolean hasTrailingPart()
	{
		return hasTrailing;
	}

	/**
	 * Reports whether addLeading has ever been called on this line.
	 */
	public boolean hasLeadingPart()
	{
		return hasLeading;
	}

}
