package com.aspose.p6a2feef8.pafdec700;

import com.aspose.drawing.nodes.style.PropertyValue;
import com.aspose.drawing.nodes.style.Visibility;

/**
 * How strongly two pieces of content are kept together, and in which context (line 75, column
 * 28, page 104, or 9 for none). A keep becomes the penalty of the break between them: 0 for no
 * keep, MIN_VALUE (never break) for "always", just below it for a numbered strength.
 */
public final class KeepState {
	private static final int STRENGTH_NONE = Integer.MIN_VALUE;

	private static final int STRENGTH_ALWAYS = Integer.MAX_VALUE;

	private static final int CONTEXT_NONE = 9;

	private static final int CONTEXT_PAGE = 104;

	private static final int CONTEXT_COLUMN = 28;

	private static final int CONTEXT_LINE = 75;

	private static final int KEYWORD_ALWAYS = 7;

	private static final int KEYWORD_AUTO = 9;

	/** No keep. */
	public static final KeepState NONE = new KeepState(STRENGTH_NONE, CONTEXT_NONE);

	/** Keep always, within the page. */
	public static final KeepState FULL = new KeepState(STRENGTH_ALWAYS, CONTEXT_PAGE);

	private final int strength;

	private final int context;

	private KeepState(int strength, int context) {
		this.strength = strength;
		this.context = context;
	}

	/**
	 * The keep a property asks for: the page component first, then the column, then the line,
	 * whichever is the first that is not "auto".
	 */
	public static KeepState of(Visibility property) {
		KeepState keep = of(property.getWithinPage(), CONTEXT_PAGE);
		if (keep == NONE) {
			keep = of(property.getWithinColumn(), CONTEXT_COLUMN);
			if (keep == NONE) {
				keep = of(property.getWithinLine(), CONTEXT_LINE);
			}
		}
		return keep;
	}

	private static KeepState of(PropertyValue value, int context) {
		if (value == null || value.getKeyword() == KEYWORD_AUTO) {
			return NONE;
		}
		if (value.getKeyword() == KEYWORD_ALWAYS) {
			return FULL;
		}
		return new KeepState(((Number) value.asObject()).intValue(), context);
	}

	public boolean isNone() {
		return strength == STRENGTH_NONE;
	}

	private static int width(int context) {
		switch (context) {
			case CONTEXT_LINE:
				return 0;
			case CONTEXT_COLUMN:
				return 1;
			default:
				return 2;
		}
	}

	@Override
	public String toString() {
		return isNone() ? "keep none" : (strength == STRENGTH_ALWAYS ? "keep always" : "keep " + strength) + " in " + context;
	}
}
