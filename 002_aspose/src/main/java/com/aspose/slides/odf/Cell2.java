package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.NumberHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

// -------------------------------------------------------------------------------------------------------------------
/**<summary>
 * Represents a cell element with a value, formatting flags, an optional <c>tpls</c> child and <c>x</c> children.
 *</summary>*/
public class Cell2 extends ElementBase2
{
	// --- Fields ---
	// Value as string (attribute: v).
	private String value;
	// Unlocked flag (attribute: u).
	private byte unlocked;
	// Formula flag (attribute: f).
	private byte formulaFlag;
	// Type string (attribute: c).
	private String cellType;
	// Code page (attribute: cp).
	private long codePage;
	// Indent (attribute: in).
	private long indent;
	// Background colour (attribute: bc).
	private long backgroundColor;
	// Font colour (attribute: fc).
	private long fontColor;
	// Italic flag (attribute: i).
	private boolean italic;
	// Underline flag (attribute: un).
	private boolean underline;
	// Strike flag (attribute: st).
	private boolean strike;
	// Bold flag (attribute: b).
	private boolean bold;

	// Optional template list (element: tpls).
	private Tuple templates;
	// Collection behind multiple x subelements.
	private List<IntValueElement6> items;

	private Tuple.Producer templatesSupplier;
	private Tuple.TemplatesConsumer templatesSetter;
	private IntValueElement6.IntResultTask itemSupplier;
	private IntValueElement6.IntArgTask itemSetter;

	// ---- Constants ----
	public static final byte UNSET_BYTE = (byte)-1;
	/**
	 * UNSET_BYTE and UNSET_FLAG (-1) mark u and f as absent. Parsing only ever stores 1 or 0, and
	 * writeTo leaves the attribute out while the field still holds -1.
	 */
	public static final byte UNSET_FLAG = (byte)-1;
	/**
	 * 4294967295 is 0xFFFFFFFF, the largest unsigned 32-bit value. For cp, in, bc and fc it means
	 * not set, and writeTo omits an attribute whose field equals it.
	 */
	public static final long UNSET_CODE_PAGE = 4294967295L;
	public static final long UNSET_INDENT = 4294967295L;
	public static final long UNSET_BACKGROUND = 4294967295L;
	public static final long UNSET_FONT_COLOR = 4294967295L;
	/**
	 * The four style flags default to false and are written only when true, so an input value of
	 * "0" is read as false and dropped on write.
	 */
	public static final boolean DEFAULT_ITALIC = false;
	public static final boolean DEFAULT_UNDERLINE = false;
	public static final boolean DEFAULT_STRIKE = false;
	public static final boolean DEFAULT_BOLD = false;
	/**
	 * One table serves both lookups: indices 0-1 are child element names and 2-13 are attribute
	 * names. The case labels in readAttributes and readElement depend on this order, so inserting
	 * or moving a name shifts them all. An attribute named tpls or an element named v finds no
	 * case and is ignored.
	 */
	private static final StringSwitchMap TAG_NAMES = new StringSwitchMap("tpls", "x", "v", "u", "f", "c", "cp", "in", "bc", "fc", "i", "un", "st", "b");

	// --- Constructors ---
	public Cell2(XmlReader r)
	{
		super(r);
	}

	/**<summary>
	 * Creates an empty instance that can be populated programmatically.
	 *</summary>*/
	public Cell2()
	{
	}

	// --- Initialisation & events ---
	@Override
	protected void reset()
	{
		// writeTo compares against these markers to decide which attributes to leave out.
		this.unlocked = UNSET_BYTE;
		this.formulaFlag = UNSET_FLAG;
		this.codePage = UNSET_CODE_PAGE;
		this.indent = UNSET_INDENT;
		this.backgroundColor = UNSET_BACKGROUND;
		this.fontColor = UNSET_FONT_COLOR;
		this.italic = DEFAULT_ITALIC;
		this.underline = DEFAULT_UNDERLINE;
		this.strike = DEFAULT_STRIKE;
		this.bold = DEFAULT_BOLD;
		// items starts empty rather than null, so writeTo and getItems work on a cell with no x
		// children.
		this.items = new List<IntValueElement6>();

	}

	@Override
	protected void initCallbacks()
	{
		this.templatesSupplier = new Tuple.Producer() {
			@Override
			public Tuple produce()
			{
				return addTemplates();
			}
		};
		this.templatesSetter = new Tuple.TemplatesConsumer() {
			@Override
			public void apply(Tuple value)
			{
				setTemplates(value);
			}
		};
		this.itemSupplier = new IntValueElement6.IntResultTask() {
			@Override
			public IntValueElement6 compute()
			{
				return addItem();
			}
		};
		// The item setter appends the given element rather than replacing one, so two calls add
		// two x children; the templates setter, by contrast, overwrites.
		this.itemSetter = new IntValueElement6.IntArgTask() {
			@Override
			public void apply(IntValueElement6 value)
			{
				attachItem(value);
			}
		};

	}

	@Override
	protected void finish()
	{
	}

	// --- DOM building ---
	/**<summary>
	 * Reads XML attributes for <c>Cell2</c>.
	 *</summary>*/
	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not cell data.
			if ("xmlns".equals(r.getPrefix()))
			{
				continue;
			}
			switch (TAG_NAMES.indexOf(getAttributeName(r)))
			{
				// Attribute: v
				case 2:
					value = r.getValue();
					break;
				// Attribute: u
				case 3:
					unlocked = XmlValueConverter.toBoolean(r.getValue()) ? (byte)1 : (byte)0;
					break;
				// Attribute: f
				case 4:
					formulaFlag = XmlValueConverter.toBoolean(r.getValue()) ? (byte)1 : (byte)0;
					break;
				// Attribute: c
				case 5:
					cellType = r.getValue();
					break;
				// Attribute: cp
				case 6:
					codePage = TypeConverter.castTo(XmlValueConverter.parseUInt32(r.getValue()), 11);
					break;
				// Attribute: in
				case 7:
					indent = TypeConverter.castTo(XmlValueConverter.parseUInt32(r.getValue()), 11);
					break;
				// Attribute: bc
				case 8:
					backgroundColor = NumberHelper.parse(r.getValue(), 515);
					break;
				// Attribute: fc
				case 9:
					fontColor = NumberHelper.parse(r.getValue(), 515);
					break;
				// Attribute: i
				case 10:
					italic = XmlValueConverter.toBoolean(r.getValue());
					break;
				// Attribute: un
				case 11:
					underline = XmlValueConverter.toBoolean(r.getValue());
					break;
				// Attribute: st
				case 12:
					strike = XmlValueConverter.toBoolean(r.getValue());
					break;
				// Attribute: b
				case 13:
					bold = XmlValueConverter.toBoolean(r.getValue());
					break;
				default:
					break;
			}
		}
		// Returns the reader from the last attribute to the element node, which readElement relies
		// on for isEmptyElement.
		r.moveToElement();
	}

	/**<summary>
	 * Reads the element's attributes and child elements.
	 *</summary>*/
	@Override
	protected void readElement(XmlReader r)
	{
		// Captured before readAttributes moves the reader onto attribute nodes; it names the
		// closing node that ends the child loop.
		String localElementName = r.getLocalName();
		readAttributes(r);

		// A self-closing cell has no children and no closing node, so reading further would
		// consume the following siblings.
		if (r.isEmptyElement())
		{
			return;
		}

		boolean bypassMode = false;
		// When bypassMode is set, the next pass examines the current node again instead of calling
		// read(), provided the reader is not at end of file.
		while ((bypassMode && !r.isEof()) || r.read())
		{
			bypassMode = false;

			// Stops at a node of type 15 whose local name equals this element's; the match ignores
			// the prefix.
			if (!(r.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(r.getLocalName(), localElementName)))
			{
				break;
			}

			// Only nodes of type 1 are dispatched; all other node types are passed over.
			if (!(r.getNodeType() == XmlNodeType.Element))
			{
				continue;
			}

			switch (TAG_NAMES.indexOf(r.getLocalName()))
			{
				// Element: tpls
				case 0:
					// A repeated tpls replaces the earlier one, so the last in the input wins.
					this.templates = new Tuple(r);
					break;
				// Element: x
				case 1:
					// x children are kept in document order and written back in that order.
					IntValueElement6 instance = new IntValueElement6(r);
					items.addItem(instance);
					break;
				// Unsupported element; force bypass of read.
				default:
					r.skip();
					bypassMode = true;
					break;
			}
		}
	}

	// --- Serialisation ---
	/**<summary>
	 * Writes the element with its attributes and children for <c>Cell2</c>.
	 *</summary>*/
	@Override
	public void writeElement(String prefix, XmlWriter w, String localName)
	{
		// Attributes come first, then tpls, then the x children, in this fixed order whatever the
		// input order was.
		w.writeStartElement(prefix, localName, null);
		// Attribute: v
		w.writeAttribute("v", this.value);
		// Attribute: u
		if (this.unlocked != UNSET_BYTE)
		{
			w.writeAttribute("u", (this.unlocked == (byte)1 ? "1" : "0"));
		}
		// Attribute: f
		if (this.formulaFlag != UNSET_FLAG)
		{
			w.writeAttribute("f", (this.formulaFlag == (byte)1 ? "1" : "0"));
		}
		// Attribute: c
		if (this.cellType != null)
		{
			w.writeAttribute("c", this.cellType);
		}
		// Attribute: cp
		if (TypeConverter.castTo(Long.valueOf(this.codePage), 10) != TypeConverter.castTo(Long.valueOf(UNSET_CODE_PAGE), 10))
		{
			w.writeAttribute("cp", XmlValueConverter.toXmlString((this.codePage)));
		}
		// Attribute: in
		if (TypeConverter.castTo(Long.valueOf(this.indent), 10) != TypeConverter.castTo(Long.valueOf(UNSET_INDENT), 10))
		{
			w.writeAttribute("in", XmlValueConverter.toXmlString((this.indent)));
		}
		// Attribute: bc
		if (TypeConverter.castTo(Long.valueOf(this.backgroundColor), 10) != TypeConverter.castTo(Long.valueOf(UNSET_BACKGROUND), 10))
		{
			// Only the low 32 bits are kept, written as eight upper-case hex digits; 16711680
			// becomes 00FF0000.
			w.writeAttribute("bc", NumberHelper.format(TypeConverter.castTo(TypeConverter.castTo((this.backgroundColor), 10) & 0xFFFFFFFFL, 10), "X8"));
		}
		// Attribute: fc
		if (TypeConverter.castTo(Long.valueOf(this.fontColor), 10) != TypeConverter.castTo(Long.valueOf(UNSET_FONT_COLOR), 10))
		{
			w.writeAttribute("fc", NumberHelper.format(TypeConverter.castTo(TypeConverter.castTo((this.fontColor), 10) & 0xFFFFFFFFL, 10), "X8"));
		}
		// Attribute: i
		if (this.italic != DEFAULT_ITALIC)
		{
			w.writeAttribute("i", (this.italic ? "1" : "0"));
		}
		// Attribute: un
		if (this.underline != DEFAULT_UNDERLINE)
		{
			w.writeAttribute("un", (this.underline ? "1" : "0"));
		}
		// Attribute: st
		if (this.strike != DEFAULT_STRIKE)
		{
			w.writeAttribute("st", (this.strike ? "1" : "0"));
		}
		// Attribute: b
		if (this.bold != DEFAULT_BOLD)
		{
			w.writeAttribute("b", (this.bold ? "1" : "0"));
		}
		// Element: tpls
		if (templates != null)
		{
			// Children always get the ssml prefix, whatever prefix was passed for the cell itself.
			this.templates.writeTo("ssml", w, "tpls");
		}
		// Elements: x
		Iterator<IntValueElement6> enumerator = items.iterator();
		while (enumerator.hasNext())
		{
			enumerator.next().writeElement("ssml", w, "x");
		}
		w.writeEndElement();
	}

	// --- Nested helpers (processors, factories) ---
	public abstract static class CellWriter extends MulticastDelegate
	{
		public abstract void process(Cell2 sharedData);

		/**
		 * Runs process on sharedData through AsyncInvoker; hand the returned AsyncResult to finish
		 * to wait for it.
		 */
		public final AsyncResult start(Cell2 sharedData, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke()
				{
					CellWriter.this.process(sharedData);
				}
			});
		}

		public final void finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public abstract static class CellProcessor extends MulticastDelegate
	{
		public abstract void process(Cell2 sharedData);

		public final AsyncResult start(Cell2 sharedData, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke()
				{
					CellProcessor.this.process(sharedData);
				}
			});
		}

		public final void finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public Tuple.Producer getTemplatesSupplier()
	{
		return templatesSupplier;
	}

	public Tuple.TemplatesConsumer getTemplatesSetter()
	{
		return templatesSetter;
	}

	private Tuple addTemplates()
	{
		if (this.templates != null)
		{
			// The supplier allows at most one tpls; setTemplates and readElement replace it
			// without this check.
			throw new SystemException("Only one <tpls> element can be added.");
		}
		this.templates = new Tuple();
		return templates;
	}

	private void setTemplates(Tuple value)
	{
		this.templates = value;
	}

	public IntValueElement6.IntResultTask getItemSupplier()
	{
		return itemSupplier;
	}

	public IntValueElement6.IntArgTask getItemSetter()
	{
		return itemSetter;
	}

	private IntValueElement6 addItem()
	{
		IntValueElement6 instance = new IntValueElement6();
		items.addItem(instance);
		return instance;
	}

	private void attachItem(IntValueElement6 value)
	{
		items.addItem(value);
	}

	public static abstract class CellFactory extends MulticastDelegate
	{
		public abstract Cell2 create();

		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke()
				{
					CellFactory.this.pushResult(CellFactory.this.create());
				}
			});
		}

		/**
		 * Returns the cell that create() pushed during start; pass the AsyncResult that start
		 * returned.
		 */
		public final Cell2 finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (Cell2)peekResult();
		}
	}

	// --- Accessor methods ---
	/**<summary>
	 * Value as string (attribute: v).
	 *</summary>*/
	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/**<summary>
	 * Unlocked flag (attribute: u).
	 *</summary>*/
	public byte getUnlocked()
	{
		return unlocked;
	}

	public void setUnlocked(byte value)
	{
		this.unlocked = value;
	}

	/**<summary>
	 * Formula flag (attribute: f).
	 *</summary>*/
	public byte getFormulaFlag()
	{
		return formulaFlag;
	}

	public void setFormulaFlag(byte value)
	{
		this.formulaFlag = value;
	}

	/**<summary>
	 * Type string (attribute: c).
	 *</summary>*/
	public String getCellType()
	{
		return cellType;
	}

	public void setCellType(String value)
	{
		this.cellType = value;
	}

	/**<summary>
	 * Code page (attribute: cp).
	 *</summary>*/
	public long getCodePage()
	{
		return codePage;
	}

	public void setCodePage(long value)
	{
		this.codePage = value;
	}

	/**<summary>
	 * Indent (attribute: in).
	 *</summary>*/
	public long getIndent()
	{
		return indent;
	}

	public void setIndent(long value)
	{
		this.indent = value;
	}

	/**<summary>
	 * Background colour (attribute: bc).
	 *</summary>*/
	public long getBackgroundColor()
	{
		return backgroundColor;
	}

	public void setBackgroundColor(long value)
	{
		this.backgroundColor = value;
	}

	/**<summary>
	 * Font colour (attribute: fc).
	 *</summary>*/
	public long getFontColor()
	{
		return fontColor;
	}

	public void setFontColor(long value)
	{
		this.fontColor = value;
	}

	/**<summary>
	 * Italic flag (attribute: i).
	 *</summary>*/
	public boolean isItalic()
	{
		return italic;
	}

	public void setItalic(boolean value)
	{
		this.italic = value;
	}

	/**<summary>
	 * Underline flag (attribute: un).
	 *</summary>*/
	public boolean isUnderline()
	{
		return underline;
	}

	public void setUnderline(boolean value)
	{
		this.underline = value;
	}

	/**<summary>
	 * Strike flag (attribute: st).
	 *</summary>*/
	public boolean isStrike()
	{
		return strike;
	}

	public void setStrike(boolean value)
	{
		this.strike = value;
	}

	/**<summary>
	 * Bold flag (attribute: b).
	 *</summary>*/
	public boolean isBold()
	{
		return bold;
	}

	public void setBold(boolean value)
	{
		this.bold = value;
	}

	public Tuple getTemplates()
	{
		return templates;
	}

	/**
	 * The array has a fixed length; new x children go through getItemSupplier or getItemSetter.
	 */
	public IntValueElement6[] getItems()
	{
		return items.toArray(new IntValueElement6[0]);
	}

}
