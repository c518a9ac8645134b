/*
 * Models an OpenDocument root that carries only the office:version attribute and a meta section.
 * readElement reads the version through readAttributes, builds a DocumentMetadata from a meta
 * child and skips every other child. writeElement writes the element in the office namespace,
 * declares the meta, dc, xlink and text prefixes if absent, then writes the version and meta. A
 * factory and setter pair created by initCallbacks lets other code create or replace the meta
 * section, and the factory allows only one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 Represents the root element that holds only the meta information of an OpenDocument.
*/
public class OdfMetaDocument extends ElementBase2
{


	/**
	 Version of the document.
	*/
	private String version;

	/**
	 Metadata of the documents.
	*/
	private DocumentMetadata meta;

	private DocumentMetadata.ElementFactory metaFactory;

	private DocumentMetadata.ElementSetter metaConsumer;
	/**
	 * Index 0 is matched against child local names and index 1 against attribute names, so one
	 * table serves both readers.
	 */
	private static final StringSwitchMap KNOWN_ELEMENTS = new StringSwitchMap(
		"meta", "office:version" );

	/**
	 Element reader.
	*/
	@Override
	protected void readElement(XmlReader reader)
	{
		String rootElementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing root has no children; its version attribute has already been read.
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean ignoreCurrent = false; // if true is set, do not call reader.read() in the loop.
		// With ignoreCurrent set, the node left by skip() is examined without advancing; otherwise
		// read() moves on, and its false result at end of input ends the loop.
		while ((ignoreCurrent && !reader.isEof()) || reader.read())
		{
			ignoreCurrent = false;
			// node type 15 is an end element, node type 1 an element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), rootElementName)) break;
			if (reader.getNodeType() != XmlNodeType.Element) continue;
			// A second meta child replaces the first; unlike createMeta, reading never throws on
			// duplicates.
			switch (KNOWN_ELEMENTS.indexOf(reader.getLocalName()))
			{
				case 0:
					this.meta = new DocumentMetadata(reader);
					break;
				default:
					// skip() already leaves the reader on the next node, for example the closing
					// root tag, so ignoreCurrent stops the loop from reading past it.
					reader.skip();
					ignoreCurrent = true;
					break;
			}
		}
	}

	/**
	 Reads attributes.
	*/
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// Only index 1, office:version, is kept; any other attribute is ignored.
			switch (KNOWN_ELEMENTS.indexOf(getAttributeName(reader)))
			{
				case 1:
					this.version = reader.getValue();
					break;
				default:
					break;
			}
		}
		// Returns the reader to the element node before readElement checks isEmptyElement.
		reader.moveToElement();
	}

	public OdfMetaDocument(XmlReader reader)
	{
		super(reader);
	}

	public OdfMetaDocument()
	{
	}

	@Override
	protected void reset()
	{
	}
	@Override
	protected void initCallbacks()
	{
		metaFactory = new DocumentMetadata.ElementFactory()
		{

			@Override
			public DocumentMetadata create()
			{
				return OdfMetaDocument.this.createMeta();
			}
		};

		metaConsumer = new DocumentMetadata.ElementSetter()
		{

			@Override
			public void apply(DocumentMetadata arg)
			{
				OdfMetaDocument.this.setMeta(arg);
			}
		};

	}
	/**
	 * Nothing is added here, so meta may stay null, and writeElement then writes only the element
	 * and its attributes.
	 */
	@Override
	protected void finish()
	{
	}

	/**
	 Element contents.
	*/
	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName)
	{
		// The prefix argument is ignored; the office prefix and namespace are always used.
		writer.writeStartElement("office", elementName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
		// Each namespace is declared only if the writer has no prefix for it, which avoids repeats
		// when an enclosing element has already declared it.
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
		writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
		if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null)
		writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
		if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null)
		writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
		writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

		if (this.version != null)
		{
			writer.writeAttribute("office:version", version);
		}
		if (meta != null)
		{
			meta.writeElement("office", writer,"meta");
		}
		writer.writeEndElement();
	}

	public DocumentMetadata.ElementFactory getMetaFactory()
	{
		return metaFactory;
	}

	public DocumentMetadata.ElementSetter getMetaConsumer()
	{
		return metaConsumer;
	}

	/**
	 * Throws if meta already exists; otherwise stores a new empty instance and returns it, so the
	 * caller fills the same object that writeElement writes.
	 */
	private DocumentMetadata createMeta()
	{
		if (meta != null)
		{
			throw new SystemException("Only one <meta> element can be added.");
		}
		meta = new DocumentMetadata();
		return meta;
	}

	/**
	 * Replaces meta without the single-instance check; null makes writeElement omit it.
	 */
	private void setMeta(DocumentMetadata value)
	{
		meta = value;
	}

	/**
	 Version of the document.
	*/
	public String getVersion()
	{
		return this.version;
	}

	/**
	 Version of the document.
	*/
	public void setVersion(String value)
	{
		this.version = value;
	}

	/**
	 Metadata of the document.
	*/
	public DocumentMetadata getMeta()
	{
		return this.meta;
	}

	public static abstract class ElementSetter extends MulticastDelegate
	{
		public abstract void apply(OdfMetaDocument value0);
		public final AsyncResult beginApply(final OdfMetaDocument value0, StreamContext context, Object userData)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userData)
			{
				@Override
				public void invoke()
				{
					ElementSetter.this.apply(value0);
				}
			} );
		}

		public final void endApply(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}
	public static abstract class ElementHandler extends MulticastDelegate
	{
		public abstract void apply(OdfMetaDocument value0);
		public final AsyncResult beginApply(final OdfMetaDocument value0, StreamContext context, Object userData)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userData)
			{
				@Override
				public void invoke()
				{
					ElementHandler.this.apply(value0);
				}
			} );
		}

		public final void endApply(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}
	/**
	 * beginCreate runs create() through AsyncInvoker and stores its result with pushResult;
	 * endCreate waits with endInvoke and returns peekResult cast to OdfMetaDocument.
	 */
	public static abstract class ElementFactory extends MulticastDelegate
	{
		public abstract OdfMetaDocument create();
		
		public final AsyncResult beginCreate(StreamContext context, Object userData)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userData)
			{
				@Override
				public void invoke()
				{
					ElementFactory.this.pushResult(ElementFactory.this.create());
				}
			} );
		}

		public final OdfMetaDocument endCreate(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (OdfMetaDocument)peekResult();
		}

	}
}
