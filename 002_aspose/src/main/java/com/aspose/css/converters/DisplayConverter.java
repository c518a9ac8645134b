/*
 * Translates between twenty-four display keywords and DisplayType values. format switches on the
 * value's code to choose a keyword, and tryParse normalizes a token, finds its index in a static
 * keyword table and stores the DisplayType for that index. The two orders agree for the first
 * twenty-one keywords but differ for the last three.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.DisplayType;
import com.aspose.slides.ms.convert.StringHelper;

class DisplayConverter extends AbstractHandler<DisplayType> {
	@Override
	public String format(DisplayType value) {
		// Codes outside 0 to 23 throw ArgumentException.
		switch (value.getValue()) {
		case 0:
			return "inline";
		case 1:
			return "block";
		case 2:
			return "list-item";
		case 3:
			return "inline-block";
		case 4:
			return "run-in";
		case 5:
			return "compact";
		case 6:
			return "table";
		case 7:
			return "inline-table";
		case 8:
			return "table-row-group";
		case 9:
			return "table-header-group";
		case 10:
			return "table-footer-group";
		case 11:
			return "table-row";
		case 12:
			return "table-column-group";
		case 13:
			return "table-column";
		case 14:
			return "table-cell";
		case 15:
			return "table-caption";
		case 16:
			return "ruby";
		case 17:
			return "ruby-base";
		case 18:
			return "ruby-text";
		case 19:
			return "ruby-base-group";
		case 20:
			return "ruby-text-group";
		case 21:
			return "none";
		case 22:
			return "grid";
		case 23:
			return "inline-grid";
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("value");
		}
	}

	/**
	 * Here "none" comes last, at index 23, while format emits it for code 21; "grid" and
	 * "inline-grid" sit at 21 and 22 but are format codes 22 and 23. tryParse's cases follow these
	 * table positions, not format's codes.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords;
	static {
		keywords = new com.aspose.slides.ms.lang.StringSwitchMap("inline", "block", "list-item", "inline-block", "run-in",
				"compact", "table", "inline-table", "table-row-group", "table-header-group", "table-footer-group",
				"table-row", "table-column-group", "table-column", "table-cell", "table-caption", "ruby", "ruby-base",
				"ruby-text", "ruby-base-group", "ruby-text-group", "grid", "inline-grid", "none");
	}

	@Override
	public boolean tryParse(String token, DisplayType[] value) {
		// An unmatched token throws ArgumentException, so the method either returns true or
		// throws; the result lands in value[0].
		switch (keywords.indexOf(StringHelper.normalize(token))) {
		case 0:
			value[0] = DisplayType.INLINE;
			return true;
		case 1:
			value[0] = DisplayType.BLOCK;
			return true;
		case 2:
			value[0] = DisplayType.LIST_ITEM;
			return true;
		case 3:
			value[0] = DisplayType.INLINE_BLOCK;
			return true;
		case 4:
			value[0] = DisplayType.RUN_IN;
			return true;
		case 5:
			value[0] = DisplayType.COMPACT;
			return true;
		case 6:
			value[0] = DisplayType.TABLE;
			return true;
		case 7:
			value[0] = DisplayType.INLINE_TABLE;
			return true;
		case 8:
			value[0] = DisplayType.TABLE_ROW_GROUP;
			return true;
		case 9:
			value[0] = DisplayType.TABLE_HEADER_GROUP;
			return true;
		case 10:
			value[0] = DisplayType.TABLE_FOOTER_GROUP;
			return true;
		case 11:
			value[0] = DisplayType.TABLE_ROW;
			return true;
		case 12:
			value[0] = DisplayType.TABLE_COLUMN_GROUP;
			return true;
		case 13:
			value[0] = DisplayType.TABLE_COLUMN;
			return true;
		case 14:
			value[0] = DisplayType.TABLE_CELL;
			return true;
		case 15:
			value[0] = DisplayType.TABLE_CAPTION;
			return true;
		case 16:
			value[0] = DisplayType.RUBY;
			return true;
		case 17:
			value[0] = DisplayType.RUBY_BASE;
			return true;
		case 18:
			value[0] = DisplayType.RUBY_TEXT;
			return true;
		case 19:
			value[0] = DisplayType.RUBY_BASE_GROUP;
			return true;
		case 20:
			value[0] = DisplayType.RUBY_TEXT_GROUP;
			return true;
		// Index 21 is "grid" in the table, so this case stores GRID even though format's case 21
		// is "none".
		case 21:
			value[0] = DisplayType.GRID;
			return true;
		case 22:
			value[0] = DisplayType.INLINE_GRID;
			return true;
		case 23:
			value[0] = DisplayType.NONE;
			return true;
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("token");
		}
	}
}
