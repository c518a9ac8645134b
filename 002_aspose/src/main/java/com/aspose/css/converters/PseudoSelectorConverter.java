/*
 * Converts pseudo-element and pseudo-class keywords such as first-line, hover and marker between
 * text and JavaKeyword constants. format switches on getValue() from 1 to 16, while tryParse
 * switches on the token's position in a sixteen-entry list numbered 0 to 15, in a different order;
 * before and after, for instance, swap places. Unlike every other converter in this package,
 * tryParse reports an unknown token by returning false instead of throwing.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.JavaKeyword;

/** 
 <p>Keywords for pseudo-elements and pseudo-classes</p>
*/
class PseudoSelectorConverter extends AbstractHandler<JavaKeyword>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"first-line", "first-letter", "before", "after", "first", "left", "right", "link", "visited", "focus", "active", "hover", "target", "default", "selection", "marker"
	                           );

	@Override
	public String format(JavaKeyword keyword)
	{
		// There is no case 0, so a JavaKeyword whose value is 0 throws.
		switch (keyword.getValue())
		{
			case 1:
				return "first-line";
			case 2:
				return "first-letter";
			case 3:
				return "after";
			case 4:
				return "before";
			case 5:
				return "marker";
			case 6:
				return "first";
			case 7:
				return "left";
			case 8:
				return "right";
			case 9:
				return "link";
			case 10:
				return "visited";
			case 11:
				return "focus";
			case 12:
				return "active";
			case 13:
				return "hover";
			case 14:
				return "target";
			case 15:
				return "default";
			case 16:
				return "selection";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String token, JavaKeyword[] type)
	{
		// Unlike the other converters, this one does not lowercase the token, so the list lookup
		// gets the text exactly as given.
		switch (keywords.indexOf(token))
		{
			case 0:
				type[0] = JavaKeyword.FIRST_LINE;
				return true;
			case 1:
				type[0] = JavaKeyword.FIRST_LETTER;
				return true;
			case 2:
				type[0] = JavaKeyword.BEFORE;
				return true;
			case 3:
				type[0] = JavaKeyword.AFTER;
				return true;
			case 4:
				type[0] = JavaKeyword.VOID;
				return true;
			case 5:
				type[0] = JavaKeyword.CATCH;
				return true;
			case 6:
				type[0] = JavaKeyword.CONST;
				return true;
			case 7:
				type[0] = JavaKeyword.LINK;
				return true;
			case 8:
				type[0] = JavaKeyword.VISITED;
				return true;
			case 9:
				type[0] = JavaKeyword.FOCUS;
				return true;
			case 10:
				type[0] = JavaKeyword.ACTIVE;
				return true;
			case 11:
				type[0] = JavaKeyword.HOVER;
				return true;
			case 12:
				type[0] = JavaKeyword.TARGET;
				return true;
			case 13:
				type[0] = JavaKeyword.DEFAULT;
				return true;
			case 14:
				type[0] = JavaKeyword.SELECTION;
				return true;
			case 15:
				type[0] = JavaKeyword.MARKER;
				return true;
			default:
				// When nothing matches, the output slot receives a fresh JavaKeyword instead of
				// being left unchanged, and false tells the caller the token was not recognized.
				type[0] = new JavaKeyword();
				return false;
		}
	}
}
