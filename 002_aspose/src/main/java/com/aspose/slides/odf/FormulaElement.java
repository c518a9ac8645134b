/*
 * Maps one XML element's attributes onto typed fields and writes them back. readElement first lets
 * readAttributes match each non-namespace attribute by its position in attributeNames and convert
 * it, then skips any child elements, since none has its own case. writeElement always emits index,
 * exp and dr, but writes the five flags, dn, r and sId only when they differ from their defaults
 * or are non-null, and reset sets the same defaults those comparisons use. The three nested
 * delegate types let a caller run an action on a FormulaElement, or the creation of one, through
 * AsyncInvoker and collect it later with awaitResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class FormulaElement extends ElementBase2
{
	private long index;
	private int exponent;
	private boolean ref3D;
	private boolean array;
	private boolean value;
	private boolean numberFormat;
	private boolean cellStyle;
	private String dataRange;
	private String definedName;
	private String ref;
	private long sheetId;
	public static final boolean DEFAULT_REF3D = false;
	public static final boolean DEFAULT_ARRAY = false;
	public static final boolean DEFAULT_V = false;
	public static final boolean DEFAULT_NF = false;
	public static final boolean DEFAULT_CS = false;
	/**
	 * Sentinel sheet id: reset assigns it, and writeElement leaves sId out whenever sheetId still
	 * equals it.
	 */
	public static final long DEFAULT_SHEET_ID = 4294967295L;

	
	/**
	 * The case numbers in readAttributes are positions in this list, e.g. "exp" is 1 and "sId" is
	 * 10, so reordering the names would send values to the wrong fields. readElement also looks
	 * child element names up here, but its switch has only a default branch.
	 */
	private static final StringSwitchMap attributeNames = new StringSwitchMap("index", "exp", "ref3D", "array", "v", "nf", "cs", "dr", "dn", "r", "sId");
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String qName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean unknownChildElement = false;
		// Reads child nodes until the end tag of this element (node type 15); unknown child elements are skipped.
		while ((unknownChildElement && !reader.skip() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), qName)))
		{
			unknownChildElement = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// No name has its own case, so every child element sets unknownChildElement and is
				// skipped on the next loop test.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						unknownChildElement = true;
						break;
				}
			}
		}
	}
	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations also arrive as attributes; skipping the xmlns prefix keeps
			// them out of the name lookup.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// There is no default case, so an attribute whose name is not in attributeNames is
			// ignored and leaves every field unchanged.
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 0:
					// The text is parsed as a number first and then converted by TypeConverter;
					// sheetId in case 10 takes the same path.
					this.index = TypeConverter.convertToLong(NumberParser.parseNumber(reader.getValue()), 11);
					break;
				case 1:
					this.exponent = ExponentConverter.parse(reader.getValue());
					break;
				case 2:
					this.ref3D = NumberParser.toBoolean(reader.getValue());
					break;
				case 3:
					this.array = NumberParser.toBoolean(reader.getValue());
					break;
				case 4:
					this.value = NumberParser.toBoolean(reader.getValue());
					break;
				case 5:
					this.numberFormat = NumberParser.toBoolean(reader.getValue());
					break;
				case 6:
					this.cellStyle = NumberParser.toBoolean(reader.getValue());
					break;
				case 7:
					this.dataRange = reader.getValue();
					break;
				case 8:
					this.definedName = reader.getValue();
					break;
				case 9:
					this.ref = reader.getValue();
					break;
				case 10:
					this.sheetId = TypeConverter.convertToLong(NumberParser.parseNumber(reader.getValue()), 11);
					break;
			}
		}
		// Moves the reader from its last attribute back to the element node, so the isEmptyElement
		// check in readElement tests the element itself.
		reader.moveToElement();
	}
	public FormulaElement(XmlReader reader)
	{
		super(reader);
	}
	public FormulaElement()
	{
	}
	/**
	 * Only exp, the five flags and sheetId are set here; index, dataRange, definedName and ref
	 * keep whatever they held.
	 */
	@Override
	protected void reset()
	{
		this.exponent = 0;
		this.ref3D = DEFAULT_REF3D;
		this.array = DEFAULT_ARRAY;
		this.value = DEFAULT_V;
		this.numberFormat = DEFAULT_NF;
		this.cellStyle = DEFAULT_CS;
		this.sheetId = DEFAULT_SHEET_ID;
	}
	@Override
	protected void initCallbacks()
	{
	}
	@Override
	protected void finish()
	{
	}
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// index and exp are written in every case, with no default check.
		writer.writeAttribute("index", NumberParser.toXmlString(this.index));
		writer.writeAttribute("exp", ExponentConverter.format(this.exponent));
		// A flag is written as "1" or "0" only when it differs from its default. All five defaults
		// are false, so only "1" can appear: array true gives array="1", and array false gives no
		// attribute.
		if (this.ref3D != DEFAULT_REF3D)
			writer.writeAttribute("ref3D", this.ref3D ? "1" : "0");
		if (this.array != DEFAULT_ARRAY)
			writer.writeAttribute("array", this.array ? "1" : "0");
		if (this.value != DEFAULT_V)
			writer.writeAttribute("v", this.value ? "1" : "0");
		if (this.numberFormat != DEFAULT_NF)
			writer.writeAttribute("nf", this.numberFormat ? "1" : "0");
		if (this.cellStyle != DEFAULT_CS)
			writer.writeAttribute("cs", this.cellStyle ? "1" : "0");
		// dr is written unconditionally, whereas dn and r below are omitted when they are null.
		writer.writeAttribute("dr", this.dataRange);
		if (this.definedName != null)
			writer.writeAttribute("dn", this.definedName);
		if (this.ref != null)
			writer.writeAttribute("r", this.ref);
		// Both sides go through the same TypeConverter conversion before the comparison, so sId is
		// written only when the converted sheetId differs from the converted DEFAULT_SHEET_ID.
		if (TypeConverter.convertToLong(Long.valueOf(this.sheetId), 10) != TypeConverter.convertToLong(Long.valueOf(DEFAULT_SHEET_ID), 10))
			writer.writeAttribute("sId", NumberParser.toXmlString(this.sheetId));
		writer.writeEndElement();
	}
	public long getIndex()
	{
		return this.index;
	}
	public void setIndex(final long value)
	{
		this.index = value;
	}
	public int getExponent()
	{
		return this.exponent;
	}
	public void setExponent(final int value)
	{
		this.exponent = value;
	}
	public boolean isRef3D()
	{
		return this.ref3D;
	}
	public void setRef3D(final boolean value)
	{
		this.ref3D = value;
	}
	public boolean isArray()
	{
		return this.array;
	}
	public void setArray(final boolean value)
	{
		this.array = value;
	}
	public boolean isValue()
	{
		return this.value;
	}
	public void setValue(final boolean value)
	{
		this.value = value;
	}
	public boolean isNumberFormat()
	{
		return this.numberFormat;
	}
	public void setNumberFormat(final boolean value)
	{
		this.numberFormat = value;
	}
	public boolean isCellStyle()
	{
		return this.cellStyle;
	}
	public void setCellStyle(final boolean value)
	{
		this.cellStyle = value;
	}
	public String getDataRange()
	{
		return this.dataRange;
	}
	public void setDataRange(final String value)
	{
		this.dataRange = value;
	}
	public String getDefinedName()
	{
		return this.definedName;
	}
	public void setDefinedName(final String value)
	{
		this.definedName = value;
	}
	public String getRef()
	{
		return this.ref;
	}
	public void setRef(final String value)
	{
		this.ref = value;
	}
	public long getSheetId()
	{
		return this.sheetId;
	}
	public void setSheetId(final long value)
	{
		this.sheetId = value;
	}
	/**
	 * Wraps a one-argument action on a FormulaElement so it can be started through AsyncInvoker;
	 * FormulaConsumer below has the same shape but calls invoke instead of accept.
	 */
	public static abstract class FormulaApplier extends MulticastDelegate
	{

		public abstract void accept(FormulaElement obj);

		/**
		 * The final obj is captured by the anonymous AsyncCall, so accept runs on it when
		 * AsyncInvoker executes the call. The returned AsyncResult is the value that awaitResult
		 * must later receive.
		 */
		public final AsyncResult schedule(final FormulaElement obj, final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					FormulaApplier.this.accept(obj);
				}
			});
		}

		/**
		 * Hands the result returned by schedule to AsyncInvoker.endInvoke to complete the call.
		 */
		public final void awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class FormulaConsumer extends MulticastDelegate
	{

		public abstract void invoke(FormulaElement obj);

		public final AsyncResult schedule(final FormulaElement obj, final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					FormulaConsumer.this.invoke(obj);
				}
			});
		}

		public final void awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Creation variant: its scheduled call stores the element returned by create with pushResult,
	 * and awaitResult reads that element back.
	 */
	public static abstract class FormulaCreator extends MulticastDelegate
	{

		public abstract FormulaElement create();

		public final AsyncResult schedule(final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					FormulaCreator.this.pushResult(FormulaCreator.this.create());
				}
			});
		}

		/**
		 * peekResult is read only after endInvoke has been given the result from schedule. The
		 * cast assumes the stored result is the element that create pushed.
		 */
		public final FormulaElement awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		    return (FormulaElement)peekResult();
		}
	}
}
