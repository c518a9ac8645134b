/*
 * Turns positioned words into lines of word groups and replays them as LayoutVisitor calls. A
 * caller sets font metrics with setPendingRun, opens a line with startLine, then feeds words to
 * addWord. A word that sits next to the previous one joins the open WordGroup; otherwise that
 * group is closed and Line.tryAddGroup decides whether it extends the current line or starts a new
 * one after a flush. endLayout emits the rest and calls finish.
 */
package com.aspose.apsrender;

import com.aspose.geometry.ShapeComparer;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.apsrender.TextStyle;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.text.TextBuilder;

public class TextLineBuilder implements TextSink
{
	public TextLineBuilder(LayoutVisitor target)
	{
		this.target = target;
	}

	/**
	 * Drops the pending-group flag and opens an empty Line; addWord needs a Line here before it
	 * can close a group.
	 */
	public void startLine(float x, float y)
	{
		target.moveTo(x, y);
		hasPendingGroup = false;
		currentLine = new Line();
	}

	public void endLayout()
	{
		// The open line is flushed first; then the last group, which addWord never closed, goes
		// out as a line of its own before finish.
		if (currentLine != null)
			currentLine.flushLine(target);
		if (currentGroup != null)
		{
			currentLine = new Line();
			currentLine.tryAddGroup(currentGroup);
			currentLine.flushLine(target);
		}
		currentLine = null;
		target.finish();
	}

	public void setPendingRun(FontFace font, float size, int style, String text)
	{
		pendingRun = new RunMetrics(font, size, style, text);
	}

	public void onLineStart()
	{}

	public void onText(String text)
	{}

	public void onFlush()
	{}

	public void addWord(Bounds bounds, TextStyle style, String text)
	{
		// Gap from the previous word's right edge. With anchor right 100, word left 103 and a
		// space width of 4, the gap is 3 and 3 > -4 holds. A word overlapping the anchor by more
		// than half then joins with offset 3 - 4 = -1 and a leading space.
		float gap = bounds.getLeft() - anchor.getRight();
		boolean hitCenter = ShapeComparer.computeIntersectionRatio(anchor.copy(), bounds.copy()) > 0.5f;
		float groupOffset = 0.0f;
		boolean addSpace = false;
		if (hitCenter && gap > -pendingRun.getWidth())
		{
			groupOffset = gap - pendingRun.getWidth();
			addSpace = true;
			text = StringHelper.concat(" ", text);
		}
		// A word that does not join closes the pending group: the current line takes it if
		// tryAddGroup accepts; otherwise the line is flushed and a new one starts with that group.
		if (hasPendingGroup && !addSpace)
		{
			// perform group flushing
			if (!currentLine.tryAddGroup(currentGroup))
			{
				// The new line's top defaults to the group's height. When the containment ratio
				// exceeds 0.6, it becomes the distance from the old line's top to the group's
				// bottom, if that is under 100.
				float lineTop = currentGroup.getGroupRect().getHeight();
				if (ShapeComparer.computeContainmentRatio(currentLine.getLineRect().copy(), currentGroup.getGroupRect().copy()) > 0.6f)
				{
					float diffTop = currentGroup.getGroupRect().getBottom() - currentLine.getLineRect().getTop();
					if (diffTop < 100)
						lineTop = diffTop;
				}
				currentLine.flushLine(target);
				currentLine = new Line();
				currentLine.tryAddGroup(currentGroup);
				currentLine.setTop(lineTop);
			}
			currentGroup = null;
			hasPendingGroup = false;
		}
		if (!hasPendingGroup)
		{
			currentGroup = new WordGroup();
			hasPendingGroup = true;
		}
		currentGroup.addRun(new WordRun(pendingRun, style, bounds.copy(), groupOffset, text));
		if (addSpace)
		{
			// A joined word widens the anchor, so the next gap is measured from the group's right
			// edge.
			Bounds united = Bounds.union(anchor.copy(), bounds.copy());
			united.copyTo(anchor);
		}
		else
			bounds.copyTo(anchor);
	}

	public void drawText(ImageElement image, String text)
	{
		// Always draws at the fixed point (10, 10).
		target.drawText(10, 10, image, text);
	}

	private static class Line
	{
		public Line() {
			groups = new List<WordGroup>();
			lineRect = Bounds.EMPTY.copy();
		}

		public Bounds getLineRect() {
			return lineRect;
		}

		public void setTop(float top) {
			this.top = top;
		}

		public boolean tryAddGroup(WordGroup group) {
			if (groups.size() == 0) {
				groups.addItem(group);
				group.getGroupRect().copyTo(lineRect);
				return true;
			}
			int n = groups.size() - 1;
			WordGroup prev = groups.get_Item(n);
			// For example, a previous top of 100 and a new top of 112 with height 10 give a
			// spacing of 12 and a ratio of 1.2. That passes isSpply's 1.5 limit if the heights are
			// within 10% of each other.
			float outlierSpacing = group.getGroupRect().getTop() - prev.getGroupRect().getTop();
			float marginLeft = MathHelper.abs(groups.get_Item(0).getGroupRect().getRight() - group.getGroupRect().getRight());
			float marginRight = prev.getGroupRect().getLeft() - group.getGroupRect().getLeft();
			boolean isMarginLeft = marginLeft <= group.getLastWidth() * 2.0f || (prev.getGroupRect().getRight() > group.getGroupRect().getRight());
			// For the second group, a left edge at or left of the previous group's left edge is
			// enough; later groups need left edges within four space widths of each other.
			boolean isMarginRight = (groups.size() == 1 && marginRight >= 0) || (MathHelper.abs(marginRight) <= group.getLastWidth() * 4.0f);
			boolean isParallelLeft = groups.size() == 1
					|| MathHelper.min(outlierSpacing, lastGap) / MathHelper.max(outlierSpacing, lastGap) > 0.9f;
			boolean isSpply = outlierSpacing / group.getGroupRect().getHeight() < 1.5f
					&& MathHelper.min(group.getGroupRect().getHeight(), prev.getGroupRect().getHeight())
							/ MathHelper.max(group.getGroupRect().getHeight(), prev.getGroupRect().getHeight()) > 0.9f;
			if (isParallelLeft && isMarginLeft && isMarginRight && isSpply)
			{
				if (groups.size() == 1)
					lastGap = group.getGroupRect().getTop() - prev.getGroupRect().getTop();
				Bounds.union(lineRect.copy(), group.getGroupRect().copy()).copyTo(lineRect);
				groups.addItem(group);
				return true;
			}
			// A rejected second group sets lastGap to the previous group's height, which flushLine
			// then reports.
			if (groups.size() == 1)
				lastGap = prev.getGroupRect().getHeight();
			return false;
		}

		public void flushLine(LayoutVisitor target) {
			if (groups.size() == 0)
				return;
			// Passes the line width as the second argument. The groups are cleared after they are
			// emitted, so a second flush emits nothing.
			target.beginLine(top, lineRect.getWidth(), lastGap);
			for (WordGroup group : groups) {
				group.emit(target, lineRect.copy());
			}
			target.endLine();
			groups.clear();
		}

		private List<WordGroup> groups;
		private float top;
		private float lastGap;
		private Bounds lineRect;
	}

	private static class WordGroup
	{
		public WordGroup() {
			runs = new List<WordRun>();
			groupRect = Bounds.EMPTY.copy();
		}

		public Bounds getGroupRect() {
			return groupRect;
		}

		public float getLastWidth() {
			if (runs.size() == 0)
				return 0.0f;
			return runs.get_Item(runs.size() - 1).getMetrics().getWidth();
		}

		public void addRun(WordRun run) {
			runs.addItem(run);
			if (groupRect.isEmpty())
				run.getBounds().copyTo(groupRect);
			else
			{
				Bounds united = Bounds.union(groupRect.copy(), run.getBounds().copy());
				united.copyTo(groupRect);
			}
		}

		public void emit(LayoutVisitor target, Bounds parentRect) {
			target.beginGroup();
			for (int i = 0; i < runs.size(); ++i) {
				WordRun r = runs.get_Item(i);
				if (i == 0)
					r.setOffset(r.getBounds().getLeft() - parentRect.getLeft());
				r.emit(target);
			}
			// Reports the space left between the group's right edge and the line's right edge.
			target.endGroup(parentRect.getRight() - getGroupRect().getRight());
		}

		public String toString() {
			TextBuilder sb = new TextBuilder();
			for (WordRun run : runs)
				sb.append(run.getText());
			return sb.toString();
		}

		private List<WordRun> runs;
		private Bounds groupRect;
	}

	private static class RunMetrics
	{
		public float getWidth() {
			return width;
		}

		public FontFace getFont() {
			return font;
		}

		public float getSize() {
			return size;
		}

		public int getStyle() {
			return style;
		}

		private String text;

		public String getText() {
			return text;
		}

		public RunMetrics(FontFace font, float size, int style, String text) {
			this.font = font;
			this.size = size;
			this.style = style;
			this.text = text;
			// Uses the width of a space at this size; if that is zero, it falls back to half the
			// width of 'A', so an 'A' measuring 10 gives 5.
			width = font.measureChar(' ', size);
			if (width == 0.0f)
				width = 0.5f * font.measureChar('A', size);
		}

		private FontFace font;
		private float width;
		private float size;
		private int style;
	}

	private static class WordRun
	{
		public WordRun(RunMetrics metrics, TextStyle style, Bounds bounds,
				float x, String text) {
			this.metrics = metrics;
			this.style = style;
			this.text = text;
			bounds.copyTo(this.bounds);
			this.x = x;
		}

		public String getText() {
			return text;
		}

		public Bounds getBounds() {
			return bounds;
		}

		public RunMetrics getMetrics() {
			return metrics;
		}

		public float getOffset() {
			return x;
		}

		public void setOffset(float offset) {
			this.x = offset;
		}

		public void emit(LayoutVisitor target) {
			// The RunMetrics text fills drawRun's family parameter, and the word's own text is the
			// last argument.
			target.drawRun(metrics.getFont(), metrics.getText(), metrics.getSize(), metrics.getStyle(), style, x, text);
		}

		private String text;
		private RunMetrics metrics;
		private Bounds bounds = new Bounds();
		private TextStyle style;
		private float x;
	}

	private LayoutVisitor target;
	private Line currentLine = null;
	private WordGroup currentGroup = null;
	private boolean hasPendingGroup = false;
	/**
	 * Bounds of the last word, or the union of the words joined with a space; the next gap is
	 * measured from it.
	 */
	private Bounds anchor = Bounds.EMPTY.copy();
	/**
	 * Shared by every word added until setPendingRun replaces it; addWord reads its space width.
	 */
	private RunMetrics pendingRun;
}
