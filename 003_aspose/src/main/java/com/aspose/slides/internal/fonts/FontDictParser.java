package com.aspose.slides.internal.fonts;

/**
 * Reads an AFM (Adobe Font Metrics) file into a dictionary: each "Key value" line becomes an entry
 * (value as text), and the sections StartCharMetrics, StartKernPairs, StartComposites and
 * StartTrackKern become entries whose value is a dictionary of their lines (for character metrics
 * the text after "C", for kerning pairs the text after "KPX").
 */
public class FontDictParser extends ParserBase
{
	private final DoubleCharScanner composites;
	private final CharPrefixScanner charMetrics;
	private final AfmParser kernPairs;
	private final LineSplitter trackKerns;
	private final TextLineReader lines;

	private PackagingException fontDict = new PackagingException();
	private PackagingException section;

	public FontDictParser(FontStream source)
	{
		super(source, null);
		startPatterns = new byte[0][];
		endPatterns = new byte[0][];
		composites = new DoubleCharScanner(source, this);
		charMetrics = new CharPrefixScanner(source, this);
		kernPairs = new AfmParser(source, this);
		trackKerns = new LineSplitter(source, this);
		lines = new TextLineReader(source, this);
		setChildren(new FontRuleNode[] { composites, charMetrics, kernPairs, trackKerns, lines });
	}

	/**
	 * Gets the dictionary read.
	 */
	public final PackagingException getFontDict()
	{
		return fontDict;
	}

	/**
	 * Reads the whole file, then hands the parser to its visitor.
	 */
	public final void parseFontDict()
	{
		reset();
		if (source.length > 0)
		{
			matchAt(0, new int[] { 0 });
		}
		accept(getVisitor());
	}

	@Override
	public void reset()
	{
		fontDict = new PackagingException();
		section = null;
		for (FontRuleNode rule : getChildren())
		{
			rule.reset();
		}
		enableSection(null);
		super.reset();
	}

	@Override
	public void handle(Object sender)
	{
		super.handle(sender);
		if (sender == lines)
		{
			onLine(lines.getText());
		}
		else if (sender == charMetrics)
		{
			addLine("C", charMetrics.linkChildren());
		}
		else if (sender == kernPairs)
		{
			addLine("KPX", kernPairs.linkChildren());
		}
		else if (sender == composites)
		{
			addLine("CC", composites.linkChildren());
		}
		else if (sender == trackKerns)
		{
			addLine("TrackKern", trackKerns.getText());
		}
	}

	private void onLine(String line)
	{
		if (line == null)
		{
			return;
		}
		line = line.trim();
		if (line.length() == 0)
		{
			return;
		}
		int space = 0;
		while (space < line.length() && !Character.isWhitespace(line.charAt(space)))
		{
			space++;
		}
		String key = line.substring(0, space);
		String value = line.substring(space).trim();

		if (key.startsWith("End") && section != null)
		{
			section = null;
			enableSection(null);
			return;
		}

		FontRuleNode rule = null;
		if ("StartCharMetrics".equals(key))
		{
			rule = charMetrics;
		}
		else if ("StartKernPairs".equals(key) || "StartKernPairs0".equals(key) || "StartKernPairs1".equals(key))
		{
			rule = kernPairs;
			key = "StartKernPairs";
		}
		else if ("StartComposites".equals(key))
		{
			rule = composites;
		}
		else if ("StartTrackKern".equals(key))
		{
			rule = trackKerns;
		}

		if (rule != null)
		{
			section = new PackagingException();
			fontDict.add(new ContentType(key, section, ContentType.DICTIONARY));
			enableSection(rule);
		}
		else if (section != null)
		{
			// other lines of a section (comments) stay in it
			section.add(new ContentType(key, value, ContentType.STRING));
		}
		else if (!"Comment".equals(key))
		{
			fontDict.add(new ContentType(key, value, ContentType.STRING));
		}
	}

	private void addLine(String key, String text)
	{
		PackagingException target = section != null ? section : fontDict;
		target.add(new ContentType(key, text == null ? "" : text.trim(), ContentType.STRING));
	}

	/**
	 * Lets only the line rule of the open section (and the plain line rule) start.
	 */
	private void enableSection(FontRuleNode rule)
	{
		composites.setEnabled(rule == composites);
		charMetrics.setEnabled(rule == charMetrics);
		kernPairs.setEnabled(rule == kernPairs);
		trackKerns.setEnabled(rule == trackKerns);
		lines.setEnabled(true);
	}
}
