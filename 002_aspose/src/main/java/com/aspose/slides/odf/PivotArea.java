/*
 * Reads and writes an XML pivot area element that holds an optional count and a list of child
 * PivotField references. readElement first takes attributes, then walks the child nodes, building
 * a PivotField from each matching child. writeElement emits the same shape back. The count uses
 * 0xFFFFFFFF as an unset marker: reset assigns it, and writeElement omits the attribute while it
 * holds. The nested delegate classes run a PivotArea action or supplier through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class PivotArea extends com.aspose.slides.odf.ElementBase2
{
	/**
	 * Holds an unsigned 32-bit value in a long; 0xFFFFFFFF (UNSET) means absent.
	 */
	private long count;
	/**
	 * Created only in reset, so reading, writing and the reference callbacks depend on reset
	 * having run first.
	 */
	private List<com.aspose.slides.odf.PivotField> references;
	private com.aspose.slides.odf.PivotField.PivotFieldProducer referenceCreator;
	private com.aspose.slides.odf.PivotField.PivotFieldHandler referenceAdder;

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Kept so the loop stops at this element's own end tag rather than a nested end tag with
		// another name.
		final String rootElement = reader.getLocalName();
		readAttributes(reader);
		
		// An empty element has no children and no end tag, so reading on would consume the
		// parent's nodes.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// Node type 1 is an element start, 15 an element end.
		boolean skipRead = false;
		// After reader.skip() the reader already sits on the next node, so skipRead bypasses
		// read() once to avoid dropping that node.
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), rootElement)))
		{
			skipRead = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// The shared map gives index 0 for a child named "pivotArea", which becomes a
				// PivotField; every other child is skipped whole.
				switch (attributes.getIndex(reader.getLocalName()))
				{
					case 0:
					{
						PivotField pivotField = new PivotField(reader);
						references.addItem(pivotField);
						continue;
					}
					default:
						reader.skip();
						skipRead = true;
						continue;
				}
			}
		}
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
		    // Namespace declarations are not data attributes, so they are ignored.
		    if ("xmlns".equals(reader.getPrefix()))
		    {
		        continue;
		    }
		    
		    switch (attributes.getIndex(getAttributeName(reader)))
		    {
				case 1:
				{
					// The text is parsed as unsigned 32-bit, so values up to 4294967295 fit the
					// long field.
					count = TypeConverter.changeType(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				}
			}
		}
		// Returns the reader from the attributes to the element so isEmptyElement and read() in
		// readElement act on the element itself.
		reader.moveToElement();
	}
	
	private static final StringSwitchMap attributes = new StringSwitchMap("pivotArea", "count");

	public PivotArea(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public PivotArea()
	{
	    
	}
	
	@Override
	protected void reset()
	{
		// Same value as UNSET, so a fresh or reset area writes no count attribute.
		count = 0xFFFFFFFFL;
		references = new List<PivotField>();
	}
	
	@Override
	protected void initCallbacks()
	{

		// Exposed through getReferenceCreator so outside code can make a new empty child that this
		// area already owns.
		referenceCreator = new PivotField.PivotFieldProducer()
		{
		    @Override
		    public PivotField Invoke()
		    {
		        return PivotArea.this.createReference();
		    }
		};
        
		// Exposed through getReferenceAdder to append a PivotField built elsewhere.
		referenceAdder = new PivotField.PivotFieldHandler()
		{
		    @Override
		    public void Invoke(PivotField node)
		    {
		        PivotArea.this.addReference(node);
		    }
		};
	}
	
	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String namespacePrefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String qualifiedName)
	{
		writer.writeStartElement(namespacePrefix, qualifiedName, null);
		if (TypeConverter.changeType(Long.valueOf(count), 10) != TypeConverter.changeType(Long.valueOf(0xFFFFFFFFL), 10))
		{
			writer.writeAttributeString("count", com.aspose.slides.ms.System.Xml.NumberParser.toString(count));
		}
		for (PivotField reference : references)
		{
			// Children are written with the local name "pivotArea", the name readElement maps to
			// PivotField, so output reads back the same way.
			reference.writeElement("ssml", writer, "pivotArea");
		}
		writer.writeEndElement();
	}
	
	public PivotField.PivotFieldProducer getReferenceCreator()
	{
		return referenceCreator;
	}
	
	public PivotField.PivotFieldHandler getReferenceAdder()
	{
		return referenceAdder;
	}
	
	private PivotField createReference()
	{
		PivotField reference = new PivotField();
		references.addItem(reference);
		return reference;
	}
	
	private void addReference(PivotField reference)
	{
		references.addItem(reference);
	}
	
	public long getCount()
	{
		return count;
	}
	
	public void setCount(long value)
	{
		count = value;
	}
	
	public PivotField[] getReferences()
	{
		return references.toArray(new PivotField[0]);
	}

	public static abstract class PivotAreaAction extends MulticastDelegate
	{
		public abstract void run(PivotArea pivotArea);
		/**
		 * Starts run(pivotArea) through AsyncInvoker; pass the returned AsyncResult to await to
		 * wait for completion.
		 */
		public final AsyncResult schedule(final PivotArea pivotArea, com.aspose.slides.ms.convert.StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public final void invoke()
				{
					PivotAreaAction.this.run(pivotArea);
				}
			});
		}
		public final void await(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class PivotAreaCallback extends MulticastDelegate
	{
		public abstract void run(PivotArea pivotArea);
		public final AsyncResult schedule(final PivotArea pivotArea, com.aspose.slides.ms.convert.StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public final void invoke()
				{
					PivotAreaCallback.this.run(pivotArea);
				}
			});
		}
		public final void await(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class PivotAreaSupplier extends MulticastDelegate
	{
		public abstract PivotArea supply();
		public final AsyncResult schedule(com.aspose.slides.ms.convert.StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public final void invoke()
				{
					// The supplied value is stored with pushResult so await can return it via
					// peekResult after endInvoke.
					PivotAreaSupplier.this.pushResult(PivotAreaSupplier.this.supply());
				}
			});
		}
		public final PivotArea await(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (PivotArea)peekResult();
		}
	}
    /**
     * The marker reset assigns to count and that writeElement compares against.
     */
    public static final long UNSET = 0xFFFFFFFFL;

}
