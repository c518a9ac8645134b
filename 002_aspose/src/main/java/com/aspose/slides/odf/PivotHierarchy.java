/*
 * Holds one pivot hierarchy entry: a measure flag and the strings name, uniqueName and caption.
 * readElement takes the element name, and readAttributes fills the four fields by looking each
 * attribute up in attributeIndex. Every child element is then skipped up to the matching end tag.
 * reset restores measure to its default. writeElement writes measure only when it is true and
 * always writes the three strings. The nested delegate classes act on, pass or produce instances
 * through AsyncInvoker begin/end pairs.
 */
package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class PivotHierarchy extends ElementBase2 {
	private boolean measure;
	private String name;
	private String uniqueName;
	private String caption;

	/**
	 * reset uses this value, so an element read without a measure attribute keeps measure false;
	 * writeElement also leaves the attribute out in that case.
	 */
	public static final boolean DEFAULT_MEASURE = false;

	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is taken before the reader moves onto attributes, and the loop stops at the end
		// element that carries it.
		final String elementName = reader.getName();

		readAttributes(reader);

		// A self-closing element has no children and no end tag, so the loop is not entered.
		if (reader.isEmptyElement())
			return;

		// node type 15 is an end element, 1 an element
		for (boolean skipping = false; (skipping && !reader.isEndElement()) || reader.hasNext(); )
		{
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isSameName(reader.getName(), elementName))
				break;
			skipping = false;

			if (reader.getNodeType() != XmlNodeType.Element)
			{
			}
			else
			{
				// No child element name is handled here, so each child element is skipped
				// through to its end.
				switch (attributeIndex.indexOf(reader.getName()) )
				{
				default:
					reader.skip();
                    // With the flag set, the next loop condition skips reader.hasNext() while the
                    // reader is not on an end element, so the node that skip() left the reader on
                    // is examined next.
                    skipping = true;
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// xmlns declarations are ignored before the lookup, and attribute names outside
			// attributeIndex match no case and are passed over.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			switch (attributeIndex.indexOf(getAttributeName(reader)) )
			{
			case 0:
				// NumberParser.parseBoolean converts the attribute text. If the result is false,
				// writeElement later drops the attribute.
				measure = NumberParser.parseBoolean(reader.getAttributeValue());
				continue;
			case 1:
				name = reader.getAttributeValue();
				continue;
			case 2:
				uniqueName = reader.getAttributeValue();
				continue;
			case 3:
				caption = reader.getAttributeValue();
				continue;
			}
		}

		// Moving back to the element node lets readElement's isEmptyElement check refer to the
		// element and not to its last attribute.
		reader.moveToElement();
	}

	public PivotHierarchy(XmlReader reader) {
		super(reader);
	}

	public PivotHierarchy() {
		super();
	}

	@Override
	protected void reset() {
		// Only measure has a default here; name, uniqueName and caption are left as they are.
		measure = DEFAULT_MEASURE;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String name) {
		writer.writeStartElement(namespace, name, null);
		// measure is omitted when false. For example, an element read with measure="0" is written
		// back with no measure attribute, and a true value is written as "1".
		if (measure)
		{
			writer.writeAttribute("measure", measure ? "1" : "0");
		}
		// The parameter called name shadows the field, so this.name is needed to write the stored
		// name instead of the element name passed in.
		writer.writeAttribute("name", this.name);
		writer.writeAttribute("uniqueName", uniqueName);
		writer.writeAttribute("caption", caption);
		writer.writeEndElement();
	}

	public boolean isMeasure()
	{
		return measure;
	}

	public void setMeasure(boolean measure)
	{
		this.measure = measure;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getUniqueName()
	{
		return uniqueName;
	}

	public void setUniqueName(String uniqueName)
	{
		this.uniqueName = uniqueName;
	}

	public String getCaption()
	{
		return caption;
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
	}


	/**
	 * The position of each name is its case number in readAttributes, from 0 for measure to 3 for
	 * caption.
	 */
	private final static NameIndex attributeIndex = new NameIndex (
		"measure",
		"name",
		"uniqueName",
		"caption");


	public static abstract class PivotHierarchyApplier extends MulticastDelegate {
		public abstract void applyTo(PivotHierarchy element);

		public final AsyncResult beginApplyTo(PivotHierarchy element, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					PivotHierarchyApplier.this.applyTo(element);
				}
			});
		}

		public final void endApplyTo(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}


	public static abstract class PivotHierarchyConsumer extends MulticastDelegate {
		public abstract void applyTo(PivotHierarchy value);

		public final AsyncResult beginApplyTo(PivotHierarchy value, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					PivotHierarchyConsumer.this.applyTo(value);
				}
			});
		}

		public final void endApplyTo(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}


	public static abstract class PivotHierarchySupplier extends MulticastDelegate {
		public abstract PivotHierarchy supply();

		public final AsyncResult beginSupply(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					PivotHierarchySupplier.this.pushResult(PivotHierarchySupplier.this.supply());
				}
			});
		}

		public final PivotHierarchy endSupply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			// The instance that supply() pushed with pushResult is read back only after endInvoke
			// has completed for the same AsyncResult.
			return (PivotHierarchy) peekResult();
		}
	}

}
