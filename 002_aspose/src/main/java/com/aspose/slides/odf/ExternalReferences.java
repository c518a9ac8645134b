/*
 * Keeps an ordered list of ExternalReference entries and maps it to and from an XML element whose
 * children are externalReference elements. readElement builds one entry for each such child and
 * adds it, skipping all other children. writeElement writes each entry back under the ssml prefix.
 * Code that builds the list directly uses the callbacks made in initCallbacks: the factory adds
 * and returns a blank entry, and the consumer adds a supplied one. reset puts a fresh list in
 * place, and every reader and writer of the list uses that list.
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

public class ExternalReferences extends ElementBase2
{
	/**
	 * Holds entries in the order they were added: document order while reading, then call order
	 * for the factory and the consumer.
	 */
	private List<ExternalReference> externalReferences;
	private ExternalReference.ExternalReferenceFactory referenceFactory;
	private ExternalReference.ExternalReferenceConsumer referenceConsumer;

	/**
	 * The single entry, index 0, is the child name that becomes an ExternalReference; any other
	 * child name is skipped.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex("externalReference");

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
						ExternalReference obj;
						// Each externalReference child becomes a new entry built from the reader
						// positioned on it, and is added at once, so entries keep document order.
						obj = new ExternalReference(xmlReader);
						externalReferences.addItem(obj);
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
	public ExternalReferences(XmlReader xmlReader)
	{
		super(xmlReader);
	}

	public ExternalReferences()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void reset()
	{
		// Replaces any earlier list with an empty one, dropping all previous entries.
		externalReferences = new List<ExternalReference>();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initCallbacks()
	{
		// The factory and the consumer add to the same list as readElement, so entries from XML
		// and entries from code share one order.
		referenceFactory = new ExternalReference.ExternalReferenceFactory()
		{
			@Override
			public ExternalReference create()
			{
				return createExternalReference();
			}
		};

		referenceConsumer = new ExternalReference.ExternalReferenceConsumer()
		{
			@Override
			public void apply(ExternalReference externalReference)
			{
				addExternalReference(externalReference);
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
		// Each entry is written with the fixed prefix ssml and local name externalReference,
		// whatever prefix was passed here. With an empty list, only the start and end tags are
		// written.
		Iterator iterator = externalReferences.iterator();
		while (iterator.hasNext())
		{
			((ExternalReference) iterator.next()).writeElement("ssml", w, "externalReference");
		}
		w.writeEndElement();
	}

	public ExternalReference.ExternalReferenceFactory getReferenceFactory()
	{
		return referenceFactory;
	}

	public ExternalReference.ExternalReferenceConsumer getReferenceConsumer()
	{
		return referenceConsumer;
	}

	/**
	 * The blank entry is in the list before the caller sets its relationship id, so that later
	 * call to setRelationshipId changes the listed entry.
	 */
	private ExternalReference createExternalReference()
	{
		ExternalReference obj = new ExternalReference();
		externalReferences.addItem(obj);
		return obj;
	}

	private void addExternalReference(ExternalReference item)
	{
		externalReferences.addItem(item);
	}

	/**
	 * Returns the entries as an array in list order.
	 */
	public ExternalReference[] getExternalReferences()
	{
		return externalReferences.toArray(new ExternalReference[0]);
	}

	/**
	 * beginInvoke runs apply on the given ExternalReferences through AsyncInvoker; endInvoke
	 * passes the AsyncResult back.
	 */
	public static abstract class ExternalReferencesAction extends MulticastDelegate
	{
		public abstract void apply(ExternalReferences externalReferences);

		public final AsyncResult beginInvoke(final ExternalReferences externalReferences,
				StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							ExternalReferencesAction.this.apply(externalReferences);
						}
					});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ExternalReferencesConsumer extends MulticastDelegate
	{
		public abstract void apply(ExternalReferences externalReferences);

		public final AsyncResult beginInvoke(final ExternalReferences externalReferences,
				StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							ExternalReferencesConsumer.this.apply(externalReferences);
						}
					});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * The value from create is pushed inside the asynchronous call, and endInvoke reads it back
	 * with peekResult after AsyncInvoker.endInvoke.
	 */
	public static abstract class ExternalReferencesFactory extends MulticastDelegate
	{
		public abstract ExternalReferences create();

		public final AsyncResult beginInvoke(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							ExternalReferencesFactory.this.pushResult(ExternalReferencesFactory.this.create());
						}
					});
		}

		public final ExternalReferences endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ExternalReferences) peekResult();
		}
	}
}
