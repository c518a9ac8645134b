package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.boxes.CharBoxInfo;
import com.aspose.slides.internal.chars.CharClassifier;
import com.aspose.slides.internal.extents.Extent;
import com.aspose.slides.internal.extents.ExtentFactory;
import com.aspose.slides.internal.fonts.FontMetrics;
import com.aspose.slides.internal.fonts.FontMetricsResolver;
import com.aspose.slides.internal.layout.CharNode;
import com.aspose.slides.internal.layout.GlueItem;
import com.aspose.slides.internal.layout.ItemGroup;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.OutputWriter;
import com.aspose.slides.internal.layout.PenaltyItem;
import com.aspose.slides.internal.layout.SegmentStyler;
import com.aspose.slides.internal.layout.SequenceGroup;
import com.aspose.slides.internal.segments.CharSegment;
import com.aspose.slides.internal.sequence.SequenceItem;
import com.aspose.slides.internal.styles.BorderStyle;
import com.aspose.slides.ms.System.CharUtils;

/**
 Class that breaks TextRun with one character.
*/
public class CharBreaker extends LayoutBase
{
	/**
	 * The char segment is built once in initialize, and layout reuses it through getCurrent.
	 */
	private Extent slice;
	private int spanWidth;
	private FontMetrics state;
	private BorderStyle style = null;

	/** 
	 Initializes new instance.
	 
	 @param info Particular layout operation parameters.
	*/
	public CharBreaker(CharBoxInfo info)
	{
		super(info);
	}

	/** 
	 Initializes internal fields and detects line state.
	*/
	@Override
	public void initialize()
	{
		CharBoxInfo box = (CharBoxInfo)info;
		state = FontMetricsResolver.resolve(box, this);
		slice = ExtentFactory.get(box.getFontKey()).getExtent();
		spanWidth = box.getMetricsSource().measure(state);
		style = box.getBorderStyle();
		setFrame(style);
		CharSegment item = buildBreakRun(box);
		item.setBaseline(state.getAscent());
		setCurrent(item);
	}

	private CharSegment buildBreakRun(CharBoxInfo box)
	{
		CharSegment item = new CharSegment();
		int flag = 0;
		char ch = box.getCharacter();
		int value = state.getCharWidth(ch);
		int length = 0;
		int index = box.getIndex();
		// An ignorable special char leaves the segment without characters. Other special chars are
		// stored as a break character with their replacement and a length of 0.
		if (CharClassifier.isSpecial(ch))
		{
			if (!CharClassifier.isIgnorable(ch))
			{
				item.setBreakCharacter(ch, value, CharClassifier.getReplacement(ch), length, index);
			}
		}
		else
		{
			// A negative index means no index mapping is passed.
			int[] indexes = (index >= 0) ? new int[]{index} : null;
			item.setCharacters(CharUtils.charToString(ch), value, null, indexes, (int[][]) null, flag);
		}
		SegmentStyler.applyStyle(item, box.getStyle());
		SegmentStyler.applyForeground(item, box.getForeground());
		SegmentStyler.applyBackground(item, box.getBackground());
		return item;
	}

	/** 
	 Creates a collection of layout items.
	 
	 @param context Current formatting context.
	 @param availableWidth Available width.
	 @return Collection of sequence items or null if formatting should be skipped.
	*/
	@Override
	public List<SequenceItem> layout(OutputWriter context, int availableWidth)
	{
		current = getCurrent(context);
		ItemGroup segment = new SequenceGroup();
		// Without a current segment the char is skipped: it is marked formatted and null is
		// returned.
		if (current == null)
		{
			setFormatted(true);
			return null;
		}

		CharBoxInfo box = (CharBoxInfo) info;

		Extent re = Extent.of(current.getLength());

		current.setHeight(state.getAscent() - state.getDescent());
		SegmentStyler.applyFont(current, state);
		current.setFlag(7, box.getDecoration().isUnderline());

		format = new LineSegment(state, state.getLineHeight(), box.getTabStops(), box.getIndent(), box.getTopPosition(), box.getAlignment(), context.getLayoutMode());

		addBorderItems(segment);

		result = new LayoutBase.LayoutResult((short) 0, re, false, format);

		// A single slice yields one box. Otherwise the box is followed by zero-width penalty, glue
		// and box items owned by node -1.
		if (slice.isSingle())
		{
			segment.addItem(new BreakItem(result.range.getSize(), result.style, wrapNode(new CharNode(this, 0)),false));
		}
		else
		{
			segment.addItem(new BreakItem(result.range.getSize(), result.style, wrapNode(new CharNode(this, 0)),false));

			segment.addItem(new PenaltyItem(0, 1000, false, new CharNode(this, -1),true));
			segment.addItem(new GlueItem(0,0, 0, new CharNode(this, -1),true));
			segment.addItem(new BreakItem(0, null, wrapNode(new CharNode(this, -1)),true));
		}

		addTrailingItems(segment);

		List<SequenceItem> items = new List<SequenceItem>();
		items.addItem(segment);

		setFormatted(true);
		return items;
	}

	/** 
	 Obtains current breaker state, to reflect resource limits in output.
	 
	 @param limiter Resource limiter.
	 @return State name.
	*/
	@Override
	public String describe(LayoutNode limiter)
	{
		return ((CharSegment)current).getText();
	}

	/** 
	 Configures breaker state.
	 
	 @param limiter Resource limiter.
	 @param config Resource control parameters.
	*/
	@Override
	public void configure(LayoutNode limiter, LimitConfig config)
	{
		// Only a call that sees level 1 marks the break and done. The level is always left at 1,
		// so a second call does both.
		if (config.getLevel() == 1)
		{
			result.hasBreak = true;
			done = true;
		}
		config.setLevel(1);
	}

	/** 
	 Marks some item incomplete to abort layout completely.
	 Returns true if whole breaker slice should be rearranged.
	 
	 @param items Items being formatted.
	*/
	@Override
	public boolean markIncomplete(List<SequenceItem> items)
	{
		// This returns true only after configure has seen level 1.
		setFormatted(false);
		return done;
	}

	/** 
	 Creates a collection of layout items for particular portion of node.
	 
	 @param items Items set that was reformatted, if exists.
	 @param availableWidth Available width.
	*/
	@Override
	public List<SequenceItem> layoutFrom(List<SequenceItem> items, int availableWidth)
	{
		// A suppressed breaker returns null without marking itself formatted.
		if (isSuppressed())
		{
			return null;
		}

		List<SequenceItem> el = new List<SequenceItem>();

		addBorderItems(el);

		// The box shrinks by kind times the slice size, and the glue takes that amount. For
		// example, range 30, kind 2 and slice 5 give a box of 20.
		if (!slice.isSingle() && result.kind != 0)
		{
			el.addItem(new BreakItem(result.range.getSize() - result.kind * slice.getSize(), result.style, wrapNode(new CharNode(this, 0)),false));

			el.addItem(new PenaltyItem(0, 1000, false, new CharNode(this, -1),true));
			el.addItem(new GlueItem(slice.scale(result.kind),new CharNode(this, -1),true));
			el.addItem(new BreakItem(0, null, wrapNode(new CharNode(this, -1)),true));

			// After a break is flagged, a penalty of spanWidth with value 50 is appended.
			if (result.hasBreak)
			{
				el.addItem(new PenaltyItem(spanWidth, 50, true, new CharNode(this, -1),false));
			}
		}
		else
		{
			el.addItem(new BreakItem(result.range.getSize(), result.style, wrapNode(new CharNode(this, 0)),false));

			if (result.hasBreak)
			{
				el.addItem(new PenaltyItem(spanWidth, 50, true, new CharNode(this, -1),false));
			}
		}

		addTrailingItems(el);
		setFormatted(true);
		return el;
	}
}
