/*
 * Turns the runs produced by child layouters into lines. The first layout call builds a font
 * shaper once and groups breakable runs into PortionList groups stored in lines, and later calls
 * reuse those runs. buildLineBoxes computes a BreakPointIndex per line through LineBreaker and
 * keeps it in lineBoxes at the same index as lines. finishLayout then turns the break points into
 * LineSegment, BoundaryItem or spacing items. initialize must run before layout, and measure and
 * split read lineBoxes, so they need a layout call first. render walks GlyphItem and ChildRef
 * references, renders the matching slice of a line into a RenderLine, places pending floating
 * frames into it and hands it to the parent element.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cursors.ItemCursor;
import com.aspose.slides.internal.cursors.LayoutItem;
import com.aspose.slides.internal.cursors.ListCursor;
import com.aspose.slides.internal.cursors.NodeCursor;
import com.aspose.slides.internal.fonts.FontCache;
import com.aspose.slides.internal.fonts.FontInfo;
import com.aspose.slides.internal.frames.FrameLayout;
import com.aspose.slides.internal.geometry.LayoutRange;
import com.aspose.slides.internal.layout.AnchorHost;
import com.aspose.slides.internal.layout.BoundaryItem;
import com.aspose.slides.internal.layout.BoundedListIterator;
import com.aspose.slides.internal.layout.ChildRef;
import com.aspose.slides.internal.layout.ComplexScriptRun;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.ElementNode;
import com.aspose.slides.internal.layout.FlagSource;
import com.aspose.slides.internal.layout.FloatingFrame;
import com.aspose.slides.internal.layout.GapItem;
import com.aspose.slides.internal.layout.GlueType;
import com.aspose.slides.internal.layout.IndexRef;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutHelper;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.LevelContainer;
import com.aspose.slides.internal.layout.LineRun;
import com.aspose.slides.internal.layout2.LineSegment;
import com.aspose.slides.internal.layout.NodeIterator;
import com.aspose.slides.internal.layout.NodeList;
import com.aspose.slides.internal.layout.PaddingItem;
import com.aspose.slides.internal.layout.SpacingMarker;
import com.aspose.slides.internal.layout.SpacingNode;
import com.aspose.slides.internal.layout.StyleFlags;
import com.aspose.slides.internal.layout.StyleFlagsProvider;
import com.aspose.slides.internal.layoutcontext.LayoutContext;
import com.aspose.slides.internal.render.RenderBlock;
import com.aspose.slides.internal.render.RenderGroup;
import com.aspose.slides.internal.render.RenderItem;
import com.aspose.slides.internal.render.RenderLine;
import com.aspose.slides.internal.renderitems.BlockItem;
import com.aspose.slides.internal.renderitems.RenderEntry;
import com.aspose.slides.internal.renderitems.RenderWrapper;
import com.aspose.slides.internal.renderutil.RenderRegistry;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.textbox.TextBoxSettings;
import com.aspose.slides.internal.units.LengthValue;
import com.aspose.slides.internal.units.SpacingValue;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

/**
 * Also acts as a StyleFlagsProvider, but flexibility and helper style are forwarded to the owner
 * node, which must implement that interface itself.
 */
public class LineLayouter extends LayoutGroup implements StyleFlagsProvider {
   public LayoutContext context;

   public boolean isFirstLine;
   private LayoutHelper helper;
   public int lineIndex = -1;
   /**
    * Stays -1 until initialize copies the context's minimum width; layoutItem passes it to every
    * RenderLine.
    */
   private int minWidth = -1;
   /**
    * The default 70 is replaced in initialize; layoutItem uses it as the render flag for slices
    * that do not end a line, and PortionList receives it as startIndex.
    */
   private int mode = 70;
   /**
    * Used for a slice ending at a line's last item in layoutItem, by resolveMode, and passed to
    * PortionList as lineRange.
    */
   private int ascent;
   /**
    * Mode handed to each child layout and split, derived once in initialize by resolveMode.
    */
   private int resolvedMode;
   private LengthValue baseline;
   private LengthValue fontMetrics;
   private TextBoxSettings textBox;
   private SpacingValue spacing;
   /**
    * Compared with 93: any other value enables the precise width range in layout and balancing in
    * computeLineBox. Replaced by the context value in initialize.
    */
   public int flags = 161;
   /**
    * Decides in layoutItem whether trailing glue and leading non-box items are dropped from a
    * rendered slice.
    */
   private int breakMode;
   private LengthValue textStyle;
   private int lineWidth;
   private int lineHeight;

   public final int getLineWidth() {
      return this.lineWidth;
   }

   public final int getLineHeight() {
      return this.lineHeight;
   }

   /**
    * Shaper created on the first layout call and then reused; containers and rendered boxes get
    * it, and layoutItem registers each rendered run with it.
    */
   private RunShaper hostRef;

   /**
    * Null until the first layout; then holds plain non-breakable runs and committed PortionList
    * groups in the order they were appended.
    */
   public List<LineRun> lines;

   /**
    * The BreakPointIndex computeLineBox is building; this layouter is handed to LineBreaker, and
    * the index is returned as the line's box.
    */
   public BreakPointIndex currentLine;
   /**
    * One entry per element of lines, at the same index; measure finds its entry through an
    * IndexRef index.
    */
   private BreakPointIndex[] lineBoxes;

   /**
    * Running width: reset to the container's start offset on each layout, increased per item while
    * tracksWidth holds, and used as the stretch bound of new groups and as the break width.
    */
   public int accumulatedWidth = 0;

   /**
    * Becomes true once pairBrackets has run for a group handled as the last line; after that
    * computeLineBox skips bracket pairing for good on this instance.
    */
   private boolean wrapped;
   /**
    * Unit multiplier: addSpacingItems multiplies counts by it, and measure divides widths by it
    * before a line box lookup.
    */
   public int scale = 12000;
   private int nonBreakingCount = 0;
   /**
    * When true, layoutItem leaves the RenderLine baseline unset.
    */
   public boolean justified = false;

   /**
    * textStyle is resolved lazily, on first layout and for every LineBreaker; lineWidth and
    * lineHeight go to sized children and to LineBreaker.
    */
   public LineLayouter(LayoutContext context, LengthValue textStyle, int lineWidth, int lineHeight) {
      super(context);
      this.context = context;
      this.pendingChild = null;
      this.textStyle = textStyle;
      this.lineWidth = lineWidth;
      this.lineHeight = lineHeight;
   }

   /**
    * Loads the context settings every later step reads, so it must run before layout. isFirstLine
    * holds only when this element is the owner node's first child, and PortionList.start uses it
    * to add the first-line margin.
    */
   @Override
   public void initialize() {
      this.minWidth = this.context.getMinWidth();
      this.mode = this.context.getMode();
      this.ascent = this.context.getAscent();
      this.baseline = this.context.getBaseline();
      this.fontMetrics = this.context.getFontMetrics();
      this.textBox = this.context.getTextBox();
      this.spacing = this.context.getSpacing();
      this.flags = this.context.getFlags();
      this.breakMode = this.context.getBreakMode();
      this.resolvedMode = this.resolveMode(this.mode);
      this.isFirstLine = this == this.getOwnerNode().getChildren().get_Item(0);
      this.helper = new LayoutHelper(this);
   }

   // The argument is ignored; the result depends on the mode and ascent fields only.
   private int resolveMode(int requestedMode) {
      // Example: mode 5 with ascent 70 gives 0; mode 70 gives 70 whatever the ascent; mode 5 with
      // ascent 3 gives 5.
      if (this.mode != 70 && this.ascent == 70) {
         return 0;
      }
      return this.mode;
   }

   @Override
   public List<LayoutItem> layout(DocumentContainer container, int maxWidth) {
      // The shaper uses the first font family name with the resolved size and style, and the
      // container's available width at the time of the first call.
      if (this.hostRef == null) {
         FontCache source = this.context.getFontContext().getFontCache();
         FontInfo host = source.getFont(
            this.context.getFontSettings().getFamilyNames(source)[0],
            this.context.getFontSettings().size.resolve(this),
            this.context.getFontSettings().getStyle());
         this.hostRef = new RunShaper(host, this.textStyle.resolve(this), container.getAvailableWidth());
      }
      container.setShaper(this.hostRef);
      // Reset so that width accumulation in buildPortions and the break width in computeLineBox
      // start at the container's start offset.
      this.accumulatedWidth = container.getStartOffset();

      // Children are laid out only once; later calls, including those after resumeFrom trimmed
      // lines, reuse the stored runs.
      if (this.lines == null) {
         this.lines = new List<LineRun>();
         this.buildPortions(container);
      }

      // With no runs at all, measurement state is reset and null is returned, as resumeFrom also
      // does.
      if (this.lines.size() == 0) {
         this.resetMeasure(true);
         return null;
      }

      ItemCursor lineCursor;
      ItemCursor itemCursor;
      ElementNode node;
      int runningWidth = 0;
      int maxLineWidth = 0;

      lineCursor = new ListCursor<>(this.lines);
      // With flags 93 the minimum is not tracked; after the loop it is set to the full running
      // width, so minimum and maximum come out equal.
      boolean computePreciseRange = this.flags != 93;

      // runningWidth adds LayoutNode widths and SpacingNode optimum widths; a LineSegment with a
      // range replaces the running total with that range's maximum instead of adding to it.
      while (lineCursor.hasNext()) {
         LineRun run = (LineRun) lineCursor.next();

         itemCursor = new ListCursor<>(run);
         while (itemCursor.hasNext()) {
            node = (ElementNode) itemCursor.next();

            if (Operators.is(node, LineSegment.class)) {
               LayoutRange range = ((LineSegment) node).getRange();
               if (range != null) {
                  runningWidth = range.getMax();
               }
            } else if (Operators.is(node, LayoutNode.class)) {
               runningWidth += ((LayoutNode) node).getWidth();
            } else if (Operators.is(node, SpacingNode.class)) {
               runningWidth += ((SpacingNode) node).getRange().getOptimum();
            }

            // A BreakItem starts a cluster: maxLineWidth takes the larger of its old value and
            // this item, then each directly following BreakItem is added to both totals. Example:
            // after an earlier 40, a cluster of 30 then 20 gives max(40, 30) + 20 = 60.
            if (computePreciseRange && Operators.is(node, BreakItem.class)) {
               if (maxLineWidth == 0) {
                  maxLineWidth = ((BreakItem) node).getWidth();
               } else {
                  maxLineWidth = IndexMath.max(maxLineWidth, ((BreakItem) node).getWidth());
               }
               while (itemCursor.hasNext()) {
                  LayoutItem entry = (LayoutItem) itemCursor.next();
                  if (Operators.is(entry, BreakItem.class)) {
                     BreakItem current = Operators.as(entry, BreakItem.class);
                     maxLineWidth += current.getWidth();
                     runningWidth += current.getWidth();

                     continue;
                  } else if (Operators.is(entry, SpacingMarker.class) && Operators.as(entry, SpacingMarker.class).isStretchable() && itemCursor.hasNext()) {
                     runningWidth += ((SpacingMarker) entry).getWidth();
                     LayoutItem next = (LayoutItem) itemCursor.next();
                     // The stretchable marker is consumed here; a PaddingItem after it is added
                     // too, and any other item is put back for the outer loop.
                     if (Operators.is(next, PaddingItem.class)) {
                        runningWidth += ((PaddingItem) next).getWidth();
                     } else if (Operators.is(next, BreakItem.class)) {
                        itemCursor.previous();
                        break;
                     } else {
                        itemCursor.previous();
                        break;
                     }
                  } else {
                     // Any other item ends the cluster and is stepped back so the outer loop
                     // measures it.
                     itemCursor.previous();
                     break;
                  }
               }
            }
         }
      }
      if (!computePreciseRange) {
         maxLineWidth = runningWidth;
      }
      // Keeps the maximum at least as large as the minimum.
      if (runningWidth < maxLineWidth) {
         runningWidth = maxLineWidth;
      }

      LayoutRange currentBounds = container.getBounds();
      LayoutRange range;
      // Existing bounds keep their other values and get a new minimum and maximum; otherwise a
      // range is made from maxLineWidth and runningWidth twice.
      if (currentBounds != null) {
         range = currentBounds.withMin(maxLineWidth).withMax(runningWidth);
      } else {
         range = LayoutRange.of(maxLineWidth, runningWidth, runningWidth);
      }
      container.setBounds(range);

      // buildLineBoxes receives the container's alignment as its width mode, which selects how
      // finishLayout sizes each segment.
      return buildLineBoxes(container.getAlignment(), container);
   }

   /**
    * Continues after part of a line was placed: the run at the reference's index loses every item
    * up to and including the reference's offset, and line boxes are rebuilt for all remaining
    * lines.
    */
   public final List<LayoutItem> resumeFrom(DocumentContainer container, int width, IndexRef reference) {
      int line = reference.getIndex();
      LineRun run = this.lines.get_Item(line);
      run.removeRange(0, reference.getOffset() + 1);
      NodeCursor runCursor = new ListCursor<>(run);
      boolean foundBox = false;

      // Looks through the remaining items, using next and skip, for a box; a run with none left is
      // removed from lines, which shifts the indices of later lines.
      while (!foundBox && runCursor.hasNext()) {
         foundBox = ((LayoutNode) ((LayoutItem) runCursor.next()).getNode()).isBox();
         if (!foundBox) {
            runCursor.skip();
         }
      }
      if (!foundBox) {
         this.lines.removeAt(line);
      }
      if (this.lines.size() == 0) {
         this.resetMeasure(true);
         return null;
      }

      // Resets the running width as layout does before recomputing every line box.
      this.accumulatedWidth = container.getStartOffset();
      return buildLineBoxes(container.getAlignment(), container);
   }

   /**
    * Lays out every child once into a shared child container and files the returned runs.
    * Breakable runs are gathered into an open PortionList group; other runs go straight into
    * lines, so they land ahead of a group that is still open. A group is committed when a child
    * starts with a non-breakable run, when a child has a width limit, at a forced break, and at
    * the end.
    */
   private void buildPortions(DocumentContainer container) {
      DocumentContainer childContainer = new DocumentContainer(container);
      // Records whether the last breakable run ended with a non-synthetic box of nonzero width, so
      // the next child's leading box gets a separator.
      boolean pendingBreak = false;
      PortionList group = null;
      int n = -1;

      // Captured once: each child's itemSpacing starts from this value, not from the running
      // total. Example: start 100 and a child whose items measure 40 give itemSpacing 140.
      int spacingForLine = this.accumulatedWidth;
      ChildLayouter unit;
      while ((unit = (ChildLayouter) this.nextChild()) != null) {
         SizedLayouter sized = Operators.as(unit, SizedLayouter.class);
         // advanceItem consumes the current item even when it is not a ContainerItem; only a
         // ContainerItem makes the sized child receive this line's width and height.
         if (sized != null && this.hasCurrentItem()) {
            ContainerItem node = Operators.as(this.getCurrentItem(), ContainerItem.class);
            this.advanceItem();
            if (node != null) {
               sized.setLineWidth(this.lineWidth);
               sized.setLineHeight(this.lineHeight);
            }
         }
         List portions = unit.layout(childContainer, this.resolvedMode);
         // Bounds are merged after every child, even one that returns nothing: existing bounds
         // take the child container's minimum and maximum, which build up across children because
         // the child container is shared.
         LayoutRange range = container.getBounds();
         LayoutRange updatedBounds;
         if (range != null) {
            updatedBounds = range.withMin(childContainer.getBounds().getMin()).withMax(childContainer.getBounds().getMax());
         } else {
            updatedBounds = this.baseContainer.getBounds();
         }
         container.setBounds(updatedBounds);
         if (portions == null || portions.size() == 0) {
            continue;
         }
         // -1 means no width limit; a styled child's limit counts only when its unit is not 9, and
         // is cast to an int.
         int breakLimit = -1;
         StyledLayouter styled = Operators.as(unit, StyledLayouter.class);
         if (styled != null) {
            LengthValue limit = styled.getLimit();
            if (limit != null && limit.getUnit() != 9) {
               breakLimit = Operators.castToInt32(limit.getValue(), 14);
            }
         }
         // A width-limited child, or one whose first run is not breakable, closes the open group,
         // so a limited child always starts a new group that carries its limit.
         if (group != null) {
            LineRun firstRun = (LineRun) portions.get_Item(0);
            if (!firstRun.isBreakableRun() || breakLimit != -1) {
               group.commit();
               group = null;
               pendingBreak = false;
            }
            if (group != null) {
               LayoutNode firstNode = (LayoutNode) firstRun.get_Item(0);
               // A separator is added only between a previous run ending in a visible box and this
               // child's first non-synthetic box.
               if (firstNode.isBox() && !firstNode.isSynthetic() && pendingBreak) {
                  group.addSeparator();
               }
            }
         }
         ItemCursor cursorB = new ListCursor<>(portions);

         int itemSpacing = spacingForLine;

         while (cursorB.hasNext()) {
            LineRun run = ((LayoutItem) cursorB.next()).getRun();
            // Each item's width, LayoutNode width or SpacingNode optimum, is added both to the
            // running total for the whole element and to this child's itemSpacing.
            if (this.tracksWidth()) {
               ItemCursor cursor2 = new ListCursor<>(run);
               while (cursor2.hasNext()) {
                  ElementNode node2 = ((LayoutItem) cursor2.next()).getNode();
                  int width = 0;
                  if (Operators.is(node2, LayoutNode.class)) {
                     width = ((LayoutNode) node2).getWidth();
                  } else if (Operators.is(node2, SpacingNode.class)) {
                     width = ((SpacingNode) node2).getRange().getOptimum();
                  }
                  this.accumulatedWidth += width;
                  itemSpacing += width;
               }
            }
            // The group is created on demand with the resolved baseline and font metrics and takes
            // this child's width limit as segmentIndex; start adds its prefix items.
            if (run.isBreakableRun()) {
               ElementNode last = run.getLastNode();
               pendingBreak = last.isBox() && !((LayoutNode) last).isSynthetic() && ((LayoutNode) last).getWidth() != 0;
               if (group == null) {
                  group = new PortionList(this, this.mode, this.ascent, this.baseline.resolve(this),
                     this.fontMetrics.resolve(this), this);
                  group.segmentIndex = breakLimit;
                  group.start();
               }
               // A BreakRun child adds no items to the group: its frame only records the group's
               // current size as its line index.
               BreakRun br = Operators.as(unit, BreakRun.class);
               if (br != null) {
                  br.getFrame().setLineIndex(group.size());
               } else {
                  group.addRange(run);
               }

               // A penalty of -1000 forces a line break.
               if (last.isPenalty() && ((SpacingMarker) last).getPenalty() == -1000 && br == null) {
                  group.finishLine();
                  // finish() drops a group that holds only prefix items. The padding, as wide as the
                  // line and free to shrink to nothing, keeps a forced break from losing its line
                  // when no box was collected.
                  if (!group.hasBox()) {
                     group.addItem(new PaddingItem(this.accumulatedWidth, 0, this.accumulatedWidth, null, true));
                  }
                  group.commit();
                  group = null;
                  pendingBreak = false;
               }
            } else {
               // Non-breakable runs become lines of their own at once.
               this.lines.addItem(run);
            }
         }
         // Tracks the widest child: its limit when set, otherwise its start-plus-width value. With
         // no children, -1 is reported as the first-line width.
         if (this.tracksWidth()) {
            if (breakLimit != -1) {
               n = IndexMath.max(n, breakLimit);
            } else {
               n = IndexMath.max(n, itemSpacing);
            }
         }
      }
      // Commits the last open group, which finish drops if it holds only prefix items.
      if (group != null) {
         group.commit();
      }
      if (this.tracksWidth()) {
         container.setFirstLineWidth(n);
      }
   }

   /**
    * Builds one BreakPointIndex per line at the same index as lines; non-breakable runs get an
    * empty index. Each group learns whether it is the final line and gets its stored width limit.
    */
   private List<LayoutItem> buildLineBoxes(int maxWidth, DocumentContainer container) {
      LineRun run;
      NodeCursor line2 = new ListCursor<>(this.lines);

      this.lineBoxes = new BreakPointIndex[this.lines.size()];
      int segmentIndex = 0;

      while (line2.hasNext()) {
         run = (LineRun) line2.next();
         BreakPointIndex box;
         if (!run.isBreakableRun()) {
            box = new BreakPointIndex();
         } else {
            box = this.computeLineBox(container, maxWidth, (PortionList) run, !line2.hasNext(), run.widthLimit);
         }
         this.lineBoxes[segmentIndex] = box;
         segmentIndex++;
      }
      // Measurement state is reset before finishLayout turns the indices into items.
      this.resetMeasure(true);
      return this.finishLayout(maxWidth, container);
   }

   /**
    * Runs LineBreaker over one group and returns the filled currentLine. A fresh index is made per
    * call, so break points from an earlier group are not carried over.
    */
   private BreakPointIndex computeLineBox(DocumentContainer container, int maxWidth, PortionList group, boolean lastLine, int segmentIndex) {
      this.currentLine = new BreakPointIndex();
      double scaleX = 1.0;
      // The first-group flag holds only for the group at index 0 in lines; a spacing unit of 89
      // turns the spacing value into 0.
      LineBreaker state = new LineBreaker(maxWidth, this.mode, this.ascent, this.baseline.resolve(this), group.range.getOptimum(),
         this.textStyle.resolve(this), this.lineWidth, this.lineHeight, this.lines.indexOf(group) == 0,
         this.spacing.getUnit() == 89 ? 0 : this.spacing.getValue(), this, this.helper);
      state.container = container;
      // The break width is the running total, capped by the group's width limit when one is set.
      // Example: running total 500 and limit 300 give 300; with limit -1 it stays 500.
      state.setMaxWidth(segmentIndex != -1 ? IndexMath.min(this.accumulatedWidth, segmentIndex) : this.accumulatedWidth);
      boolean isBalance = this.flags != 93;
      boolean allowBalance = isBalance && this.textBox.autofit.getType() == 149;

      // Bracket pairing needs flags other than 93 and autofit type 149, and it rewrites the
      // group's ranges before breaking.
      if (allowBalance && !this.wrapped) {
         this.wrapped = lastLine;
         this.pairBrackets(group);
      }

      // Align is 1 with balancing enabled and 2 otherwise.
      int align = isBalance ? 1 : 2;
      boolean flexible = this.getLayoutContext().getOptions().allowsOverflow();
      int result = state.breakLines(group, scaleX, flexible, align);

      // A second pass runs when the first breaks nothing or the width mode is 70. A positive first
      // result can only reach here with mode 70, and then the breaker and the current line are
      // reset first.
      if (result == 0 || maxWidth == 70) {
         if (result > 0) {
            state.reset();
            this.currentLine.commit(false);
         }

         // With balancing allowed, the retry uses align 0 at scale 1.0; otherwise it keeps the
         // align and raises the scale to 5.0. If that also returns 0, a last pass uses scale 20.0
         // with overflow allowed.
         if (allowBalance && align != 2) {
            align = 0;
         } else {
            scaleX = 5.0;
         }
         if (state.breakLines(group, scaleX, flexible, align) == 0) {
            state.breakLines(group, 20.0, true, align);
         }

         // rebalance runs only after a retry.
         this.currentLine.rebalance();
      }
      return this.currentLine;
   }

   /**
    * Converts lines and their break points into the items layout returns. A BoundaryItem separates
    * consecutive lines. Non-breakable lines pass their nodes through, and breakable lines become
    * LineSegment items, or spacing items when the width mode is 70.
    */
   private List<LayoutItem> finishLayout(int maxWidth, DocumentContainer container) {
      int lastBreak = -1;
      List items = new List<>();
      for (int i = 0; i < this.lines.size(); i++) {
         if (i > 0) {
            StyleFlags info = this.getHelperStyle();
            items.addItem(new BoundaryItem(new ComplexScriptRun(this), info.getBefore(), info.getAfter(), container));
         }

         BreakPointIndex boxes = this.lineBoxes[i];
         LineRun run = this.lines.get_Item(i);
         if (!run.isBreakableRun()) {
            List stored = new List<>();
            ItemCursor cursor = new ListCursor<>(run);
            while (cursor.hasNext()) {
               ElementNode node = ((LayoutItem) cursor.next()).getNode();
               // Nodes owned by another element get their reference wrapped in a ChildRef to this
               // element, which render later routes to layoutSingle.
               if (node.getOwner() != this)  {
                  node.setReference(this.adoptReference(new ChildRef(this, node.getReference())));
               }
               stored.addItem(node);
            }
            items.addRange(stored);
         } else {
            // The run is breakable here, so this branch is taken whenever the width mode is not
            // 70.
            if (!run.isBreakableRun() || maxWidth != 70) {
               int glyphCursor = 0;
               for (int j = 0; j < boxes.getCount(); j++) {
                  // A BoundaryItem goes before segment j only when items already exist, j is
                  // positive, and j lies between the leading count and the break count minus the
                  // trailing count. Example: 5 break points with leading and trailing counts of 2
                  // allow boundaries before segments 2 and 3.
                  if (items.size() > 0 && (j > 0) && j >= this.context.getLeadingCount() &&
                     j <= boxes.getCount() - this.context.getTrailingCount())  {
                     StyleFlags info = this.getHelperStyle();
                     items.addItem(new BoundaryItem(new IndexRef(this, i, lastBreak),
                        info.getBefore(), info.getAfter(), container));
                  }
                  // Set after the boundary, so the boundary's IndexRef carries the end index of
                  // the previous segment.
                  lastBreak = ((GlyphItem) boxes.get(j)).getIndex();

                  List entries = new List<>();
                  List spans = new List<>();
                  ItemCursor cursor = new ListCursor<>(run, glyphCursor);

                  // Collects items from just after the previous break through this break: leading
                  // BreakItems give their break run, others their span, and LineSegments give both
                  // lists.
                  while (cursor.nextIndex() <= lastBreak) {
                     LayoutNode element = (LayoutNode) cursor.next();
                     if (Operators.is(element, BreakItem.class) && ((BreakItem) element).hasRuns()) {
                        if (((BreakItem) element).isLeading()) {
                           entries.addItem(((BreakItem) element).getBreakRun());
                        } else {
                           spans.addItem(((BreakItem) element).getSpan());
                        }
                     } else if (Operators.is(element, LineSegment.class)) {
                        entries.addRange(((LineSegment) element).getBreakRuns());
                        spans.addRange(((LineSegment) element).getSpans());
                     }
                  }

                  glyphCursor = lastBreak + 1;
                  GlyphItem box = (GlyphItem) boxes.get(j);
                  LayoutRange range;
                  // Segment range by width mode. Example for 70: glyphWidth 100, indent 10,
                  // trailingSpace 5 and shift 20 give 85, 90 and 110. For 23 the ascent limit is
                  // subtracted twice, for 39 once; otherwise it is added after the indent.
                  if (maxWidth == 70) {
                     range = LayoutRange.of(
                        box.glyphWidth - box.indent - box.trailingSpace,
                        box.glyphWidth - box.indent,
                        box.glyphWidth - box.indent + box.shift);
                  } else if (maxWidth == 23) {
                     range = LayoutRange.fixed(box.glyphWidth - 2 * box.ascentLimit);
                  }
                  else if (maxWidth == 39) {
                     range = LayoutRange.fixed(box.glyphWidth - box.ascentLimit);
                  }
                  else {
                     range = LayoutRange.fixed(box.glyphWidth - box.indent + box.ascentLimit);
                  }

                  // The segment width is advance plus kerning plus tracking.
                  LineSegment segment = new LineSegment(box.advance + box.kerning + box.tracking,
                     entries, spans, box, false);
                  segment.setRange(range);
                  items.addItem(segment);
               }
            } else {
               this.addSpacingItems(items, boxes, new IndexRef(this, i));
            }
         }
      }
      return items;
   }

   // Emits gap, penalty and padding items that distribute the line's break points.
   private void addSpacingItems(List<LayoutItem> items, BreakPointIndex boxes, ComplexScriptRun reference) {
      // The sum S of the context's leading and trailing counts is compared with the start, middle
      // and end counts of boxes, which picks one of four cases. Example: leading 1, trailing 1,
      // start 3, middle 5, end 8 falls in the first case: trailingSpace 1, leadingGap 3,
      // scalingFactor 2, all else 0.
      int trailingSpace = 0;
      int leadingGap = 0;
      int segmentAdvance = 0;
      int scalingFactor = 0;
      int trailingGap = 0;
      int overlap = this.context.getLeadingCount();
      int adjust = this.context.getTrailingCount();
      List markers = new List<>();
      int i;
      if (this.context.getLeadingCount() + this.context.getTrailingCount() <= boxes.getStart())  {
         trailingSpace = boxes.getStart() -
            (this.context.getLeadingCount() +
               this.context.getTrailingCount());
         leadingGap = boxes.getEnd() - boxes.getMiddle();
         scalingFactor = boxes.getMiddle() - boxes.getStart();
      }
      else if (this.context.getLeadingCount() + this.context.getTrailingCount() <= boxes.getMiddle())  {

         // S lies between start and middle: trailingGap takes the part of S above start, and
         // scalingFactor the part of middle above S.
         leadingGap = boxes.getEnd() - boxes.getMiddle();
         scalingFactor = boxes.getMiddle() -
            (this.context.getLeadingCount() +
               this.context.getTrailingCount());
         trailingGap = this.context.getLeadingCount() +
            this.context.getTrailingCount() - boxes.getStart();
      }
      else if (this.context.getLeadingCount() + this.context.getTrailingCount() <= boxes.getEnd())  {

         // S lies between middle and end: the part above middle becomes segmentAdvance and is
         // taken off the leading count that opens the line.
         leadingGap = boxes.getEnd() - (this.context.getLeadingCount() + this.context.getTrailingCount());
         segmentAdvance = this.context.getLeadingCount() +
            this.context.getTrailingCount() - boxes.getMiddle();
         trailingGap = boxes.getMiddle() - boxes.getStart();
         overlap -= segmentAdvance;
      }
      else {
         // S exceeds end: the whole end-to-middle and middle-to-start spans are used, the opening
         // gap covers the middle count, and no trailing gap is added.
         segmentAdvance = boxes.getEnd() - boxes.getMiddle();
         trailingGap = boxes.getMiddle() - boxes.getStart();
         overlap = boxes.getMiddle();
         adjust = 0;
      }

      // markers is the prefix repeated before each later group: four items when a trailing count
      // remains and segmentAdvance or trailingGap is positive, one zero marker when only the
      // trailing count remains, and nothing when adjust is 0.
      if (adjust != 0 && (segmentAdvance > 0 || trailingGap > 0)) {
         markers.addItem(new SpacingMarker(0, 1000, false, reference, false));
         markers.addItem(new PaddingItem(0, -segmentAdvance * this.scale, -trailingGap * this.scale,
            GlueType.STANDARD, reference, false));
         markers.addItem(new SpacingMarker(segmentAdvance * this.scale, 0, false, reference, false));
         markers.addItem(new PaddingItem(0, segmentAdvance * this.scale, trailingGap * this.scale,
            GlueType.STANDARD, reference, false));
      } else if (adjust != 0) {
         markers.addItem(new SpacingMarker(0, 0, false, reference, false));
      }
      // The opening gap spans the leading count, scaled; its flag is set only when nothing remains
      // to adjust.
      items.addItem(new GapItem(overlap * this.scale, reference,
         adjust == 0 && segmentAdvance == 0 && trailingGap == 0));

      if (segmentAdvance > 0 || trailingGap > 0) {
         items.addItem(new SpacingMarker(0, 1000, false, reference, false));
         items.addItem(new PaddingItem(0, segmentAdvance * this.scale, trailingGap * this.scale,
            GlueType.STANDARD, reference, false));
         items.addItem(new GapItem(0, reference, adjust == 0));
      }
      // One group per count: leadingGap groups add one unit of stretch, scalingFactor groups add a
      // one-unit gap with one unit of shrink, and trailingSpace groups add a fixed one-unit gap.
      // With scale 12000, each unit is 12000.
      for (i = 0; i < leadingGap; i++) {
         items.addRange(markers);
         items.addItem(new GapItem(0, reference, false));
         items.addItem(new SpacingMarker(0, 1000, false, reference, false));
         items.addItem(new PaddingItem(0, this.scale, 0, GlueType.STANDARD, reference, false));
         items.addItem(new GapItem(0, reference, false));
      }
      for (i = 0; i < scalingFactor; i++) {
         items.addRange(markers);
         items.addItem(new GapItem(this.scale, reference, false));
         items.addItem(new SpacingMarker(0, 1000, false, reference, false));
         items.addItem(new PaddingItem(0, 0, this.scale, GlueType.STANDARD, reference, false));
         items.addItem(new GapItem(0, reference, false));
      }
      for (i = 0; i < trailingSpace; i++) {
         items.addRange(markers);
         items.addItem(new GapItem(this.scale, reference, false));
      }
      // Closes with a flagged gap the width of the trailing count.
      if (adjust > 0) {
         items.addRange(markers);
         items.addItem(new GapItem(adjust * this.scale, reference, true));
      }
   }

   /**
    * This and getHelperStyle forward to the owner node, which must implement StyleFlagsProvider or
    * the cast fails.
    */
   @Override
   public final boolean isFlexible() {
      return ((StyleFlagsProvider) this.getOwnerNode()).isFlexible();
   }

   @Override
   public final StyleFlags getHelperStyle() {
      return ((StyleFlagsProvider) this.getOwnerNode()).getHelperStyle();
   }

   /**
    * This and isNotImplements negate the same StyleFlags.DEFAULT flag, so they always return the
    * same value.
    */
   @Override
   public final boolean isNotTransient() {
      return !this.getDefaultValue().isSet();
   }

   @Override
   public final boolean isNotImplements() {
      return !this.getFalseValue().isSet();
   }

   public final StyleFlags getFalseValue() {
      return StyleFlags.DEFAULT;
   }

   public final StyleFlags getDefaultValue() {
      return StyleFlags.DEFAULT;
   }

   /**
    * Maps a width to a break-point count and back: the width is divided by scale and rounded after
    * a 0.4 shift toward zero, the line box at the node's IndexRef index looks the count up, and
    * the result is scaled back. Example: 30000 gives 2.5 - 0.4 = 2.1, rounded to 2, so lookup(2) *
    * 12000. The node's reference must be an IndexRef.
    */
   @Override
   public final int measure(int width, LayoutNode node) {
      IndexRef reference = (IndexRef) node.getReference();
      int scaledWidth = Operators.castToInt32(IndexMath.round((double) width / this.scale + (width > 0 ? -0.4 : 0.4)), 14);
      return this.lineBoxes[reference.getIndex()].lookup(scaledWidth) * this.scale;
   }

   @Override
   public final void adjustPadding(PaddingItem padding) {
   }

   @Override
   public List<LayoutItem> splitRange(List<LayoutItem> items, int start, int end) {
      return this.split(items, start);
   }

   /**
    * Builds one LineSegment per break point of every line from lineBoxes, with the mode argument
    * as the width mode. Unlike finishLayout, it inserts a zero SpacingMarker instead of a
    * BoundaryItem, admits j 0 when the leading count is 0, and does so only when the parent
    * element is not flexible.
    */
   @Override
   public List<LayoutItem> split(List<LayoutItem> items, int mode) {
      BreakPointIndex boxes;
      List variants = new List<>();
      for (int i = 0; i < this.lines.size(); i++) {
         boxes = this.lineBoxes[i];
         for (int j = 0; j < boxes.getCount(); j++) {
            if (!((StyleFlagsProvider) this.parentElement).isFlexible() &&
               j >= this.context.getLeadingCount() &&
               j <= boxes.getCount() - this.context.getTrailingCount())  {
               variants.addItem(new SpacingMarker(0, 0, false, new ComplexScriptRun(this), false));
            }
            GlyphItem box = (GlyphItem) boxes.get(j);
            LayoutRange range;
            if (mode == 70) {
               range = LayoutRange.of(
                  box.glyphWidth - box.indent - box.trailingSpace,
                  box.glyphWidth - box.indent,
                  box.glyphWidth - box.indent + box.shift);
            } else if (mode == 23) {
               range = LayoutRange.fixed(box.glyphWidth - 2 * box.ascentLimit);
            }
            else if (mode == 39) {
               range = LayoutRange.fixed(box.glyphWidth - box.ascentLimit);
            }
            else {
               range = LayoutRange.fixed(box.glyphWidth - box.indent + box.ascentLimit);
            }

            // A nonzero stretch passes glyph width minus indent to the segment; zero stretch
            // passes 0.
            LineSegment splitter = new LineSegment(box.advance, range,
               box.stretch != 0.0 ? box.glyphWidth - box.indent : 0, box, false);
            variants.addItem(splitter);
         }
      }
      return variants;
   }

   /**
    * Walks the group's content after its prefix and records a PendingGroup each time the owning
    * child changes. Starting at each non-synthetic box, it gathers following real boxes and
    * synthetic items into one text until a non-synthetic non-box item, which is stepped back. At
    * the end rebuildRanges lets each owner resplit its slice.
    */
   private void pairBrackets(PortionList portions) {
      ItemCursor cursor = new ListCursor<>(portions,
         portions.prefixCount);
      List templates = new List<>();
      ChildLayouter target = null;

      while (cursor.hasNext()) {
         LayoutNode mark = (LayoutNode) cursor.next();
         if (mark.getOwner() != target) {
            target = (ChildLayouter) mark.getOwner();
            // An item with no owner ends the walk.
            if (target == null) {
               break;
            }

            templates.addItem(new PendingGroup(target, cursor.currentIndex()));
         } else if (target == null) {
            break;
         }

         if (mark.isBox() && !mark.isSynthetic()) {
            int openings = 1;
            int endings = 0;
            StringAccumulator sink = new StringAccumulator();
            sink.append(target.getText(mark.getReference()));
            while (cursor.hasNext()) {
               LayoutNode tail = (LayoutNode) cursor.next();
               if (tail.isBox() && !tail.isSynthetic()) {
                  if (target != tail.getOwner()) {
                     target = (ChildLayouter) tail.getOwner();
                     templates.addItem(new PendingGroup(target, cursor.currentIndex()));
                  }
                  openings++;

                  sink.append(target.getText(tail.getReference()));
               } else if (!tail.isSynthetic()) {
                  cursor.previous();
                  break;
               } else {
                  if (target != tail.getOwner()) {
                     target = (ChildLayouter) tail.getOwner();
                     templates.addItem(new PendingGroup(target, cursor.currentIndex()));
                  }
                  endings++;
               }
            }

            MatchingGroup matchingGroup = this.findMatchingGroup(sink);
            if (matchingGroup != null) {
               Object injected = null;
               for (int i = 0; i < openings + endings; i++) {
                  cursor.previous();
               }
               for (int i = 0; i < openings + endings; i++) {
                  LayoutNode tail = (LayoutNode) cursor.next();
                  if (tail.isBox() && !tail.isSynthetic()) {
                     ((ChildLayouter) tail.getOwner()).applyGroup(tail.getReference(), matchingGroup);
                  }
               }

            }
         }
      }

      this.rebuildRanges(portions, templates);
   }

   /**
    * Replaces each owner's slice with that owner's split of it. A slice runs from its offset to
    * the next entry's offset, or for the last entry to the start of the suffix items; offset holds
    * the size change from earlier replacements. Example: slice 2 to 6 replaced by 6 items adds 2,
    * so the next slice 6 to 9 is read at 8 to 11.
    */
   private void rebuildRanges(PortionList portions, List<PendingGroup> plan) {
      ItemCursor iterator = new ListCursor<>(plan);
      int offset = 0;

      while (iterator.hasNext()) {
         PendingGroup group = (PendingGroup) iterator.next();
         int start = group.offset;

         int end;

         if (iterator.hasNext()) {
            end = ((PendingGroup) iterator.next()).offset;
            iterator.previous();
         }
         else {
            // portions.size() already includes the earlier size change, so offset is subtracted to
            // get an unshifted end.
            end = portions.size() - portions.lineLimit - offset;
         }

         List slice = portions.getRange(start + offset, end - start);

         // Unchanged slices keep their items and leave offset as it is.
         if (!group.target.hasAnyChange(slice)) {
            continue;
         }

         List updated = group.target.split(slice, this.resolvedMode);

         portions.removeRange(start + offset, end - start);

         portions.insertRange(start + offset, updated);

         offset += updated.size() - (end - start);
      }
      // The plan is emptied, so the caller's list holds nothing afterwards.
      plan.clear();
   }

   @Override
   protected boolean canAccept(boolean value) {
      return true;
   }

   @Override
   protected boolean canSkip(boolean newLine) {
      return true;
   }

   private MatchingGroup findMatchingGroup(StringAccumulator sink) {
      return null;
   }

   /**
    * Dispatches each reference: a GlyphItem renders a slice of a line, a valid ChildRef renders
    * its target alone, and anything else is skipped. lastRun is true only for the final reference,
    * and renderTo(null) follows once all are done.
    */
   @Override
   public void render(NodeCursor<ComplexScriptRun> cursor, DocumentContainer container) {
      while (cursor.hasNext()) {
         ComplexScriptRun run = cursor.next();
         boolean lastRun = !cursor.hasNext();

         if (!Operators.is(run, GlyphItem.class)) {
            if (Operators.is(run, ChildRef.class) && run.isValid()) {
               this.layoutSingle(container, run, lastRun);
            }
            continue;
         }
         this.layoutItem(container, (GlyphItem) run, lastRun);
      }

      this.renderTo(null);
   }

   /**
    * Renders items itemIndex through getIndex() of line groupId into one RenderLine. The render
    * flag is mode unless the slice ends at the line's last item, which uses ascent; properties 27
    * and 28 are set only when nonzero.
    */
   private void layoutItem(DocumentContainer container, GlyphItem current, boolean lastRun) {
      LineRun line = this.lines.get_Item(current.groupId);
      int start = current.itemIndex;
      int end = current.getIndex();
      int flag = current.getIndex() < line.size() - 1 ? this.mode : this.ascent;
      RenderLine subCtx = new RenderLine(
         flag,
         current.indent,
         current.shift,
         current.trailingSpace);
      if (current.ascentLimit != 0) {
         subCtx.setProperty(27, current.ascentLimit);
      }
      if (current.descentLimit != 0) {
         subCtx.setProperty(28, current.descentLimit);
      }
      subCtx.setAdvance(current.advance);
      subCtx.setWidth(current.glyphWidth);
      subCtx.setMinWidth(this.minWidth);
      subCtx.setProperty(29, current.kerning);
      subCtx.setProperty(30, current.tracking);
      this.hostRef.registerRun(current.advance, current.marker);

      int portionStart = start;
      PortionList portionsStorage = null;
      // In a PortionList the first slice skips the prefix items, and a slice reaching the last
      // item drops the suffix items and narrows the line by the font metrics value. Example: size
      // 20, lineLimit 3 and end 19 give end 16.
      if (Operators.is(line, PortionList.class)) {
         portionsStorage = (PortionList) line;
         portionStart += portionStart == 0 ? portionsStorage.prefixCount : 0;
         if (end == portionsStorage.size() - 1) {
            end -= portionsStorage.lineLimit;
            subCtx.setWidth(subCtx.getWidth() - this.fontMetrics.resolve(this));
         }
      }

      ItemCursor cursor = new ListCursor<>(line, end);
      LayoutNode lastNode = (LayoutNode) cursor.next();

      LayoutElement ownerRef = lastNode.getOwner();

      // With break mode 63, 60 or 62, trailing glue is left out, and the owner is taken from the
      // item before it when there is one.
      if (lastNode.isGlue() && (
         this.breakMode == 63 ||
         this.breakMode == 60 ||
         this.breakMode == 62)) {
         end--;

         cursor.previous();
         if (cursor.hasPrevious()) {
            ownerRef = ((LayoutNode) cursor.previous()).getOwner();
         }
      }

      // With break mode 63, 60 or 61, leading items before the first box are skipped.
      if ((this.breakMode == 63) ||
         this.breakMode == 60 || this.breakMode == 61) {
         ItemCursor listCursor = new ListCursor<>(line, portionStart);
         while (listCursor.hasNext() && !((LayoutNode) listCursor.next()).isBox()) {
            portionStart++;
         }
      }

      // Covers portionStart through end inclusive.
      NodeIterator execCursor = new BoundedListIterator<>(line, portionStart, end + 1);
      DocumentContainer box = new DocumentContainer(0);
      box.setShaper(this.hostRef);
      box.setScaleX(current.scaleX);
      box.setStretch(current.stretch);
      box.setStartFlags(new FlagSource(true));
      box.setEndFlags(new FlagSource(false));
      box.setFlag(256, true);

      this.renderTo(subCtx);
      this.applyItem(box);

      // Each element renders from the shared iterator and may consume more than one item; flag 128
      // marks the owner of the slice's last item, and each step's end flags become the next step's
      // start flags.
      while (true) {
         LayoutElement node;
         if ((node = execCursor.nextNode()) == null) break;

         box.setFlag(128, node == ownerRef);
         node.render(execCursor, box);

         box.setStartFlags(box.getEndFlags());
         box.setEndFlags(new FlagSource(false));
      }
      LevelContainer levelContainer = Operators.as(this.parentElement, LevelContainer.class);
      int breakLevel = 0;
      if (levelContainer != null) {
         breakLevel = levelContainer.getLevel();
      }
      // Pending frames are placed before the frame scan below, so frames registered here already
      // count toward this line's baseline.
      this.moveRunsRecursive(subCtx, breakLevel - 1);

      // maxBaseline takes the largest top plus height among anchored, non-nested frames with lines
      // left; each such frame loses one line when this line has items.
      int maxBaseline = 0;

      Iterator iterator = FrameRegistry.getInstance().getFrames().iterator();
      try {
         while (iterator.hasNext()) {
            FloatingFrame fragment = (FloatingFrame) iterator.next();
            if (fragment != null && fragment.isAnchored() && !fragment.isNested() && fragment.getLineCount() > 0) {
               maxBaseline = IndexMath.max(maxBaseline, fragment.getTop() + fragment.getHeight());
               if (subCtx.getItems().size() > 0) {
                  fragment.setLineCount(fragment.getLineCount() - 1);
               }
            }
         }
      } finally {
         if (Operators.is(iterator, IDisposable.class)) {
            ((IDisposable) iterator).dispose();
         }
      }

      // The baseline is set only when the line is not justified, has items, does not start with a
      // block, and has no enclosing frame layout or one at nesting level 0.
      if (subCtx.getItems().size() > 0 && !this.justified) {

         RenderWrapper firstItem = Operators.as(subCtx.getItems().get_Item(0), RenderWrapper.class);
         if (firstItem == null || !Operators.is(firstItem.getContent(), BlockItem.class)) {
            FrameLayout layout2 = this.findOwnerLayout(this);
            if (layout2 == null || layout2.getNestingLevel() == 0)
               subCtx.setBaseline(maxBaseline);
         }
      }
      // Extra advance applies to every line except the last run of a final container.
      if (container.getExtraAdvance() > 0 && (!container.isFinal() || !lastRun))  {

         subCtx.setAdvance(subCtx.getAdvance() + container.getExtraAdvance());
      }
      subCtx.complete();
      // Only lines with a non-negative index are registered, but every line goes to the parent.
      if (subCtx.getIndex() >= 0) {
         RenderRegistry.register(subCtx);
      }

      this.parentElement.addRenderItem(subCtx);
   }

   /**
    * Walks up the parent chain and returns the first FrameLayout, or null past the top.
    */
   private FrameLayout findOwnerLayout(LayoutElement current) {
      if (current == null) {
         return null;
      }

      FrameLayout layout = Operators.as(current, FrameLayout.class);
      if (layout != null) {
         return layout;
      }
      return this.findOwnerLayout(current.getParent());
   }

   /**
    * Places floating frames the helper holds as pending breaks into the given RenderLine. Frames
    * without content, bound to another layout context, or failing the level and host test are
    * skipped untouched. Accepted frames with block content are registered, positioned and added as
    * a BlockItem, and every accepted frame's content is cleared so it is placed only once.
    */
   private void moveRunsRecursive(RenderLine depth, int mode) {

      List descendants = this.helper.getPendingBreaks();

      if (descendants == null) {
         return;
      }
      Iterator iterator = descendants.iterator();
      try {
         while (iterator.hasNext()) {
            BreakRun pending = (BreakRun) iterator.next();
            FloatingFrame brk = pending.getFrame();
            if (null == brk || null == brk.getContent()) {
               continue;
            }
            if (brk.isContextBound() && (this.getLayoutContext() != brk.getLayoutContext())) {
               continue;
            }
            boolean goodChecker;
            // A non-nested frame needs min level 0 or a mode of at least its min level, plus a
            // host that is this layouter, an AnchorHost, or global; a nested frame needs its host
            // to be the enclosing frame layout.
            if (!brk.isNested()) {
               goodChecker = (brk.getMinLevel() == 0 || mode >= brk.getMinLevel())
                  && (pending.getHost() == this || Operators.is(
                     pending.getHost(),
                     AnchorHost.class) || pending.isGlobal());
            } else {
               goodChecker = this.findOwnerLayout(this) == pending.getHost();
            }
            if (!goodChecker) {
               continue;
            }
            RenderBlock diff = Operators.as(brk.getContent(), RenderBlock.class);
            if (null != diff) {
               RenderEntry diffArgs = new BlockItem();
               if (Operators.is(brk.getContent(), RenderBlock.class)) {
                  diffArgs.add(brk.getContent());
               }
               FrameRegistry.getInstance().getFrames().addItem(brk);
               RenderBlock injA = diff;
               // For a group, the positioning below goes to its first child.
               if (Operators.is(diff, RenderGroup.class)) {
                  injA = Operators.as(
                     diff.getChildren().get_Item(0),
                     RenderBlock.class);
               }
               int top = brk.getTop();
               if (brk.isNested()) {
                  top -= brk.getHeight();
               }
               // Vertical shift from the frame top, raised by its height when nested, against the
               // block's offset less its baseline. Example: top 500, offsetY 120 and baseline 100
               // give 480.
               int offset = top - (diff.getOffsetY() - diff.getBaseline());
               injA.setVerticalPosition(offset, true, true);
               injA.setHorizontalPosition(brk.getLeft(), true, true);
               if (brk.isAnchored() || brk.isPinned()) {
                  injA.setFloating(true);
                  injA.setHeight(brk.getHeight());
               }
               // Blocks in the last nested line are moved by the same offset.
               if (diff.hasNestedLines) {
                  List children = diff.getChildren();
                  RenderLine lastLine = Operators.as(children.get_Item(children.size() - 1),
                     RenderLine.class);
                  if (null != lastLine) {
                     Iterator iterator2 = lastLine.getItems().iterator();
                     try {
                        while (iterator2.hasNext()) {
                           RenderBlock block = ((BlockItem) iterator2.next()).getBlock();
                           block.setY(block.getY() + offset);
                        }
                     } finally {
                        if (Operators.is(iterator2, IDisposable.class)) {
                           ((IDisposable) iterator2).dispose();
                        }
                     }
                  }
               }

               depth.addEntry(diffArgs);
            }
            brk.setContent(null);
         }
      } finally {
         if (Operators.is(iterator, IDisposable.class)) {
            ((IDisposable) iterator).dispose();
         }
      }
   }

   /**
    * Renders one ChildRef target alone into a new RenderLine ended with completeEmpty. Flag 128 is
    * set only for the last run of a final container, and each step copies the outer container's
    * render flags.
    */
   private void layoutSingle(DocumentContainer container, ComplexScriptRun current, boolean lastRun) {
      List<ComplexScriptRun> singleRun = new List<ComplexScriptRun>(1);
      ComplexScriptRun run = current.getTarget();

      singleRun.addItem(run);
      LayoutElement ownerRef = null;
      if (lastRun) {
         ownerRef = run.getOwner();
      }

      RenderLine renderLine = new RenderLine();
      this.renderTo(renderLine);
      DocumentContainer outerContainer = new DocumentContainer(0);
      outerContainer.setShaper(this.hostRef);

      this.applyItem(outerContainer);
      NodeIterator runIterator = new NodeIterator<>(new ListCursor<>(singleRun));

      DocumentContainer innerContainer = new DocumentContainer(0);

      LayoutElement element;
      innerContainer.setStartFlags(new FlagSource(true));

      innerContainer.setEndFlags(new FlagSource(false));
      innerContainer.setFlag(256, true);

      while ((element = runIterator.nextNode()) != null) {
         innerContainer.setFlag(128, container.isFinal() && element == ownerRef);

         innerContainer.setRenderFlags(container.getRenderFlags());
         element.render(runIterator, innerContainer);

         innerContainer.setStartFlags(innerContainer.getEndFlags());
         innerContainer.setEndFlags(new FlagSource(false));
      }

      renderLine.completeEmpty();
      if (renderLine.getIndex() >= 0) {
         RenderRegistry.register(renderLine);
      }

      this.parentElement.addRenderItem(renderLine);
   }

   /**
    * Only RenderEntry items are taken; others are dropped. An active frame state is applied to the
    * render target, with a copied transform, before the item is added.
    */
   @Override
   public void addRenderItem(RenderItem item) {
      if (Operators.is(item, RenderEntry.class)) {
         RenderItem element = this.getRenderTarget();
         if (this.getFrameState().isActive()) {
            this.applyFrame(element,
               this.getFrameState().getTransform().copy(false),
               this.getFrameState().getOrigin());
         }
         element.add(item);
      }
   }

   @Override
   public boolean isCacheable() {
      return true;
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public boolean isBreakable() {
      return true;
   }

   /**
    * One group of breakable items laid out as a unit: prefixCount items added by start, the
    * content, and lineLimit suffix items added by finish. buildPortions passes mode, ascent,
    * resolved baseline and resolved font metrics in constructor order.
    */
   public static class PortionList extends NodeList {
      /**
       * Leading items that are not content; pairBrackets and layoutItem skip them.
       */
      public int prefixCount = 0;

      /**
       * Number of suffix items finish appended; rebuildRanges and layoutItem leave them out.
       */
      public int lineLimit = 0;

      /**
       * Set by start; read for the group's optimum width, stretch and shrink.
       */
      public LayoutRange range;

      private int startIndex;
      private int lineRange;
      private int margin;
      private int startPos;
      private LineLayouter owner;
      private LineLayouter parent;

      /**
       * Width limit of the group, -1 for none; commit copies it to the run's widthLimit.
       */
      public int segmentIndex = -1;

      public PortionList(LineLayouter owner, int mode, int lineHeight, int padding, int run, LineLayouter container) {
         this.owner = owner;
         startIndex = mode;
         lineRange = lineHeight;
         margin = padding;
         startPos = run;
         parent = container;
      }

      @Override
      public void start() {
         // startIndex 23 gives a fixed range at startPos; otherwise the range runs from startPos
         // up to the running width at the moment start is called.
         if (startIndex == 23) {
            range = LayoutRange.fixed(startPos);
         } else {
            range = LayoutRange.of(startPos, startPos, owner.accumulatedWidth);
         }

         // Prefix items: a padding when startIndex is 23 and lineRange is not 70, and a margin
         // BreakItem only for the first group of the first line with a nonzero margin.
         if (startIndex == 23 && lineRange != 70) {
            this.addItem(new PaddingItem(0, 10008, 0, null, false));
            prefixCount++;
         }

         if (parent.isFirstLine && parent.lines.size() == 0 && margin != 0) {
            this.addItem(new BreakItem(this.margin, null, null, false));
            prefixCount++;
         }
      }

      /**
       * Appends the finished group to the parent's lines with its width limit; a group holding
       * only prefix items is dropped.
       */
      public final void commit() {
         LineRun line = this.finish();

         if (line != null) {
            line.widthLimit = this.segmentIndex;
            this.parent.lines.addItem(line);
         }
      }

      @Override
      public LineRun finish() {
         // Every suffix ends with a SpacingMarker of the optimum width and penalty -1000;
         // lineLimit records 2, 3 or 1 suffix items by case.
         if (this.size() > prefixCount) {
            if (startIndex == 23 && lineRange != 70) {
               this.addItem(new PaddingItem(0, 10008, 0, null, false));
               this.addItem(new SpacingMarker(range.getOptimum(), -1000, false, null, false));
               lineLimit = 2;
            } else if (lineRange != 70) {
               this.addItem(new SpacingMarker(0, 1000, false, null, false));
               this.addItem(new PaddingItem(0, range.getStretch(), range.getShrink(), null, false));
               this.addItem(new SpacingMarker(range.getOptimum(), -1000, false, null, false));
               lineLimit = 3;
            } else {
               this.addItem(new SpacingMarker(range.getOptimum(), -1000, false, null, false));
               lineLimit = 1;
            }
            return this;
         }
         // Clearing also removes the prefix items.
         this.clear();

         return null;
      }

      /**
       * Scans every item, prefix and suffix included.
       */
      public final boolean hasBox() {
         for (int i = 0; i < this.size(); i++) {
            if (((LayoutNode) this.get_Item(i)).isBox()) {
               return true;
            }
         }
         return false;
      }
   }

   /**
    * Start of one owner's items in a group, recorded by pairBrackets; offset is a position from
    * before any replacement.
    */
   private static class PendingGroup {
      public ChildLayouter target;

      public int offset;

      public PendingGroup(ChildLayouter current, int index) {
         target = current;
         offset = index;
      }
   }

   /**
    * Break-point record for one line slice, used as a reference during render. Its IndexRef index,
    * set from level, is the slice's last item.
    */
   public static class GlyphItem extends IndexRef {

      /**
       * Index into lines.
       */
      public int groupId;

      /**
       * First item of the slice.
       */
      public int itemIndex;

      public int trailingSpace;

      public int shift;

      public int indent;

      /**
       * scaleX and stretch are copied into the render container in layoutItem.
       */
      public double scaleX;

      public double stretch;

      public int ascentLimit;

      public int descentLimit;

      public int advance;

      public int glyphWidth;

      public int kerning;

      public int tracking;

      public int marker;

      /**
       * Parameter names differ from the fields: rise becomes ascentLimit, dropCap descentLimit,
       * width advance and left glyphWidth.
       */
      public GlyphItem(LayoutElement owner, int groupIndex, int itemIndex, int level, int trailingSpace, int shift, int indent, double stretch, double scaleX, int rise, int dropCap, int width, int left, int kerning, int tracking, int marker) {
         super(owner, level);
         this.trailingSpace = trailingSpace;
         this.shift = shift;
         this.indent = indent;
         this.groupId = groupIndex;
         this.itemIndex = itemIndex;
         this.stretch = stretch;
         this.scaleX = scaleX;
         this.ascentLimit = rise;
         this.descentLimit = dropCap;
         this.advance = width;
         this.glyphWidth = left;
         this.kerning = kerning;
         this.tracking = tracking;
         this.marker = marker;
      }
   }
}
