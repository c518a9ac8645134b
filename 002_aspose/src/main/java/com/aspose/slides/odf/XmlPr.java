/*
 * Reads and writes an XML element with the attributes mapId, xpath, denormalized and xmlDataType
 * and an optional extLst child. readAttributes parses each attribute into a field, with
 * xmlDataType going through XmlDataTypeCodec both when read and when written. readElement then
 * reads the children up to the matching end tag, keeping only extLst. writeElement emits mapId,
 * xpath and xmlDataType on every call, denormalized only when it differs from its default, and
 * extLst when present. Applier, Updater and Producer wrap calls on an XmlPr in begin/end pairs
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.XmlDataTypeCodec;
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

public class XmlPr extends ElementBase2
{
	/**
	 * Parsed from the mapId attribute and always written back with XmlValueConverter.formatNumber.
	 */
	private long mapId;
	private String xpath;
	/**
	 * reset sets this to DEFAULT_DENORMALIZED (false), and the denormalized attribute overrides it
	 * through XmlValueConverter.parseBoolean.
	 */
	private boolean denormalized;
	/**
	 * Holds the code returned by XmlDataTypeCodec.parse, which XmlDataTypeCodec.format turns back
	 * into text on write. reset sets it to 0.
	 */
	private int xmlDataType;
	private ExtensionList5 extLst;
	private ExtensionList5.ExtensionFactory extLstSupplier;
	private ExtensionList5.ExtensionProcessor extLstConsumer;
	public final static boolean DEFAULT_DENORMALIZED = false;

	@Override
	protected void readElement(XmlReader reader)
	{
		String nodeName = reader.getLocalName();

		readAttributes(reader);

		// A self-closing element has attributes only, so extLst stays as it was.
		if(reader.isEmptyElement())
		{
			return;
		}

		// Read child elements until the end tag of this element.
		boolean unknown = false;
		// After skip() the reader already rests on the following node, so the unknown flag stops
		// the loop from calling read() and losing that node. The loop exits at the end tag that
		// has this element's name.
		while (((unknown && !reader.isEof()) || reader.read()) && (!(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), nodeName))))
		{
			unknown = false;

			switch (reader.getNodeType())
			{
			case XmlNodeType.Element:
				// Index 0 (extLst) is the only child handled. A child element named like an
				// attribute, such as mapId, goes to default and is skipped as unknown.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 0:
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

			// Indices 1 to 4 are the attributes. An attribute named extLst maps to 0, matches no
			// case and is ignored.
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
			case 1:
				this.mapId = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()), 11); 
				break;
			case 2:
				this.xpath = reader.getValue(); 
				break;
			case 3:
				this.denormalized = XmlValueConverter.parseBoolean(reader.getValue()); 
				break;
			case 4:
				this.xmlDataType = XmlDataTypeCodec.parse(reader.getValue()); 
				break;
			}
		}
		// Puts the reader back on the element node so readElement can test isEmptyElement and walk
		// the children.
		reader.moveToElement();
	}

	public XmlPr(XmlReader reader)
	{
		super(reader);
	}

	public XmlPr() { }

	@Override
	protected void reset()
	{
		this.denormalized = DEFAULT_DENORMALIZED;
		this.xmlDataType = 0;
	}

	@Override
	protected void initCallbacks()
	{
		this.extLstSupplier = new ExtensionList5.ExtensionFactory()
		{
			@Override
			public ExtensionList5 create()
			{
				return XmlPr.this.createExtLst();
			}
		};
		this.extLstConsumer = new ExtensionList5.ExtensionProcessor()
		{
			@Override
			public void process(ExtensionList5 extensionList)
			{
				XmlPr.this.setExtLst(extensionList);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	private final static StringSwitchMap attributeNames = new StringSwitchMap("extLst", "mapId", "xpath", "denormalized", "xmlDataType");


	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeAttributeString("mapId", XmlValueConverter.formatNumber(this.mapId));
		writer.writeAttributeString("xpath", this.xpath);
		// Because the default is false, the attribute can only be written as "1". For example,
		// denormalized=true gives denormalized="1", and false leaves the attribute out.
		if(this.denormalized != DEFAULT_DENORMALIZED)
		{
			writer.writeAttributeString("denormalized", this.denormalized ? "1" : "0");
		}
		writer.writeAttributeString("xmlDataType", XmlDataTypeCodec.format(this.xmlDataType));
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
	 * Used by the supplier. It throws SystemException if a list already exists, whether it came
	 * from parsing or from an earlier call; setExtLst replaces the list without this check.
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

	private void setExtLst(ExtensionList5 extLst)
	{
		this.extLst = extLst;
	}

	public long getMapId()
	{
		return this.mapId;
	}

	public void setMapId(long value)
	{
		this.mapId = value;
	}

	public String getXpath()
	{
		return this.xpath;
	}

	public void setXpath(String value)
	{
		this.xpath = value;
	}

	public boolean isDenormalized()
	{
		return this.denormalized;
	}

	public void setDenormalized(boolean value)
	{
		this.denormalized = value;
	}

	public int getXmlDataType()
	{
		return this.xmlDataType;
	}

	public void setXmlDataType(int value)
	{
		this.xmlDataType = value;
	}

	public ExtensionList5 getExtLst()
	{
		return this.extLst;
	}

	public abstract static class Applier extends MulticastDelegate
	{
		public abstract void apply(XmlPr xmlPr);

		public final AsyncResult beginApply(XmlPr xmlPr, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Applier.this.apply(xmlPr);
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
		public abstract void apply(XmlPr xmlPr);

		public final AsyncResult beginApply(XmlPr xmlPr, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Updater.this.apply(xmlPr);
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
		public abstract XmlPr produce();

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

		public final XmlPr endProduce(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// The result pushed during beginProduce is fetched with peekResult only after
			// endInvoke has returned.
			return (XmlPr)peekResult();
		}
	}
}
