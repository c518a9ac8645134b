/*
 * Holds the character formatting of a DrawingML text run, reading it from an XmlReader and writing
 * it back through a UriMappingXmlReader. The reading constructor first resets every scalar to an
 * "unset" sentinel, then fills scalars from attributes and object fields from child elements, both
 * dispatched by position in one shared name table. writeTo emits only attributes that differ from
 * those sentinels or defaults, then the children that are present, in a fixed order. The add and
 * create methods let code build the same tree by hand, and each of them refuses to create a child
 * that already exists.
 */
package com.aspose.slides.internal.odf;

public class DefaultRunProperties extends ElementReader
{
	// #region Fields

	// Tri-state bytes: -1 = not set, 1 = true, 0 = false
	private byte kumimoji;
	private String lang;
	private String altLang;
	/**
	 * Stored as the attribute value divided by 100, so sz="1800" is held as 18.0; NaN means unset.
	 */
	private float fontSize;
	private byte bold;
	private byte italic;
	private byte underline;
	private byte strike;
	/**
	 * Same hundredths scaling as fontSize; NaN means unset.
	 */
	private float kerning;
	private byte capType;
	/**
	 * Same hundredths scaling as fontSize; NaN means unset.
	 */
	private float spacing;
	private byte normalizeHeight;
	/**
	 * Held as a percentage number, so both "30%" and "30000" are read as 30.0; NaN means unset.
	 */
	private float baseline;
	private byte noProof;
	/**
	 * Plain booleans, not tri-state: dirty and smartTagClean start true and error starts false
	 * (see resetFields), and writeTo emits each only when it differs from that start value.
	 */
	private boolean dirty;
	private boolean error;
	private boolean smartTagClean;
	/**
	 * 0 means absent; writeTo decides whether to emit it from the low 32 bits only.
	 */
	private long smartTagId;
	private String bookmark;
	private LineProperties lineProperties;
	private NamedElement fillProperties; // "ln" should be first! Choice from DrawingMlElement (noFill), ColorChoice4 (solidFill,), GradientFill2 (gradFill), BlipFill (blipFill), PatternFill4 (pattFill),
	// GroupFill (grpFill)
	private NamedElement effectProperties; // EffectList (effectLst), EffectContainer2 (effectDag)
	private ColorChoice2 highlight;
	private NamedElement underlineLine; //TextUnderlineLineFollowText (uLnTx), LineProperties (uLn)
	private NamedElement underlineFill; // TextUnderlineFillFollowText (uFillTx), FillProperties2 (uFill)
	/**
	 * One typeface child per script slot; each is read from and written back under the element
	 * name of the same spelling.
	 */
	private TypefaceElement latin;
	private TypefaceElement ea;
	private TypefaceElement cs;
	private TypefaceElement sym;
	private Hyperlink5 hlinkClick;
	private Hyperlink5 hlinkMouseOver;
	private ExtensionList3 extLst;

	/**
	 * A single index table serves both attributes (positions 0–18) and child elements (19–39).
	 * Every switch in this class hardcodes these positions, so inserting or reordering a name
	 * shifts the cases in the constructor, writeTo and the create methods alike.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex knownChildNames = new com.aspose.slides.internal.conversion.NameIndex("kumimoji", "lang", "altLang", "sz", "b", "i", "u", "strike", "kern", "cap", "spc", "normalizeH", "baseline", "noProof", "dirty", "err", "smtClean", "smtId", "bmk", "ln", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "highlight", "uLnTx", "uLn", "uFillTx", "uFill", "latin", "ea", "cs", "sym", "hlinkClick", "hlinkMouseOver", "extLst");

	// #endregion


	// #region Constructors

	public DefaultRunProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The sentinels must be in place before parsing so attributes missing from the element
		// stay unset. Java's own 0/false defaults would instead be emitted by writeTo, for example
		// kumimoji="0" or dirty="0".
		resetFields();

		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{

			@Override
			public boolean handle(String name, String value)
			{
				// A name not in the table, or a child-element name, falls to default and returns
				// false, reporting the attribute as not handled here.
				switch(knownChildNames.indexOf(name))
				{
					case 0:
						kumimoji = parseBoolean(value);
						return true;
					case 1:
						lang = value;
						return true;
					case 2:
						altLang = value;
						return true;
					case 3:
						// Hundredths to stored units: "1800" → 1800 / 100f = 18.0.
						fontSize = com.aspose.slides.ms.System.Xml.NumberParser.toInt32(value) / 100f;
						return true;
					case 4:
						bold = parseBoolean(value);
						return true;
					case 5:
						italic = parseBoolean(value);
						return true;
					case 6:
						underline = UnderlineStyleMapper.toByte(value);
						return true;
					case 7:
						strike = StrikeType.parse(value);
						return true;
					case 8:
						kerning = com.aspose.slides.ms.System.Xml.NumberParser.toInt32(value) / 100f;
						return true;
					case 9:
						capType = CapType.parse(value);
						return true;
					case 10:
						spacing = com.aspose.slides.ms.System.Xml.NumberParser.toInt32(value) / 100f;
						return true;
					case 11:
						normalizeHeight = parseBoolean(value);
						return true;
					case 12:
						// Two accepted forms: a trailing % means the number is already a
						// percentage ("30%" → 30.0); otherwise it is read as a long in thousandths
						// ("30000" → 30.0, "-25000" → -25.0).
						baseline = value.charAt(value.length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.NumberParser.toDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1)) : com.aspose.slides.ms.System.Xml.NumberParser.toInt64(value) / 1000f;
						return true;
					case 13:
						noProof = parseBoolean(value);
						return true;
					case 14:
						// These three are parsed straight to boolean, so there is no unset state;
						// an absent attribute keeps its resetFields value.
						dirty = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(value);
						return true;
					case 15:
						error = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(value);
						return true;
					case 16:
						smartTagClean = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(value);
						return true;
					case 17:
						smartTagId = parseUnsignedInt(value);
						return true;
					case 18:
						bookmark = value;
						return true;
					default:
						return false;
				}
			}
		});

		this.readChildren(reader, new ElementReader.ChildHandler2()
		{

			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
			{
				// Dispatches on the reader's current local name; a repeated child overwrites the
				// earlier one, so the last occurrence wins.
				switch(knownChildNames.indexOf(reader.getLocalName()))
				{
					case 19:
						lineProperties = new LineProperties(reader);
						break;
					case 20:
						// The six fill alternatives share one field and record their element name
						// in the NamedElement, which writeTo later uses to choose the cast;
						// reading a second fill replaces the first.
						fillProperties = new NamedElement("noFill", new DrawingMlElement(reader));
						break;
					case 21:
						fillProperties = new NamedElement("solidFill", new ColorChoice4(reader));
						break;
					case 22:
						fillProperties = new NamedElement("gradFill", new GradientFill2(reader));
						break;
					case 23:
						fillProperties = new NamedElement("blipFill", new BlipFill(reader));
						break;
					case 24:
						fillProperties = new NamedElement("pattFill", new PatternFill4(reader));
						break;
					case 25:
						fillProperties = new NamedElement("grpFill", new GroupFill(reader));
						break;
					case 26:
						// The two effect alternatives share one field in the same way as the
						// fills.
						effectProperties = new NamedElement("effectLst", new EffectList(reader));
						break;
					case 27:
						effectProperties = new NamedElement("effectDag", new EffectContainer2(reader));
						break;
					case 28:
						highlight = new ColorChoice2(reader);
						break;
					case 29:
						// The underline-line alternatives share one field, and the stored name
						// decides which type writeTo casts to.
						underlineLine = new NamedElement("uLnTx", new TextUnderlineLineFollowText(reader));
						break;
					case 30:
						underlineLine = new NamedElement("uLn", new LineProperties(reader));
						break;
					case 31:
						// The underline-fill alternatives share one field, and the stored name
						// decides which type writeTo casts to.
						underlineFill = new NamedElement("uFillTx", new TextUnderlineFillFollowText(reader));
						break;
					case 32:
						underlineFill = new NamedElement("uFill", new FillProperties2(reader));
						break;
					case 33:
						latin = new TypefaceElement(reader);
						break;
					case 34:
						ea = new TypefaceElement(reader);
						break;
					case 35:
						cs = new TypefaceElement(reader);
						break;
					case 36:
						sym = new TypefaceElement(reader);
						break;
					case 37:
						hlinkClick = new Hyperlink5(reader);
						break;
					case 38:
						hlinkMouseOver = new Hyperlink5(reader);
						break;
					case 39:
						extLst = new ExtensionList3(reader);
						break;
					default:
						// Unrecognised children return false, reporting them as not handled by
						// this element.
						return false;
				}
				return true;
			}
		});
	}

	/**
	 * Starts with every scalar unset and every child null, so writeTo on a fresh instance writes
	 * the element with no attributes and no children.
	 */
	public DefaultRunProperties()
	{
		resetFields();
	}

	// #endregion


	private void resetFields()
	{
		// -1 and NaN are the unset markers that writeTo tests for; lang, altLang and bookmark need
		// no reset because Java initialises them to null.
		kumimoji = -1;
		fontSize = Float.NaN;
		bold = -1;
		italic = -1;
		underline = -1;
		strike = -1;
		kerning = Float.NaN;
		capType = -1;
		spacing = Float.NaN;
		normalizeHeight = -1;
		baseline = Float.NaN;
		noProof = -1;
		// These start values are exactly the ones writeTo skips, so an untouched object writes
		// none of dirty, err, smtClean or smtId.
		dirty = true;
		error = false;
		smartTagClean = true;
		smartTagId = 0;
	}

	// #region Methods

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		// Paired with writeEndElement at the end of this method; the whole attribute block must be
		// written before the first child element.
		writer.writeAttribute(prefix, localName, null);

		if (kumimoji != -1)
			writer.writeUriAttribute("kumimoji", kumimoji == 1 ? "1" : "0");
		if (lang != null)
			writer.writeUriAttribute("lang", lang);
		if (altLang != null)
			writer.writeUriAttribute("altLang", altLang);
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(fontSize))
			writer.writeUriAttribute("sz", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(fontSize * 100f), 14)));
		if (bold != -1)
			writer.writeUriAttribute("b", bold == 1 ? "1" : "0");
		if (italic != -1)
			writer.writeUriAttribute("i", italic == 1 ? "1" : "0");
		if (underline != -1)
			writer.writeUriAttribute("u", UnderlineStyleMapper.toName(underline));
		if (strike != -1)
			writer.writeUriAttribute("strike", StrikeType.format(strike));
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(kerning))
			writer.writeUriAttribute("kern", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(kerning * 100f), 14)));
		if (capType != -1)
			writer.writeUriAttribute("cap", CapType.format(capType));
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(spacing))
			writer.writeUriAttribute("spc", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(spacing * 100f), 14)));
		if (normalizeHeight != -1)
			writer.writeUriAttribute("normalizeH", normalizeHeight == 1 ? "1" : "0");
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(baseline))
		{
			// The output form depends on the writer. With mapUris on, the percentage goes out as
			// formatted text followed by %, so 30.0 gives 30 with a % sign. Otherwise it is scaled
			// back to thousandths, so 30.0 gives "30000".
			if (writer.mapUris)
				writer.writeUriAttribute("baseline", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(baseline), "%"));
			else
				writer.writeUriAttribute("baseline", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(baseline * 1000f), 14)));
		}
		if (noProof != -1)
			writer.writeUriAttribute("noProof", noProof == 1 ? "1" : "0");
		// Reached only when dirty is false, so the value written here is always "0".
		if (!dirty)
			writer.writeUriAttribute("dirty", dirty ? "1" : "0");
		// Reached only when error is true, so the value written here is always "1".
		if (error)
			writer.writeUriAttribute("err", error ? "1" : "0");
		if (!smartTagClean)
			writer.writeUriAttribute("smtClean", smartTagClean ? "1" : "0");
		// The id is emitted only when its low 32 bits are nonzero.
		if ((smartTagId & 0xFFFFFFFFL) != 0)
			writer.writeUriAttribute("smtId", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(smartTagId));
		if (bookmark != null)
			writer.writeUriAttribute("bmk", bookmark);
		// Children go out in this fixed sequence, which is the index order of knownChildNames,
		// whatever order they were read or created in.
		if (lineProperties != null)
			lineProperties.writeTo("a", writer, "ln");
		if (fillProperties != null)
		{
			// The stored name selects the cast. The reading constructor and createFillProperties
			// pair each name only with its own element type, and a name outside indexes 20–25
			// writes nothing.
			switch(knownChildNames.indexOf(fillProperties.getName()))
			{
				case 20:
					((DrawingMlElement)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
					break;
				case 21:
					((ColorChoice4)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
					break;
				case 22:
					((GradientFill2)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
					break;
				case 23:
					((BlipFill)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
					break;
				case 24:
					((PatternFill4)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
					break;
				case 25:
					((GroupFill)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
					break;
			}
		}
		if (effectProperties != null)
		{
			// Only indexes 26 and 27 are written; the name must match the element type it was
			// created with.
			switch(knownChildNames.indexOf(effectProperties.getName()))
			{
				case 26:
					((EffectList)effectProperties.getElement()).writeTo("a", writer, effectProperties.getName());
					break;
				case 27:
					((EffectContainer2)effectProperties.getElement()).writeTo("a", writer, effectProperties.getName());
					break;
			}
		}
		if (highlight != null)
			highlight.writeTo("a", writer, "highlight");
		if (underlineLine != null)
		{
			// Only indexes 29 and 30 are written; the name must match the element type it was
			// created with.
			switch(knownChildNames.indexOf(underlineLine.getName()))
			{
				case 29:
					((TextUnderlineLineFollowText)underlineLine.getElement()).writeTo("a", writer, underlineLine.getName());
					break;
				case 30:
					((LineProperties)underlineLine.getElement()).writeTo("a", writer, underlineLine.getName());
					break;
			}
		}
		if (underlineFill != null)
		{
			// Only indexes 31 and 32 are written; the name must match the element type it was
			// created with.
			switch(knownChildNames.indexOf(underlineFill.getName()))
			{
				case 31:
					((TextUnderlineFillFollowText)underlineFill.getElement()).writeTo("a", writer, underlineFill.getName());
					break;
				case 32:
					((FillProperties2)underlineFill.getElement()).writeTo("a", writer, underlineFill.getName());
					break;
			}
		}
		if (latin != null)
			latin.writeTo("a", writer, "latin");
		if (ea != null)
			ea.writeTo("a", writer, "ea");
		if (cs != null)
			cs.writeTo("a", writer, "cs");
		if (sym != null)
			sym.writeTo("a", writer, "sym");
		if (hlinkClick != null)
			hlinkClick.writeTo("a", writer, "hlinkClick");
		if (hlinkMouseOver != null)
			hlinkMouseOver.writeTo("a", writer, "hlinkMouseOver");
		if (extLst != null)
			extLst.writeTo("a", writer, "extLst");

		writer.writeEndElement();
	}

	/**
	 * Creates the single allowed ln child for the caller to populate. A second call throws instead
	 * of replacing the first, and so does a call after the reading constructor has already found
	 * an ln child.
	 */
	public final LineProperties addLineProperties()
	{
		if (lineProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <ln> element can be added.");

		lineProperties = new LineProperties();
		return lineProperties;
	}

	public final ColorChoice2 addHighlight()
	{
		if (highlight != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <highlight> element can be added.");

		highlight = new ColorChoice2();
		return highlight;
	}

	/**
	 * The four typeface adders follow the same once-only rule, each guarding its own slot.
	 */
	public final TypefaceElement addLatin()
	{
		if (latin != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <latin> element can be added.");

		latin = new TypefaceElement();
		return latin;
	}

	public final TypefaceElement addEa()
	{
		if (ea != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <ea> element can be added.");

		ea = new TypefaceElement();
		return ea;
	}

	public final TypefaceElement addCs()
	{
		if (cs != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <cs> element can be added.");

		cs = new TypefaceElement();
		return cs;
	}

	public final TypefaceElement addSym()
	{
		if (sym != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <sym> element can be added.");

		sym = new TypefaceElement();
		return sym;
	}

	/**
	 * The two hyperlink adders follow the same once-only rule, each guarding its own field.
	 */
	public final Hyperlink5 addHlinkClick()
	{
		if (hlinkClick != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <hlinkClick> element can be added.");

		hlinkClick = new Hyperlink5();
		return hlinkClick;
	}

	public final Hyperlink5 addHlinkMouseOver()
	{
		if (hlinkMouseOver != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <hlinkMouseOver> element can be added.");

		hlinkMouseOver = new Hyperlink5();
		return hlinkMouseOver;
	}

	/**
	 * Accepts only "effectLst" or "effectDag" (indexes 26 and 27); any other name throws "Wrong
	 * element: " plus the name. Once effects exist, even a valid name throws. Returns the wrapper,
	 * whose element is a new empty object.
	 */
	public final NamedElement createEffectProperties(String name)
	{
		if (this.effectProperties != null)
			throw new com.aspose.slides.exceptions.Exception("EffectProperties already is initialized.");

		switch(knownChildNames.indexOf(name))
		{
			case 26:
				effectProperties = new NamedElement("effectLst", new EffectList());
				break;
			case 27:
				effectProperties = new NamedElement("effectDag", new EffectContainer2());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}

		return effectProperties;
	}

	/**
	 * Accepts only the six fill names at indexes 20–25; any other name, such as "effectLst",
	 * throws. A second call throws even with a valid name.
	 */
	public final NamedElement createFillProperties(String name)
	{
		if (this.fillProperties != null)
			throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");

		switch(knownChildNames.indexOf(name))
		{
			case 20:
				fillProperties = new NamedElement("noFill", new DrawingMlElement());
				break;
			case 21:
				fillProperties = new NamedElement("solidFill", new ColorChoice4());
				break;
			case 22:
				fillProperties = new NamedElement("gradFill", new GradientFill2());
				break;
			case 23:
				fillProperties = new NamedElement("blipFill", new BlipFill());
				break;
			case 24:
				fillProperties = new NamedElement("pattFill", new PatternFill4());
				break;
			case 25:
				fillProperties = new NamedElement("grpFill", new GroupFill());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}

		return fillProperties;
	}

	/**
	 * Accepts only "uFillTx" or "uFill"; any other name throws, and so does any call once an
	 * underline fill exists.
	 */
	public final NamedElement createTextUnderlineFill(String name)
	{
		if (this.underlineFill != null)
			throw new com.aspose.slides.exceptions.Exception("TextUnderlineFill already is initialized.");

		switch(knownChildNames.indexOf(name))
		{
			case 31:
				underlineFill = new NamedElement("uFillTx", new TextUnderlineFillFollowText());
				break;
			case 32:
				underlineFill = new NamedElement("uFill", new FillProperties2());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}

		return underlineFill;
	}

	/**
	 * Accepts only "uLnTx" or "uLn"; any other name throws, and so does any call once an underline
	 * line exists.
	 */
	public final NamedElement createTextUnderlineLine(String name)
	{
		if (this.underlineLine != null)
			throw new com.aspose.slides.exceptions.Exception("TextUnderlineLine already is initialized.");

		switch(knownChildNames.indexOf(name))
		{
			case 29:
				underlineLine = new NamedElement("uLnTx", new TextUnderlineLineFollowText());
				break;
			case 30:
				underlineLine = new NamedElement("uLn", new LineProperties());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}

		return underlineLine;
	}

	// #endregion


	// #region Properties

	public final byte getKumimoji()
	{
		// Returns the raw tri-state byte, so callers must treat -1 as unset.
		return kumimoji;
	}

	/**
	 * No range check: -1 makes writeTo omit kumimoji, 1 writes "1", and any other value writes
	 * "0".
	 */
	public final void setKumimoji(byte value)
	{
		kumimoji = value;
	}

	public final String getLang()
	{
		return lang;
	}

	public final void setLang(String value)
	{
		lang = value;
	}

	public final String getAltLang()
	{
		return altLang;
	}

	public final void setAltLang(String value)
	{
		altLang = value;
	}

	public final float getFontSize()
	{
		return fontSize;
	}

	/**
	 * Takes the size in stored units (the attribute value / 100); pass Float.NaN to drop sz from
	 * the output.
	 */
	public final void setFontSize(float value)
	{
		fontSize = value;
	}

	public final byte getBold()
	{
		return bold;
	}

	public final void setBold(byte value)
	{
		bold = value;
	}

	public final byte getItalic()
	{
		return italic;
	}

	public final void setItalic(byte value)
	{
		italic = value;
	}

	public final byte getUnderline()
	{
		return underline;
	}

	/**
	 * writeTo hands any value other than -1 to UnderlineStyleMapper.toName to produce the
	 * attribute text.
	 */
	public final void setUnderline(byte value)
	{
		underline = value;
	}

	public final byte getStrike()
	{
		return strike;
	}

	/**
	 * writeTo hands any value other than -1 to StrikeType.format to produce the attribute text.
	 */
	public final void setStrike(byte value)
	{
		strike = value;
	}

	public final float getKerning()
	{
		return kerning;
	}

	public final void setKerning(float value)
	{
		kerning = value;
	}

	public final byte getCapType()
	{
		return capType;
	}

	/**
	 * writeTo hands any value other than -1 to CapType.format to produce the attribute text.
	 */
	public final void setCapType(byte value)
	{
		capType = value;
	}

	public final float getSpacing()
	{
		return spacing;
	}

	public final void setSpacing(float value)
	{
		spacing = value;
	}

	public final byte getNormalizeHeight()
	{
		return normalizeHeight;
	}

	public final void setNormalizeHeight(byte value)
	{
		normalizeHeight = value;
	}

	public final float getBaseline()
	{
		return baseline;
	}

	/**
	 * Takes the percentage (30.0 for 30%), whichever of the two forms writeTo later emits.
	 */
	public final void setBaseline(float value)
	{
		baseline = value;
	}

	public final byte getNoProof()
	{
		return noProof;
	}

	public final void setNoProof(byte value)
	{
		noProof = value;
	}

	public final boolean getDirty()
	{
		return dirty;
	}

	/**
	 * Setting false makes writeTo emit dirty="0"; the start value true omits the attribute.
	 */
	public final void setDirty(boolean value)
	{
		dirty = value;
	}

	public final boolean getError()
	{
		return error;
	}

	public final void setError(boolean value)
	{
		error = value;
	}

	public final boolean getSmartTagClean()
	{
		return smartTagClean;
	}

	public final void setSmartTagClean(boolean value)
	{
		smartTagClean = value;
	}

	public final long getSmartTagId()
	{
		return smartTagId;
	}

	/**
	 * Passing 0 makes writeTo omit smtId.
	 */
	public final void setSmartTagId(long value)
	{
		smartTagId = value;
	}

	public final String getBookmark()
	{
		return bookmark;
	}

	public final void setBookmark(String value)
	{
		bookmark = value;
	}

	/**
	 * The child objects have no setters and can only come from parsing or from the add and create
	 * methods.
	 */
	public final LineProperties getLineProperties()
	{
		return lineProperties;
	}

	/**
	 * Call getName before casting getElement, because the element's type depends on the name.
	 */
	public final NamedElement getFillProperties()
	{
		return fillProperties;
	}

	public final NamedElement getEffectProperties()
	{
		return effectProperties;
	}

	public final ColorChoice2 getHighlight()
	{
		return highlight;
	}

	public final NamedElement getUnderlineLine()
	{
		return underlineLine;
	}

	public final NamedElement getUnderlineFill()
	{
		return underlineFill;
	}

	public final TypefaceElement getLatin()
	{
		return latin;
	}

	public final TypefaceElement getEa()
	{
		return ea;
	}

	public final TypefaceElement getCs()
	{
		return cs;
	}

	public final TypefaceElement getSym()
	{
		return sym;
	}

	public final Hyperlink5 getHlinkClick()
	{
		return hlinkClick;
	}

	public final Hyperlink5 getHlinkMouseOver()
	{
		return hlinkMouseOver;
	}

	// #endregion
}
