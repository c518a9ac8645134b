/*
 * Reads and writes an XML element that carries a numeric id, an optional uniqueName, an xmlPr
 * child held as an XmlPrBlock and an optional extLst child. readElement consumes the attributes
 * first, then the child elements up to the matching end tag, skipping unknown children. An
 * extension list can also be attached later through the supplier, which creates one and rejects a
 * second, or through the consumer, which replaces it. Applier, Updater and Producer wrap calls on
 * an XmlCellPr in begin/end pairs run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class XmlCellPr extends ElementBase2
{
	/**
	 * Set from the id attribute and written by every writeElement call. Because reset does
	 * nothing, an element without id leaves the field at its previous value, which is 0 for a new
	 * object.
	 */
	private long numericId;
	private String uniqueName;
	private XmlPrBlock xmlPrPart;
	private ExtensionList5 extLst;
	private ExtensionList5.ExtensionFactory extLstSupplier;
	private ExtensionList5.ExtensionProcessor extLstConsumer;

	@Override
	protected void readElement(XmlReader reader)
	{
		String nodeName = reader.getLocalName();

		readAttributes(reader);

		// A self-closing element carries only attributes, so no xmlPr or extLst child is read.
		if(reader.isEmptyElement())
		{
			return;
		}

		// Read child elements until the end tag of this element.
		boolean unknown = false;
		// After skip() the reader already sits on the next node, so the unknown flag makes the
		// loop examine that node without another read(). The loop ends at the end tag that has
		// this element's local name.
		while (((unknown && !reader.isEof()) || reader.read()) && (!(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), nodeName))))
		{
			unknown = false;

			switch (reader.getNodeType())
			{
			case XmlNodeType.Element:
				// Indices 0 and 1 are the child elements xmlPr and extLst. A repeated child
				// replaces the earlier one, because each case simply assigns the field.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 0:
					this.xmlPrPart = new XmlPrBlock(reader);
					break;
				case 1:
					this.extLst = new ExtensionList5(reader);
					break;
				default:
					reader.skip();
					unknown = true;
					break;
				}
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if(("xmlns".equals(reader.getPrefix())))
			{
				continue;
			}

			// Indices 2 and 3 are the attributes id and uniqueName. An attribute named xmlPr or
			// extLst maps to 0 or 1, matches no case and is ignored.
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
			case 2:
				this.numericId = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()), 11); 
				break;
			case 3:
				this.uniqueName = reader.getValue(); 
				break;
			}
		}
		// Moves the reader from the last attribute back to the element, which readElement needs
		// for its isEmptyElement check and child loop.
		reader.moveToElement();
	}

	public XmlCellPr(XmlReader reader)
	{
		super(reader);
	}

	public XmlCellPr() { }

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		this.extLstSupplier = new ExtensionList5.ExtensionFactory()
		{
			@Override
			public ExtensionList5 create()
			{
				return XmlCellPr.this.createExtLst();
			}
		};
		this.extLstConsumer = new ExtensionList5.ExtensionProcessor()
		{
			@Override
			public void process(ExtensionList5 extensionList)
			{
				XmlCellPr.this.setExtLst(extensionList);
			}
		};
	}

	@Override
	protected void finish()
	{
		this.xmlPrPart = new XmlPrBlock();
	}

	private final static StringSwitchMap attributeNames = new StringSwitchMap("xmlPr", "extLst", "id", "uniqueName");


	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// id and xmlPr are written on every call, while uniqueName and extLst are written only
		// when non-null.
		writer.writeAttributeString("id", XmlValueConverter.formatNumber(this.numericId));
		if(this.uniqueName != null)
		{
			writer.writeAttributeString("uniqueName", this.uniqueName);
		}
		this.xmlPrPart.writeTo("ssml", writer, "xmlPr");
		if(this.extLst != null)
		{
			this.extLst.writeElement("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public ExtensionList5.ExtensionFactory getExtLstSupplier()
	{
		return this.extLstSupplier;
	}

	public ExtensionList5.ExtensionProcessor getExtLstConsumer()
	{
		return this.extLstConsumer;
	}

	/**
	 * This check applies only to the supplier path. Reading an extLst child or calling the
	 * consumer replaces the list without it.
	 */
	private ExtensionList5 createExtLst()
	{
		if(this.extLst != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}

		this.extLst = new ExtensionList5();
		return this.extLst;
	}

	/**
	 * Accepts null, after which writeElement omits extLst.
	 */
	private void setExtLst(ExtensionList5 extLst)
	{
		this.extLst = extLst;
	}

	public long getNumericId()
	{
		return this.numericId;
	}

	public void setNumericId(long value)
	{
		this.numericId = value;
	}

	public String getUniqueName()
	{
		return this.uniqueName;
	}

	public void setUniqueName(String value)
	{
		this.uniqueName = value;
	}

	public XmlPrBlock getXmlPrPart()
	{
		return this.xmlPrPart;
	}

	public ExtensionList5 getExtLst()
	{
		return this.extLst;
	}

	public abstract static class Applier extends MulticastDelegate
	{
		public abstract void apply(XmlCellPr xmlCellPr);

		public final AsyncResult beginApply(XmlCellPr xmlCellPr, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Applier.this.apply(xmlCellPr);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public abstract static class Updater extends MulticastDelegate
	{
		public abstract void apply(XmlCellPr xmlCellPr);

		public final AsyncResult beginApply(XmlCellPr xmlCellPr, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Updater.this.apply(xmlCellPr);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public abstract static class Producer extends MulticastDelegate
	{
		public abstract XmlCellPr produce();

		public final AsyncResult beginProduce(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		public final XmlCellPr endProduce(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (XmlCellPr)peekResult();
		}
	}
}
