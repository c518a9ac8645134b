/*
 * Holds text body settings parsed from an attribute set. The constructor first sets every field to
 * a default, such as one column, margins of 15, 35, 90 and 90, and anchor 2. It then walks the
 * attribute entries and overwrites the field whose numeric id matches. Entries with unlisted ids
 * are ignored, and an id repeated later overwrites the earlier value. The getters return the
 * parsed values and do no further work.
 */
package com.aspose.slides;

import com.aspose.slides.AttributeSet;
import com.aspose.slides.AttributeEntry;

class TextBodyProperties extends FormatBase {
	private int columnCount;
	private double topMargin;
	private double bottomMargin;
	private double leftMargin;
	private double rightMargin;
	private int anchor;
	private boolean vertical;
	private boolean centered;
	private boolean centeredAll;
	private int param30;
	private int param31;
	private int param41;
	private int param42;
	private int param50;
	private int param51;
	private int param21;
	private int param54;
	/**
	 * Lookup table for parseDirection, where a match's position in the list picks the result.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap DIRECTION_MAP = new com.aspose.slides.ms.lang.StringSwitchMap(
			"upr", "grav");

	public TextBodyProperties(AttributeSet attributes) {
		this.columnCount = 1;
		this.topMargin = 15.0D;
		this.bottomMargin = 35.0D;
		this.leftMargin = 90.0D;
		this.rightMargin = 90.0D;
		this.param30 = 2;
		this.param31 = 2;
		this.param41 = 1;
		this.param42 = 3;
		this.anchor = 2;
		this.param50 = 2;
		this.param51 = 1;
		this.vertical = false;
		this.centered = false;
		this.centeredAll = false;
		this.param21 = 2;
		this.param54 = 2;

		// Defaults must be set before this loop, because any field whose id never appears keeps
		// its default.
		for (AttributeEntry entry : attributes.getEntries()) {
			switch (entry.getId()) {
			case 2:
				// The column count comes from parseDirection, so "upr" gives 1, "grav" gives 2 and
				// any other text gives 0, not the default of 1.
				this.columnCount = parseDirection(entry.getValue());
				break;
			case 21:
				this.param21 = parseEnumValue(entry.getValue());
				break;
			case 23:
				// Each margin parser is given its field's own default as the second argument, with
				// 15, 35, 90 and 90 for the top, bottom, left and right margins.
				this.topMargin = parseDouble(entry.getValue(), 15.0D);
				break;
			case 24:
				this.bottomMargin = parseDouble(entry.getValue(), 35.0D);
				break;
			case 25:
				this.leftMargin = parseDouble(entry.getValue(), 90.0D);
				break;
			case 26:
				this.rightMargin = parseDouble(entry.getValue(), 90.0D);
				break;
			case 30:
				this.param30 = parseEnumValue(entry.getValue());
				break;
			case 31:
				this.param31 = parseEnumValue(entry.getValue());
				break;
			case 41:
				this.param41 = parseEnumValue(entry.getValue());
				break;
			case 42:
				this.param42 = parseEnumValue(entry.getValue());
				break;
			case 46:
				// The anchor is parsed with IntConverter.parse and is given no fallback value,
				// unlike the margins.
				this.anchor = com.aspose.slides.ms.System.IntConverter.parse(entry.getValue());
				break;
			case 48:
				// Only the exact text "ctr" sets these flags; any other value, including a
				// different letter case, sets them to false.
				this.centered = "ctr".equals(entry.getValue());
				break;
			case 49:
				this.centeredAll = "ctr".equals(entry.getValue());
				break;
			case 50:
				this.param50 = parseStateValue(entry.getValue());
				break;
			case 51:
				this.param51 = parseStateValue(entry.getValue());
				break;
			case 52:
				// Only the exact text "vert" makes the body vertical.
				this.vertical = "vert".equals(entry.getValue());
				break;
			case 54:
				this.param54 = parseStateValue(entry.getValue());
			}
		}
	}

	// "upr" -> 1, "grav" -> 2, anything else -> 0
	private int parseDirection(String v) {
		switch (DIRECTION_MAP.indexOf(v)) {
		case 0:
			return 1;
		case 1:
			return 2;
		}

		return 0;
	}

	public int getColumnCount() {
		return this.columnCount;
	}

	public double getTopMargin() {
		return this.topMargin;
	}

	public double getBottomMargin() {
		return this.bottomMargin;
	}

	public double getLeftMargin() {
		return this.leftMargin;
	}

	public double getRightMargin() {
		return this.rightMargin;
	}

	public int getParam30() {
		return this.param30;
	}

	public int getParam31() {
		return this.param31;
	}

	public int getParam41() {
		return this.param41;
	}

	public int getParam42() {
		return this.param42;
	}

	public int getAnchor() {
		return this.anchor;
	}

	public int getParam50() {
		return this.param50;
	}

	public int getParam51() {
		return this.param51;
	}

	public boolean isVertical() {
		return this.vertical;
	}

	public boolean isCentered() {
		return this.centered;
	}

	public boolean isCenteredAll() {
		return this.centeredAll;
	}

	public int getParam21() {
		return this.param21;
	}

	public int getParam54() {
		return this.param54;
	}
}
