/*
 * Models the non-inherited object-position property, whose value is a list of position items.
 * parseValue turns each term in the chain into one list item. resolvePair then adds center when
 * only one value is given and puts a keyword pair in horizontal-then-vertical order. It also maps
 * left/center/right and top/center/bottom to 0%, 50% and 100%, so keywords become percentages
 * while other values pass through. The default is the already-resolved pair 50% 50%.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cssbase.KeywordOrValueProperty;
import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssparser.CssParseErrors;
import com.aspose.slides.internal.cssparser.CssTerm;
import com.aspose.slides.internal.cssunits.CssUnitResolver;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssStyle;
import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.internal.cssvalues.CssValueList;

public class ObjectPosition extends KeywordOrValueProperty
{
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "object-position";
	}

	@Override
	public int getPropertyId()
	{
		return 184;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public CssValue getDefaultValue()
	{
		// A new list is built on every call, holding 50% twice, which is the same result
		// resolvePair gives for "center center".
		CssValueList result = new CssValueList();
		result.add(CssIdentifierValue.Keywords.percent50);
		result.add(CssIdentifierValue.Keywords.percent50);
		return result;
	}

	@Override
	public KeywordMap<CssValue> getKeywords()
	{
		return keywords;
	}

	@Override
	public CssValue parseValue(CssTerm context, CssCascade cssCascade)
	{
		// The do-while parses the first term before it tests for null, so context must be non-null
		// on entry. Each further term reached through getNext adds one item; for example, "left
		// 20%" yields a two-item list.
		CssValueList result = new CssValueList();
		do
		{
			result.add(super.parseValue(context, cssCascade));
			context = context.getNext();
		} while (context != null);
		return result;
	}

	@Override
	public CssValue resolvePair(CssStyle parent, CssCascade cssCascade, String name, CssUnitResolver unitResolver,
			CssValue specified, int index)
	{
		// The cast requires specified to be the CssValueList that parseValue builds. The method
		// edits a separate List and wraps the result in a new CssValueList at the end.
		List<CssValue> list = new List<CssValue>((CssValueList)specified);
		// a single value leaves the other axis centered
		if (list.size() == 1)
		{
			list.addItem(CssIdentifierValue.Keywords.center);
		}

		// Order can only be ambiguous when both items are keywords; a mixed pair is always read
		// positionally in the final else.
		if (isKeyword(list.get_Item(0)) && isKeyword(list.get_Item(1)))
		{
			// Left or right in the first slot, or top or bottom in the second, means the pair is
			// already horizontal-then-vertical; for example, "right top" becomes 100% 0%. A pair
			// like "left right" still lands here and throws, because mapVertical rejects right.
			if (list.get_Item(0) == CssIdentifierValue.Keywords.left || list.get_Item(0) == CssIdentifierValue.Keywords.right
					|| list.get_Item(1) == CssIdentifierValue.Keywords.top || list.get_Item(1) == CssIdentifierValue.Keywords.bottom)
			{
				list.set_Item(0, mapHorizontal(list.get_Item(0)));
				list.set_Item(1, mapVertical(list.get_Item(1)));
			}
			else if (list.get_Item(0) == CssIdentifierValue.Keywords.top || list.get_Item(0) == CssIdentifierValue.Keywords.bottom
					|| list.get_Item(1) == CssIdentifierValue.Keywords.left || list.get_Item(1) == CssIdentifierValue.Keywords.right)
			{
				// keywords given in vertical-then-horizontal order
				CssValue horizontal = mapHorizontal(list.get_Item(1));
				// Both mapped values are computed before either slot is written, because writing
				// slot 0 first would lose the keyword it held. For example, "top right" gives
				// horizontal 100% from right and vertical 0% from top, so the result is 100% 0%.
				CssValue vertical = mapVertical(list.get_Item(0));
				list.set_Item(0, horizontal);
				list.set_Item(1, vertical);
			}
			else
			{
				// Neither item is left, right, top or bottom here; with the five keywords
				// registered below, that leaves center center, which becomes 50% 50%.
				list.set_Item(0, mapHorizontal(list.get_Item(0)));
				list.set_Item(1, mapVertical(list.get_Item(1)));
			}
		}
		else
		{
			// A keyword beside a non-keyword stays in its slot; for example, "center 10px" becomes
			// 50% 10px, while "top 10px" throws because top is not a horizontal keyword.
			list.set_Item(0, mapHorizontal(list.get_Item(0)));
			list.set_Item(1, mapVertical(list.get_Item(1)));
		}

		return new CssValueList(list);
	}

	private CssValue mapHorizontal(CssValue value)
	{
		// Only left, center and right are valid here; a vertical keyword raises an
		// unexpected-keyword parse error carrying its CSS text, and non-keyword values are
		// returned unchanged.
		if (isKeyword(value))
		{
			if (value == CssIdentifierValue.Keywords.left)
				return CssIdentifierValue.Keywords.percent0;
			else if (value == CssIdentifierValue.Keywords.center)
				return CssIdentifierValue.Keywords.percent50;
			else if (value == CssIdentifierValue.Keywords.right)
				return CssIdentifierValue.Keywords.percent100;
			else
				throw CssParseErrors.unexpectedKeyword(value.getCssText());
		}
		else
			return value;
	}

	private CssValue mapVertical(CssValue value)
	{
		// Mirrors mapHorizontal for the vertical axis: it accepts top, center or bottom, throws on
		// left or right, and passes non-keywords through.
		if (isKeyword(value))
		{
			if (value == CssIdentifierValue.Keywords.top)
				return CssIdentifierValue.Keywords.percent0;
			else if (value == CssIdentifierValue.Keywords.center)
				return CssIdentifierValue.Keywords.percent50;
			else if (value == CssIdentifierValue.Keywords.bottom)
				return CssIdentifierValue.Keywords.percent100;
			else
				throw CssParseErrors.unexpectedKeyword(value.getCssText());
		}
		else
			return value;
	}

	static
	{
		// These five keywords are all that mapHorizontal and mapVertical know how to turn into
		// percentages.
		keywords.add("left", CssIdentifierValue.Keywords.left);
		keywords.add("center", CssIdentifierValue.Keywords.center);
		keywords.add("right", CssIdentifierValue.Keywords.right);
		keywords.add("top", CssIdentifierValue.Keywords.top);
		keywords.add("bottom", CssIdentifierValue.Keywords.bottom);
	}
}
