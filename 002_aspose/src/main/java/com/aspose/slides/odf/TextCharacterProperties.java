/*
 * Models character properties: b and i attributes held as ints from DefaultableInt, one font
 * choice, one color choice and an optional extLst. font and color are each a StyleAttribute that
 * pairs the child element name with the element object, so writeElement picks the cast from the
 * stored name. CHILD_NAMES serves reading, writing and the factories: indices 0 and 1 are font
 * names, 2 to 7 color names, 8 extLst, and 9 and 10 the attribute names b and i. Children come
 * either from readElement or from the factories built in initCallbacks, which refuse to replace an
 * existing font, color or extLst.
 */
package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.DefaultableInt;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/** 
 <p><b>TextCharacterProperties Class</b></p> 
 <p>Holds the b and i attributes and the font, color and extLst children.</p>
*/
public class TextCharacterProperties extends ElementBase2  {      
	/**
	 * Set to DEFAULT_BOLD by reset; writeElement omits b while the value still equals that
	 * default.
	 */
	private int bold;
    private int italic;
	/**
	 * Name is font or fontRef; each matching child overwrites it, so the last one read wins.
	 */
	private StyleAttribute font;
	/**
	 * Name is one of the six color tags; as with font, a later color child replaces an earlier
	 * one.
	 */
	private StyleAttribute color;	
	private ExtensionList extensionList;

	private StyleAttribute.StyleAttributeSource fontFactory;
	private StyleAttribute.StyleAttributeSource colorFactory;
	private ExtensionBase.ExtensionFactory extensionListFactory;
	private ExtensionBase.ExtensionSetter extensionListSetter;

	/**
	 * Both defaults come from the same DefaultableInt.parse call, so they are equal, and a b
	 * attribute that parses to this value cannot be told apart from a missing one.
	 */
	public static final int DEFAULT_BOLD = DefaultableInt.parse("def");
	public static final int DEFAULT_ITALIC = DefaultableInt.parse("def");

	/**
	 * The switches in readElement, parseAttributes, writeElement, createColor and createFont all
	 * depend on these positions, so inserting a name here shifts every case number.
	 */
	private static final StringSwitchMap CHILD_NAMES
		= new StringSwitchMap("font",
			"fontRef",
			"scrgbClr",
			"srgbClr",
			"hslClr",
			"sysClr",
			"schemeClr",
			"prstClr",
			"extLst",
			"b",
			"i"
		);

	@Override
	protected void readElement(XmlReader ie) {
		String tag = ie.getLocalName();

		parseAttributes(ie);

		if (ie.isEmptyElement()) {
			return;
		}

		// node type 1 starts an element, 15 ends one
		boolean unknownTag = false;
		// Same loop state as in the other readers: end of input before reading, whether read found
		// a node, and whether that node is this element's end tag.
		boolean the_end = ie.isEof();
		boolean has_next = ie.read();
		boolean last_end_tag = ie.getNodeType() == XmlNodeType.EndElement;
		boolean cur_end_tag_the_same = com.aspose.slides.ms.convert.StringHelper.areEqual(ie.getLocalName(), tag);

		while (((unknownTag && !the_end) || has_next) && (!last_end_tag || !cur_end_tag_the_same)) {
			unknownTag = false;
			if (ie.getNodeType() == XmlNodeType.Element) {
				switch (CHILD_NAMES.indexOf(ie.getLocalName())) {
					case 0:
						// The stored name is what writeElement later uses to cast readValue back
						// to FontElement.
						font = StyleAttribute.ofElement("font", new FontElement(ie));
						break;
					case 1:
						// fontRef goes into the same font slot, so a font after a fontRef, or the
						// reverse, replaces the earlier one.
						font = StyleAttribute.ofElement("fontRef", new Color2(ie));
						break;
					case 2:
						// Each color case stores its own tag name with the element, so
						// writeElement can cast back to RgbColor, SrgbColor and the others.
						color = StyleAttribute.ofElement("scrgbClr", new RgbColor(ie));
						break;
					case 3:
						color = StyleAttribute.ofElement("srgbClr", new SrgbColor(ie));
						break;
					case 4:
						color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup(ie));
						break;
					case 5:
						color = StyleAttribute.ofElement("sysClr", new SystemColor(ie));
						break;
					case 6:
						color = StyleAttribute.ofElement("schemeClr", new SchemeColor(ie));
						break;
					case 7:
						color = StyleAttribute.ofElement("prstClr", new ColorTransforms(ie));
						break;
					case 8:
						// A second extLst child replaces the first; unlike createExtLst, reading
						// does not check.
						extensionList = new ExtensionList(ie);
						break;					
					default:
						// Names at indices 9 and 10 also land here, so b and i appear only as
						// attributes, never as child elements; no skip is done.
						unknownTag = true;
						break;
				}
			}

			the_end = ie.isEof();
			has_next = ie.read();
			last_end_tag = ie.getNodeType() == XmlNodeType.EndElement;
			cur_end_tag_the_same = com.aspose.slides.ms.convert.StringHelper.areEqual(ie.getLocalName(), tag);
		}
	}

	private void parseAttributes(XmlReader ie) {
		for (; ie.moveToNextAttribute(); ) {
			
			if ("xmlns".equals(ie.getPrefix())) continue;

			// Attribute names are matched against CHILD_NAMES and only indices 9 and 10 act, so an
			// attribute named like a child, such as font, is ignored.
			switch (CHILD_NAMES.indexOf(getAttributeName(ie))) {
				case 9:
					bold = DefaultableInt.parse(ie.getValue());
					break;
				case 10:
					italic = DefaultableInt.parse(ie.getValue());
					break;
				}
		}
		// Moves back from the last attribute to the element so that isEmptyElement and read in
		// readElement act on the element.
		ie.moveToElement();
	}

	public TextCharacterProperties(XmlReader ie) {
		super(ie);
	}

	public TextCharacterProperties() {}

	@Override
	protected void reset() {
		// Both start at their defaults, so an object that is never given b or i writes neither
		// attribute.
		bold = DEFAULT_BOLD;
		italic = DEFAULT_ITALIC;
	}

	@Override
	protected void initCallbacks() {
		// Each wrapper forwards to a private create or set method, so children made through them
		// pass the checks in those methods.
		fontFactory = new StyleAttribute.StyleAttributeSource() {

			@Override
			public  StyleAttribute createStyle(String nm) {
				return createFont(nm);
			}
		};


		colorFactory = new StyleAttribute.StyleAttributeSource() {

			@Override
			public  StyleAttribute createStyle(String nm) {
				return createColor(nm);
			}
		};

		extensionListFactory = new ExtensionBase.ExtensionFactory() {

			@Override
			public  ExtensionBase create() {
				return createExtLst();
			}
		};

		extensionListSetter = new ExtensionBase.ExtensionSetter() {

			@Override
		    public void apply(ExtensionBase ext) {
		        setExtLst(ext);
		    }
		};

	}

	@Override
	protected void finish() {

    }

	@Override
	public  void writeElement(String prefix, XmlWriter xw, String tag) {

		xw.writeStartElement(prefix, tag, null);

        // An untouched bold equals DEFAULT_BOLD and writes nothing; any other value is written
        // back through DefaultableInt.format.
        if (bold != DEFAULT_BOLD) {
            xw.writeAttribute("b", DefaultableInt.format(bold));
        }
        if (italic != DEFAULT_ITALIC) {
            xw.writeAttribute("i", DefaultableInt.format(italic));
        }

		if (font != null) {
			// The stored name picks the cast; a font whose name maps outside indices 0 and 1 is
			// not written, because the switch has no default.
			switch (CHILD_NAMES.indexOf(font.getName())) {
				case 0:
					((FontElement)font.readValue()).writeElement("a", xw, font.getName());
					break;
				case 1:
					((Color2)font.readValue()).writeElement("a", xw, font.getName());
					break;
			}
		}
		if (color != null) {
			// Only names at indices 2 to 7 are written; a color StyleAttribute with any other name
			// produces no output.
			switch (CHILD_NAMES.indexOf(color.getName())) {
				case 2:
					((RgbColor) color.readValue()).writeElement("a", xw, color.getName());
					break;
				case 3:
					((SrgbColor) color.readValue()).writeElement("a", xw, color.getName());
					break;
				case 4:
					((ColorTransformGroup) color.readValue()).writeElement("a", xw, color.getName());
					break;
				case 5:
					((SystemColor) color.readValue()).writeElement("a", xw, color.getName());
					break;
				case 6:
					((SchemeColor) color.readValue()).writeElement("a", xw, color.getName());
					break;
				case 7:
					((ColorTransforms) color.readValue()).writeElement("a", xw, color.getName());
					break;
			}
		}
		
		// extLst is written last, so output order is attributes, font, color, extLst, whatever
		// order the children were read in.
		if (extensionList != null) extensionList.writeElement("a", xw, "extLst");
		xw.writeEndElement();
	}

    /** <p>Returns the <b>ExtensionFactory</b> that creates the child extLst.
	 	Its factory method throws <b>SystemException</b> if extLst is already set.
	*/
	public ExtensionBase.ExtensionFactory getExtLstFactory() {
		return extensionListFactory;
	}

	/** <p>Returns <b>ExtensionSetter</b> to initialize child extLst. 
	 * Used internally.
	*/
	public ExtensionBase.ExtensionSetter getExtLstSetter() {
		return extensionListSetter;
	}

	private ExtensionBase createExtLst() {
		// Guards against a second extLst; setExtLst bypasses this check.
		if (extensionList != null) {
			throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
		}

		extensionList = new ExtensionList();
		return extensionList;
	}

	private void setExtLst(ExtensionBase eb) {
		// The cast makes an ExtensionBase that is not an ExtensionList fail here with a
		// ClassCastException.
		extensionList = (ExtensionList) eb;
	}	

	/** <p>Returns the <b>StyleAttributeSource</b> that creates the child color.
		Its factory method throws <b>SystemException</b> if color is already initialized.*/
	public StyleAttribute.StyleAttributeSource getColorFactory() {
		return colorFactory;
	}

	private StyleAttribute createColor(String nm) {
		// This check comes before the name check, so a second call fails even with a valid color
		// name.
		if (color != null) {
			throw new com.aspose.slides.ms.convert.SystemException("Color already is initialized.");
        }

		// Only names at indices 2 to 7 are accepted: srgbClr gives index 3 and a new empty
		// SrgbColor, while font gives index 0 and throws Wrong element.
		switch (CHILD_NAMES.indexOf(nm)) {
			case 2:
				color = StyleAttribute.ofElement("scrgbClr", new RgbColor());
				break;
			case 3:
				color = StyleAttribute.ofElement("srgbClr", new SrgbColor());
				break;
			case 4:
				color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup());
				break;
			case 5:
				color = StyleAttribute.ofElement("sysClr", new SystemColor());
				break;
			case 6:
				color = StyleAttribute.ofElement("schemeClr", new SchemeColor());
				break;
			case 7:
				color = StyleAttribute.ofElement("prstClr", new ColorTransforms());
				break;
			default:
				throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Wrong element: ", nm));
		}

		return color;
	}

	/** <p>Returns the <b>StyleAttributeSource</b> that creates the child font.
		Its factory method throws <b>SystemException</b> if font is already initialized.*/	
	public StyleAttribute.StyleAttributeSource getFontFactory() {
		return fontFactory;
	}

	private StyleAttribute createFont(String nm) {
		if (font != null) {
			throw new com.aspose.slides.ms.convert.SystemException("ThemeableFontStyles already is initialized.");
		}

		// fontRef gives index 1 and stores an empty Color2 under that name; any color name throws
		// Wrong element.
		switch (CHILD_NAMES.indexOf(nm)) {
			case 0:
				font = StyleAttribute.ofElement("font", new FontElement());
				break;
			case 1:
				font = StyleAttribute.ofElement("fontRef", new Color2());
				break;
			default:
				throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Wrong element: ", nm));
		}

		return font;
	}

	/** <p><b>System.Int32</b> attribute</p> <p>Value of the b attribute; it is written only when it
	 * differs from DEFAULT_BOLD.</p>
	 */	
	public int getBold() {
		return bold;
	}
	public void setBold(int value) {
		bold = value;
	}

	/** <p><b>System.Int32</b> attribute</p> <p>Value of the i attribute; it is written only when it
	 * differs from DEFAULT_ITALIC.</p>
	 */	
    public int getItalic() {
        return italic;
    }
    public void setItalic(int value) {
        italic = value;
    }

	/** <p><b>StyleAttribute</b> child</p> <p>Holds the font or fontRef child.</p>*/
	public StyleAttribute getFont() {
		return font;
	}
	/**
	 * Stores the value as given with no name check or guard, replacing any existing font;
	 * writeElement writes it only if its name maps to index 0 or 1.
	 */
	public void setFont(StyleAttribute value) {
		font = value;
	}

	/** <p><b>StyleAttribute</b> child</p> <p>Holds the color child: scrgbClr, srgbClr, hslClr, sysClr,
schemeClr or prstClr.</p> */
    public StyleAttribute getColor() {
        return color;
    }
    /**
     * Like setFont, no check is made here; a name outside indices 2 to 7 is dropped on write.
     */
    public void setColor(StyleAttribute value) {
        color = value;
    }	

    /** <p><b>ExtensionBase</b> child</p> <p>Holds the extLst child.</p>*/	
	public ExtensionBase getExtLst() {
		return extensionList;
	}

	
	/**
	 * Lets a callback receive a TextCharacterProperties instance through AsyncInvoker; end waits
	 * for the call that begin started.
	 */
	public static abstract class ParseAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(TextCharacterProperties e);

		public final com.aspose.slides.ms.convert.AsyncResult begin(final TextCharacterProperties e, com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {

					@Override
					public void invoke() {
						ParseAction.this.apply(e);
					}
				}
			);
		}

		public final void end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
		}
	}

	public static abstract class ApplyAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(TextCharacterProperties e);

		public final com.aspose.slides.ms.convert.AsyncResult begin(final TextCharacterProperties e, com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {

					@Override
					public void invoke() {
						ApplyAction.this.apply(e);
					}
				}
			);
		}

		public final void end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
		}
	}

	/**
	 * Runs create asynchronously through begin and hands back the created object in end.
	 */
	public static abstract class BuilderAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract TextCharacterProperties create();

		public final com.aspose.slides.ms.convert.AsyncResult begin(com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {

					@Override
					public void invoke() {
						BuilderAction.this.pushResult(BuilderAction.this.create());
					}
				}
			);
		}

		public final TextCharacterProperties end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
			// Returns the object pushed by invoke, read with peekResult after endInvoke completes.
			return (TextCharacterProperties)peekResult();
		}
	}
}
