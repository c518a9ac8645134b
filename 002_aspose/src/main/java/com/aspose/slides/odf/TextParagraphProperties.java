/*
 * Maps one paragraph-properties XML element to fields and back again. On reading, known attributes
 * are parsed into primitive fields, where NaN or -1 means "absent", and known child elements are
 * parsed into child objects. On writing, writeElement emits only the attributes that are set, then
 * the children present, in a fixed order under the "a" prefix. For building the element in code,
 * initCallbacks wires each child to a factory/setter pair. Each create* method makes a new empty
 * child, stores it and returns it, and throws if that child already exists. The nested delegate
 * classes run a properties callback through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.TextAlignmentValues;
import com.aspose.slides.internal.odf.ShapeAnimationBase;

/**
	定义文本段落的属性。
*/
public class TextParagraphProperties extends ElementBase2
{
	/**
	 * Left margin, stored as the attribute value divided by 12700; NaN means the marL attribute is
	 * absent and is not written.
	 */
	private double marginLeft;
	private double marginRight;
	/**
	 * Paragraph level; -1 (UNSET_LEVEL) means lvl is absent and is not written.
	 */
	private int level;
	private double indent;
	/**
	 * Alignment code from TextAlignmentValues; 0 (DEFAULT_ALIGNMENT) is never written, so it also
	 * stands for "absent".
	 */
	private int alignment;
	private double defaultTabSize;
	/**
	 * Tri-state flag: -1 is absent, 1 is true and 0 is false. On writing, any value other than -1
	 * and 1 is emitted as "0".
	 */
	private byte rtl;
	private byte eaLineBreak;
	/**
	 * Font alignment code from ShapeAnimationBase; -1 means fontAlgn is absent.
	 */
	private int fontAlignment;
	private byte latinLineBreak;
	private byte hangingPunctuation;
	/**
	 * Child elements are null when absent, and writeElement skips nulls.
	 */
	private TextSpacing lineSpacing;
	private TextSpacing spaceBefore;
	private TextSpacing spaceAfter;
	/**
	 * Bullet groups hold a StyleAttribute that pairs an element name with a value object. The name
	 * alone decides which class writeElement casts the value to.
	 */
	private StyleAttribute bulletColor;
	private StyleAttribute bulletSize;
	private StyleAttribute bulletFont;
	private StyleAttribute bulletType;
	/**
	 * Tab stop list child (tabLst); null means it is not written.
	 */
	private TabStopList tabStops;
	/**
	 * Default run properties child (defRPr).
	 */
	private TextCharacterProperties2 defaultCharProperties;
	/**
	 * Extension list child (extLst); it is typed as ExtensionList, so setExtensionList casts its
	 * argument.
	 */
	private ExtensionList extensionList;
	/**
	 * Factory and setter callbacks stay null until initCallbacks assigns them, so their getters
	 * return null before that.
	 */
	private TextSpacing.ResultAction lineSpacingFactory;
	private TextSpacing.ElementAction lineSpacingSetter;
	private TextSpacing.ResultAction spaceBeforeFactory;
	private TextSpacing.ElementAction spaceBeforeSetter;
	private TextSpacing.ResultAction spaceAfterFactory;
	private TextSpacing.ElementAction spaceAfterSetter;
	/**
	 * Bullet factories take the element name so that one callback can create any variant of its
	 * group.
	 */
	private StyleAttribute.StyleAttributeSource bulletColorFactory;
	private StyleAttribute.StyleAttributeSource bulletSizeFactory;
	private StyleAttribute.StyleAttributeSource bulletFontFactory;
	private StyleAttribute.StyleAttributeSource bulletTypeFactory;
	private TabStopList.ResultAction tabStopsFactory;
	private TabStopList.ElementAction tabStopsSetter;
	private TextCharacterProperties2.Creator defaultCharFactory;
	private TextCharacterProperties2.Modifier2 defaultCharSetter;
	private ExtensionBase.ExtensionFactory extensionListFactory;
	private ExtensionBase.ExtensionSetter extensionListSetter;
	/**
	 * Sentinels that reset assigns and writeElement tests to decide whether an attribute is
	 * emitted.
	 */
	public static final double UNSET_MARGIN_LEFT = Double.NaN;
	public static final double UNSET_MARGIN_RIGHT = Double.NaN;
	public static final int UNSET_LEVEL = -1;
	public static final double UNSET_INDENT = Double.NaN;
	public static final int DEFAULT_ALIGNMENT = 0;
	public static final double UNSET_DEFAULT_TAB_SIZE = Double.NaN;
	/**
	 * Byte sentinels for the tri-state boolean attributes.
	 */
	public static final byte UNSET_RTL = -1;
	public static final byte UNSET_EA_LINE_BREAK = -1;
	public static final int UNSET_FONT_ALIGNMENT = -1;
	public static final byte UNSET_LATIN_LINE_BREAK = -1;
	public static final byte UNSET_HANGING_PUNCTUATION = -1;

	// Child element names (indices 0-16) followed by attribute names (indices 17-27).
	private static final NameIndex ELEMENT_NAMES = new NameIndex("lnSpc", "spcBef", "spcAft", "buClrTx", "buClr", "buSzTx", "buSzPct", "buSzPts", "buFontTx", "buFont", "buNone", "buAutoNum", "buChar", "buBlip", "tabLst", "defRPr", "extLst", "marL", "marR", "lvl", "indent", "algn", "defTabSz", "rtl", "eaLnBrk", "fontAlgn", "latinLnBrk", "hangingPunct");

	/**
		当读取子元素时重写。

		@param reader XML读取器。
	*/
	@Override
	protected void readElement(XmlReader reader)
	{
		// Captured before anything else so the loop can later stop at the closing tag that matches
		// this element's own name.
		String name = reader.getLocalName();
		// Attributes are consumed first; even an empty element still gets its attributes applied.
		readAttributes(reader);
		// A self-closing element has no children, so the child fields keep whatever they held
		// before.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set when the current element is not in ELEMENT_NAMES. It lets the loop continue past
		// that element while the reader is not at an end element, even if hasNextChild reports
		// false.
		boolean unknown = false;
		// These four flags are evaluated once here and again at the bottom of each pass, after the
		// reader has moved.
		boolean done = !reader.isEndElement();
		boolean childs = reader.hasNextChild();

		// 节点类型 15 为结束元素
		boolean comp = reader.getNodeType() == XmlNodeType.EndElement;
		// The loop stops only when the reader sits on an end element whose local name equals this
		// element's name, not on the end of a nested child.
		boolean nameEquals = StringHelper.equalsString(reader.getLocalName(), name);

		// The loop runs while another child exists, or while the last element was unknown and the
		// reader is not on an end element.
		while (((unknown && done) || childs) && !(comp && nameEquals))
		{
			// Cleared on each pass, so only an unknown element on this pass can keep the loop
			// alive through the first condition.
			unknown = false;
			// 节点类型 1 为元素
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Indices 0 to 16 are the child names in ELEMENT_NAMES, and each case builds the
				// matching object from the reader.
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						// There is no duplicate check here, unlike createLineSpacing; a repeated
						// lnSpc replaces the earlier object.
						lineSpacing = new TextSpacing(reader);
						break;
					case 1:
						spaceBefore = new TextSpacing(reader);
						break;
					case 2:
						spaceAfter = new TextSpacing(reader);
						break;
					case 3:
						// The variants of a bullet group share one field, so with buClrTx followed
						// by buClr, only the buClr value is kept.
						bulletColor = StyleAttribute.ofElement("buClrTx", new EmptyBodyProperties(reader));
						break;
					case 4:
						bulletColor = StyleAttribute.ofElement("buClr", new ColorChoice(reader));
						break;
					case 5:
						bulletSize = StyleAttribute.ofElement("buSzTx", new EmptyElement3(reader));
						break;
					case 6:
						// Each size variant's value class must match the cast that writeElement
						// applies at the same index (case 6 casts to Duration, case 7 to
						// Percentage).
						bulletSize = StyleAttribute.ofElement("buSzPct", new Duration(reader));
						break;
					case 7:
						bulletSize = StyleAttribute.ofElement("buSzPts", new Percentage(reader));
						break;
					case 8:
						bulletFont = StyleAttribute.ofElement("buFontTx", new EmptyMarker(reader));
						break;
					case 9:
						bulletFont = StyleAttribute.ofElement("buFont", new FontFace(reader));
						break;
					case 10:
						bulletType = StyleAttribute.ofElement("buNone", new PlainElementWriter(reader));
						break;
					case 11:
						bulletType = StyleAttribute.ofElement("buAutoNum", new TextAutoNumberBullet(reader));
						break;
					case 12:
						bulletType = StyleAttribute.ofElement("buChar", new BulletChar(reader));
						break;
					case 13:
						bulletType = StyleAttribute.ofElement("buBlip", new PictureBullet(reader));
						break;
					case 14:
						tabStops = new TabStopList(reader);
						break;
					case 15:
						defaultCharProperties = new TextCharacterProperties2(reader);
						break;
					case 16:
						extensionList = new ExtensionList(reader);
						break;
					// Any other name, or a name with an attribute index (17 to 27), is only
					// flagged and not parsed.
					default:
						unknown = true;
						break;
				}
			}

			// These are re-read after the child object has consumed its part of the stream.
			done = !reader.isEndElement();
			childs = reader.hasNextChild();

			comp = reader.getNodeType() == XmlNodeType.EndElement;
			nameEquals = StringHelper.equalsString(reader.getLocalName(), name);
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Attribute loop; the xmlns declaration is skipped before lookup.
		while (reader.hasNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName())) continue;

			// The lookup uses the inherited getAttributeName helper. Names outside indices 17 to
			// 27 match no case and are ignored.
			switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
			{
				case 17:
					// Length attributes are divided by 12700. For example, marL="342900" becomes
					// 27.0, and writeElement multiplies by 12700 to get back to 342900.
					marginLeft = ValueConverter.parseDouble(reader.getAttributeValue()) / 12700.0;
					break;
				case 18:
					marginRight = ValueConverter.parseDouble(reader.getAttributeValue()) / 12700.0;
					break;
				case 19:
					// Level is kept as read; writing -1 back is impossible because -1 is the
					// "absent" sentinel.
					level = ValueConverter.parseInt(reader.getAttributeValue());
					break;
				case 20:
					indent = ValueConverter.parseDouble(reader.getAttributeValue()) / 12700.0;
					break;
				case 21:
					// TextAlignmentValues.format in writeElement must map this int back to the same text
					// that parse accepted.
					alignment = TextAlignmentValues.parseTextAlignment(reader.getAttributeValue());
					break;
				case 22:
					defaultTabSize = ValueConverter.parseDouble(reader.getAttributeValue()) / 12700.0;
					break;
				case 23:
					// Boolean attributes become 1 or 0, which leaves -1 for "absent".
					rtl = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : (byte) 0;
					break;
				case 24:
					eaLineBreak = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : (byte) 0;
					break;
				case 25:
					// The int code is turned back into text by
					// ShapeAnimationBase.formatFontAlignment in writeElement.
					fontAlignment = ShapeAnimationBase.parseFontAlignment(reader.getAttributeValue());
					break;
				case 26:
					latinLineBreak = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : (byte) 0;
					break;
				case 27:
					hangingPunctuation = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : (byte) 0;
					break;
			}

		}

		// Called after the loop, once every attribute has been visited.
		reader.finishAttributes();
	}

	/**
		TextParagraphProperties的构造函数。

		@param reader XML读取器。
	*/
	public TextParagraphProperties(XmlReader reader)
	{
		super(reader);
	}

	/**
		TextParagraphProperties的构造函数。
	*/
	public TextParagraphProperties()
	{
	}

	/**
		当重置子元素时重写。
	*/
	@Override
	protected void reset()
	{
		// Puts every attribute field back to its sentinel, so a later writeElement emits none of
		// them until they are set again. The child objects are not cleared here.
		marginLeft = UNSET_MARGIN_LEFT;
		marginRight = UNSET_MARGIN_RIGHT;
		level = UNSET_LEVEL;
		indent = UNSET_INDENT;
		// Alignment resets to 0, the same value writeElement treats as "do not write".
		alignment = DEFAULT_ALIGNMENT;
		defaultTabSize = UNSET_DEFAULT_TAB_SIZE;
		rtl = UNSET_RTL;
		eaLineBreak = UNSET_EA_LINE_BREAK;
		fontAlignment = UNSET_FONT_ALIGNMENT;
		latinLineBreak = UNSET_LATIN_LINE_BREAK;
		hangingPunctuation = UNSET_HANGING_PUNCTUATION;
	}

	/**
		初始化子元素的工厂和设置操作。
	*/
	@Override
	protected void initCallbacks()
	{
		// Each factory delegates to a create* method that throws if the child already exists. Each
		// setter assigns through a private set* method without any check.
		lineSpacingFactory = new TextSpacing.ResultAction()
		{
			@Override
			public TextSpacing compute()
			{
				return createLineSpacing();
			}
		};
		// Setter callbacks replace the stored child unconditionally, null included.
		lineSpacingSetter = new TextSpacing.ElementAction()
		{
			@Override
			public void apply(TextSpacing e)
			{
				TextParagraphProperties.this.setLineSpacing(e);
			}
		};
		spaceBeforeFactory = new TextSpacing.ResultAction()
		{
			@Override
			public TextSpacing compute()
			{
				return createSpaceBefore();
			}
		};
		spaceBeforeSetter = new TextSpacing.ElementAction()
		{
			@Override
			public void apply(TextSpacing e)
			{
				TextParagraphProperties.this.setSpaceBefore(e);
			}
		};
		spaceAfterFactory = new TextSpacing.ResultAction()
		{
			@Override
			public TextSpacing compute()
			{
				return createSpaceAfter();
			}
		};
		spaceAfterSetter = new TextSpacing.ElementAction()
		{
			@Override
			public void apply(TextSpacing e)
			{
				TextParagraphProperties.this.setSpaceAfter(e);
			}
		};
		// Bullet factories pass the requested element name on, so the create* method can pick the
		// value class.
		bulletColorFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createBulletColor(name);
			}
		};
		bulletSizeFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createBulletSize(name);
			}
		};
		bulletFontFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createBulletFont(name);
			}
		};
		bulletTypeFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createBulletType(name);
			}
		};
		// Tab stop list factory and setter, with the same create-once rule as the spacing
		// children.
		tabStopsFactory = new TabStopList.ResultAction()
		{
			@Override
			public TabStopList compute()
			{
				return createTabStops();
			}
		};
		tabStopsSetter = new TabStopList.ElementAction()
		{
			@Override
			public void apply(TabStopList e)
			{
				TextParagraphProperties.this.setTabStops(e);
			}
		};
		// Default run properties factory and setter, with the same create-once rule.
		defaultCharFactory = new TextCharacterProperties2.Creator()
		{
			@Override
			public TextCharacterProperties2 create()
			{
				return createDefaultChar();
			}
		};
		defaultCharSetter = new TextCharacterProperties2.Modifier2()
		{
			@Override
			public void apply(TextCharacterProperties2 e)
			{
				TextParagraphProperties.this.setDefaultChar(e);
			}
		};
		// Extension list factory and setter; the setter casts to ExtensionList.
		extensionListFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};
		extensionListSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase e)
			{
				TextParagraphProperties.this.setExtensionList(e);
			}
		};
	}

	/**
		关闭元素组。
	*/
	@Override
	protected void finish()
	{
	}

	/**
		写元素中的字符串表示形式。

		@param prefix 元素的前缀。
		@param writer 要在其中写入的XML写入器。
		@param name 元素的名称。
	*/
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		// Every attribute is written before any child element, as XML requires attributes to
		// follow the start tag.
		writer.writeStartElement(prefix, name, null);
		// The length is multiplied by 12700 and rounded to an int, then formatted through
		// TypeConverter.toRadixString with 14 and ValueConverter.formatLong. For example, 27.00001
		// * 12700 = 342900.127 rounds to 342900.
		if (!DoubleHelper.isNaN(marginLeft))
		{
			writer.writeAttribute("marL", ValueConverter.formatLong(TypeConverter.toRadixString(MathHelper.roundToInt(marginLeft * 12700), 14)));
		}
		if (!DoubleHelper.isNaN(marginRight))
		{
			writer.writeAttribute("marR", ValueConverter.formatLong(TypeConverter.toRadixString(MathHelper.roundToInt(marginRight * 12700), 14)));
		}
		// Any value except -1 is written, including negative ones.
		if (level != -1)
		{
			writer.writeAttribute("lvl", ValueConverter.intToString(level));
		}
		if (!DoubleHelper.isNaN(indent))
		{
			writer.writeAttribute("indent", ValueConverter.formatLong(TypeConverter.toRadixString(MathHelper.roundToInt(indent * 12700), 14)));
		}
		// An alignment that parses to 0 is dropped on output because 0 equals DEFAULT_ALIGNMENT.
		if (alignment != DEFAULT_ALIGNMENT)
		{
			writer.writeAttribute("algn", TextAlignmentValues.formatTextAlignment(alignment));
		}
		if (!DoubleHelper.isNaN(defaultTabSize))
		{
			writer.writeAttribute("defTabSz", ValueConverter.formatLong(TypeConverter.toRadixString(MathHelper.roundToInt(defaultTabSize * 12700), 14)));
		}
		// Only exactly 1 is written as "1"; every other non-sentinel value is written as "0".
		if (rtl != -1)
		{
			writer.writeAttribute("rtl", rtl == 1 ? "1" : "0");
		}
		if (eaLineBreak != -1)
		{
			writer.writeAttribute("eaLnBrk", eaLineBreak == 1 ? "1" : "0");
		}
		if (fontAlignment != -1)
		{
			// Written only when it differs from UNSET_FONT_ALIGNMENT.
			writer.writeAttribute("fontAlgn", ShapeAnimationBase.formatFontAlignment(fontAlignment));
		}
		if (latinLineBreak != -1)
		{
			writer.writeAttribute("latinLnBrk", latinLineBreak == 1 ? "1" : "0");
		}
		if (hangingPunctuation != -1)
		{
			writer.writeAttribute("hangingPunct", hangingPunctuation == 1 ? "1" : "0");
		}
		// Children are written in a fixed order: spacing, then the bullet color, size, font and
		// type groups, then tabLst, defRPr and extLst.
		if (lineSpacing != null)
		{
			lineSpacing.writeElement("a", writer, "lnSpc");
		}
		if (spaceBefore != null)
		{
			spaceBefore.writeElement("a", writer, "spcBef");
		}
		if (spaceAfter != null)
		{
			spaceAfter.writeElement("a", writer, "spcAft");
		}
		if (bulletColor != null)
		{
			// The stored name selects the cast. A StyleAttribute whose name lies outside this
			// group's indices writes nothing, and a value of another class throws
			// ClassCastException.
			switch (ELEMENT_NAMES.indexOf(bulletColor.getName()))
			{
				case 3:
					// Cast to EmptyBodyProperties to match what readElement and createBulletColor
					// store under buClrTx.
					EmptyBodyProperties buClrTx = (EmptyBodyProperties) bulletColor.readValue();
					buClrTx.writeElement("a", writer, bulletColor.getName());
					break;
				case 4:
					ColorChoice cc = (ColorChoice) bulletColor.readValue();
					cc.writeElement("a", writer, bulletColor.getName());
					break;
			}
		}
		if (bulletSize != null)
		{
			// Size group: indices 5 to 7 are handled and any other name is skipped.
			switch (ELEMENT_NAMES.indexOf(bulletSize.getName()))
			{
				case 5:
					((EmptyElement3) bulletSize.readValue()).writeElement("a", writer, bulletSize.getName());
					break;
				case 6:
					((Duration) bulletSize.readValue()).writeElement("a", writer, bulletSize.getName());
					break;
				case 7:
					((Percentage) bulletSize.readValue()).writeElement("a", writer, bulletSize.getName());
					break;
			}
		}
		if (bulletFont != null)
		{
			// Font group: indices 8 and 9.
			switch (ELEMENT_NAMES.indexOf(bulletFont.getName()))
			{
				case 8:
					((EmptyMarker) bulletFont.readValue()).writeElement("a", writer, bulletFont.getName());
					break;
				case 9:
					((FontFace) bulletFont.readValue()).writeElement("a", writer, bulletFont.getName());
					break;
			}
		}
		if (bulletType != null)
		{
			// Bullet type group: indices 10 to 13.
			switch (ELEMENT_NAMES.indexOf(bulletType.getName()))
			{
				case 10:
					((PlainElementWriter) bulletType.readValue()).writeElement("a", writer, bulletType.getName());
					break;
				case 11:
					((TextAutoNumberBullet) bulletType.readValue()).writeElement("a", writer, bulletType.getName());
					break;
				case 12:
					((BulletChar) bulletType.readValue()).writeElement("a", writer, bulletType.getName());
					break;
				case 13:
					((PictureBullet) bulletType.readValue()).writeElement("a", writer, bulletType.getName());
					break;
			}
		}
		// The remaining children are written under fixed names, regardless of which name they were
		// read from.
		if (tabStops != null)
		{
			tabStops.writeElement("a", writer, "tabLst");
		}
		if (defaultCharProperties != null)
		{
			defaultCharProperties.writeElement("a", writer, "defRPr");
		}
		if (extensionList != null)
		{
			extensionList.writeElement("a", writer, "extLst");
		}
		// Closes the element opened at the start of writeElement.
		writer.writeEndElement();
	}

	/**
		获取TextSpacing元素的工厂，该元素定义文本行之间的垂直间距量。

		@return TextSpacing元素的工厂。
	*/
	public TextSpacing.ResultAction getLineSpacingFactory()
	{
		return lineSpacingFactory;
	}

	/**
		获取添加TextSpacing元素的操作，该元素定义文本行之间的垂直间距量。

		@return 添加TextSpacing元素的操作。
	*/
	public TextSpacing.ElementAction getLineSpacingSetter()
	{
		return lineSpacingSetter;
	}

	/**
		结束添加TextSpacing元素后创建的对象的属性，该元素定义文本行之间的垂直间距量。

		@return 创建对象的属性。
	*/
	private TextSpacing createLineSpacing()
	{
		// Enforces a single lnSpc. A second factory call throws, while the setter still allows
		// replacement.
		if (lineSpacing != null)
		{
			throw new SystemException("Only one <lnSpc> element can be added.");
		}
		// The new empty object is stored before being returned, so the caller fills the same
		// instance that writeElement will output.
		lineSpacing = new TextSpacing();
		return lineSpacing;
	}

	/**
		结束添加TextSpacing元素来定义文本行之间的垂直间距量。

		@param spacing TextSpacing的对象。
	*/
	private void setLineSpacing(TextSpacing spacing)
	{
		// No duplicate check; this path can replace an existing child or clear it with null.
		lineSpacing = spacing;
	}

	/**
		获取TextSpacing元素的工厂，该元素定义之前文本部分的段落之间的垂直间距量。

		@return TextSpacing元素的工厂。
	*/
	public TextSpacing.ResultAction getSpaceBeforeFactory()
	{
		return spaceBeforeFactory;
	}

	/**
		获取添加TextSpacing元素的操作，该元素定义之前文本部分的段落之间的垂直间距量。

		@return 添加TextSpacing元素的操作。
	*/
	public TextSpacing.ElementAction getSpaceBeforeSetter()
	{
		return spaceBeforeSetter;
	}

	/**
		结束添加TextSpacing元素后创建的对象的属性，该元素定义之前文本部分的段落之间的垂直间距量。

		@return 创建对象的属性。
	*/
	private TextSpacing createSpaceBefore()
	{
		// Same create-once rule as lineSpacing, applied to spcBef.
		if (spaceBefore != null)
		{
			throw new SystemException("Only one <spcBef> element can be added.");
		}
		spaceBefore = new TextSpacing();
		return spaceBefore;
	}

	/**
		结束添加TextSpacing元素来定义之前文本部分的段落之间的垂直间距量。

		@param spacing TextSpacing的对象。
	*/
	private void setSpaceBefore(TextSpacing spacing)
	{
		spaceBefore = spacing;
	}

	/**
		获取TextSpacing元素的工厂，该元素定义段落之后的垂直间距量。

		@return TextSpacing元素的工厂。
	*/
	public TextSpacing.ResultAction getSpaceAfterFactory()
	{
		return spaceAfterFactory;
	}

	/**
		获取添加TextSpacing元素的操作，该元素定义段落之后的垂直间距量。

		@return 添加TextSpacing元素的操作。
	*/
	public TextSpacing.ElementAction getSpaceAfterSetter()
	{
		return spaceAfterSetter;
	}

	/**
		结束添加TextSpacing元素以定义段落之后的垂直间距量。

		@return 创建对象的属性。
	*/
	private TextSpacing createSpaceAfter()
	{
		// Same create-once rule as lineSpacing, applied to spcAft.
		if (spaceAfter != null)
		{
			throw new SystemException("Only one <spcAft> element can be added.");
		}
		spaceAfter = new TextSpacing();
		return spaceAfter;
	}

	/**
		结束添加TextSpacing元素来定义段落之后的垂直间距量。

		@param spacing TextSpacing的对象。
	*/
	private void setSpaceAfter(TextSpacing spacing)
	{
		spaceAfter = spacing;
	}

	/**
		获取要获取TabStopList元素的工厂，该元素指定文本段落的制表符位置列表。

		@return TabStopList元素的工厂。
	*/
	public TabStopList.ResultAction getTabStopsFactory()
	{
		return tabStopsFactory;
	}

	/**
		获取添加TabStopList元素的操作，该元素指定文本段落的制表符位置列表。

		@return 添加TabStopList元素的操作。
	*/
	public TabStopList.ElementAction getTabStopsSetter()
	{
		return tabStopsSetter;
	}

	/**
		结束添加TabStopList元素后创建的对象的属性，该元素指定文本段落的制表符位置列表。

		@return 指定文本段落的制表符位置列表。
	*/
	private TabStopList createTabStops()
	{
		// Only one tabLst may be created through the factory.
		if (tabStops != null)
		{
			throw new SystemException("Only one <tabLst> element can be added.");
		}
		tabStops = new TabStopList();
		return tabStops;
	}

	/**
		设置指定文本段落的制表位。

		@param tabStopList TabStopList的对象。
	*/
	private void setTabStops(TabStopList tabStopList)
	{
		tabStops = tabStopList;
	}

	/**
		获取工厂以创建包含主题的默认字符属性的TextCharacterProperties元素。

		@return 创建包含主题的默认字符属性的TextCharacterProperties元素的工厂。
	*/
	public TextCharacterProperties2.Creator getDefaultCharFactory()
	{
		return defaultCharFactory;
	}

	/**
		获取设置包含主题的默认字符属性的TextCharacterProperties元素的操作。

		@return 设置TextCharacterProperties元素的操作。
	*/
	public TextCharacterProperties2.Modifier2 getDefaultCharSetter()
	{
		return defaultCharSetter;
	}

	/**
		结束添加包含主题的默认字符属性的TextCharacterProperties元素后创建的对象的属性，该主题是文本段落的默认特征。

		@return 创建对象的属性。
	*/
	private TextCharacterProperties2 createDefaultChar()
	{
		// Only one defRPr may be created through the factory.
		if (defaultCharProperties != null)
		{
			throw new SystemException("Only one <defRPr> element can be added.");
		}
		defaultCharProperties = new TextCharacterProperties2();
		return defaultCharProperties;
	}

	/**
		设置TextCharacterProperties以获取主题中的默认字符属性，这些属性是文本段落的默认特征。

		@param properties TextCharacterProperties的对象。
	*/
	private void setDefaultChar(TextCharacterProperties2 properties)
	{
		defaultCharProperties = properties;
	}

	/**
		获取工厂以创建定义扩展的ExtensionList元素。

		@return ExtensionList元素的工厂。
	*/
	public ExtensionBase.ExtensionFactory getExtensionListFactory()
	{
		return extensionListFactory;
	}

	/**
		获取设置定义扩展的ExtensionList元素的操作。

		@return 设置ExtensionList元素的操作。
	*/
	public ExtensionBase.ExtensionSetter getExtensionListSetter()
	{
		return extensionListSetter;
	}

	/**
		结束添加定义扩展的ExtensionList元素后创建的对象的属性。

		@return 创建对象的属性。
	*/
	private ExtensionBase createExtensionList()
	{
		// Only one extLst may be created through the factory.
		if (extensionList != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extensionList = new ExtensionList();
		return extensionList;
	}

	/**
		设置ExtensionList元素来定义扩展。

		@param extensions ExtensionList的对象。
	*/
	private void setExtensionList(ExtensionBase extensions)
	{
		// The cast fails with ClassCastException for any ExtensionBase that is not an
		// ExtensionList.
		extensionList = (ExtensionList) extensions;
	}

	/**
	 * Getting factory of TextBullet creation depending on an element
	 * @return factory creating the {@link StyleAttribute} that reads and writes the TextBullet element
	 */
	public StyleAttribute.StyleAttributeSource getBulletTypeFactory()
	{
		return bulletTypeFactory;
	}

	/**
	 * Throws if any bullet type variant already exists, whatever its name. A second buChar after a
	 * buNone is refused, not swapped in.
	 */
	private StyleAttribute createBulletType(String elementName)
	{
		if (bulletType != null)
		{
			throw new SystemException("TextBullet already is initialized.");
		}
		// Only indices 10 to 13 are accepted. For example, "buChar" gives index 12 and an empty
		// BulletChar stored under that name.
		switch (ELEMENT_NAMES.indexOf(elementName))
		{
			case 10:
				bulletType = StyleAttribute.ofElement("buNone", new PlainElementWriter());
				break;
			case 11:
				bulletType = StyleAttribute.ofElement("buAutoNum", new TextAutoNumberBullet());
				break;
			case 12:
				bulletType = StyleAttribute.ofElement("buChar", new BulletChar());
				break;
			case 13:
				bulletType = StyleAttribute.ofElement("buBlip", new PictureBullet());
				break;
			// Any other name, including names from the other bullet groups, is rejected with an
			// exception that contains the name.
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}
		return bulletType;
	}

	/**
	 * Getting factory for TextBulletColor creation depending on an element
	 * @return factory creating the {@link StyleAttribute} that reads and writes the TextBulletColor element
	 */
	public StyleAttribute.StyleAttributeSource getBulletColorFactory()
	{
		return bulletColorFactory;
	}

	/**
	 * Accepts only buClrTx or buClr, and throws if a bullet color already exists.
	 */
	private StyleAttribute createBulletColor(String elementName)
	{
		if (bulletColor != null)
		{
			throw new SystemException("TextBulletColor already is initialized.");
		}
		switch (ELEMENT_NAMES.indexOf(elementName))
		{
			case 3:
				bulletColor = StyleAttribute.ofElement("buClrTx", new EmptyBodyProperties());
				break;
			case 4:
				bulletColor = StyleAttribute.ofElement("buClr", new ColorChoice());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}
		return bulletColor;
	}

	/**
	 * Getting factory of TextBulletSize creation depending on an element
	 * @return factory creating the {@link StyleAttribute} that reads and writes the TextBulletSize element
	 */
	public StyleAttribute.StyleAttributeSource getBulletSizeFactory()
	{
		return bulletSizeFactory;
	}

	/**
	 * Accepts only buSzTx, buSzPct or buSzPts, and throws if a bullet size already exists.
	 */
	private StyleAttribute createBulletSize(String elementName)
	{
		if (bulletSize != null)
		{
			throw new SystemException("TextBulletSize already is initialized.");
		}
		switch (ELEMENT_NAMES.indexOf(elementName))
		{
			case 5:
				bulletSize = StyleAttribute.ofElement("buSzTx", new EmptyElement3());
				break;
			case 6:
				bulletSize = StyleAttribute.ofElement("buSzPct", new Duration());
				break;
			case 7:
				bulletSize = StyleAttribute.ofElement("buSzPts", new Percentage());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}
		return bulletSize;
	}

	/**
	 * Getting factory of TextBulletTypeface creation depending on an element
	 * @return factory creating the {@link StyleAttribute} that reads and writes the TextBulletTypeface element
	 */
	public StyleAttribute.StyleAttributeSource getBulletFontFactory()
	{
		return bulletFontFactory;
	}

	/**
	 * Accepts only buFontTx or buFont, and throws if a bullet font already exists.
	 */
	private StyleAttribute createBulletFont(String elementName)
	{
		if (bulletFont != null)
		{
			throw new SystemException("TextBulletTypeface already is initialized.");
		}
		switch (ELEMENT_NAMES.indexOf(elementName))
		{
			case 8:
				bulletFont = StyleAttribute.ofElement("buFontTx", new EmptyMarker());
				break;
			case 9:
				bulletFont = StyleAttribute.ofElement("buFont", new FontFace());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}
		return bulletFont;
	}

	/**
		获取段落左边距的大小。

		@return 段落左边距的大小。
	*/
	public double getMarginLeft()
	{
		return marginLeft;
	}

	/**
		设置段落左边距的大小。

		@param marginLeft 段落左边距的大小。
	*/
	public void setMarginLeft(double marginLeft)
	{
		// Setting NaN makes writeElement omit marL; the value is in the read-side unit, multiplied
		// by 12700 on output.
		this.marginLeft = marginLeft;
	}

	/**
		获取文本部分中右侧边界的大小。

		@return 文本部分中右侧边界的大小。
	*/
	public double getMarginRight()
	{
		return marginRight;
	}

	/**
		设置文本部分中右侧边界的大小。

		@param marginRight 文本部分中右侧边界的大小。
	*/
	public void setMarginRight(double marginRight)
	{
		this.marginRight = marginRight;
	}

	/**
		获取段落级别。

		@return 段落级别。
	*/
	public int getLevel()
	{
		return level;
	}

	/**
		设置段落级别。

		@param level 段落级别。
	*/
	public void setLevel(int level)
	{
		// Setting -1 makes writeElement omit lvl.
		this.level = level;
	}

	/**
		获取文本段落中第一行的缩进量。

		@return 文本段落中第一行的缩进量。
	*/
	public double getIndent()
	{
		return indent;
	}

	/**
		设置文本段落中第一行的缩进量。

		@param indent 文本段落中第一行的缩进量。
	*/
	public void setIndent(double indent)
	{
		this.indent = indent;
	}

	/**
		获取段落对齐方式。

		@return 段落对齐方式。
	*/
	public int getAlignment()
	{
		return alignment;
	}

	/**
		设置段落对齐方式。

		@param alignment 段落对齐方式。
	*/
	public void setAlignment(int alignment)
	{
		// Setting 0 makes writeElement omit algn.
		this.alignment = alignment;
	}

	/**
		获取段落中默认制表位的大小。

		@return 段落中默认制表位的大小。
	*/
	public double getDefaultTabSize()
	{
		return defaultTabSize;
	}

	/**
		设置段落中默认制表位的大小。

		@param defaultTabSize 段落中默认制表位的大小。
	*/
	public void setDefaultTabSize(double defaultTabSize)
	{
		this.defaultTabSize = defaultTabSize;
	}

	/**
		获取内容是否从右到左读取。

		@return 内容是否从右到左读取。
	*/
	public byte getRtl()
	{
		return rtl;
	}

	/**
		设置内容是否从右到左读取。

		@param rtl 内容是否从右到左读取。
	*/
	public void setRtl(byte rtl)
	{
		// Use 1 for true, 0 for false and -1 to omit; any other value is written as "0".
		this.rtl = rtl;
	}

	/**
		获取是否使用东亚语言名称的语言特定的行中断，例如，日语。

		@return 是否使用东亚语言名称的语言特定的行中断，例如，日语。
	*/
	public byte getEaLineBreak()
	{
		return eaLineBreak;
	}

	/**
		设置是否使用东亚语言名称的语言特定的行中断，例如，日语。

		@param eaLineBreak 是否使用东亚语言名称的语言特定的行中断，例如，日语。
	*/
	public void setEaLineBreak(byte eaLineBreak)
	{
		this.eaLineBreak = eaLineBreak;
	}

	/**
		获取文本行的对齐。

		@return 文本行的对齐。
	*/
	public int getFontAlignment()
	{
		return fontAlignment;
	}

	/**
		设置文本行的对齐。

		@param fontAlignment 文本行的对齐。
	*/
	public void setFontAlignment(int fontAlignment)
	{
		this.fontAlignment = fontAlignment;
	}

	/**
		获取是否使用适用的文本换行规则进行行间分隔。

		@return 是否使用适用的文本换行规则进行行间分隔。
	*/
	public byte getLatinLineBreak()
	{
		return latinLineBreak;
	}

	/**
		设置是否使用适用的文本换行规则进行行间分隔。

		@param latinLineBreak 是否使用适用的文本换行规则进行行间分隔。
	*/
	public void setLatinLineBreak(byte latinLineBreak)
	{
		this.latinLineBreak = latinLineBreak;
	}

	/**
		获取在文本行中以对称方式定位标点字符的方式。

		@return 在文本行中以对称方式定位标点字符的方式。
	*/
	public byte getHangingPunctuation()
	{
		return hangingPunctuation;
	}

	/**
		设置在文本行中以对称方式定位标点字符的方式。

		@param hangingPunctuation 在文本行中以对称方式定位标点字符的方式。
	*/
	public void setHangingPunctuation(byte hangingPunctuation)
	{
		this.hangingPunctuation = hangingPunctuation;
	}

	/**
		获取TextSpacing对象，此对象定义文本行之间的垂直间距量。

		@return TextSpacing对象。
	*/
	public TextSpacing getLineSpacing()
	{
		return lineSpacing;
	}

	/**
		获取TextSpacing对象，此对象定义之前文本部分的段落之间的垂直间距量。

		@return TextSpacing对象。
	*/
	public TextSpacing getSpaceBefore()
	{
		return spaceBefore;
	}

	/**
		获取TextSpacing对象，此对象定义段落之后的垂直间距量。

		@return TextSpacing对象。
	*/
	public TextSpacing getSpaceAfter()
	{
		return spaceAfter;
	}

	/**
		获取项目符号颜色。

		@return {@link StyleAttribute}的对象。
	*/
	public StyleAttribute getBulletColor()
	{
		return bulletColor;
	}

	/**
		设置项目符号颜色。

		@param bulletColor {@link StyleAttribute}的对象。
	*/
	public void setBulletColor(StyleAttribute bulletColor)
	{
		// The name must be buClrTx or buClr with the matching value class, or writeElement skips
		// it or fails on the cast.
		this.bulletColor = bulletColor;
	}

	/**
		获取项目符号大小。

		@return StyleAttribute的对象。
	*/
	public StyleAttribute getBulletSize()
	{
		return bulletSize;
	}

	/**
		设置项目符号大小。

		@param bulletSize StyleAttribute的对象。
	*/
	public void setBulletSize(StyleAttribute bulletSize)
	{
		this.bulletSize = bulletSize;
	}

	/**
		获取项目符号字体。

		@return StyleAttribute的对象。
	*/
	public StyleAttribute getBulletFont()
	{
		return bulletFont;
	}

	/**
		设置项目符号字体。

		@param bulletFont StyleAttribute的对象。
	*/
	public void setBulletFont(StyleAttribute bulletFont)
	{
		this.bulletFont = bulletFont;
	}

	/**
		获取项目符号类型。

		@return StyleAttribute的对象。
	*/
	public StyleAttribute getBulletType()
	{
		return bulletType;
	}

	/**
		设置项目符号类型。

		@param bulletType StyleAttribute的对象。
	*/
	public void setBulletType(StyleAttribute bulletType)
	{
		// The name must be one of buNone, buAutoNum, buChar or buBlip, with the value class that
		// writeElement casts to at that index.
		this.bulletType = bulletType;
	}

	/**
		获取TabStopList，该对象指定文本段落的制表位列表。

		@return TabStopList对象。
	*/
	public TabStopList getTabStops()
	{
		return tabStops;
	}

	/**
		获取TextCharacterProperties对象，该对象包含主题的默认字符属性，这些主题是文本段落的默认特征。

		@return TextCharacterProperties对象。
	*/
	public TextCharacterProperties2 getDefaultChar()
	{
		return defaultCharProperties;
	}

	/**
		获取定义扩展的ExtensionList元素。

		@return 定义扩展的ExtensionList元素。
	*/
	public ExtensionBase getExtensionList()
	{
		return extensionList;
	}

	/**
	 * Delegate that applies a callback to a properties object, with start/run for the asynchronous
	 * invocation that AsyncInvoker provides.
	 */
	public static abstract class ParagraphPropertiesSetter extends MulticastDelegate {

		public abstract void apply(TextParagraphProperties properties);

		/**
		 * Wraps apply(p) in an AsyncCall and hands it to AsyncInvoker.beginInvoke. Call run with
		 * the returned AsyncResult to complete it.
		 */
		public final AsyncResult start(final TextParagraphProperties p, StreamContext stream, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
					@Override
					public void invoke() {
						ParagraphPropertiesSetter.this.apply(p);
					}
				});
		}

		/**
		 * Completes a call begun by start. It must receive the AsyncResult that start returned.
		 */
		public final void run(AsyncResult op)
		{
			AsyncInvoker.endInvoke(this, op);
		}

	}

	public static abstract class ParagraphPropertiesAction extends MulticastDelegate {

		public abstract void apply(TextParagraphProperties properties);

		public final AsyncResult start(final TextParagraphProperties p, StreamContext stream, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
					@Override
					public void invoke() {
						ParagraphPropertiesAction.this.apply(p);
					}
				});
		}

		public final void run(AsyncResult op)
		{
			AsyncInvoker.endInvoke(this, op);
		}

	}

	/**
	 * Delegate that produces a properties object; the asynchronous path stores the result through
	 * pushResult.
	 */
	public static abstract class ParagraphPropertiesFunc extends MulticastDelegate {

		public abstract TextParagraphProperties compute();

		public final AsyncResult start(StreamContext stream, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
					@Override
					public void invoke() {
						// The computed object is pushed as the result so that run can retrieve it
						// after completion.
						ParagraphPropertiesFunc.this.pushResult(ParagraphPropertiesFunc.this.compute());
					}
				});
		}

		/**
		 * Waits on endInvoke first, so that peekResult reads the value pushed by the invoked call.
		 */
		public final TextParagraphProperties run(AsyncResult op)
		{
			AsyncInvoker.endInvoke(this, op);
			// The cast returns null if no result was pushed.
			return (TextParagraphProperties) peekResult();
		}

	}
}
