/*
 * Maps a data pilot table element to five fields and writes them back. readElement passes the
 * attributes to parseAttributes, which matches each qualified name against ATTRIBUTE_NAMES by
 * position and converts the label mode and the link flag, then skips every child element up to the
 * matching end tag. reset supplies the defaults that writeElement compares against, so use-labels
 * and link-to-source-data are written only when they differ from those defaults. The three nested
 * delegate types let a handler that takes or returns a DataPilotTable run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.LabelMode;

/**
 * ODF element holding the function, source and target address, label and source-link
 * attributes of a data pilot table.
 */

public class DataPilotTable extends ElementBase2
{
	/**
	 * executeAsync runs this delegate's execute through AsyncInvoker with the given stream context
	 * and state, and waitFor ends that call by passing its AsyncResult to endInvoke.
	 */
	public abstract static class DataPilotTableConsumer extends MulticastDelegate
	{
		public abstract void execute(DataPilotTable dataPilotTable);

		public final AsyncResult executeAsync(final DataPilotTable dataPilotTable, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					DataPilotTableConsumer.this.execute(dataPilotTable);
				}
			});
		}
		public final void waitFor(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	public abstract static class DataPilotTableCallback extends MulticastDelegate
	{
		public abstract void execute(DataPilotTable dataPilotTable);

		public final AsyncResult executeAsync(final DataPilotTable dataPilotTable, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					DataPilotTableCallback.this.execute(dataPilotTable);
				}
			});
		}
		public final void waitFor(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	/**
	 * computeAsync stores what compute returns with pushResult inside the asynchronous call, and
	 * awaitResult calls endInvoke before reading that value back with peekResult.
	 */
	public abstract static class DataPilotTableSupplier extends MulticastDelegate
	{
		public abstract DataPilotTable compute();

		public final AsyncResult computeAsync(StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					DataPilotTableSupplier.this.pushResult(DataPilotTableSupplier.this.compute());
				}
			});
		}
		public final DataPilotTable awaitResult(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (DataPilotTable)peekResult();
		}
	}

	private String function;

	private String sourceCellRangeAddresses;

	private String targetCellAddress;

	private int useLabels;

	private boolean linkToSourceData;

	/**
	 * Represents the default value for the <i>use-labels</i> property.
	 */
	public static final int DEFAULT_USE_LABELS = LabelMode.parse("none");

	/**
	 * Represents the default value for the <i>link-to-source-data</i> property. The value of this
	 * member is <c>false</c>.
	 */
	public static final boolean DEFAULT_LINK_TO_SOURCE = false;

	/**
	 * parseAttributes switches on the position indexOf returns, so position 0 is function and 4 is
	 * link-to-source-data; reordering these entries would send values to the wrong fields.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
		"table:function",
		"table:source-cell-range-addresses",
		"table:target-cell-address",
		"table:use-labels",
		"table:link-to-source-data"
	);

	@Override
	protected void readElement(XmlReader reader)
	{
		// Kept so the loop stops at the end tag carrying this element's own local name.
		String text = reader.getLocalName();
		this.parseAttributes(reader);
		// parseAttributes has already moved the reader back to the element, so this check applies
		// to the element itself; a self-closing element has no end tag to wait for.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set when an unmatched child element was met.
		boolean read = false;
		// read is true only right after skip, which already leaves the reader on the following
		// node, so read() is not called again then.
		while ((read && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), text)))
		{
			read = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// There are no case labels, so every child element takes the default branch
				// whatever its name.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						read = true;
						continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are passed over and never looked up as data attributes.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			int num = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
			switch (num)
			{
				case 0:
					function = reader.getValue();
					break;
				case 1:
					sourceCellRangeAddresses = reader.getValue();
					break;
				case 2:
					targetCellAddress = reader.getValue();
					break;
				case 3:
					// LabelMode turns the text into an int code, and writeElement turns it back
					// with LabelMode.toName.
					useLabels = LabelMode.parse(reader.getValue());
					break;
				case 4:
					linkToSourceData = NumberParser.toBoolean(reader.getValue());
					break;
			}
		}
		// Returns the reader from the last attribute to the element, which readElement needs
		// before it calls isEmptyElement.
		reader.moveToElement();
	}

	public DataPilotTable(XmlReader reader)
	{
		super(reader);
	}

	public DataPilotTable()
	{
	}

	/**
	 * function and the two address strings are not assigned here.
	 */
	@Override
	protected void reset()
	{
		useLabels = DEFAULT_USE_LABELS;
		linkToSourceData = false;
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
	public void writeElement(String localName, XmlWriter writer, String prefix)
	{
		writer.writeStartElement(localName, prefix, null);
		writer.writeAttributeString("table:function", function);
		writer.writeAttributeString("table:source-cell-range-addresses", sourceCellRangeAddresses);
		writer.writeAttributeString("table:target-cell-address", targetCellAddress);
		// Omitted at its default, so an element read without use-labels is written back without
		// it.
		if (useLabels != DEFAULT_USE_LABELS)
		{
			writer.writeAttributeString("table:use-labels", LabelMode.toName(useLabels));
		}
		// Written only when true, because false is the value reset assigns.
		if (linkToSourceData)
		{
			writer.writeAttributeString("table:link-to-source-data", linkToSourceData ? "true" : "false");
		}
		writer.writeEndElement();
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public String getFunction()
	{
		return function;
	}

	public void setFunction(String value)
	{
		function = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public String getSourceCellRangeAddresses()
	{
		return sourceCellRangeAddresses;
	}

	public void setSourceCellRangeAddresses(String value)
	{
		sourceCellRangeAddresses = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public String getTargetCellAddress()
	{
		return targetCellAddress;
	}

	public void setTargetCellAddress(String value)
	{
		targetCellAddress = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public int getUseLabels()
	{
		return useLabels;
	}

	public void setUseLabels(int value)
	{
		useLabels = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public boolean isLinkToSourceData()
	{
		return linkToSourceData;
	}

	public void setLinkToSourceData(boolean value)
	{
		linkToSourceData = value;
	}
}
