/*
 * Derives a fixed set of line-breaking flags once, in the constructor, from a layout object, a
 * font-name state, a direction byte and two caller flags. The getters only read these flags back,
 * and two predicates combine them. The vertical flag and a single-character check on the state
 * feed the breakable flag, which in turn gates the other two.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.text.CharClassifier;
import com.aspose.slides.ms.System.StringExtensions;

final class LineBreakRules
{
	private final FontResolverUtils textLayout;
	private final FontName layoutState = new FontName();
	private final boolean breakable;
	private final boolean breaksAtChar;
	private final boolean keepsWhole;
	private final boolean vertical;
	public final boolean getVertical() { return vertical; } 

	public final boolean getBreakable() { return breakable; } 

	public final boolean getBreaksAtChar() { return breaksAtChar; } 

	public final boolean isRotated() { return keepsWhole; } 

	public final boolean isWrapHorizontal() { return this.getBreakable() && !this.getBreaksAtChar(); } 

	public final boolean useHeight() { return this.textLayout.isVerticalLayout() && !this.getBreaksAtChar(); } 

	public LineBreakRules(FontResolverUtils textLayout, FontName layoutState, byte
		direction, boolean breakText, boolean keepTextIntact)
	{
		if (textLayout == null)
		{
			throw new ArgumentNullException("textLayout");
		}

		this.textLayout = textLayout;
		layoutState.copyTo(this.layoutState);
		this.vertical = (direction == 1) && ((this.textLayout.isFlowVertical()) || (this.textLayout.getVerticalType() == 1));
		// A single-character original whose first character is a break candidate (and, when
		// vertical, also upright), paired with a non-empty validated text that does not start with
		// a separator, forces keepTextIntact off, so breakable ends up false.
		if (this.layoutState.original.length() == 1 && !StringExtensions.isNullOrEmpty(this.layoutState.validated) && (this.vertical ? CharClassifier.isUpright(this.layoutState.original.charAt(0)) && CharClassifier.isBreakCandidate(this.layoutState.original.charAt(0)) : CharClassifier.isBreakCandidate(this.layoutState.original.charAt(0))) && !CharClassifier.isSeparator(this.layoutState.validated.charAt(0)))
		{
			keepTextIntact = false;
		}

		// Read as ((direction 1 and vertical flow) or vertical layout) and keepTextIntact, so a
		// false keepTextIntact always makes it false.
		this.breakable = ((direction == 1) && (this.textLayout.isFlowVertical()) || this.textLayout.isVerticalLayout()) && keepTextIntact;
		// Evaluated only when breakable; a null or empty validated text does not break at a character.
		this.breaksAtChar = this.breakable && !StringExtensions.isNullOrEmpty(this.layoutState.validated) && CharClassifier.isSeparator(this.layoutState.validated.charAt(0));
		// && binds first: true when breakable, or when flow is vertical and breakText is set.
		this.keepsWhole = this.breakable || this.textLayout.isFlowVertical() && breakText;
	}
}
