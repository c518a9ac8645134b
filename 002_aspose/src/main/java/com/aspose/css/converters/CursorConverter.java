/*
 * Translates between eighteen cursor keywords, from "auto" to "url", and CursorType values. format
 * switches on the value's code, and tryParse normalizes a token, finds its index in a static
 * keyword table and stores the CursorType for that index. Both directions use the same order, so a
 * table index and a format case number name the same keyword.
 */
package com.aspose.css.converters;

import com.aspose.css.values.CursorType;
import com.aspose.slides.ms.convert.StringHelper;

class CursorConverter extends AbstractHandler<CursorType> {
	@Override
	public String format(CursorType cursor) {
		// Any code outside 0 to 17 throws ArgumentException instead of falling back to a default
		// keyword.
		switch (cursor.getValue()) {
		case 0:
			return "auto";
		case 1:
			return "crosshair";
		case 2:
			return "default";
		case 3:
			return "pointer";
		case 4:
			return "move";
		case 5:
			return "e-resize";
		case 6:
			return "ne-resize";
		case 7:
			return "nw-resize";
		case 8:
			return "n-resize";
		case 9:
			return "se-resize";
		case 10:
			return "sw-resize";
		case 11:
			return "s-resize";
		case 12:
			return "w-resize";
		case 13:
			return "text";
		case 14:
			return "wait";
		case 15:
			return "progress";
		case 16:
			return "help";
		case 17:
			return "url";
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("value");
		}
	}

    /**
     * Static table built once at class load; its entry positions are what tryParse's case labels
     * refer to, so reordering it without reordering the cases would map tokens to the wrong
     * CursorType.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap keywords;
	static {
		keywords = new com.aspose.slides.ms.lang.StringSwitchMap("auto", "crosshair", "default", "pointer", "move",
				"e-resize", "ne-resize", "nw-resize", "n-resize", "se-resize", "sw-resize", "s-resize", "w-resize",
				"text", "wait", "progress", "help", "url");
	}

    @Override
    public boolean tryParse(String token, CursorType[] value)
    {
        // An unknown token throws ArgumentException rather than returning false, so true is the
        // only normal return. For example, "pointer" is at index 3 and stores CursorType.POINTER
        // in value[0], which must have at least one slot.
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0:
                value[0] = CursorType.AUTO;
                return true;
            case 1:
                value[0] = CursorType.CROSSHAIR;
                return true;
            case 2:
                value[0] = CursorType.DEFAULT;
                return true;
            case 3:
                value[0] = CursorType.POINTER;
                return true;
            case 4:
                value[0] = CursorType.MOVE;
                return true;
            case 5:
                value[0] = CursorType.E_RESIZE;
                return true;
            case 6:
                value[0] = CursorType.NE_RESIZE;
                return true;
            case 7:
                value[0] = CursorType.NW_RESIZE;
                return true;
            case 8:
                value[0] = CursorType.N_RESIZE;
                return true;
            case 9:
                value[0] = CursorType.SE_RESIZE;
                return true;
            case 10:
                value[0] = CursorType.SW_RESIZE;
                return true;
            case 11:
                value[0] = CursorType.S_RESIZE;
                return true;
            case 12:
                value[0] = CursorType.W_RESIZE;
                return true;
            case 13:
                value[0] = CursorType.TEXT;
                return true;
            case 14:
                value[0] = CursorType.WAIT;
                return true;
            case 15:
                value[0] = CursorType.PROGRESS;
                return true;
            case 16:
                value[0] = CursorType.HELP;
                return true;
            case 17:
                value[0] = CursorType.URL;
                return true;
            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("token");
        }
    }
}
