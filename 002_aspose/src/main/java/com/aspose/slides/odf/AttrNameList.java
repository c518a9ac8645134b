/*
 * Reads and writes an element whose content is a list of attrName child elements, each holding one
 * text value. readElement walks the children, collects the text of every attrName into an ordered
 * list and skips any other element. writeElement emits the list back as p:attrName children in the
 * same order. The list is created in reset, and addAttrName and getAttrNames work on it directly.
 * The nested delegate classes let a visit, consume or produce step on this element run through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class AttrNameList extends ElementBase2
{
	private List<String> attrNames;
	private static final NameIndex attrNameLookup = new NameIndex("attrName");

	@Override
	protected void readElement(XmlReader varReader)
	{
		String n = varReader.getLocalName();
		readAttributes(varReader);
		if (varReader.isEmptyElement())
		{
			return;
		}

		// When b is true, the previous child was passed with skip, which already leaves the reader
		// on the following node. The loop then tests that node instead of calling moveNext again,
		// and reading stops at the end tag whose local name matches the start tag n.
		boolean b = false;
		// node type 1 starts an element, 15 ends one
		while ((b && !varReader.isEof() || varReader.moveNext()) && (varReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(varReader.getLocalName(), n)))
		{
			b = false;
			if (varReader.getNodeType() == XmlNodeType.Element)
			{
				switch (attrNameLookup.indexOf(varReader.getLocalName()))
				{
					case 0:
					{
						// The value is built by appending the text of each node up to the next end
						// element, and an empty attrName element adds nothing to the list.
						String s = varReader.getText();
						if (varReader.isEmptyElement())
						{
							continue;
						}

						while (varReader.getNodeType() != XmlNodeType.EndElement)
						{
							varReader.moveNext();
							s = StringHelper.append(s, varReader.getText());
						}
						attrNames.addItem(s);
						continue;
					}

					default:
						varReader.skip();
						b = true;
						continue;
				}
			}
		}
	}
	private void readAttributes(XmlReader varReader)
	{
	}

	public AttrNameList(XmlReader reader)
	{
		super(reader);
	}

	public AttrNameList()
	{
		super();
	}

	/** Initialize some fields. */
	@Override
	protected void reset()
	{
		attrNames = new List<String>();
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
	public void writeElement(String varPrefix, XmlWriter varWriter, String n)
	{
		varWriter.writeStartElement(varPrefix, n, null);
		for (String attrName : attrNames)
		{
			// Each name becomes its own attrName child under the p prefix, in list order.
			writeTextElement("p", varWriter, "attrName", attrName, false);
		}
		varWriter.writeEndElement();
	}

	public void addAttrName(String value)
	{
		attrNames.addItem(value);
	}

	public String[] getAttrNames()
	{
		return attrNames.toArray(new String[0]);
	}

	public static abstract class NameVisitor extends MulticastDelegate
	{
		public abstract void visit(AttrNameList target);
		public final AsyncResult visitAsync(final AttrNameList target, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { NameVisitor.this.visit(target); } }); }
		public final void finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); }
	}
	public static abstract class NameConsumer extends MulticastDelegate
	{
		public abstract void consume(AttrNameList target);
		public final AsyncResult consumeAsync(final AttrNameList target, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { NameConsumer.this.consume(target); } }); }
		public final void finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); }
	}
	/**
	 * produceAsync pushes the value returned by produce as the call's result, and finish waits
	 * through endInvoke and then returns that pushed result cast to AttrNameList.
	 */
	public static abstract class NameSupplier extends MulticastDelegate
	{
		public abstract AttrNameList produce();
		public final AsyncResult produceAsync(StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { NameSupplier.this.pushResult(NameSupplier.this.produce()); } }); }
		public final AttrNameList finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); return (AttrNameList)peekResult(); }
	}
}
