/*
 * Recognizes presentation part paths by pattern and pulls out the number in their file names.
 * tryParseChartPart tests a path against a table of regular expressions, each tied to a byte type
 * code. tryParseSlideRelation checks the slide and slide layout relationship prefixes. Both return
 * their results through single-element arrays and report -1 when nothing matches.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class SlidePartMatcher
{
	private static final Regex chartPattern = new Regex("ppt\\/charts\\/chart(\\d+?\\.xml)",
			0);
	private static final Regex diagramDataPattern = new Regex(
			"ppt\\/diagrams\\/data(\\d+?\\.xml)", 0);
	private static final Regex notesMasterPattern = new Regex(
			"ppt\\/notesMasters\\/notesMaster(\\d+?\\.xml)", 0);
	private static final Regex notesSlidePattern = new Regex(
			"ppt\\/notesSlides\\/notesSlide(\\d+?\\.xml)", 0);
	private static final Regex slideLayoutPattern = new Regex(
			"ppt\\/slideLayouts\\/slideLayout(\\d+?\\.xml)", 0);
	private static final Regex slideMasterPattern = new Regex(
			"ppt\\/slideMasters\\/slideMaster(\\d+?\\.xml)", 0);
	private static final Regex slidePattern = new Regex(
			"ppt\\/slides\\/slide(\\d+\\.xml)");

	/**
	 * Maps each pattern to the type code that tryParseChartPart returns when that pattern matches.
	 */
	private static final Dictionary<Regex, Byte> patternTypes;
	static
	{
		patternTypes = new Dictionary<Regex, Byte>();
		patternTypes.addItem(chartPattern, (byte) 6);
		patternTypes.addItem(diagramDataPattern, (byte) 2);
		patternTypes.addItem(notesSlidePattern, (byte) 5);
		patternTypes.addItem(slideLayoutPattern, (byte) 4);
		patternTypes.addItem(slideMasterPattern, (byte) 3);
		patternTypes.addItem(slidePattern, (byte) 1);
	}

	public static boolean tryParseChartPart(String partURI, int[] chartIndex,
			byte[] chartType)
	{
		// The patterns are unanchored, so a match anywhere in the path counts, and the loop
		// returns on the first pattern that matches.
		for (KeyValuePair<Regex, Byte> matcherPatternType : patternTypes)
		{
			Regex matcher = matcherPatternType.getKey();
			Match match2 = matcher.match(partURI);
			// Group 1 holds the digits plus .xml. For ppt/charts/chart12.xml it is 12.xml; the
			// last four characters are removed and 12 is parsed.
			if (match2.isSuccess())
			{
				// drop the ".xml" suffix from the captured file name
				chartIndex[0] = IntegerParser.parse(StringExtensions.remove(
						match2.getGroups().get(1).getValue(),
						match2.getGroups().get(1).getValue().length() - 4, 4));
				chartType[0] = matcherPatternType.getValue();
				return true;
			}
		}
		// With no match, the out arrays hold index -1 and type 0.
		chartIndex[0] = -1;
		chartType[0] = 0;
		return false;
	}

	public static boolean tryParseSlideRelation(String partURI, int[] slideIndex, boolean[] isSlideRelation)
	{
		// For ppt/slides/_rels/slide3.xml.rels, the number starts right after the 22-character
		// prefix and ends at the first dot, giving 3.
		if (StringExtensions.startsWith(partURI, "ppt/slides/_rels/slide"))
		{
			slideIndex[0] = parseSlideNumber("ppt/slides/_rels/slide".length(), partURI);
			isSlideRelation[0] = true;
			return true;
		}
		// Layout relations are tested second and report isSlideRelation as false, so callers can
		// tell the two kinds apart.
		if (isSlideLayoutRelation(partURI))
		{
			slideIndex[0] = parseSlideLayoutNumber(partURI);
			isSlideRelation[0] = false;
			return true;
		}
		slideIndex[0] = -1;
		isSlideRelation[0] = false;
		return false;
	}

	public static boolean isSlideLayoutRelation(String partURI)
	{
		if (StringExtensions.startsWith(partURI, "ppt/slideLayouts/_rels/slideLayout"))
		{
			return true;
		}
		return false;
	}

	public static int parseSlideNumber(int offset, String partURI)
	{
		// The path must contain a dot after offset, and the text in between must be a plain
		// integer for the parse to succeed.
		return IntegerParser.parse(StringExtensions.substring(partURI, offset,
				StringExtensions.indexOfChar(partURI, '.', offset) - offset));
	}

	public static int parseSlideLayoutNumber(String partURI)
	{
		// This uses the same scheme as parseSlideNumber with the layout prefix fixed, so
		// slideLayout7.xml.rels yields 7.
		int startIndex = StringExtensions.indexOfChar(partURI, '.', "ppt/slideLayouts/_rels/slideLayout".length());
		return IntegerParser.parse(StringExtensions.substring(partURI, "ppt/slideLayouts/_rels/slideLayout".length(), startIndex - "ppt/slideLayouts/_rels/slideLayout".length()));
	}
}
