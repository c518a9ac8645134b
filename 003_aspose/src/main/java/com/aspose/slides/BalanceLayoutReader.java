/*
 * Turns an algorithm's typed parameter list into layout settings. Each setting starts from a fixed
 * default and is replaced when a parameter with its type code appears. Two type codes instead
 * update the inherited type and alignment through setType and setAlignment. String tokens become
 * small integers, either by their index in BAL_TOKENS or through the inherited horizontal and
 * vertical parsing helpers.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Algorithm;
import com.aspose.slides.internal.odf.TypeValueElement2;
import com.aspose.slides.ms.System.ConvertHelper;

class BalanceLayoutReader extends FormulaBase
{
	/**
	 * No setters exist, so all eight settings are fixed once the constructor returns; only the
	 * algorithm's parameters can change them from their defaults.
	 */
	private int balanceMode;
	private int spacing;
	private boolean centered;
	private boolean sameDirection;
	private int cornerMode;
	private boolean rowMode;
	private int gapMode;
	private int secondaryMode;

	public final int getBalanceMode()
	{
		return balanceMode;
	}

	public final int getSpacing()
	{
		return spacing;
	}

	public final boolean isCentered()
	{
		return centered;
	}

	public final boolean isSameDirection()
	{
		return sameDirection;
	}

	public final int getCornerMode()
	{
		return cornerMode;
	}

	public final boolean isRowMode()
	{
		return rowMode;
	}

	public final int getGapMode()
	{
		return gapMode;
	}

	public final int getSecondaryMode()
	{
		return secondaryMode;
	}

	private static final com.aspose.slides.internal.conversion.NameIndex BAL_TOKENS = 
			new com.aspose.slides.internal.conversion.NameIndex("bal", 
			"fixed", "endCnv", "tR", 
			"bL", "bR", "tL");

	/**
	 * Parameters are applied in list order, so when two carry the same type code the later value
	 * wins; type codes with no branch here are ignored.
	 */
	public BalanceLayoutReader(Algorithm algorithm)
	{
		balanceMode = 0;
		spacing = 2;
		centered = false;
		sameDirection = true;
		cornerMode = 0;
		rowMode = true;
		gapMode = 2;
		secondaryMode = 2;


		setType(2);
		setAlignment(2);

		for (TypeValueElement2 p : algorithm.getParams())
		{
			if (p.getType() == 6)
			{
				balanceMode = parseBalanceMode(p.getVal());
			}
			else if (p.getType() == 7)
			{
				spacing = ConvertHelper.parseInt(p.getVal());
			}
			else if (p.getType() == 29)
			{
				// Only the exact strings "ctr", "sameDir" and "row" set these flags true; any
				// other value, null included, turns the flag off, even where the default is true.
				centered = "ctr".equals(p.getVal());
			}
			else if (p.getType() == 11)
			{
				sameDirection = "sameDir".equals(p.getVal());
			}
			else if (p.getType() == 19)
			{
				cornerMode = parseCornerMode(p.getVal());
			}
			else if (p.getType() == 18)
			{
				rowMode = "row".equals(p.getVal());
			}
			else if (p.getType() == 27)
			{
				gapMode = parseHAlign(p.getVal());
			}
			else if (p.getType() == 28)
			{
				secondaryMode = parseVAlign(p.getVal());
			}
			else if (p.getType() == 21)
			{
				setType(parseHAlign(p.getVal()));
			}
			else if (p.getType() == 54)
			{
				setAlignment(parseVAlign(p.getVal()));
			}
		}
	}

	/**
	 * Indexes 0 and 1 from BAL_TOKENS give 1 and 2; any other result gives 0.
	 */
	private int parseBalanceMode(String v)
	{
		switch (BAL_TOKENS.indexOf(v))
		{
			case 0:
				return 1;
			case 1:
				return 2;
			default:
				return 0;
		}
	}

	/**
	 * Shares BAL_TOKENS with parseBalanceMode but reads indexes 3 to 5 and gives 1 to 3, so the
	 * two parsers never accept the same index; anything else gives 0.
	 */
	private int parseCornerMode(String v)
	{
		switch (BAL_TOKENS.indexOf(v))
		{
			case 3:
				return 1;
			case 4:
				return 2;
			case 5:
				return 3;
			default:
				return 0;
		}
	}
}
