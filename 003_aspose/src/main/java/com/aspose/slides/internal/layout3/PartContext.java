/*
 * Lays out one part inside a DocumentContainer and later turns that layout into drawing state.
 * layout measures the runs and reserves width, either from the part's layout mode or through a
 * LayoutStrategy. When clamped, it first shares width among the FitCache items in fitLines. It
 * then builds lines with a LineLayouter and wraps the resulting runs with markers and border runs.
 * arrangeItems must come after layout, because it reuses the lineBuilder that layout created; it
 * positions the line, flushes deferred draws and border, offset, style and size settings into a
 * lazily created DrawContext, then clears the per-pass flags. ReentryGuard keeps a second
 * PartContext on the same thread from redistributing widths while another one is inside fitLines.
 */
package com.aspose.slides.internal.layout3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.ComplexScriptRun;
import com.aspose.slides.internal.layout.DefaultScriptRun;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.EncryptionRecord;
import com.aspose.slides.internal.layout.LayoutContainer;
import com.aspose.slides.internal.layout.LayoutStrategy;
import com.aspose.slides.internal.layout.LineMeasurer;
import com.aspose.slides.internal.layout.MarkerRun;
import com.aspose.slides.internal.layout.MeasureContext;
import com.aspose.slides.internal.layout.MeasureResult;
import com.aspose.slides.internal.layout.MeasureState;
import com.aspose.slides.internal.layout.RunItem;
import com.aspose.slides.internal.layout.RunPainter;
import com.aspose.slides.internal.layout.Side;
import com.aspose.slides.internal.runs.LayoutRun;
import com.aspose.slides.internal.runs.Enumerator;
import com.aspose.slides.internal.runs.ListEnumerator;
import com.aspose.slides.internal.target.LayoutTarget;
import com.aspose.slides.internal.arguments.ArgumentInfo;
import com.aspose.slides.internal.drawing.DrawContext;
import com.aspose.slides.internal.drawing.RenderTarget;
import com.aspose.slides.internal.styling.Measure;
import com.aspose.slides.internal.styling.ScaleInfo;
import com.aspose.slides.internal.styling.ShortType;
import com.aspose.slides.internal.styling.StyleValue;
import com.aspose.slides.internal.sizing.SizeSpec;
import com.aspose.slides.internal.model.DocumentPasswordInfo;
import com.aspose.slides.internal.model.LayoutItem;
import com.aspose.slides.internal.conversion.Conversions;
import com.aspose.slides.internal.runtime.ThreadLocalHolder;
import com.aspose.slides.internal.mapping.EnumMapper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;

import java.util.Iterator;

public class PartContext extends LayoutContainer implements EncryptionRecord
{
	/**
	 * Created by layout (and by fitLines) and reused by arrangeItems and getIntValue; it is null
	 * until the first layout call.
	 */
	private LineLayouter lineBuilder;
	/**
	 * Replaced with a fresh FitCache at the end of each fitLines pass, so cached fit data does not
	 * carry into the next pass.
	 */
	private FitCache fitCache = null;
	public DrawContext drawContext;
	/**
	 * Zero means not yet computed: layout fills it once from computeLimit when not clamped, and
	 * resetFlags sets it back to zero. getIntValue reports it, rounded, for key 11.
	 */
	private double fitScale;
	/**
	 * Starts true; prepareLayout clears it when the part is not clamped and the layout mode kind
	 * is not 9, which lets layout reserve the cached fit width.
	 */
	private boolean autoSize = true;
	/**
	 * These four flags are set by markUnset and markUnsetMargin, read by the border painting in
	 * arrangeItems, and cleared by getBreakType.
	 */
	private boolean leftUnset;
	private boolean rightUnset;
	private boolean topUnset;
	private boolean bottomUnset;
	/**
	 * Recorded by setSize for applySizes and cleared by getBreakType after each pass.
	 */
	private SizeSpec widthValue;
	private SizeSpec heightValue;
	/**
	 * Half of the resolved line spacing above and below; both are zero unless the part is grouped.
	 */
	private int topHalfLeading;
	private int bottomHalfLeading;
	/**
	 * Created on the first deferDraw and emptied by arrangeItems once the entries are painted.
	 */
	private List<PendingDraw> deferredDraws;
	private ComplexScriptRun fallbackProvider;
	/**
	 * Overflow reported by the LineMeasurer in layout; it becomes the scale of each new
	 * DrawContext.
	 */
	private int overflowCount = 0;

	public PartContext(DocumentPasswordInfo document)
	{
		super(document);
		fitCache = new FitCache(document);
	}

	public final DocumentPasswordInfo getDepth()
	{
		return (DocumentPasswordInfo)document;
	}

	public final FitCache createEmptyRun()
	{
		return fitCache;
	}

	@Override
	public void prepareLayout()
	{
		// Paddings are resolved against this context, so they depend on the current level and
		// available space.
		paddingStart = (getDepth().getIndents()).startArgs.resolve(this);
		paddingEnd = (getDepth().getIndents()).endArgs.resolve(this);

		if (getDepth().isGrouped())
		{
			// Integer division truncates, so a resolved spacing of 7 gives a half-leading of 3.
			topHalfLeading = getDepth().getLineSpacing().first().getPrimary().resolve(this) / 2;
			bottomHalfLeading = getDepth().getLineSpacing().second().getPrimary().resolve(this) / 2;
		}
		else
		{
			topHalfLeading = 0;
			bottomHalfLeading = 0;
		}

		// Only an unclamped part whose mode kind is not 9 turns auto sizing off; nothing here sets
		// it back to true.
		if (!getDepth().isClamped() && (getDepth().getLayoutMode().resolveMode(this)).getKind() != 9)
		{
			autoSize = false;
		}
	}

	/**
	 * Clears every per-pass size and unset field; both layout and arrangeItems call it last, so
	 * the next pass starts without stale border or size data.
	 */
	private void getBreakType()
	{
		leftUnset = false;
		rightUnset = false;
		topUnset = false;
		bottomUnset = false;
		widthValue = null;
		heightValue = null;
	}

	public final int createBreak()
	{
		return overflowCount;
	}

	/**
	 * Overrides base layout to apply part-specific border/spacing and
	 * delegates actual wrapping to {@link LineLayouter}.
	 */
	@Override
	public List<LayoutRun> layout(DocumentContainer container, int styleIndex)
	{
		// Measures all runs of the first run list; overflowCount changes only when the measured
		// width differs from the run count or an overflow is reported, and otherwise keeps its
		// earlier value.
		int runCount = getContext().getRuns().getFirst().getCount();
		LineMeasurer measurer = new LineMeasurer(1, 1, container, styleIndex, this);
		MeasureResult measureResult = measurer.measure(0, 1, runCount);

		if (measureResult.getWidth() != runCount || measureResult.getOverflow() != 0)
		{
			overflowCount = measureResult.getOverflow();
		}

		List<LayoutRun> result = new List<LayoutRun>();
		availableSpace = container.getAvailableWidth();

		// A mode kind other than 9 reserves its resolved primary length; kind 9 instead lets the
		// strategy align (when unclamped) and then clamps the available space.
		if ((getDepth().getLayoutMode().resolveMode(this)).getKind() != 9)
		{
			reserveSpace((getDepth().getLayoutMode().resolveMode(this)).getPrimary().resolve(this));
		}
		else
		{
			if (!getDepth().isClamped())
			{
				LayoutStrategy.forKind((getDepth().getStrategyInfo()).getStrategyKind())
					.applyAlignment(this, getDepth().getSpacingMode());
			}
			clampAvailable();
		}

		int fitWidth = fitCache.fitWidth(this);

		// With auto sizing off, the cached fit width raises the reserved level when it is larger.
		if (!autoSize && fitWidth > getLevel())
		{
			reserveSpace(fitWidth);
		}

		int free = availableSpace - getTotalSpace();

		// When the level no longer fits in the free space, the strategy decides how the overflow
		// is handled.
		if (getLevel() > free)
		{
			LayoutStrategy.forKind((getDepth().getStrategyInfo()).getStrategyKind())
				.applyOverflow(this, getDepth().getBreakInfo(), getLevel(),
					container.getAvailableWidth(), getDepth().getSpacingMode());
		}

		if (!getDepth().isClamped() && fitScale == 0.0)
		{
			fitScale = fitCache.computeLimit(this);
		}

		// The left marker, and the first-time flag passed to addLeftRuns, apply only on the first
		// layout call; later calls see resolved set to true.
		if (!resolved)
		{
			addLeftMarker(result, styleIndex);
		}

		if (getDepth().isGrouped())
		{
			addLeftRuns(result, !resolved);
			resolved = true;
			addBorderRuns(container);
		}

		// Width distribution across fit items runs only for clamped parts, before the final line
		// build below.
		if (getDepth().isClamped())
		{
			fitLines(container, styleIndex);
		}

		// A new LineLayouter replaces any one left by fitLines, so arrangeItems and getIntValue
		// use the lines built here.
		lineBuilder = new LineLayouter(this);
		DocumentContainer lineContainer = new DocumentContainer(0);
		lineContainer.setWidth(container.getAvailableWidth());
		lineContainer.setParent(container);
		List<RunItem> segments = lineBuilder.buildLines(lineContainer, styleIndex);

		// Each segment's run index is processed before moveRuns transfers the segments into the
		// result.
		Enumerator<RunItem> itRunCount = new ListEnumerator<RunItem>(segments);
		for (; itRunCount.hasNext();)
		{
			RunItem i = (RunItem)itRunCount.next();
			processItem(i.getRunIndex());
		}

		moveRuns(segments, result);

		// The level is raised to the fit width when the mode kind is 9 or when the level is
		// smaller than that width.
		if ((getDepth().getLayoutMode().resolveMode(this)).getKind() == 9 ||
			getLevel() < createEmptyRun().fitWidth(this))
		{

			updateDepth(createEmptyRun().fitWidth(this));
		}

		container.addRun(getPendingRuns());
		container.addRun(lineContainer.getRuns());
		container.addChild(getImplementsFlag());
		container.addChild(lineContainer.getSegments());

		if (getDepth().isGrouped())
		{
			addRightRuns(result, true);
		}

		addRightMarker(result, styleIndex);

		// A run-style marker goes first in the result only when the container received content and
		// the mapped style is not 9.
		if (!container.isEmpty())
		{
			int runStyle = EnumMapper.mapValue(getDepth().getRunStyle(),
				lineContainer.getBaseline());

			if (runStyle != 9)
			{
				result.insertItem(0, new MarkerRun(getCachedHandle(), 0, -1000,
					runStyle, container));
			}
		}

		// The paragraph-style marker is appended last, using the line container's trailing value.
		int paraStyle = EnumMapper.mapValue(getDepth().getParagraphStyle(),
			lineContainer.getTrailing());

		if (paraStyle != 9)
		{
			result.addItem(new MarkerRun(getCachedHandle(), 0, -1000,
				paraStyle, container));
		}

		markDirty(true);
		getBreakType();
		return result;
	}

	/**
	 * Shares the target width among the FitCache items. The entered path scales each item's
	 * measure from its size range. A nested call that the guard rejects only totals the item
	 * minimum and maximum widths and sizes the container from them.
	 */
	private void fitLines(DocumentContainer container, int styleIndex)
	{
		ReentryGuard guard = newReentryGuard();
		try
		{
			int count = createEmptyRun().getItemCount();

			// No items means nothing to size; the finally block still releases the guard.
			if (count == 0)
			{
				return;
			}

			boolean hasTarget = (getDepth().getLayoutMode().resolveMode(this)).getKind() != 9;
			int targetWidth = hasTarget
				? (getDepth().getLayoutMode().resolveMode(this)).getPrimary().resolve(this)
				: container.getAvailableWidth();
			lineBuilder = new LineLayouter(this);
			DocumentContainer lc = new DocumentContainer(0);
			lc.setWidth(targetWidth);
			lc.setParent(container);
			// Lines are built into a scratch container at the target width; the returned segments
			// are not kept.
			lineBuilder.buildLines(lc, styleIndex);
			List<LayoutItem> dynamicItems = new List<LayoutItem>();
			int totalDynamicSize = 0;

			if (guard.isEntered())
			{
				createEmptyRun().begin(this);
				int baseWidth = createEmptyRun().getBaseWidth(this);

				// A target that differs from the base width, on a part without fixed width, marks
				// a split, resets the cache and skips distribution altogether.
				if (hasTarget && !createEmptyRun().isFixedWidth(this)
					&& targetWidth != baseWidth)
				{
					createEmptyRun().markSplit(this, targetWidth);
					fitCache = new FitCache(getDepth());
					return;
				}

				int delta = createEmptyRun().computeExtra(this, targetWidth);
				boolean fitting = fitCache.isFitting(this);

				if (targetWidth > baseWidth + delta && fitting)
				{
					fitCache.setFit(this, targetWidth);
				}

				// From here on targetWidth is the space left after the base width.
				targetWidth -= createEmptyRun().getBaseWidth(this);

				for (int i = 1; i <= count; i++)
				{
					LayoutItem item = createEmptyRun().getItem(i);

					// Items are indexed from 1; a locked style that resolves to non-zero keeps its
					// width.
					if (item.getStyleInfo().isLocked() &&
						item.getStyleInfo().resolve(this) != 0)
					{
						continue;
					}

					// A percentage item gets factor/100 of the target: factor 25 and target 400
					// give 100. With an old range of min 120, max 150 and preferred 130, the min
					// exceeds 100, so the width becomes 150 and preferred becomes 150.
					ScaleInfo ss = Conversions.castTo(item.getStyleInfo(),
						ScaleInfo.class);

					if (ss != null)
					{
						int preferred;
						int newWidth = preferred = Conversions.toInt32(ss.getFactor() / 100.0 * targetWidth, 14);
						SizeSpec oldSize = item.getSize();
						int min = 0;

						if (oldSize != null)
						{
							if (oldSize.getMin() > newWidth)
							{
								newWidth = oldSize.getMax();
							}

							preferred = oldSize.getPreferred() > newWidth ? oldSize.getPreferred() : newWidth;

							min = oldSize.getMin();
						}

						item.setSize(SizeSpec.range(min, newWidth, preferred));
					}

					SizeSpec newSize = item.getSize();

					if (newSize != null)
					{
						// A flexible item with no maximum (-1) gets an equal fixed share of the
						// line width: 4 items over 800 give 200 each.
						if (!newSize.isFixed() && newSize.getMax() == -1)
						{
							item.setSize(SizeSpec.fixed(
								Conversions.toInt32(1.0F / count * lc.getAvailableWidth(), 13)));
						}

						dynamicItems.addItem(item);
						// The total sums maximum widths, and it is the basis of the scaling ratio
						// below.
						totalDynamicSize += item.getSize().getMax();
					}
					else if (item.defaultSize == 0)
					{
						item.setMeasure(Measure.ofDouble(0.0));
					}
				}
			}
			else
			{
				int minWidth = 0;
				int maxWidth = 0;

				for (int i = 1; i <= count; i++)
				{
					LayoutItem item = createEmptyRun().getItem(i);

					if (item.getSize() == null)
					{
						// Missing sizes are filled from the default width, so the min and max sums
						// below never meet null.
						item.setSize(SizeSpec.fixed(item.defaultSize));
					}

					minWidth += item.getSize().getMin() + item.margin;
					maxWidth += item.getSize().getMax() + item.margin;
				}

				// In auto or percentage mode the width is at least the fit width and the summed
				// minimum, plus both border spaces when grouped.
				if ((getDepth().getLayoutMode().resolveMode(this)).getKind() == 9 ||
					Conversions.isInstanceOf(getDepth().getLayoutMode().resolveMode(this),
						ScaleInfo.class))
				{
					if (targetWidth == 0 || createEmptyRun().fitWidth(this) >
						targetWidth)
					{
						targetWidth = createEmptyRun().fitWidth(this);
					}

					if (minWidth > targetWidth)
					{
						targetWidth = minWidth;
					}

					if (getDepth().isGrouped())
					{
						targetWidth = targetWidth +
							getDepth().getBorders().getLeadingSpace(false) +
							getDepth().getBorders().getTrailingSpace(false);
					}

					updateDepth(targetWidth);
					container.setSize(SizeSpec.range(minWidth, targetWidth,
						targetWidth));
				}
				else
				{
					// Otherwise the resolved primary length is used, but never less than the
					// summed minimum; the maximum is raised to at least that width.
					targetWidth = IndexMath.max((getDepth().getLayoutMode()
						.resolveMode(this)).getPrimary().resolve(this),
						minWidth);

					if (maxWidth < targetWidth)
					{
						maxWidth = targetWidth;
					}

					updateDepth(targetWidth);
					container.setSize(SizeSpec.range(targetWidth, maxWidth,
						maxWidth));
				}
			}

			if (guard.isEntered())
			{
				boolean space = targetWidth > 0;
				double ratio = 0.0;
				if (space)
				{
					// Ratio of free space to the summed maxima, for example 300 / 400 = 0.75; a
					// zero total gives 0.
					ratio = totalDynamicSize == 0
						? 0.0
						: (double)targetWidth / totalDynamicSize;

					// When shrinking, items whose min equals preferred are pinned at their min and
					// removed, with i-- so the next item is not skipped. Example: total 400,
					// target 300, one pinned item of 100 leaves 200 / 300 ≈ 0.67.
					if (ratio < 1.0)
					{
						for (int i = 0; i < dynamicItems.size(); i++)
						{
							LayoutItem item = dynamicItems.get_Item(i);
							SizeSpec size = item.getSize();

							if (size.getMin() == size.getPreferred())
							{
								int x = size.getMin();
								item.setMeasure(Measure.ofInt(x, "mpt"));
								targetWidth -= x;
								totalDynamicSize -= x;
								dynamicItems.removeAt(i);
								i--;
							}
						}

						ratio = totalDynamicSize == 0
							? 0.0
							: (double)targetWidth / totalDynamicSize;
					}
				}

				Iterator it1 = dynamicItems.iterator();
				try
				{
					while (it1.hasNext())
					{
						LayoutItem item = (LayoutItem)it1.next();
						boolean flag = false;
						int newWidth = 0;
						SizeSpec size = item.getSize();

						if (space)
						{
							// Widths grow by the ratio only when an explicit target exists. They
							// shrink by the ratio but never below the min, and otherwise stay at
							// their max. Example: max 200 at ratio 0.5 gives 100, raised to a min
							// of 120.
							if (ratio > 1.0 && hasTarget)
							{
								newWidth = Conversions.toInt32(size.getMax() * ratio, 14);
							}
							else if (targetWidth < totalDynamicSize)
							{
								newWidth = Conversions.toInt32(size.getMax() * ratio, 14);

								if (newWidth < size.getMin())
								{
									newWidth = size.getMin();
									flag = true;
								}
							}
							else
							{
								newWidth = size.getMax();
							}
						}
						else
						{
							newWidth = size.getMax();
						}

						// Both totals fall per item, so a ratio recomputed after clamping to a min
						// covers only the remaining items.
						targetWidth -= newWidth;
						totalDynamicSize -= size.getMax();

						if (flag)
						{
							ratio = totalDynamicSize == 0
								? 0.0
								: (double)targetWidth / totalDynamicSize;
						}

						if (getTotalSpace() < 0)
						{
							int w = container.getAvailableWidth();

							// With negative total space, an item without an explicit target is
							// capped at the container's available width.
							if (newWidth > w && !hasTarget)
							{
								newWidth = w;
							}

							item.setMeasure(Measure.ofInt(newWidth, "mpt"));
						}
						else
						{
							item.setMeasure(Measure.ofInt(newWidth, "mpt"));
						}
					}
				}
				finally
				{
					// The iterator is disposed only if it implements IDisposable.
					if (Conversions.isOfType(it1, IDisposable.class))
					{
						((IDisposable)it1).dispose();
					}
				}
			}

			fitCache = new FitCache(getDepth());
		}
		finally
		{
			if (guard != null)
			{
				// Disposing the guard releases this thread's active owner when it belongs to this
				// context.
				guard.dispose();
			}
		}
	}

	@Override
	protected ComplexScriptRun getCachedHandle()
	{
		// Created once on demand and then reused.
		if (fallbackProvider == null)
		{
			fallbackProvider = new DefaultScriptRun(this, 0);
		}

		return fallbackProvider;
	}

	public final void deferDraw(LayoutItem item, DrawContext drawContext, int order)
	{
		// Merges into the current drawContext, so that context must already exist (see
		// ensureDrawContext); the entry is painted later in arrangeItems.
		mergeDrawContext(drawContext);

		if (deferredDraws == null)
		{
			deferredDraws = new List<PendingDraw>();
		}

		deferredDraws.addItem(new PendingDraw(item, drawContext,
			order));
	}

	@Override
	public void arrangeItems(Enumerator<ComplexScriptRun> runs, DocumentContainer container)
	{
		// The draw context has to exist before any step below writes to it.
		ensureDrawContext(null);
		clearSizeCache();

		if (container.getLeftIndent() != 0)
		{
			applyLength(0.0,
				SizeSpec.fixed(container.getLeftIndent()));
		}

		// When both indent properties are ShortType, the content is centred. A max width of 600
		// and content of 400 give a margin of 100 on each side; a negative margin becomes 0.
		if (Conversions.isInstanceOf((getDepth().getIndents()).firstProperty,
			ShortType.class) &&
			Conversions.isInstanceOf((getDepth().getIndents()).secondProperty,
				ShortType.class))
		{
			int items;
			if ((getDepth().getLayoutMode().resolveMode(this)).getKind() == 9)
			{
				items = createEmptyRun().fitWidth(this) +
					getDepth().getBorders().getLeadingSpace(false) +
					getDepth().getBorders().getTrailingSpace(false);
			}
			else
			{
				items = getLevel();
			}

			int margin = (getMaxWidth() - items) / 2;

			if (margin < 0)
			{
				margin = 0;
			}

			Measure measure = Measure.ofDouble(margin);
			((ArgumentInfo)(getDepth().getIndents()).startArgs)
				.setValue((getDepth().getIndents()).firstProperty, measure);
			((ArgumentInfo)(getDepth().getIndents()).endArgs).setValue(
				(getDepth().getIndents()).secondProperty, measure);
			// Paddings are re-resolved so that applyOffsets below sees the centred margins.
			paddingStart = (getDepth().getIndents()).startArgs.resolve(this);
			paddingEnd = (getDepth().getIndents()).endArgs.resolve(this);
		}

		int runStart = (getDepth().getIndents()).startArgs.resolve(this);
		int lineStart = 0;

		DocumentContainer laid = new DocumentContainer(0);
		laid.setWidth(getLevel());
		// The line built by layout is positioned from the resolved start indent, within the
		// current level.
		lineBuilder.setOffset(runStart);
		lineBuilder.layoutLine(runs, laid);
		int totalWidth = lineStart + lineBuilder.getTotalWidth();
		drawContext.setWidth(totalWidth);

		if (deferredDraws != null)
		{
			// Each deferred draw is attached with its order, its negated bottom offset and the
			// line width, and the list is then cleared so no entry is painted twice.
			Enumerator<PendingDraw> it = new ListEnumerator<PendingDraw>(deferredDraws);
			for (; it.hasNext();)
			{
				PendingDraw pd = (PendingDraw)it.next();

				RunPainter.attachContext(pd.drawContext, pd.item.getBounds(), this, pd.order,
					-pd.drawContext.getBottomOffset(),
					pd.item.getStyleInfo().resolve(this),
					totalWidth);
			}

			deferredDraws.clear();
		}

		if (getDepth().isGrouped())
		{
			RunPainter.applyLeftBorders(drawContext, getDepth().getBorders(),
				leftUnset, rightUnset, false, false, this);
			RunPainter.applyRightBorders(drawContext,
				getDepth().getBorders(), topUnset, bottomUnset, false,
				false, this);
		}

		// Border context, offsets, styles and sizes are applied in that order before flushing.
		RunPainter.applyContext(drawContext, getDepth().getBorders(), this);
		RunPainter.applyOffsets(drawContext, getDepth().getBorders(), paddingStart,
			paddingEnd, this);
		RunPainter.applyStyles(drawContext, getDepth().getRunStyle(),
			getDepth().getParagraphStyle());
		RunPainter.applySizes(drawContext, container.getSize(), widthValue, heightValue);
		flushContext();
		getBreakType();
		// Dropping the context means the next ensureDrawContext call creates a fresh one.
		drawContext = null;
		clearPositions();
	}

	@Override
	public RenderTarget ensureDrawContext(RenderTarget defaultValue)
	{
		if (drawContext == null)
		{
			// A new context takes overflowCount as scale and the level as limit, is merged into
			// drawSink, and receives the part's root items.
			drawContext = new DrawContext();
			drawContext.setScale(overflowCount);
			drawSink.mergeDrawContext(drawContext);
			RunPainter.attachRootItems(drawContext, getDepth().getRootItems());
			drawContext.setLimit(getLevel());
			setContext(drawContext);
		}

		return drawContext;
	}

	@Override
	public void layoutItem(RenderTarget context)
	{
		// Ignored when no draw context exists; otherwise the argument must be a DrawContext.
		if (drawContext != null)
		{
			drawContext.setPadding((DrawContext)context);
		}
	}

	public final void mergeDrawContext(DrawContext context)
	{
		drawContext.mergeDrawContext(context);
	}

	@Override
	public int measure(int baseLine, MeasureContext measureContext)
	{
		return 0;
	}

	@Override
	public void resetMeasure(MeasureState measureState)
	{
	}

	@Override
	public StyleValue getBooleanStyle()
	{
		return getDepth().getBooleanStyle();
	}

	@Override
	public StyleValue getDefaultStyle()
	{
		return getDepth().getDefaultStyle();
	}

	@Override
	public StyleValue getExtendsStyle()
	{
		return getDepth().getExtendsStyle();
	}

	public final boolean getCharState()
	{
		return getDepth().isClamped();
	}

	@Override
	public int getIntValue(int defaultValue, LayoutTarget position)
	{
		// For a LayoutItem owned by this context, key 5 gives the level and key 11 gives the
		// item's line position or the rounded fitScale. Every other key gives 0 without calling
		// the base class.
		if (Conversions.isInstanceOf(position, LayoutItem.class) &&
			position.getOwner() ==
				getOwnerKey())
		{
			switch (defaultValue)
			{
				case 5:
				{
					return getLevel();
				}
				case 11:
				{
					if (lineBuilder != null && getCharState() && ((LayoutItem)position).isReserved())
					{
						Object offset = lineBuilder.getPosition(position);
						// An item the line builder has no position for reads as 0.
						return offset == null
							? 0
							: Conversions.castNonNull(offset, int.class)
								.intValue();
					}

					return Conversions.toInt32(fitScale, 14);
				}
				default:
				{
					return 0;
				}
			}
		}
		else
		{
			switch (defaultValue)
			{
				// For other targets only key 11 is answered here; all other keys go to the base
				// class.
				case 11:
				{
					return Conversions.toInt32(fitScale, 14);
				}
			}
		}

		return super.getIntValue(defaultValue, position);
	}

	@Override
	public final void setSize(Side side, SizeSpec value)
	{
		// Any side other than WIDTH is stored as the height.
		if (Side.WIDTH == side)
		{
			widthValue = value;
		}
		else
		{
			heightValue = value;
		}
	}

	@Override
	public final void markUnset(Side side, SizeSpec flag)
	{
		// Only a null value marks a side as unset; a non-null value is ignored.
		if (flag == null)
		{
			if (Side.WIDTH == side)
			{
				leftUnset = true;
			}
			else
			{
				rightUnset = true;
			}
		}
	}

	@Override
	public final void markUnsetMargin(Side side, SizeSpec flag)
	{
		if (flag == null)
		{
			if (Side.WIDTH == side)
			{
				topUnset = true;
			}
			else
			{
				bottomUnset = true;
			}
		}
	}

	@Override
	public void resetFlags()
	{
		// Besides the base flags, this drops the draw context and the cached fit scale.
		super.resetFlags();
		drawContext = null;
		fitScale = 0.0;
	}

	public static class PendingDraw
	{
		public LayoutItem item;
		public DrawContext drawContext;
		public int order;

		public PendingDraw(LayoutItem item, DrawContext drawContext,
			int order)
		{
			this.item = item;
			this.drawContext = drawContext;
			this.order = order;
		}
	}

	private ReentryGuard newReentryGuard()
	{
		return new ReentryGuard(this);
	}

	/**
	 * Marks the context that currently fits its lines; a nested context on the
	 * same thread is not entered.
	 */
	private static class ReentryGuard implements IDisposable
	{
		/**
		 * One active owner per thread, shared by all guards on that thread.
		 */
		private static final ThreadLocalHolder<PartContext> activeOwner =
			new ThreadLocalHolder<PartContext>(null);
		private final PartContext owner;
		private boolean entered;

		public ReentryGuard(PartContext owner)
		{
			this.owner = owner;
			// Whether the guard entered is fixed at construction; fitLines branches on it.
			entered = tryEnter(owner);
		}

		public final boolean tryEnter(PartContext context)
		{
			// A free slot is claimed, the same context may enter again, and a different context is
			// refused.
			if (activeOwner.get() == null)
			{
				activeOwner.set(context);
				return true;
			}
			else
			{
				if (!ObjectEquality.areEqual(activeOwner.get(), context))
				{
					return false;
				}
				else
				{
					activeOwner.set(context);
					return true;
				}
			}
		}

		public final void exit()
		{
			// Only a guard whose owner holds the slot clears it, so a refused guard never releases
			// another context's claim.
			if (ObjectEquality.areEqual(owner, activeOwner.get()))
			{
				activeOwner.set(null);
			}
		}

		public final boolean isEntered()
		{
			return entered;
		}

		@Override
		public final void dispose()
		{
			if (activeOwner.get() != null)
			{
				exit();
			}
		}
	}
}
