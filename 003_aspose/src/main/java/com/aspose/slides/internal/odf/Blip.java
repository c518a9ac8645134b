/*
 * Reads a DrawingML blip element and writes it back out. The constructor takes the r:embed, r:link
 * and cstate attributes, then walks the child elements. Each known image effect is wrapped in a
 * NamedElement and appended to the effects list, so effects keep the order they were read or added
 * in. A child extLst is held on its own. The read switch, writeTo and addEffect share elementNames
 * and select each case by its position in it. writeTo emits the attributes, then the effects in
 * list order, then extLst, and closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Blip extends ElementReader
{
	/**
	 * Relationship id taken from r:embed. The empty string means it is absent, and writeTo then
	 * omits the attribute.
	 */
	private String embed;
	private String link;
	/**
	 * Integer code produced by EnumValueConverter from the cstate text. It defaults to noneState,
	 * and that value is never written.
	 */
	private int compressionState;
	/**
	 * Effects held as name/value pairs in document order. Both reading and addEffect append to
	 * this list, and writeTo walks it front to back, so the output keeps the same order.
	 */
	private List<NamedElement> effects;
	/**
	 * Stays null unless an extLst child is read or setExtensionList is called. When present, it is
	 * written after all effects.
	 */
	private ExtensionList3 extensionList;

	/**
	 * initFields runs before any reading. This means attributes that are absent keep their
	 * defaults, and the effects list already exists when the child handler appends to it.
	 */
	public Blip(final XmlReader reader)
	{
		super();

		initFields();
		readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Only indexes 0 to 2 of elementNames are attributes here. Any other name returns
				// false, which reports the attribute as not handled.
				switch (elementNames.indexOf(name))
				{
					case 0:
					{
						embed = value;
						return true;
					}
					case 1:
					{
						link = value;
						return true;
					}
					case 2:
					{
						// The cstate text becomes an int here. writeTo turns it back into a name
						// with EnumValueConverter.toName.
						compressionState = EnumValueConverter.fromName(value);
						return true;
					}
					default: return false;
				}
			}
		});
		// children are read from the constructor's reader, not from the handler's argument
		readChildren(reader, new com.aspose.slides.internal.odf.ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader childReader)
            {
                // Indexes 3 to 19 each build their own effect type from the reader and append it.
                // For example, "blur" maps to index 11 and becomes a BlurEffect named "blur".
                // Index 20 is extLst, and a second extLst replaces the first.
                switch (elementNames.indexOf(reader.getLocalName()))
            	{
		            case 3: 
		            {
			            final Threshold alphaBiLevel = new Threshold(reader);
			            effects.addItem(new NamedElement("alphaBiLevel", alphaBiLevel));
			            break;
		            }
		            case 4:
		            {
			            final AlphaCeilingEffect alphaCeiling = new AlphaCeilingEffect(reader);
			            effects.addItem(new NamedElement("alphaCeiling", alphaCeiling));
			            break;
		            }
		            case 5: 
		            {
			            final AlphaFloorEffect alphaFloor = new AlphaFloorEffect(reader);
			            effects.addItem(new NamedElement("alphaFloor", alphaFloor));
			            break;
		            }
		            case 6: 
		            {
			            final ColorChoice alphaInv = new ColorChoice(reader);
			            effects.addItem(new NamedElement("alphaInv", alphaInv));
			            break;
		            }
		            case 7: 
		            {
			            final ContentContainer alphaMod = new ContentContainer(reader);
			            effects.addItem(new NamedElement("alphaMod", alphaMod));
			            break;
		            }
		            case 8: 
		            {
			            final Amount alphaModFix = new Amount(reader);
			            effects.addItem(new NamedElement("alphaModFix", alphaModFix));
			            break;
		            }
		            case 9: 
		            {
			            final Alpha alphaRepl = new Alpha(reader);
			            effects.addItem(new NamedElement("alphaRepl", alphaRepl));
			            break;
		            }
		            case 10: 
		            {
			            final BiLevelEffect biLevel = new BiLevelEffect(reader);
			            effects.addItem(new NamedElement("biLevel", biLevel));
			            break;
		            }
		            case 11: 
		            {
			            final BlurEffect blur = new BlurEffect(reader);
			            effects.addItem(new NamedElement("blur", blur));
			            break;
		            }
		            case 12: 
		            {
			            final ColorChange clrChange = new ColorChange(reader);
			            effects.addItem(new NamedElement("clrChange", clrChange));
			            break;
		            }
		            case 13: 
		            {
			            final ShapeColorChoice clrRepl = new ShapeColorChoice(reader);
			            effects.addItem(new NamedElement("clrRepl", clrRepl));
			            break;
		            }
		            case 14: 
		            {
			            final DuotoneEffect duotone = new DuotoneEffect(reader);
			            effects.addItem(new NamedElement("duotone", duotone));
			            break;
		            }
		            case 15: 
		            {
			            final BlendFillProperties fillOverlay = new BlendFillProperties(reader);
			            effects.addItem(new NamedElement("fillOverlay", fillOverlay));
			            break;
		            }
		            case 16: 
		            {
			            final GrayscaleEffect grayscl = new GrayscaleEffect(reader);
			            effects.addItem(new NamedElement("grayscl", grayscl));
			            break;
		            }
		            case 17: 
		            {
			            final HslColorTransform hsl = new HslColorTransform(reader);
			            effects.addItem(new NamedElement("hsl", hsl));
			            break;
		            }
		            case 18: 
		            {
			            final Luminance lum = new Luminance(reader);
			            effects.addItem(new NamedElement("lum", lum));
			            break;
		            }
		            case 19: 
		            {
			            final TintEffect tint = new TintEffect(reader);
			            effects.addItem(new NamedElement("tint", tint));
			            break;
		            }
		            case 20:
		            {
			            extensionList = new ExtensionList3(reader);
			            break;
		            }
		            // Unknown children return false, meaning this handler did not consume them.
		            default:
			            return false;
	            }
		        return true;
            }
        });
	}

	/**
	 * Builds an empty blip in code: empty embed and link, cstate none, no effects, no extension
	 * list.
	 */
	public Blip()
	{
		super();
		initFields();
	}

	private void initFields()
	{
		embed = "";
		link = "";
		compressionState = noneState;
		effects = new List<NamedElement>();
	}

	/**
	 * Code for the "none" compression state. It is both the default and the value that suppresses
	 * cstate on output.
	 */
	public static final int noneState = EnumValueConverter.fromName("none");
	@Override
	public void writeTo(String nodePrefix, UriMappingXmlReader writer, String nodeName)
	{
		// If the DrawingML namespace does not currently resolve to the prefix "a", the element is
		// opened with the namespace URI. Otherwise it is opened with a null URI and relies on the
		// binding already in scope.
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
			writer.writeAttribute(nodePrefix, nodeName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		else
			writer.writeAttribute(nodePrefix, nodeName, null);

		if (!"".equals(embed))
		{
			// xmlns:r is declared only when the relationships namespace cannot be resolved, so
			// that r:embed has a bound prefix.
			if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			writer.writeUriAttribute("r:embed", embed);
		}

		if (!"".equals(link))
		{
			// The same check guards r:link when link is written without embed.
			if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			writer.writeUriAttribute("r:link", link);
		}

		// cstate is omitted when it still equals noneState.
		if (compressionState != noneState)
			writer.writeUriAttribute("cstate", EnumValueConverter.toName(compressionState));

		Iterator iterator = effects.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement effect = (NamedElement)iterator.next();
				// The stored name selects the cast, so each name must stay paired with the type
				// that reading and addEffect store under it. A mismatched pair throws
				// ClassCastException. Names outside indexes 3 to 19 are skipped without output.
				switch (elementNames.indexOf(effect.getName()))
				{
					case 3:
					{
						((Threshold)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 4:
					{
						((AlphaCeilingEffect)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 5:
					{
						((AlphaFloorEffect)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 6:
					{
						((ColorChoice)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 7:
					{
						((ContentContainer)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 8:
					{
						((Amount)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 9:
					{
						((Alpha)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 10:
					{
						((BiLevelEffect)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 11:
					{
						((BlurEffect)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 12:
					{
						((ColorChange)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 13:
					{
						((ShapeColorChoice)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 14:
					{
						((DuotoneEffect)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 15:
					{
						((BlendFillProperties)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 16:
					{
						((GrayscaleEffect)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 17:
					{
						((HslColorTransform)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 18:
					{
						((Luminance)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					case 19:
					{
						((TintEffect)effect.getValue()).writeTo("a", writer, effect.getName());
						break;
					}
					default: break;
				}
			}
		}
		finally
		{
			// The finally block disposes the iterator when it implements IDisposable, even if a
			// nested writeTo throws.
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		// extLst is written after every effect, then the blip element is closed.
		if (extensionList != null)
			extensionList.writeTo("a", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * The value is cast to ExtensionList3, so any other Extension subtype throws
	 * ClassCastException. Null clears the list.
	 */
	public final void setExtensionList(Extension value)
	{
		extensionList = (ExtensionList3)value;
	}

	/**
	 * Positions are significant: 0 to 2 are attributes, 3 to 19 are effects and 20 is extLst.
	 * Every switch in this class matches on these positions, so inserting a name shifts all of
	 * them.
	 */
	private static final NameIndex elementNames = new NameIndex("r:embed", "r:link", "cstate",
		"alphaBiLevel", "alphaCeiling", "alphaFloor", "alphaInv", "alphaMod", "alphaModFix",
		"alphaRepl", "biLevel", "blur", "clrChange", "clrRepl", "duotone", "fillOverlay",
		"grayscl", "hsl", "lum", "tint", "extLst");

	/**
	 * Creates an empty effect of the type that matches the name, appends it to the end of effects,
	 * and returns it for the caller to fill. For example, "tint" gives index 19 and a TintEffect.
	 * "cstate" (index 2) or "extLst" (index 20) throws "Wrong element".
	 */
	public final NamedElement addEffect(String name)
	{
		NamedElement effect;
		switch (elementNames.indexOf(name))
		{
			case 3:
			{
				effect = new NamedElement("alphaBiLevel", new Threshold());
				break;
			}
			case 4:
			{
				effect = new NamedElement("alphaCeiling", new AlphaCeilingEffect());
				break;
			}
			case 5:
			{
				effect = new NamedElement("alphaFloor", new AlphaFloorEffect());
				break;
			}
			case 6:
			{
				effect = new NamedElement("alphaInv", new ColorChoice());
				break;
			}
			case 7:
			{
				effect = new NamedElement("alphaMod", new ContentContainer());
				break;
			}
			case 8:
			{
				effect = new NamedElement("alphaModFix", new Amount());
				break;
			}
			case 9:
			{
				effect = new NamedElement("alphaRepl", new Alpha());
				break;
			}
			case 10:
			{
				effect = new NamedElement("biLevel", new BiLevelEffect());
				break;
			}
			case 11:
			{
				effect = new NamedElement("blur", new BlurEffect());
				break;
			}
			case 12:
			{
				effect = new NamedElement("clrChange", new ColorChange());
				break;
			}
			case 13:
			{
				effect = new NamedElement("clrRepl", new ShapeColorChoice());
				break;
			}
			case 14:
			{
				effect = new NamedElement("duotone", new DuotoneEffect());
				break;
			}
			case 15:
			{
				effect = new NamedElement("fillOverlay", new BlendFillProperties());
				break;
			}
			case 16:
			{
				effect = new NamedElement("grayscl", new GrayscaleEffect());
				break;
			}
			case 17:
			{
				effect = new NamedElement("hsl", new HslColorTransform());
				break;
			}
			case 18:
			{
				effect = new NamedElement("lum", new Luminance());
				break;
			}
			case 19:
			{
				effect = new NamedElement("tint", new TintEffect());
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
		effects.addItem(effect);
		return effect;
	}

	/**
	 * <para>Relationship Embed. The embed attribute specifies a reference to an image part in the form of a relationship identifier.</para>
	 */
	public final String getEmbed()
	{
		return embed;
	}

	public final void setEmbed(String value)
	{
		embed = value;
	}

	/**
	 * <para>Relationship Link. The link attribute specifies a reference to a linked image in the form of a relationship identifier.</para>
	 */
	public final String getLink()
	{
		return link;
	}

	public final void setLink(String value)
	{
		link = value;
	}

	/**
	 * Returns the live list itself, so changes made through it show up in the next writeTo.
	 */
	public final List<NamedElement> getEffects()
	{
		return effects;
	}

	public final Extension getExtensionList()
	{
		return extensionList;
	}
}
