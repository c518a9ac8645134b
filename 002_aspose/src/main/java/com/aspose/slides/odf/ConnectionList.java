/*
 * Holds an ordered list of connection entries parsed from cxn children, each stored as a
 * GradientStop, and writes them back as a:cxn elements in the same order. Entries come either from
 * the reader or through the creator and setter callbacks. Both paths append to the one list that
 * reset creates.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ConnectionList extends ElementBase2
{
	/**
	 * Returns at once for an empty element; otherwise it walks nodes until an end tag whose local
	 * name matches the start tag's.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{

		String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean needNextElement = false;
		// After an unknown child, skipElement runs first, and read() is called only when it
		// returns true; a false return loops again without read(). After a cxn child,
		// needNextElement stays false, so only read() advances.
		while ((needNextElement && !reader.skipElement()) || reader.read())
		{
			needNextElement = false;

			// 15: end of this element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
			{
				return;
			}

			// 1: start of a child element
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// childNames maps cxn to 0; every other child name takes the default branch and is
				// skipped on the next pass.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0: // cxn
					{
						//Connection
						GradientStop newItem = new GradientStop(reader);
						connections.addItem(newItem);

						continue;

					}
					default:
						needNextElement = true;
						break;
				}
			}
		}

	}

	/**
	 * Reads no attributes, so any on the element are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	private List<GradientStop> connections;

	private GradientStop.GradientStopFactory connectionCreator;

	private GradientStop.GradientStopVisitor connectionSetter;

	public ConnectionList(XmlReader reader)
	{
		super(reader);
	}

	public ConnectionList()
	{

	}

	@Override
	protected void reset()
	{
		// Each reset starts a new empty list, dropping entries added before it.
		connections = new List<GradientStop>();
	}

	@Override
	protected void initCallbacks()
	{

		connectionCreator = new GradientStop.GradientStopFactory()
		{
			@Override
			public GradientStop produce()
			{
				return createConnection();
			}
		};

		connectionSetter = new GradientStop.GradientStopVisitor()
		{
			@Override
			public void visit(GradientStop item)
			{
				addConnection(item);
			}
		};

	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);


		// Children always get the a prefix and the name cxn, whatever prefix the list itself uses;
		// an empty list gives an element with no children.
		for (GradientStop connection : connections) connection.writeElement("a", writer, "cxn");

		writer.writeEndElement();
	}

	public GradientStop.GradientStopFactory getConnectionCreator()
	{
		return connectionCreator;
	}

	public GradientStop.GradientStopVisitor getConnectionSetter()
	{
		return connectionSetter;
	}

	/**
	 * Appends the new empty entry before returning it, so whatever the caller fills in is already
	 * in place for writing.
	 */
	private GradientStop createConnection()
	{
		GradientStop item = new GradientStop();

		connections.addItem(item);

		return item;
	}

	/**
	 * Appends without any check, so an entry passed twice appears twice.
	 */
	private void addConnection(GradientStop item)
	{
		connections.addItem(item);

	}

	public GradientStop[] getConnections()
	{
		return connections.toArray(new GradientStop[0]);
	}

	/**
	 * Setup and Applier run their method on the target through AsyncInvoker; Creator's end returns
	 * the value its begin stored with pushResult.
	 */
	public abstract static class ConnectionListSetup extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void setup(ConnectionList target);

		public final AsyncResult begin(ConnectionList target, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ConnectionListSetup.this.setup(target);
				}
			});
		}

		public final void end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class ConnectionListApplier extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(ConnectionList target);

		public final AsyncResult begin(ConnectionList target, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ConnectionListApplier.this.apply(target);
				}
			});
		}

		public final void end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class ConnectionListCreator extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract ConnectionList create();

		public final AsyncResult begin(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ConnectionListCreator.this.pushResult(ConnectionListCreator.this.create());
				}
			});
		}

		public final ConnectionList end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (ConnectionList)peekResult();
		}
	}

	/**
	 * Index 0 is cxn, matching case 0 in readElement.
	 */
	private static final NameIndex childNames = new NameIndex("cxn");
}
