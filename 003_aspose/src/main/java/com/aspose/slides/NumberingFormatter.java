/*
 * Turns a list-item number into its label text in one of several styles: Latin letters, Roman
 * numerals, plain digits, circled digits, Chinese-style digits, and Hebrew and Arabic letters.
 * Callers get a static array of NumberingDelegate objects, each of whose format methods routes to
 * one private converter. They also get a separate static array of {0} patterns that add
 * punctuation around a label. Several delegate entries share a converter, and the traditional
 * Chinese and abjad-dash entries yield plain digits through the Arabic delegate. All fields are
 * static and final and are built when the class loads.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;

class NumberingFormatter
{
	/**
	 *  Format delegate.
	 */
	abstract static class NumberingDelegate extends MulticastDelegate
	{
		/**
		 * Each entry in delegates overrides this to pass the number unchanged to one private
		 * converter.
		 */
		public abstract String format(int number);
	}
	
	/**
	 * Thirty-eight patterns, each leaving the {0} placeholder bare, adding a trailing '.', ')' or
	 * '-', or wrapping it in parentheses; many patterns repeat.
	 */
	private static final String[] numberFormats = new String[] 
	    { 
			"{0}.", 
			"{0}.",
	 	    "{0})", 
		    "{0}.", 
		    "({0})", 
		    "{0})",
		    "{0}.", 
		    "{0}.", 
		    "({0})", 
		    "{0})",
		    "({0})", 
		    "{0})",
		    "({0})", 
		    "{0}", 
		    "({0})", 
		    "{0})",
		    "{0}", 		  
		    "{0}.", 
		    "{0}",
            "{0}", 
		    "{0}", 
		    "{0}", 
		    "{0}.",
		    "{0}-", 
		    "{0}-", 
		    "{0}-",
		    "{0}", 
		    "{0}.",
		    "{0}", 
		    "{0}.", 
		    "{0}.", 
		    "{0})", 
		    "({0})", 
		    "{0}.", 
		    "{0})", 
		    "({0})", 
		    "{0}.", 
		    "{0}." 
	    };
	
	/**
	 * Returns the static array itself, so a write into it changes it for every caller.
	 */
	public static String[] getNumberFormats()
	{ return numberFormats; }

	/**
	 * Twenty-six entries. Ids repeat where entries share a converter; for example ArabicNumbering
	 * is the id of the third, fourth, thirteenth and fourteenth entries, so an id does not
	 * identify a position.
	 */
	private static final NumberingDelegate[] delegates = new NumberingDelegate[]
		{
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.AlphaLCNumbering(int)"; }
				public String format(int number)
				{
					return alphaLower(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.AlphaUCNumbering(int)"; }
				public String format(int number)
				{
					return alphaUpper(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.ArabicNumbering(int)"; }
				public String format(int number)
				{
					return arabicNumber(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.ArabicNumbering(int)"; }
				public String format(int number)
				{
					return arabicNumber(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.RomanLCNumbering(int)"; }
				public String format(int number)
				{
					return romanLower(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.RomanLCNumbering(int)"; }
				public String format(int number)
				{
					return romanLower(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.RomanLCNumbering(int)"; }
				public String format(int number)
				{
					return romanLower(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.RomanUCNumbering(int)"; }
				public String format(int number)
				{
					return romanUpper(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.AlphaLCNumbering(int)"; }
				public String format(int number)
				{
					return alphaLower(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.AlphaLCNumbering(int)"; }
				public String format(int number)
				{
					return alphaLower(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.AlphaUCNumbering(int)"; }
				public String format(int number)
				{
					return alphaUpper(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.AlphaUCNumbering(int)"; }
				public String format(int number)
				{
					return alphaUpper(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.ArabicNumbering(int)"; }
				public String format(int number)
				{
					return arabicNumber(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.ArabicNumbering(int)"; }
				public String format(int number)
				{
					return arabicNumber(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.RomanUCNumbering(int)"; }
				public String format(int number)
				{
					return romanUpper(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.RomanUCNumbering(int)"; }
				public String format(int number)
				{
					return romanUpper(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.SimpChinNumbering(int)"; }
				public String format(int number)
				{
					return simplifiedChinese(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.SimpChinNumbering(int)"; }
				public String format(int number)
				{
					return simplifiedChinese(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.CircleNumberDbPlainNumbering(int)"; }
				public String format(int number)
				{
					return circledNumber(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.CircleNumberWdBlackNumbering(int)"; }
				public String format(int number)
				{
					return circledNumberBlack(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.CircleNumberWdWhiteNumbering(int)"; }
				public String format(int number)
				{
					return circledNumberWhite(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.TradChinPlainNumbering(int)"; }
				public String format(int number)
				{
					return tradChinPlain(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.TradChinPeriodNumbering(int)"; }
				public String format(int number)
				{
					return tradChinPeriod(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.ArabicAlphaDashNumbering(int)"; }
				public String format(int number)
				{
					return arabicAlphaDash(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.ArabicAbjadDashNumbering(int)"; }
				public String format(int number)
				{
					return arabicAbjadDash(number);
				}
			},
			new NumberingDelegate()
			{
				public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.HebrewNumbering(int)"; }
				public String format(int number)
				{
					return hebrewNumber(number);
				}
			},
	    };
	
	/**
	 * Returns the shared static array, as getNumberFormats does.
	 */
	public static NumberingDelegate[] getDelegates()
	{ return delegates; }

    /**
     * Counts from 1: the number is made zero-based, the remainder mod 26 picks the letter and the
     * quotient plus one sets how many times it repeats. So 1 becomes 0 and gives "a", 27 becomes
     * 26 and gives "aa", and 28 becomes 27 and gives "bb".
     */
    private static String alphaLower(int number)
    {
		number = --number;
		return StringHelper.repeat((char)('a' + (number % 26)), (number / 26) + 1);
    }

    /**
     * Same scheme as alphaLower with 'A' as the base: 53 becomes 52, which is letter A with 52 /
     * 26 + 1 = 3 copies, "AAA".
     */
    private static String alphaUpper(int number)
    {
		number = --number;
		return StringHelper.repeat((char)('A' + (number % 26)), (number / 26) + 1);
    }            

    /**
     * Declared after delegates, which works because those entries reach it only when format runs,
     * after class initialization has finished.
     */
    private static final NumberingDelegate arabicDelegate = new NumberingDelegate()
	{
		public String getDelegateId() { return "Aspose.Slides.TextLayoutParts.Numbering.ArabicNumbering(int)"; }
		public String format(int number)
		{
			return arabicNumber(number);
		}
	};
	
	/**
	 * tradChinPlain, tradChinPeriod and arabicAbjadDash return whatever this delegate's format
	 * returns.
	 */
	public static NumberingDelegate getArabicDelegate()
	{ return arabicDelegate; } 

    /**
     * @throws ArgumentException if number is negative.
     */
    private static String romanLower(int number)
    {
        if (number < 0)
            throw new ArgumentException("Roman numbering for a negative number called");
        // Greedy subtraction from the largest value: thousands, then 900, 500, 400, hundreds, 90,
        // 50, 40, tens, 9, 5, 4 and ones. For 1994 this gives m, then cm (94 left), xc (4 left)
        // and iv, making "mcmxciv". Zero passes every branch and returns an empty string, and 4000
        // and up repeat 'm'.
        StringAccumulator sb = new StringAccumulator();
        if (number >= 1000)
        {
        	sb.appendRepeated('m', number / 1000);
        	number = number % 1000;
        }
        if (number >= 900)
        {
            sb.append("cm");
            number = number - 900;
        }
        // After the 900 step the remainder is below 900, so 'd' is written at most once, and the
        // 400 step fires only for remainders of 400 to 499.
        if (number >= 500)
        {
        	sb.appendChar('d');
            number = number - 500;
        }
        if (number >= 400)
        {
            sb.append("cd");
            number = number - 400;
        }
        if (number >= 100)
        {
        	// The remainder is below 400 here, so at most three 'c' are written. The same bound of
        	// three holds for 'x' after the 40 step and for 'i' after the 4 step.
        	sb.appendRepeated('c', number / 100);
        	number = number % 100;
        }
        if (number >= 90)
        {
            sb.append("xc");
            number = number - 90;
        }
        if (number >= 50)
        {
        	sb.appendChar('l');
            number = number - 50;
        }
        if (number >= 40)
        {
            sb.append("xl");
            number = number - 40;
        }
        if (number >= 10) {
        	sb.appendRepeated('x', number / 10);
        	number = number % 10;
        }

        if (number >= 9)
        {
            sb.append("ix");
            number = number - 9;
        }
        if (number >= 5)
        {
        	sb.appendChar('v');
            number = number - 5;
        }
        if (number >= 4)
        {
            sb.append("iv");
            number = number - 4;
        }
        if (number >= 1)
        	sb.appendRepeated('i', number);
        return sb.toString();
    }

    /**
     * @throws ArgumentException if number is negative.
     */
    private static String romanUpper(int number)
    {
        if (number < 0)
            throw new ArgumentException("Roman numbering for a negative number called");
        // Same steps as romanLower with capital letters, so 1994 gives "MCMXCIV"; a change to one
        // method needs the same change in the other.
        StringAccumulator sb = new StringAccumulator();
        if (number >= 1000)
        {
        	sb.appendRepeated('M', number / 1000);
        	number = number % 1000;
        }
        if (number >= 900)
        {
            sb.append("CM");
            number = number - 900;
        }
        if (number >= 500)
        {
        	sb.appendChar('D');
            number = number - 500;
        }
        if (number >= 400)
        {
            sb.append("CD");
            number = number - 400;
        }
        if (number >= 100)
        {
        	sb.appendRepeated('C', number / 100);
        	number = number % 100;
        }
        if (number >= 90)
        {
            sb.append("XC");
            number = number - 90;
        }
        if (number >= 50)
        {
        	sb.appendChar('L');
            number = number - 50;
        }
        if (number >= 40)
        {
            sb.append("XL");
            number = number - 40;
        }
        if (number >= 10) {
        	sb.appendRepeated('X', number / 10);
        	number = number % 10;
        }

        if (number >= 9)
        {
            sb.append("IX");
            number = number - 9;
        }
        if (number >= 5)
        {
        	sb.appendChar('V');
            number = number - 5;
        }
        if (number >= 4)
        {
            sb.append("IV");
            number = number - 4;
        }
        if (number >= 1)
        	sb.appendRepeated('I', number);
        return sb.toString();
    }

    // Chinese Simplified
    private static final char[] circleNumbers = new char[]
        {
            '\u25CB', '\u4E00', '\u4E8C', '\u4E09', '\u56DB', '\u4E94',
            '\u516D', '\u4E03', '\u516B', '\u4E5D', '\u5341'
        };

    /**
     * Numbers of 100 and up are spelled digit by digit, each digit of the en-US string indexing
     * circleNumbers by its value, so 305 maps to entries 3, 0 and 5. Below 100 the tens digit r
     * adds entry r and then entry 10 when r is 2 to 9, entry 10 alone when r is 1, and nothing
     * when r is 0. The units entry follows unless the units digit is 0. So 35 gives entries 3, 10
     * and 5, 10 gives entry 10 alone, and 0 gives an empty string.
     */
    private static String simplifiedChinese(int number)
    {
        String result;
        if (number >= 100)
        {
        	char[] buf = StringHelper.toCharArray(arabicNumber(number));
            for (int i = 0; i < buf.length; i++)
                buf[i] = circleNumbers[buf[i] - '0'];
            result = StringHelper.fromChars(buf);
        }
        else
        {
            int r = number / 10;
            if (r > 1)
                result = StringHelper.concat(CharHelper.charToString(circleNumbers[r]), circleNumbers[10]);
            else if (r == 1)
                result = CharHelper.charToString(circleNumbers[10]);
            else
                result = "";

            r = number % 10;
            if (r > 0)
                result = StringHelper.concatChar(result, circleNumbers[r]);
        }
        return result;
    }

    /**
     * The fixed en-US culture keeps the digit text the same whatever the process's default culture
     * is.
     */
    private static String arabicNumber(int number)
    {
        return IntegerParser.format(number, CultureInfo.getCultureInfo("en-US"));
    }
    
    private static String circledNumber(int number)
    {
        // For 1 this yields 1 + 9311 = 9312 and for 20 it yields 9331; above 20 the plain digits
        // are returned instead.
        if (number <= 20)
            // U+2460 is the circled digit one
            return StringHelper.repeat((char)(number + (9311)), 1);
        else
            return arabicNumber(number);
    }
    
    private static String circledNumberBlack(int number)
    {
    	// Keeps only the last decimal digit, with 0 read as 10, so results cycle every ten
    	// numbers: 23 gives 3 and char 9314, and 30 gives 10 and char 9321.
    	int temp = number % 10 == 0 ? 10 : number % 10;
        return StringHelper.repeat((char)(temp + 9311), 1);
    }

    private static String circledNumberWhite(int number)
    {
    	// Same last-digit cycle as circledNumberBlack from base 10101: 23 gives 10104 and 40 gives
    	// 10111.
    	int temp = number % 10 == 0 ? 10 : number % 10;
        return StringHelper.repeat((char)(temp + 10101), 1);
    }

    //Unicode value of first Hebrew letter
    private static final int HEBREW_ALEPH = 1488;
    
    private static String hebrewNumber(int number)
    {
        if (number > 22)
            return StringHelper.concat(hebrewNumber(number - 22), '\u05EA');
        else {
        	// step over the final letter forms
        	int letterNum = 0;
    		// Shifts number into letterNum: 11 and 12 add 1, 13 adds 2, 14 to 16 add 3, 17 adds 4
    		// and 18 to 22 add 5. For 11 this gives 12, then 11 after the minus one, so the
    		// character is 1499. For 18 it gives 23, then 22, so the character is 1510.
    		if (number >= 18)
    			letterNum = number + 5;
    		else if (number >= 17)
    			letterNum = number + 4;
    		else if (number >= 14)
    			letterNum = number + 3;
    		else if (number >= 13)
    			letterNum = number + 2;
    		else if (number >= 11)
    			letterNum = number + 1;
    		else
    			letterNum = number;
    		
    		letterNum -= 1; // zero-based offset from Aleph
        	return StringHelper.repeat((char)(HEBREW_ALEPH + (letterNum)), 1);
        }
    }

    /**
     * Twenty-eight entries, read by arabicAbjad at zero-based index n - 1.
     */
    private static final char[] arabicLetters = new char[]
        {
            '\u0623', '\u0628', '\u062A', '\u062B', '\u062C', '\u062D',
            '\u062E', '\u062F', '\u0630', '\u0631', '\u0632', '\u0633',
            '\u0634', '\u0635', '\u0636', '\u0637', '\u0638', '\u0639',
            '\u063A', '\u0641', '\u0642', '\u0643', '\u0644', '\u0645',
            '\u0646', '\u0647', '\u0648', '\u064A'
        };

    /**
     * Beyond 28 it recurses on n minus 28 and appends arabicLetters[(n - 1) % 28]. That index
     * stays within the 28-entry table for any n above 28. Zero or a negative n falls outside the table.
     */
    private static String arabicAbjad(int n)
    {
        // The recursive call on n - 28 picks index (n - 29) % 28, which equals (n - 1) % 28, so
        // every level picks the same letter and the result is one letter repeated. For example 29
        // gives entry 0 twice, 30 gives entry 1 twice and 57 gives entry 0 three times.
        if (n > 28)
            return StringHelper.concat(arabicAbjad(n - 28), arabicLetters[(n - 1) % 28]);
        else
        	return StringHelper.repeat(arabicLetters[n - 1], 1);
    }

    private static String tradChinPlain(int number)
    {
        // Returns plain en-US digits through the Arabic delegate, as tradChinPeriod and
        // arabicAbjadDash also do.
        return getArabicDelegate().format(number);
    }

    private static String tradChinPeriod(int number)
    {
        return getArabicDelegate().format(number);
    }

    private static String arabicAlphaDash(int number)
    {
        // Passes the number unchanged to arabicAbjad, so that method's repeating-letter scheme and
        // its range from 1 upward apply.
        return arabicAbjad(number);
    }

    private static String arabicAbjadDash(int number)
    {
        return getArabicDelegate().format(number);
    }
}
