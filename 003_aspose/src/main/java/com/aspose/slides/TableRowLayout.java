/*
 * Holds a table row's rectangle, name, path, cell runs and text labels. Each coordinate starts at
 * Long.MIN_VALUE to mark it unset. Setting width or height also recomputes a whole-unit count for
 * it. parseRows splits a regex match into labels and tracks the longest label length in depth.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class TableRowLayout extends TextRun2 {
	/**
	 * Long.MIN_VALUE means unset, and isEmpty tests all four coordinates against it. The unit
	 * fields are not derived from these initial values and start at 0.
	 */
	private long width = Long.MIN_VALUE;
	private long height = Long.MIN_VALUE;
	private long left = Long.MIN_VALUE;
	private long top = Long.MIN_VALUE;
	private java.lang.String name;
	private java.lang.String path;
	private final List<TextRun2> cells = new List<TextRun2>();
	private final List<java.lang.String> labels = new List<java.lang.String>();
	private long widthUnits;
	private long heightUnits;
	private long depth;

	public TableRowLayout(int count) {
		super(count);
	}

	/**
	 * Goes through the setters so the unit counts are recomputed. Name, path, depth, cells and
	 * labels are not copied.
	 */
	public final void copyFrom(TableRowLayout source) {
		setWidth(source.getWidth());
		setHeight(source.getHeight());
		setLeft(source.getLeft());
		setTop(source.getTop());
	}

	public final boolean hasEmptyValue() {
		return !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(getName())
				|| !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(getPath());
	}

	public final boolean isEmpty() {
		// True only while none of the four coordinates has been set; setting any one of them makes
		// the row non-empty.
		return (this.width == Long.MIN_VALUE) && (this.height == Long.MIN_VALUE) && (this.left == Long.MIN_VALUE)
				&& (this.top == Long.MIN_VALUE);
	}

	public final long getWidth() {
		return this.width;
	}

	public final void setWidth(long value) {
		this.width = value;
		// Integer division truncates toward zero, so 250000 gives 2 width units. Height divides by
		// 203200 the same way.
		setWidthUnits(this.width / 101600);
	}

	public final long getHeight() {
		return this.height;
	}

	public final void setHeight(long value) {
		this.height = value;
		setHeightUnits(this.height / 203200);
	}

	public final long getLeft() {
		return this.left;
	}

	public final void setLeft(long value) {
		this.left = value;
	}

	public final long getTop() {
		return this.top;
	}

	public final void setTop(long value) {
		this.top = value;
	}

	public final long getWidthUnits() {
		return this.widthUnits;
	}

	public final void setWidthUnits(long value) {
		this.widthUnits = value;
	}

	public final long getHeightUnits() {
		return this.heightUnits;
	}

	public final void setHeightUnits(long value) {
		this.heightUnits = value;
	}

	public final long getDepth() {
		return this.depth;
	}

	public final void setDepth(long value) {
		this.depth = value;
	}

	public final java.lang.String getName() {
		return this.name;
	}

	public final void setName(java.lang.String value) {
		this.name = value;
	}

	public final java.lang.String getPath() {
		return this.path;
	}

	public final void setPath(java.lang.String value) {
		this.path = value;
	}

	public final List<TextRun2> getCells() {
		return this.cells;
	}

	public final List<java.lang.String> getLabels() {
		return this.labels;
	}

	// Splits the matched text into labels; depth keeps the length of the longest label
	public final void parseRows(com.aspose.slides.internal.regex.Match reader) {
		java.lang.String rows = reader.getValue();
		com.aspose.slides.ms.convert.text.TextBuilder sb = new com.aspose.slides.ms.convert.text.TextBuilder();
		for (com.aspose.slides.internal.regex.Match m = PreprocessSettings.textRunOrBreakPattern.match(rows); m
				.isSuccess(); m = m.nextMatch()) {
			// When group 1 succeeds, group 2's text is appended to the current label; when group 3
			// succeeds, the label ends. A single match may do both, appending before ending.
			if (m.getGroups().get(1).isSuccess()) {
				sb.append(m.getGroups().get(2).getValue());
			}

			if (m.getGroups().get(3).isSuccess()) {
				getLabels().addItem(sb.toString());
				if (getDepth() < sb.getLength()) {
					setDepth(sb.getLength());
				}

				sb = new com.aspose.slides.ms.convert.text.TextBuilder();
			}
		}

		// The trailing label is always added, even when empty, so n break matches give n+1 labels.
		// For example, ab, break, cde gives labels ab and cde with depth 3. Labels and depth carry
		// over between calls, and this method only ever raises depth.
		getLabels().addItem(sb.toString());
		if (getDepth() < sb.getLength()) {
			setDepth(sb.getLength());
		}
	}
}
