package com.aspose.slides;

import com.aspose.slides.ms.convert.text.StringBuilder;

class HebrewNumberFormat implements StringNumberFormatter
{
    public static final HebrewNumberFormat INSTANCE = new HebrewNumberFormat();

    private static char[] HUNDREDS = 
    {
    	0x05e7, //Hebrew letter Qof
    	0x05e8, //Hebrew letter Resh
    	0x05e9, //Hebrew letter Shin
    	0x05ea  //Hebrew letter Tav
    };
    
    private static char[] TENS =
    {
    	0x05d9, //Hebrew letter Yud
    	0x05db, //Hebrew letter Chaf
    	0x05dc, //Hebrew letter Lamed
    	0x05de, //Hebrew letter Mem
    	0x05e0, //Hebrew letter Nun
    	0x05e1, //Hebrew letter Samekh
    	0x05e2, //Hebrew letter Ayin
    	0x05e4, //Hebrew letter Pe
    	0x05e6  //Hebrew letter Tsadi
    };
    
    private static char[] UNITS =
    {
    	0x05d0, //Hebrew letter Alef
    	0x05d1, //Hebrew letter Bet
    	0x05d2, //Hebrew letter Gimel
    	0x05d3, //Hebrew letter Dalet
    	0x05d4, //Hebrew letter He
    	0x05d5, //Hebrew letter Vav
    	0x05d6, //Hebrew letter Zayin
    	0x05d7, //Hebrew letter Chet
    	0x05d8, //Hebrew letter Tet
    };

    /**
     * Writes 1 to 999 as letters: hundreds, then tens, then units, skipping zero digits. 342 gives
     * Shin, Mem, Bet.
     */
    private void appendUnderThousand(StringBuilder builder, int number)
    {
	    int x = number / 100;
	    // Hundreds above 400 repeat Tav. 900 gives Tav, Tav, Qof, and 800 gives Tav, Tav.
	    while (x > 4)
	    {
	        builder.append(HebrewNumberFormat.HUNDREDS[3]);
	        x -= 4;
	    }
	    if (x > 0)
	        builder.append(HebrewNumberFormat.HUNDREDS[x - 1]);
	
	    x = number % 100;
	    // 15 and 16 are spelled Tet plus Vav and Tet plus Zayin rather than with Yud.
	    if (x == 15 || x == 16)
	    {
	        builder.append(x == 15 ? "\u05d8\u05d5" : "\u05d8\u05d6");
	    }
	    else
	    {
	        x /= 10;
	        if (x > 0)
	            builder.append(HebrewNumberFormat.TENS[x - 1]);
	        x = number % 10;
	        if (x > 0)
	            builder.append(HebrewNumberFormat.UNITS[x - 1]);
	    }
	}
	
	@Override
	public String format(String pattern, int value)
	{
	    StringBuilder builder = new StringBuilder();
	    // Each group above a thousand is written as a number under 1000 and followed by a geresh.
	    // 2005 gives Bet, geresh, He, and then the quote goes before He.
	    int div = 1000000000;
	    if (value >= div)
	    {
	        appendUnderThousand(builder, value / div);
	        builder.append('\u05f3');
	    }
	    value %= div;
	    div = 1000000;
	    if (value >= div)
	    {
	        appendUnderThousand(builder, value / div);
	        builder.append('\u05f3');
	    }
	    value %= div;
	    div = 1000;
	    if (value >= div)
	    {
	        appendUnderThousand(builder, value / div);
	        builder.append('\u05f3');
	    }
	    value %= div;
	    if (value > 0)
	        appendUnderThousand(builder, value);
	    // a single letter gets an apostrophe, longer numbers a quote before the last letter
	    if (builder.getLength() < 2)
	        builder.append('\'');
	    else
	        builder.insert(builder.getLength() - 1, '"');
	    return builder.toString();
	}
	
	
}
