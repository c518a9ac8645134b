/*
 * Holds a list of connection children, each read from a "c" element, plus an optional extLst
 * child. readElement appends connections in document order and keeps the last extLst it reads.
 * writeElement emits the connections first and the extLst after them. Besides parsing,
 * initCallbacks builds four callbacks that let a caller add connections to this object or set its
 * extLst. Three nested delegate types wrap callbacks on a Connections for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

public class Connections extends ElementBase2 {

	public Connections(XmlReader reader) {
		super(reader);
	}

	public Connections() {
	}


	/**
	 * Created empty by reset; every add path appends to it, and its order is the output order.
	 */
	private List<Connection2> connections;
	/**
	 * createExtLst allows only one, but readElement and the extLst consumer replace it without
	 * that check.
	 */
	private ExtensionList5 extLst;

	@Override
	protected void reset() {
		connections = new List<Connection2>();
	}

	/**
	 * No attributes are read for this element.
	 */
	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void finish() {
	}

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean unknownElement = false;
		// After an unknown child is skipped, !isAtEnd() alone keeps the loop going and hasMore()
		// is not called on that pass.
		while ((unknownElement && !reader.isAtEnd()) || reader.hasMore()) {
			unknownElement = false;
			// node type 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getLocalName(), elementName)) {
				break;
			}
			// node type 1: start element
			if (reader.getNodeType() != XmlNodeType.Element) {
				continue;
			}
			switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
				case 0: {
					// Each "c" child is parsed by the Connection2 reader constructor and appended,
					// so repeated children are all kept.
					Connection2 connection = new Connection2(reader);
					connections.addItem(connection);
					break;
				}
				case 1: {
					// A later extLst replaces an earlier one.
					extLst = new ExtensionList5(reader);
					break;
				}
				default: {
					reader.skip();
					unknownElement = true;
				}
			}
		}
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName) {
		// The prefix argument is not used here: the element is always written with the "ssml"
		// prefix and the fixed namespace given on this line.
		writer.writeStartElement("ssml", elementName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

		Iterator iterator = connections.iterator();
		// Each connection is written under the element name "c" through its writeXml method.
		while (iterator.hasNext()) {
			((Connection2) iterator.next()).writeXml("ssml", writer, "c");
		}

		if (extLst != null) {
			extLst.writeElement("ssml", writer, "extLst");
		}

		writer.writeEndElement();
	}

	private static final NameIndex CHILD_NAMES = new NameIndex("c","extLst");

	@Override
	protected void initCallbacks() {
		// The item factory returns an empty Connection2 that is already in the list, so the caller
		// fills in the returned object rather than adding it.
		itemFactory = new Connection2.ConnectionFactory() {
			@Override
			public Connection2 create() {
				return Connections.this.addNewConnection();
			}

		};
		// Appends a connection built elsewhere, without checking for duplicates.
		itemConsumer = new Connection2.ConnectionConsumer() {
			@Override
			public void accept(Connection2 connection) {
				Connections.this.addConnection(connection);
			}

		};
		// The extLst factory throws if extLst is already set, while the consumer below simply
		// replaces it.
		extLstFactory = new ExtensionList5.ExtensionFactory() {
			@Override
			public ExtensionList5 create() {
				return Connections.this.createExtLst();
			}

		};
		extLstConsumer = new ExtensionList5.ExtensionProcessor() {
			@Override
			public void process(ExtensionList5 element) {
				Connections.this.setExtLst(element);
			}

		};
	}

	private Connection2.ConnectionFactory itemFactory;
	private Connection2.ConnectionConsumer itemConsumer;

	/**
	 * Returns null until initCallbacks has run; the same holds for the other three callback
	 * getters.
	 */
	public Connection2.ConnectionFactory getItemFactory() {
		return itemFactory;
	}

	public Connection2.ConnectionConsumer getItemConsumer() {
		return itemConsumer;
	}


	/**
	 * The connection is appended before it is returned, so a caller that also passes it to the
	 * item consumer ends up with it in the list twice.
	 */
	private Connection2 addNewConnection() {
		Connection2 connection = new Connection2();
		connections.addItem(connection);
		return connection;
	}

	private void addConnection(Connection2 connection) {
		connections.addItem(connection);
	}

	private ExtensionList5.ExtensionFactory extLstFactory;
	private ExtensionList5.ExtensionProcessor extLstConsumer;

	public ExtensionList5.ExtensionFactory getExtLstFactory() {
		return extLstFactory;
	}

	public ExtensionList5.ExtensionProcessor getExtLstConsumer() {
		return extLstConsumer;
	}


	private ExtensionList5 createExtLst() {
		if (extLst != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		// The new list is stored before it is returned, so the next call sees it and throws.
		return this.extLst = new ExtensionList5();
	}

	private void setExtLst(ExtensionList5 item) {
		extLst = item;
	}

	/**
	 * Returns the list's contents as an array in stored order; an empty list gives an empty array.
	 */
	public Connection2[] getConnections() {
		return connections.toArray(new Connection2[0]);
	}

	public ExtensionList5 getExtLst() {
		return extLst;
	}


	// <summary>
	// Represents method which accepts /Connections/ object as only parameter.
	// </summary>
	// <param name="obj">
	// XML element.
	// </param>
	public static abstract class ConnectionsConsumer extends MulticastDelegate {
		public abstract void accept(Connections obj);

		public final AsyncResult beginAccept(Connections obj, StreamContext stream, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, userState) {
				@Override
				public void invoke() {
					ConnectionsConsumer.this.accept(obj);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	// <summary>
	// Represents method which accepts /Connections/ object as only parameter.
	// </summary>
	// <param name="obj">
	// XML element.
	// </param>
	public static abstract class ConnectionsCallback extends MulticastDelegate {
		public abstract void invoke(Connections obj);

		public final AsyncResult beginInvoke(Connections obj, StreamContext stream, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, userState) {
				@Override
				public void invoke() {
					ConnectionsCallback.this.invoke(obj);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	// <summary>
	// Represents method which returns new /Connections/ object.
	// </summary>
	// <returns>
	// New object.
	// </returns>
	public static abstract class ConnectionsSupplier extends MulticastDelegate {
		public abstract Connections get();

		public final AsyncResult beginGet(StreamContext stream, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, userState) {
				@Override
				public void invoke() {
					ConnectionsSupplier.this.pushResult(ConnectionsSupplier.this.get());
				}
			});
		}

		public final Connections endGet(AsyncResult asyncResult) {
			// Reads the result that beginGet stored with pushResult, once endInvoke returns.
			AsyncInvoker.endInvoke(this, asyncResult);
			return (Connections)peekResult();
		}
	}
}
