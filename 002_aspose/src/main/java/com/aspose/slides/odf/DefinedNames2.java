/*
 * Keeps an ordered list of DefinedName2 entries and maps it to and from an XML element whose
 * children are definedName elements. readElement builds one entry for each definedName child and
 * adds it to the list, skipping all other children. writeElement writes each entry back under the
 * ssml prefix. Code that fills the list without XML uses the callbacks built in initCallbacks: the
 * factory adds and returns a new blank entry, and the consumer adds an entry supplied by the
 * caller. reset puts a fresh list in place, and every reader and writer of the list uses that
 * list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

public class DefinedNames2 extends ElementBase2
{
	/**
	 * Holds entries in the order they were added: document order while reading, then call order
	 * for the factory and the consumer.
	 */
	private List<DefinedName2> definedNames;
	private DefinedName2.DefinedNameFactory definedNameFactory;
	private DefinedName2.DefinedNameConsumer definedNameConsumer;

	/**
	 * The only entry, index 0, is the child element name that becomes a DefinedName2; any other
	 * child name is skipped.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex("definedName");

	@Override
	protected void readElement(XmlReader xmlReader)
	{
		String elementName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		boolean skip = false;
		// Event type 1 starts a child element, 15 ends an element; unknown children are skipped.
		while ((skip && !xmlReader.skip() || xmlReader.hasNextChild())
				&& (xmlReader.getEventType() != 15 || !StringHelper.isSameName(xmlReader.getLocalName(), elementName)))
		{
			skip = false;
			if (xmlReader.getEventType() == 1)
			{
				switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
					default:
						skip = true;
						break;
					case 0:
					{
						DefinedName2 obj;
						// Each definedName child becomes a new entry built from the reader
						// positioned on it, and is added at once, so entries keep document order.
						obj = new DefinedName2(xmlReader);
						definedNames.addItem(obj);
						break;
					}
				}
			}
		}
	}

	/**
	 * No attributes of this element are kept, so nothing is read here.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
	}
	public DefinedNames2(XmlReader xmlReader)
	{
		super(xmlReader);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void reset()
	{
		// Replaces any earlier list with an empty one; readElement, the callbacks and writeElement
		// all work on this field.
		definedNames = new List<DefinedName2>();
	}

	public DefinedNames2()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initCallbacks()
	{
		// The factory and the consumer add to the same list as readElement, so entries from XML
		// and entries from code share one order.
		definedNameFactory = new DefinedName2.DefinedNameFactory()
		{
			@Override
			public DefinedName2 create()
			{
				return createDefinedName();
			}
		};

		definedNameConsumer = new DefinedName2.DefinedNameConsumer()
		{
			@Override
			public void apply(DefinedName2 definedName)
			{
				addDefinedName(definedName);
			}
		};
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter w, String localname)
	{
		w.writeStartElement(prefix, localname, null);
		// Each entry is written with the fixed prefix ssml and local name definedName, whatever
		// prefix was passed for this element. With an empty list, only the start and end tags are
		// written.
		Iterator iterator = definedNames.iterator();
		while (iterator.hasNext())
		{
			((DefinedName2) iterator.next()).writeElement("ssml", w, "definedName");
		}
		w.writeEndElement();
	}

	public DefinedName2.DefinedNameFactory getDefinedNameFactory()
	{
		return definedNameFactory;
	}

	public DefinedName2.DefinedNameConsumer getDefinedNameConsumer()
	{
		return definedNameConsumer;
	}

	/**
	 * The new entry is in the list before the caller fills it, so later calls to setName and the
	 * other setters change the listed entry.
	 */
	private DefinedName2 createDefinedName()
	{
		DefinedName2 obj = new DefinedName2();
		definedNames.addItem(obj);
		return obj;
	}

	private void addDefinedName(DefinedName2 item)
	{
		definedNames.addItem(item);
	}

	/**
	 * Returns the entries as an array in list order.
	 */
	public DefinedName2[] getDefinedNames()
	{
		return definedNames.toArray(new DefinedName2[0]);
	}

	/**
	 * beginInvoke runs apply on the given DefinedNames2 through AsyncInvoker, in the same pattern
	 * as the delegates in DefinedName2.
	 */
	public static abstract class DefinedNamesAction extends MulticastDelegate
	{
		public abstract void apply(DefinedNames2 definedNames);

		public final AsyncResult beginInvoke(final DefinedNames2 definedNames, StreamContext callback,
				Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							DefinedNamesAction.this.apply(definedNames);
						}
					});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class DefinedNamesConsumer extends MulticastDelegate
	{
		public abstract void apply(DefinedNames2 definedNames);

		public final AsyncResult beginInvoke(final DefinedNames2 definedNames, StreamContext callback,
				Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							DefinedNamesConsumer.this.apply(definedNames);
						}
					});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * The value from create is pushed inside the call and read back with peekResult in endInvoke.
	 */
	public static abstract class DefinedNamesFactory extends MulticastDelegate
	{
		public abstract DefinedNames2 create();

		public final AsyncResult beginInvoke(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							DefinedNamesFactory.this.pushResult(DefinedNamesFactory.this.create());
						}
					});
		}

		public final DefinedNames2 endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (DefinedNames2) peekResult();
		}
	}
}
