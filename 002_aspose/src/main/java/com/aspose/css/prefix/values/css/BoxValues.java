/*
 * Reads a TokenList with an enumerator, using the pass counter i to choose which field a pass
 * fills. Passes 0 and 1 fill two lengths. Pass 2 fills either a third length or a color index, and
 * pass 3 fills the color index. A pass past 3 matches no case. Meeting the static keyword marks
 * the value unset and stops reading.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.KeywordToken;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.prefix.UnitValue;
import com.aspose.style.css.values.IntLengthValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.drawing.ColorValue;

public class BoxValues extends CssValue {
	private boolean isUnset;

	private UnitValue first;

	private UnitValue second;

	private UnitValue third;

	private ColorValue index;

	public boolean isUnset() {
		return this.isUnset;
	}

	public ColorValue getIndex() {
		return this.index;
	}

	public UnitValue getThird() {
		return this.third;
	}

	public UnitValue getSecond() {
		return this.second;
	}

	public UnitValue getFirst() {
		return this.first;
	}

	public BoxValues(Token token) {
		super(token);
		IGenericEnumerator e = ((TokenList) token).iterator();
		for (int i = 0; e.hasNext(); i++) {
			// A KEYWORD_STATIC entry, compared by reference, sets isUnset and ends the loop; any
			// field not yet filled stays null.
			if (e.next() == CssConstants.KEYWORD_STATIC) {
				this.isUnset = true;
				break;
			}

			switch (i) {
				case 0: {
					this.first = CssLength.parse((Token) e.next());
					break;
				}

				case 1: {
					this.second = CssLength.parse((Token) e.next());
					break;
				}

				// The third slot takes two forms: a LengthValue or IntLengthValue entry becomes a
				// length, and anything else is read as a KeywordToken whose shorthand gives the
				// color index.
				case 2: {
					if (TypeConverter.isInstance(e.next(), LengthValue.class) || TypeConverter
							.isInstance(e.next(), IntLengthValue.class)) {
						this.third = CssLength.parse((Token) e.next());
					} else {
						this.index = ((KeywordToken) e.next()).getShorthand().toValue();
					}

					break;
				}

				case 3: {
					this.index = ((KeywordToken) e.next()).getShorthand().toValue();
					break;
				}
			}
		}
	}
}
