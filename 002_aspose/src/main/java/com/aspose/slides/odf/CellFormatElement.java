/*
 * Models one cell-format record: five numeric ids, two plain flags, six tri-state apply flags, and
 * optional alignment, protection and extLst children. readElement pulls the attributes through
 * readAttributes, then walks the children, building CellAlignment, CellProtection or
 * ExtensionList5 from the reader and skipping anything else. writeElement emits only the
 * attributes that differ from their unset or default value, followed by whichever children are
 * present. reset defines the unset state that writeElement compares against, so the constants must
 * stay in step with both. Children can also be created or replaced from outside through callback
 * objects built in initCallbacks.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 <p>Represents a cell format entry.</p>
*/
public class CellFormatElement extends com.aspose.slides.odf.ElementBase2
{
	/**
	 * reset sets each id to its UNSET constant, and readAttributes overwrites an id only when its
	 * attribute is present; the four ids below work the same way with their own sentinels.
	 */
	private long numFmtId;
	private long fontId;
	private long fillId;
	private long borderId;
	private long xfId;
	/**
	 * These two have no unset state: false is both the default and a value that writeElement
	 * leaves out.
	 */
	private boolean quotePrefix;
	private boolean pivotButton;
	// Tri-state flags: -1 = unset, 0 = false, 1 = true.
	private byte applyNumberFormat;
	private byte applyFont;
	private byte applyFill;
	private byte applyBorder;
	private byte applyAlignment;
	private byte applyProtection;
	/**
	 * Null means the child is absent and writeElement skips it; readElement, the add/set methods
	 * or the callbacks fill these in.
	 */
	private com.aspose.slides.odf.CellAlignment alignment;
	private com.aspose.slides.odf.CellProtection protection;
	private com.aspose.slides.odf.ExtensionList5 extLst;

	/**
	 * initCallbacks builds these adapters around the private add and set methods, so outside
	 * callers reach the children through the public get...Getter and get...Setter accessors; they
	 * stay null until initCallbacks has run.
	 */
	private com.aspose.slides.odf.CellAlignment.AlignmentSupplier alignmentGetter;
	private com.aspose.slides.odf.CellAlignment.AlignmentUpdater alignmentSetter;
	private com.aspose.slides.odf.CellProtection.CellProtectionCreator protectionGetter;
	private com.aspose.slides.odf.CellProtection.CellProtectionApplier protectionSetter;
	private com.aspose.slides.odf.ExtensionList5.ExtensionFactory extLstGetter;
	private com.aspose.slides.odf.ExtensionList5.ExtensionProcessor extLstSetter;

	/**
	 * Every id uses the same sentinel, 4294967295, but writeElement compares each id against its
	 * own constant, so changing one constant affects only that id.
	 */
	public static final long UNSET_NUM_FMT_ID = 4294967295L;
	public static final long UNSET_FONT_ID = 4294967295L;
	public static final long UNSET_FILL_ID = 4294967295L;
	public static final long UNSET_BORDER_ID = 4294967295L;
	public static final long UNSET_XF_ID = 4294967295L;
	public static final boolean DEFAULT_QUOTE_PREFIX = false;
	public static final boolean DEFAULT_PIVOT_BUTTON = false;
	/**
	 * For the apply flags, any stored value other than -1 makes writeElement emit the attribute.
	 */
	public static final byte UNSET_APPLY_NUMBER_FORMAT = -1;
	public static final byte UNSET_APPLY_FONT = -1;
	public static final byte UNSET_APPLY_FILL = -1;
	public static final byte UNSET_APPLY_BORDER = -1;
	public static final byte UNSET_APPLY_ALIGNMENT = -1;
	public static final byte UNSET_APPLY_PROTECTION = -1;

	/**
	 * Reads the current element's attributes into the scalar fields. Table positions 3–7 are the
	 * ids, 8–9 the plain flags and 10–15 the apply flags. Positions 0–2 name child elements and,
	 * like unknown names, match no case, so attributes with those names are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for ( ; reader.moveToNextAttribute(); )
		{
			// Namespace declarations are dropped before the lookup, so they never reach a field.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			switch (attributeLookup.indexOf(getAttributeName(reader)))
			{
				case 3:
					// The text is parsed as an unsigned 32-bit number and then converted through
					// TypeConverter before it is stored in the long field.
					this.numFmtId = com.aspose.slides.ms.lang.TypeConverter.changeType(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 4:
					this.fontId = com.aspose.slides.ms.lang.TypeConverter.changeType(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 5:
					this.fillId = com.aspose.slides.ms.lang.TypeConverter.changeType(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 6:
					this.borderId = com.aspose.slides.ms.lang.TypeConverter.changeType(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 7:
					this.xfId = com.aspose.slides.ms.lang.TypeConverter.changeType(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 8:
					this.quotePrefix = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
					break;
				case 9:
					this.pivotButton = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
					break;
				case 10:
					// An apply attribute that is present always becomes 0 or 1, never -1. Even
					// when toBoolean yields false, the flag counts as set and is written back as
					// "0" instead of being left out.
					this.applyNumberFormat = (byte)(com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
					break;
				case 11:
					this.applyFont = (byte)(com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
					break;
				case 12:
					this.applyFill = (byte)(com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
					break;
				case 13:
					this.applyBorder = (byte)(com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
					break;
				case 14:
					this.applyAlignment = (byte)(com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
					break;
				case 15:
					this.applyProtection = (byte)(com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
					break;
			}
		}

		// Moves the reader off the last attribute and back to the element itself, which
		// readElement needs before it calls isEmptyElement and reads the children.
		reader.moveToElement();
	}

	/**
	 * One table serves both lookups: readElement matches child names against positions 0–2 and
	 * readAttributes matches attribute names against 3–15. Inserting or reordering names shifts
	 * the case numbers in both switches.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap attributeLookup =
		new com.aspose.slides.ms.lang.StringSwitchMap("alignment", "protection", "extLst", "numFmtId", "fontId", "fillId", "borderId", "xfId", "quotePrefix", "pivotButton", "applyNumberFormat", "applyFont", "applyFill", "applyBorder", "applyAlignment", "applyProtection");

	public CellFormatElement(com.aspose.slides.ms.System.Xml.XmlReader reader) 
	{
		super(reader);
	}

	public CellFormatElement() 
	{
	}

	/**
	 * Restores every scalar field to its sentinel or default; the three child references are left
	 * as they are.
	 */
	@Override
	protected void reset() 
	{
		this.numFmtId = UNSET_NUM_FMT_ID;
		this.fontId = UNSET_FONT_ID;
		this.fillId = UNSET_FILL_ID;
		this.borderId = UNSET_BORDER_ID;
		this.xfId = UNSET_XF_ID;
		this.quotePrefix = DEFAULT_QUOTE_PREFIX;
		this.pivotButton = DEFAULT_PIVOT_BUTTON;
		this.applyNumberFormat = UNSET_APPLY_NUMBER_FORMAT;
		this.applyFont = UNSET_APPLY_FONT;
		this.applyFill = UNSET_APPLY_FILL;
		this.applyBorder = UNSET_APPLY_BORDER;
		this.applyAlignment = UNSET_APPLY_ALIGNMENT;
		this.applyProtection = UNSET_APPLY_PROTECTION;
	}

	/**
	 * Creates the six adapters. Each one captures this element, so a getter or setter handed out
	 * later always acts on the element that created it.
	 */
	@Override
	protected void initCallbacks() 
	{
		this.alignmentGetter = new com.aspose.slides.odf.CellAlignment.AlignmentSupplier() 
		{
			@Override
			public com.aspose.slides.odf.CellAlignment get() 
			{
				return addAlignment();
			}
		};
		this.alignmentSetter = new com.aspose.slides.odf.CellAlignment.AlignmentUpdater() 
		{
			@Override
			public void apply(com.aspose.slides.odf.CellAlignment alignment) 
			{
				setAlignment(alignment);
			}
		};
		this.protectionGetter = new com.aspose.slides.odf.CellProtection.CellProtectionCreator() 
		{
			@Override
			public com.aspose.slides.odf.CellProtection create() 
			{
				return addProtection();
			}
		};
		this.protectionSetter = new com.aspose.slides.odf.CellProtection.CellProtectionApplier() 
		{
			@Override
			public void apply(com.aspose.slides.odf.CellProtection protection) 
			{
				setProtection(protection);
			}
		};
		this.extLstGetter = new com.aspose.slides.odf.ExtensionList5.ExtensionFactory() 
		{
			@Override
			public com.aspose.slides.odf.ExtensionList5 create() 
			{
				return addExtLst();
			}
		};
		this.extLstSetter = new com.aspose.slides.odf.ExtensionList5.ExtensionProcessor() 
		{
			@Override
			public void process(com.aspose.slides.odf.ExtensionList5 extLst) 
			{
				setExtLst(extLst);
			}
		};

	}

	@Override
	protected void finish() 
	{
	}

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader) 
	{
		// The name is taken before readAttributes moves across the attributes, and it is the end
		// tag that the child loop waits for.
		String elementName = reader.getLocalName();
		readAttributes(reader);

		// An empty element has no matching end element to wait for, so reading stops here.
		if (reader.isEmptyElement())
			return;

		// Walk the child nodes until the matching end element is reached.
		boolean skipped = false;
		// After a skip() the reader already sits on the next node, so the condition short-circuits
		// and read() is not called on that pass; only at EOF does it fall back to read().
		for (; (skipped && !reader.isEof()) || reader.read(); )
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), elementName))
				return;

			// Text, whitespace and other non-element nodes between children are passed over.
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			switch (attributeLookup.indexOf(reader.getLocalName()))
			{
				case 0:
					// If the XML holds a second child of the same kind, it replaces the first
					// here, because addAlignment's duplicate check does not apply while reading;
					// the same holds for protection and extLst.
					this.alignment = new com.aspose.slides.odf.CellAlignment(reader);
					break;
				case 1:
					this.protection = new com.aspose.slides.odf.CellProtection(reader);
					break;
				case 2:
					this.extLst = new com.aspose.slides.odf.ExtensionList5(reader);
					break;
				// Unknown children, including ones that share a name with an attribute in the
				// table, are skipped whole and flagged so the loop header does not read again.
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String localName) 
	{
		// Attributes must come before any child element, so all the attribute checks run first.
		writer.writeStartElement(prefix, localName,null);

		// Both sides go through the same TypeConverter conversion, so the id is written only when
		// it differs from its sentinel; the same test guards the four ids below.
		if (com.aspose.slides.ms.lang.TypeConverter.changeType(this.numFmtId, 10) != com.aspose.slides.ms.lang.TypeConverter.changeType(UNSET_NUM_FMT_ID, 10))
		{
			writer.writeAttributeString(
				"numFmtId", 
				com.aspose.slides.ms.System.Xml.NumberParser.toString(this.numFmtId));
		}
		if (com.aspose.slides.ms.lang.TypeConverter.changeType(this.fontId, 10) != com.aspose.slides.ms.lang.TypeConverter.changeType(UNSET_FONT_ID, 10))
		{
			writer.writeAttributeString(
				"fontId", 
				com.aspose.slides.ms.System.Xml.NumberParser.toString(this.fontId));
		}
		if (com.aspose.slides.ms.lang.TypeConverter.changeType(this.fillId, 10) != com.aspose.slides.ms.lang.TypeConverter.changeType(UNSET_FILL_ID, 10))
		{
			writer.writeAttributeString(
				"fillId", 
				com.aspose.slides.ms.System.Xml.NumberParser.toString(this.fillId));
		}
		if (com.aspose.slides.ms.lang.TypeConverter.changeType(this.borderId, 10) != com.aspose.slides.ms.lang.TypeConverter.changeType(UNSET_BORDER_ID, 10))
		{
			writer.writeAttributeString(
				"borderId", 
				com.aspose.slides.ms.System.Xml.NumberParser.toString(this.borderId));
		}
		if (com.aspose.slides.ms.lang.TypeConverter.changeType(this.xfId, 10) != com.aspose.slides.ms.lang.TypeConverter.changeType(UNSET_XF_ID, 10))
		{
			writer.writeAttributeString(
				"xfId", 
				com.aspose.slides.ms.System.Xml.NumberParser.toString(this.xfId));
		}
		// False is the default and is left out, so whenever this attribute is written its value is
		// "1"; pivotButton below works the same way.
		if (this.quotePrefix != false)
		{
			writer.writeAttributeString(
				"quotePrefix", 
				this.quotePrefix ? "1" : "0");
		}
		if (this.pivotButton != false)
		{
			writer.writeAttributeString(
				"pivotButton", 
				this.pivotButton ? "1" : "0");
		}
		// Written whenever the flag is not -1. Only exactly 1 gives "1", so any other stored
		// value, for example 2 passed to setApplyNumberFormat, is written as "0"; the five flags
		// below follow the same rule.
		if (this.applyNumberFormat != UNSET_APPLY_NUMBER_FORMAT)
		{
			writer.writeAttributeString(
				"applyNumberFormat", 
				this.applyNumberFormat == 1 ? "1" : "0");
		}
		if (this.applyFont != UNSET_APPLY_FONT)
		{
			writer.writeAttributeString(
				"applyFont", 
				this.applyFont == 1 ? "1" : "0");
		}
		if (this.applyFill != UNSET_APPLY_FILL)
		{
			writer.writeAttributeString(
				"applyFill", 
				this.applyFill == 1 ? "1" : "0");
		}
		if (this.applyBorder != UNSET_APPLY_BORDER)
		{
			writer.writeAttributeString(
				"applyBorder", 
				this.applyBorder == 1 ? "1" : "0");
		}
		if (this.applyAlignment != UNSET_APPLY_ALIGNMENT)
		{
			writer.writeAttributeString(
				"applyAlignment", 
				this.applyAlignment == 1 ? "1" : "0");
		}
		if (this.applyProtection != UNSET_APPLY_PROTECTION)
		{
			writer.writeAttributeString(
				"applyProtection", 
				this.applyProtection == 1 ? "1" : "0");
		}

		// Children are written in the fixed order alignment, protection, extLst, and always with
		// prefix "ssml", whatever prefix this element itself was given.
		if (this.alignment != null)
		{
			this.alignment.writeElement(
				"ssml", 
				writer, 
				"alignment");
		}

		if (this.protection != null)
		{
			this.protection.writeElement(
				"ssml", 
				writer, 
				"protection");
		}

		if (this.extLst != null)
		{
			this.extLst.writeElement(
				"ssml", 
				writer, 
				"extLst");
		}

		writer.writeEndElement();
	}

	/**
	 <p>Get the method which creates and adds alignment child.</p>
	*/
	public com.aspose.slides.odf.CellAlignment.AlignmentSupplier getAlignmentGetter()
	{
		return this.alignmentGetter;
	}

	/**
	 <p>Get the method which injects alignment child.</p>
	*/
	public com.aspose.slides.odf.CellAlignment.AlignmentUpdater getAlignmentSetter()
	{
		return this.alignmentSetter;
	}

	/**
	 * Backs the alignment getter callback. It throws SystemException if a child already exists,
	 * whether it came from reading or from an earlier call, so a second call always fails.
	 */
	private CellAlignment addAlignment()
	{
		if (this.alignment != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <alignment> element can be added.");
		}

		this.alignment = new com.aspose.slides.odf.CellAlignment();
		return this.alignment;
	}

	/**
	 * Replaces the child without the duplicate check; passing null removes it, so writeElement
	 * then leaves it out.
	 */
	private void setAlignment(CellAlignment value)
	{
		this.alignment = value;
	}

	/**
	 <p>Get the method which creates and adds protection child.</p>
	*/
	public com.aspose.slides.odf.CellProtection.CellProtectionCreator getProtectionGetter()
	{
		return this.protectionGetter;
	}

	/**
	 <p>Get the method which injects protection child.</p>
	*/
	public com.aspose.slides.odf.CellProtection.CellProtectionApplier getProtectionSetter()
	{
		return this.protectionSetter;
	}

	/**
	 * Follows the same one-child rule as addAlignment, for the protection child.
	 */
	private CellProtection addProtection()
	{
		if (this.protection != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <protection> element can be added.");
		}

		this.protection = new com.aspose.slides.odf.CellProtection();
		return this.protection;
	}

	private void setProtection(CellProtection value)
	{
		this.protection = value;
	}

	/**
	 <p>Get the method which creates and adds extLst child.</p>
	*/
	public com.aspose.slides.odf.ExtensionList5.ExtensionFactory getExtLstGetter()
	{
		return this.extLstGetter;
	}

	/**
	 <p>Get the method which injects extLst child.</p>
	*/
	public com.aspose.slides.odf.ExtensionList5.ExtensionProcessor getExtLstSetter()
	{
		return this.extLstSetter;
	}

	/**
	 * Follows the same one-child rule for extLst; setExtLst below replaces without checking.
	 */
	private ExtensionList5 addExtLst()
	{
		if (this.extLst != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
		}

		this.extLst = new com.aspose.slides.odf.ExtensionList5();
		return this.extLst;
	}

	private void setExtLst(ExtensionList5 value)
	{
		this.extLst = value;
	}

	/**
	 <p>Gets the number format ID.</p>
	*/
	public long getNumFmtId()
	{
		return this.numFmtId;
	}

	/**
	 * Storing UNSET_NUM_FMT_ID again makes writeElement leave the attribute out; the other id
	 * setters behave the same with their own sentinels.
	 */
	public void setNumFmtId(long value)
	{
		this.numFmtId = value;
	}

	/**
	 <p>Gets the font ID.</p>
	*/
	public long getFontId()
	{
		return this.fontId;
	}

	public void setFontId(long value)
	{
		this.fontId = value;
	}

	/**
	 <p>Gets the fill ID.</p>
	*/
	public long getFillId()
	{
		return this.fillId;
	}

	public void setFillId(long value)
	{
		this.fillId = value;
	}

	/**
	 <p>Gets the border ID.</p>
	*/
	public long getBorderId()
	{
		return this.borderId;
	}

	public void setBorderId(long value)
	{
		this.borderId = value;
	}

	/**
	 <p>Gets attribute value 'xfId'.</p>
	*/
	public long getXfId()
	{
		return this.xfId;
	}

	public void setXfId(long value)
	{
		this.xfId = value;
	}

	/**
	 <p>Gets attribute value 'quotePrefix'.</p>
	*/
	public boolean getQuotePrefix()
	{
		return this.quotePrefix;
	}

	public void setQuotePrefix(boolean value)
	{
		this.quotePrefix = value;
	}

	/**
	 <p>Gets attribute value 'pivotButton'.</p>
	*/
	public boolean getPivotButton()
	{
		return this.pivotButton;
	}

	public void setPivotButton(boolean value)
	{
		this.pivotButton = value;
	}

	/**
	 Gets attribute value 'applyNumberFormat'.
	*/
	public byte getApplyNumberFormat()
	{
		return this.applyNumberFormat;
	}

	/**
	 * Expects -1, 0 or 1. The setter stores any byte, and writeElement writes "0" for every value
	 * other than -1 and 1.
	 */
	public void setApplyNumberFormat(byte value)
	{
		this.applyNumberFormat = value;
	}

	/**
	 Gets attribute value 'applyFont'.
	*/
	public byte getApplyFont()
	{
		return this.applyFont;
	}

	public void setApplyFont(byte value)
	{
		this.applyFont = value;
	}

	/**
	 Gets attribute value 'applyFill'.
	*/
	public byte getApplyFill()
	{
		return this.applyFill;
	}

	public void setApplyFill(byte value)
	{
		this.applyFill = value;
	}

	/**
	 Gets attribute value 'applyBorder'.
	*/
	public byte getApplyBorder()
	{
		return this.applyBorder;
	}

	public void setApplyBorder(byte value)
	{
		this.applyBorder = value;
	}

	/**
	 Gets attribute value 'applyAlignment'.
	*/
	public byte getApplyAlignment()
	{
		return this.applyAlignment;
	}

	public void setApplyAlignment(byte value)
	{
		this.applyAlignment = value;
	}

	/**
	 Gets attribute value 'applyProtection'.
	*/
	public byte getApplyProtection()
	{
		return this.applyProtection;
	}

	public void setApplyProtection(byte value)
	{
		this.applyProtection = value;
	}

	/**
	 <p>Gets the reference to the cell alignment element.</p>
	*/
	public CellAlignment getAlignment()
	{
		return this.alignment;
	}

	/**
	 <p>Gets the reference to the protection element.</p>
	*/
	public CellProtection getProtection()
	{
		return this.protection;
	}

	/**
	 <p>Gets the reference to the extension list.</p>
	*/
	public ExtensionList5 getExtLst()
	{
		return this.extLst;
	}
	/**
	 * Abstract delegate whose compute produces an element. invokeAsync runs compute through
	 * AsyncInvoker.beginInvoke and stores the value with pushResult. complete must then be given
	 * the returned AsyncResult to end the call and read the value back.
	 */
	public abstract static class CellFormatResultTask extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract CellFormatElement compute();

        public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final com.aspose.slides.ms.convert.StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall (this, context, state) {
                @Override
                public void invoke() {
                    CellFormatResultTask.this.pushResult(CellFormatResultTask.this.compute());
                }
            });
        }

        public final CellFormatElement complete(com.aspose.slides.ms.convert.AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // peekResult gives back what pushResult stored during invoke; the cast matches the
            // type that compute returns.
            return (CellFormatElement)peekResult();
        }
    }

    /**
     * Uses the same begin/end pattern for an action on a given element; there is no result, so
     * complete only ends the call.
     */
    public abstract static class CellFormatActionTask extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void apply(CellFormatElement target);

        /**
         * The element is captured by the AsyncCall and handed to apply when invoke runs.
         */
        public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final CellFormatElement element, final com.aspose.slides.ms.convert.StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall (this, context, state) {
                @Override
                public void invoke() {
                    CellFormatActionTask.this.apply(element);
                }
            });
        }

        public final void complete(com.aspose.slides.ms.convert.AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Has the same shape as CellFormatActionTask: the element passed to invokeAsync is captured
     * and handed to apply, and complete only ends the call.
     */
    public abstract static class CellFormatArgTask extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void apply(CellFormatElement target);

        public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final CellFormatElement element, final com.aspose.slides.ms.convert.StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall (this, context, state) {
                @Override
                public void invoke() {
                    CellFormatArgTask.this.apply(element);
                }
            });
        }

        public final void complete(com.aspose.slides.ms.convert.AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
