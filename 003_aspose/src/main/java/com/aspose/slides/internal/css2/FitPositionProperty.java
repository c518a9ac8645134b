/*
 * Handles fit-position, id 103, which is not inherited and holds a pair of horizontal and vertical
 * positions. validate turns the whole chain of value nodes into a ValueList with one validated
 * entry per node. combine later pads a single entry with center, puts the pair in
 * horizontal-then-vertical order, and maps keywords through normalizeFirst and normalizeSecond to
 * min-edge, middle-point or max-edge, while non-keyword entries pass through unchanged. The
 * default is a two-entry list of min-edge.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.cssnumeric.RelativeSizeContext;
import com.aspose.slides.internal.cssparse.ExceptionFactory;
import com.aspose.slides.internal.cssparse.ValueNode;
import com.aspose.slides.internal.cssvalue.ComputedStyle;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;
import com.aspose.slides.internal.cssvalue.ValueList;

public class FitPositionProperty extends com.aspose.slides.internal.cssproperty.PropertyBase
{
	public FitPositionProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "fit-position";
	}

	@Override
	public int getId() {
		return 103;
	}

	@Override
	public boolean isInherited() {
		return false;
	}

	@Override
	public CssValue getDefaultValue() {
		// A new list is built on each call, so no two callers receive the same default list
		// object.
		ValueList result = new ValueList();
		result.add(Keywords.MIN_EDGE);
		result.add(Keywords.MIN_EDGE);
		return result;
	}

	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("left", Keywords.LEFT);
            keywords.add("center", Keywords.CENTER);
            keywords.add("right", Keywords.RIGHT);
            keywords.add("top", Keywords.TOP);
            keywords.add("bottom", Keywords.BOTTOM);
        };
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}

	@Override
	public CssValue validate(ValueNode nodeRef, CssCascade context) {
		// The do-while validates the first node before any null test, so nodeRef must not be null;
		// a chain of three nodes yields a three-entry list.
		ValueList result = new ValueList();

		// validates every node of the chain and collects the results
		do {
			result.add(super.validate(nodeRef, context));
			nodeRef = nodeRef.getNext();
		} while (nodeRef != null);

		return result;
	}

	@Override
	public CssValue combine(ComputedStyle style, CssCascade context, String name, RelativeSizeContext parentSize, CssValue value, int parentScriptLevel) {
		CssValue v1, v2;

		// value is cast to ValueList, the type validate returns, and the padding and rewrites
		// below work on this List before it is wrapped again.
		List result = new List((ValueList)value);
		if (result.size() == 1)
		{
			// A lone position gets center as its second value; e.g. [left] becomes [left, center]
			// and then [min-edge, middle-point].
			result.addItem(Keywords.CENTER);
		}

		if (isKeyword((CssValue)result.get_Item(0)) && isKeyword((CssValue)result.get_Item(1)))
		{
			// A horizontal keyword first, or a vertical keyword second, means the pair is already
			// in horizontal, vertical order.
			if (result.get_Item(0) == Keywords.LEFT || result.get_Item(0) == Keywords.RIGHT || result.get_Item(1) == Keywords.TOP || result.get_Item(1) == Keywords.BOTTOM)
			{
				result.set_Item(0, normalizeFirst((CssValue)result.get_Item(0)));
				result.set_Item(1, normalizeSecond((CssValue)result.get_Item(1)));
			}
			else if (result.get_Item(0) == Keywords.TOP || result.get_Item(0) == Keywords.BOTTOM || result.get_Item(1) == Keywords.LEFT || result.get_Item(1) == Keywords.RIGHT)
			{
				// vertical keyword given first: swap the pair
				v1 = normalizeFirst((CssValue)result.get_Item(1));
				v2 = normalizeSecond((CssValue)result.get_Item(0));
				// Both results are computed before either slot is written, so the swap reads the
				// original entries; for [top, right], v1 = normalizeFirst(right) = max-edge and v2
				// = normalizeSecond(top) = min-edge, giving [max-edge, min-edge].
				result.set_Item(0, v1);
				result.set_Item(1, v2);
			}
			else
			{
				// Reached when neither entry is left, right, top or bottom, e.g. [center, center]
				// becomes [middle-point, middle-point].
				result.set_Item(0, normalizeFirst((CssValue)result.get_Item(0)));
				result.set_Item(1, normalizeSecond((CssValue)result.get_Item(1)));
			}
		}
		else
		{
			// With a non-keyword in either slot no swap is tried: [length, top] keeps the length
			// and turns top into min-edge, while [top, length] sends top to normalizeFirst, which
			// throws.
			result.set_Item(0, normalizeFirst((CssValue)result.get_Item(0)));
			result.set_Item(1, normalizeSecond((CssValue)result.get_Item(1)));
		}

		return new ValueList(result);
	}

	/**
	 * Maps a horizontal keyword to its edge constant (left to min-edge, center to middle-point,
	 * right to max-edge); any other keyword, such as top, raises an unsupported-value error
	 * carrying its text, and non-keywords are returned as given.
	 */
	private CssValue normalizeFirst(CssValue value)
	{
		if (isKeyword(value))
		{
			if (value == Keywords.LEFT)
			{
				return Keywords.MIN_EDGE;
			}
			else if (value == Keywords.CENTER)
			{
				return Keywords.MIDDLE_POINT;
			}
			else if (value == Keywords.RIGHT)
			{
				return Keywords.MAX_EDGE;
			}
			else
			{
				throw ExceptionFactory.unsupported(value.getText());
			}
		}
		else
		{
			return value;
		}
	}

	/**
	 * Vertical counterpart of normalizeFirst: top maps to min-edge, center to middle-point and
	 * bottom to max-edge, any other keyword is rejected as unsupported, and non-keywords are
	 * returned unchanged.
	 */
	private CssValue normalizeSecond(CssValue value)
	{
		if (isKeyword(value))
		{
			if (value == Keywords.TOP)
			{
				return Keywords.MIN_EDGE;
			}
			else if (value == Keywords.CENTER)
			{
				return Keywords.MIDDLE_POINT;
			}
			else if (value == Keywords.BOTTOM)
			{
				return Keywords.MAX_EDGE;
			}
			else
			{
				throw ExceptionFactory.unsupported(value.getText());
			}
		}
		else
		{
			return value;
		}
	}
}
