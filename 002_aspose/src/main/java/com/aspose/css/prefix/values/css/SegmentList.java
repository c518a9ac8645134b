/*
 * Splits a token list into segments. Each segment collects up to four lengths, an optional literal
 * and a flag. The IMPORT keyword closes one segment and starts the next. The STATIC keyword stops
 * parsing at once and marks the list as terminated.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.prefix.UnitValue;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

/** 
 List of segments read from a token list.
*/
public class SegmentList extends com.aspose.css.prefix.values.css.CssValue
{
	private IGenericList<Segment> segments = new List<Segment>();

	private boolean terminated;

	public SegmentList(Token token)
	{
		super(token);
		// The token is always cast to TokenList; a single non-list token throws here.
		TokenList list = (TokenList) token;
		Segment current = new Segment();
		// This counts the length tokens seen in the current segment, so it decides which of the
		// four slots the next length fills.
		int segment = 0;
		for (Token tkn : list)
		{
			// Returning here skips the final add below, so the segment in progress is discarded.
			// Only segments already closed by IMPORT remain.
			if (tkn == com.aspose.css.CssConstants.KEYWORD_STATIC)
			{
				terminated = true;
				return;
			}
			// IMPORT adds the current segment, even if it is empty, and resets the slot counter.
			// For example, 1 2 IMPORT 3 gives the two segments (1, 2) and (3).
			if (tkn == com.aspose.css.CssConstants.KEYWORD_IMPORT)
			{
				this.getSegments().addItem(current);
				current = new Segment();
				segment = 0;
				continue;
			}
			// IMPORTANT sets the flag and does not take a length slot.
			if (tkn == com.aspose.css.CssConstants.KEYWORD_IMPORTANT)
			{
				current.setFlag(true);
			}
			else if (TypeConverter.isInstance(tkn, com.aspose.style.css.values.ColorValue.class))
			{
				// A color token becomes the segment's Literal. A later color in the same segment
				// replaces the earlier one.
				current.setValue(new Literal(tkn));
			}
			else
			{
				// Lengths past the fourth still advance the counter but are dropped.
				if (segment == 0)
				{
					current.setFirst(CssLength.parse(tkn));
				}
				else if (segment == 1)
				{
					current.setSecond(CssLength.parse(tkn));
				}
				else if (segment == 2)
				{
					current.setThird(CssLength.parse(tkn));
				}
				else if (segment == 3)
				{
					current.setFourth(CssLength.parse(tkn));
				}
				segment++;
			}
		}
		// The last segment is added even when it has no tokens, so a list that is never terminated
		// yields at least one segment.
		this.getSegments().addItem(current);
	}

	public boolean isTerminated()
	{
		return terminated;
	}

	public IGenericList<Segment> getSegments()
	{
		return segments;
	}

	/** 
	 A segment of up to four lengths, an optional literal and a flag.
	*/
	public static class Segment
	{
		private UnitValue first;

		private UnitValue second;

		private UnitValue third;

		private UnitValue fourth;

		/**
		 * This stays null unless the segment contained a color token.
		 */
		private Literal value;

		private boolean flag;


		public UnitValue getFirst()
		{
			return first;
		}

		public void setFirst(UnitValue value)
		{
			first = value;
		}

		public UnitValue getSecond()
		{
			return second;
		}

		public void setSecond(UnitValue value)
		{
			second = value;
		}

		public UnitValue getThird()
		{
			return third;
		}

		public void setThird(UnitValue value)
		{
			third = value;
		}

		public UnitValue getFourth()
		{
			return fourth;
		}

		public void setFourth(UnitValue value)
		{
			fourth = value;
		}

		public Literal getValue()
		{
			return value;
		}

		public void setValue(Literal value)
		{
			this.value = value;
		}

		public boolean isFlag()
		{
			return flag;
		}


		public void setFlag(boolean value)
		{
			flag = value;
		}
	}
}
