/*
 * Builds one native LayoutRun per pass over a line's runs, and inside that run lays out the inline
 * arguments owned by other containers. The boundary and flag fields are filled by the setBoundary
 * and mark callbacks. createRun reads the flags when it makes the native run, and layoutRuns
 * applies the boundaries when it finishes; createEmptyRun then clears both. layout clears that
 * state, delegates to the base container and appends leading and trailing items when the parent
 * context's counters are non-zero.
 */
package com.aspose.slides.internal.textlayout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.boundaries.BoundaryInfo;
import com.aspose.slides.internal.context.ParentContext;
import com.aspose.slides.internal.layout.ArgumentInfo;
import com.aspose.slides.internal.layout.BoundaryKind;
import com.aspose.slides.internal.layout.ComplexScriptRun;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.EncryptionRecord;
import com.aspose.slides.internal.layout.InlineRun;
import com.aspose.slides.internal.layout.LayoutContainer;
import com.aspose.slides.internal.layout.LayoutHelper;
import com.aspose.slides.internal.layout.RunIterator;
import com.aspose.slides.internal.layout.RunSetup;
import com.aspose.slides.internal.nativelayout.LayoutRun;
import com.aspose.slides.internal.nativelayout.RunContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.runs.LayoutItem;
import com.aspose.slides.internal.runs.ListWrapper;
import com.aspose.slides.internal.runs.RunSource;
import com.aspose.slides.internal.styles.Style;

public class LineLayout extends LayoutContainer implements EncryptionRecord {
	/**
	 * Current native run; created on demand by createRun and set back to null at the end of
	 * layoutRuns so the next pass builds a new one.
	 */
	private LayoutRun nativeLayout;
	/**
	 * The four flags are set only by markStartNull and markEndNull when a null boundary is
	 * reported, and are passed to RunSetup when the native run is created.
	 */
	private boolean leadingStartSet;
	private boolean trailingStartSet;
	private boolean leadingEndSet;
	private boolean trailingEndSet;
	/**
	 * Stored by setBoundary and applied to the native run at the end of layoutRuns.
	 */
	private BoundaryInfo startBoundary;
	private BoundaryInfo endBoundary;

	public LineLayout(ParentContext context) {
		super(context);
	}

	/**
	 * The constructor takes a ParentContext, so this cast matches the context passed in.
	 */
	protected final ParentContext getDepth() {
		return (ParentContext) this.context;
	}

	@Override
	public void initialize() {
		this.paddingStart = this.getDepth().getContext().paddingStartFactory.createPadding(this);
		this.paddingEnd = this.getDepth().getContext().paddingEndFactory.createPadding(this);
	}

	/**
	 * Creates nothing: it clears the four flags and both boundaries, and runs before each layout
	 * and after each runs pass so one pass does not see another's state.
	 */
	private void createEmptyRun() {
		this.leadingStartSet = false;
		this.trailingStartSet = false;
		this.leadingEndSet = false;
		this.trailingEndSet = false;
		this.startBoundary = null;
		this.endBoundary = null;
	}

	@Override
	public List<LayoutItem> layout(DocumentContainer document, int inlineIndex) {
		this.createEmptyRun();
		List<LayoutItem> layouts = super.layout(document, inlineIndex);
		// Leading and trailing items are appended after the base layout, each only when its
		// counter is non-zero.
		int leadingCount = this.getDepth().getLeadingCounter().getCount();
		if (leadingCount != 0) {
			LayoutHelper.addLeading(layouts, leadingCount);
		}
		int trailingCount = this.getDepth().getTrailingCounter().getCount();
		if (trailingCount != 0) {
			LayoutHelper.addTrailing(layouts, trailingCount);
		}

		return layouts;
	}

	@Override
	public void layoutRuns(RunSource<ComplexScriptRun> source, DocumentContainer result) {
		// Makes sure the native run exists first; a non-empty result also gets a boundary at
		// position 0 spanning its length.
		this.createRun(null);
		if (result.getLength() > 0) {
			this.addBoundary(0.0, BoundaryInfo.fromLength(result.getLength()));
		}
		this.resetRunState();
		DocumentContainer context = new DocumentContainer(0);
		ArgumentInfo first = null;
		ArgumentInfo current = null;
		ComplexScriptRun startBoundary = null;
		ComplexScriptRun endBoundary = null;
		List list = new List<>();
		// Remembers the first and last runs with a non-negative index and collects each InlineRun
		// argument owned by another container; first becomes the owner of the first collected
		// argument and current the owner of the last.
		while (source.hasNext()) {
			ComplexScriptRun next = source.next();
			if (next.getIndex() >= 0) {
				if (startBoundary == null) {
					startBoundary = next;
				}
				endBoundary = next;
			}
			if (ValueConverter.isInstanceOf(next, InlineRun.class) && next.getArgument() != null) {
				if (next.getArgument().getOwner() != this) {
					list.addItem(next.getArgument());
					current = next.getArgument().getOwner();
					if (first == null) {
						first = current;
					}
				}
			}
		}
		// The two markRange calls bracket the argument layouts and use the same start and end
		// runs.
		this.markRange(true, startOf(startBoundary), endOf(endBoundary));
		RunIterator iterator = new RunIterator<>(new ListWrapper<>(list));
		ArgumentInfo argument;
		// One DocumentContainer is reused for every argument, so offset, style and both flags are
		// reset before each layoutItem call; flag 32 marks the item identical to first, flag 128
		// the item identical to current.
		while ((argument = iterator.next()) != null) {
			context.setOffset(result.getOffset());
			context.setFlag(32, (argument == first ? true : false));
			context.setFlag(128, (argument == current ? true : false));
			context.setStyle(result.getStyle());
			argument.layoutItem(iterator, context);
		}
		this.markRange(false, startOf(startBoundary), endOf(endBoundary));
		// The run then gets its owner and the stored boundaries, the context is flushed, the run
		// and state are cleared for the next pass, and the last indexed run is recorded.
		RunSetup.setOwner(this.nativeLayout, this.getDepth().getCachedHandle(), this);
		RunSetup.applyBoundaries(this.nativeLayout, result.getOffset(), this.startBoundary, this.endBoundary);
		this.flushContext();
		this.nativeLayout = null;
		this.createEmptyRun();
		this.setLastRun(endBoundary);
	}

	@Override
	public RunContext createRun(RunContext nestedRun) {
		// Only the first call in a pass builds a run; later calls return the same one. The four
		// flags are read here, so marks made after creation reach only the next run. The level
		// offset is baseLevel minus the current level, for example 2 - 1 = 1.
		if (this.nativeLayout == null) {
			this.nativeLayout = new LayoutRun();
			this.runs.add(this.nativeLayout);
			RunSetup.setDefaults(this.nativeLayout, this.getDepth().getDepth());
			RunSetup.applyFlags(this.nativeLayout, this.getDepth().getCachedHandle(), this.leadingStartSet,
					this.trailingStartSet, false, false, this);
			RunSetup.applyFlagsAlt(this.nativeLayout, this.getDepth().getCachedHandle(), this.leadingEndSet,
					this.trailingEndSet, false, false, this);
			RunSetup.applyContext(this.nativeLayout, this.getDepth().getCachedHandle(), this.getDepth().getContext(), this);
			RunSetup.applyStyles(this.nativeLayout, this.getDepth().getStyleDefaults(), this.getDepth().getStyleOverrides());
			int offset = this.baseLevel - this.getLevel();
			this.nativeLayout.setLevelOffset(offset);
			configure(this.nativeLayout);
		}
		return this.nativeLayout;
	}

	@Override
	public void setRunContext(RunContext nestedRun) {
		// Without a current run nothing is set; otherwise the nested run must be a LayoutRun for
		// the cast.
		if (this.nativeLayout != null) {
			this.nativeLayout.setParent((LayoutRun) nestedRun);
		}
	}

	@Override
	public Style getFlexibleStyle() {
		return this.getDepth().isFlexible();
	}

	@Override
	public Style getDefaultStyle() {
		return this.getDepth().getWrapFlag();
	}

	@Override
	public Style getClampStyle() {
		return this.getDepth().clampAvailable();
	}

	@Override
	public final void setBoundary(BoundaryKind kind, BoundaryInfo boundary) {
		// Any kind other than START is stored as the end boundary.
		if (BoundaryKind.START == kind) {
			this.startBoundary = boundary;
		} else {
			this.endBoundary = boundary;
		}
	}

	@Override
	public final void markStartNull(BoundaryKind kind, BoundaryInfo boundary) {
		// Only a null boundary records anything: START sets the leading flag and any other kind
		// the trailing one, both later fed to applyFlags in createRun.
		if (boundary == null) {
			if (BoundaryKind.START == kind) {
				this.leadingStartSet = true;
			} else {
				this.trailingStartSet = true;
			}
		}
	}

	@Override
	public final void markEndNull(BoundaryKind kind, BoundaryInfo info) {
		// Same pattern as markStartNull, for the pair fed to applyFlagsAlt.
		if (info == null) {
			if (BoundaryKind.START == kind) {
				this.leadingEndSet = true;
			} else {
				this.trailingEndSet = true;
			}
		}
	}
}
