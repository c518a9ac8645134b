/*
 * Reads and writes a container element whose only recognised children are connection elements,
 * keeping them as an ordered list of Connection objects. readElement turns each connection child
 * into a Connection and appends it, skipping any other child; writeElement writes them back in
 * list order. The supplier and handler built in initCallbacks give callers two more ways to append
 * to that same list. reset creates the list, and every path that adds an item relies on it
 * existing.
 */
package com.aspose.slides.ooxml;
import com.aspose.slides.odf.ElementBase2;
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

public class Connections extends ElementBase2 {
	// child elements
	private List<Connection> connections;
	// supplier/handler fields
	private Connection.ConnectionSupplier connectionSupplier;
	private Connection.ConnectionHandler connectionHandler;
	// name table
	private static final NameIndex CHILD_TAGS = new NameIndex(new String[] {
		"connection"
	});

	@Override
	protected void readElement(XmlReader r) {
		String blockName = r.getName();
		readAttributes(r);
		if (r.isEmptyElement()) return;
		boolean unknown = false;
		// After an unknown child is skipped, the short-circuit leaves out the hasNext call, so the
		// node the skip stopped on is examined before hasNext is called again.
		while ((unknown && !r.isEnd()) || r.hasNext()) {
			// Reading ends at the closing tag whose name matches the opening tag captured above.
			if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(r.getName(), blockName)) break;
			unknown = false;
			int nodeType = r.getNodeType();
			switch (nodeType) {
			case XmlNodeType.Element:
				int idx = CHILD_TAGS.indexOf(r.getName());
				switch (idx) {
				case 0:
					// Each connection child is parsed from the reader into its own Connection;
					// items are appended in document order and repeats are all kept.
					Connection connection = new Connection(r);
					connections.addItem(connection);
					break;
				default:
					r.skip();
					unknown = true;
					break;
				}
				break;
			}
		}
	}

	private void readAttributes(XmlReader r) {
		// no attributes - skip
	}

	public Connections(XmlReader r) {
		super(r);
	}

	public Connections() {
	}

	@Override
	protected void reset() {
		// Replaces any earlier list with a new empty one, so previously added connections are
		// dropped.
		connections = new List<Connection>();
	}

	@Override
	protected void initCallbacks() {
		// Both callbacks append to the same list: the supplier adds and returns a fresh
		// Connection, and the handler adds one the caller already built.
		connectionSupplier = new Connection.ConnectionSupplier() { public Connection produce() { return createConnection(); } };
		connectionHandler = new Connection.ConnectionHandler() { public void visit(Connection item) { addConnection(item); } };
	}

	@Override
	protected void finish() {
		// nothing
	}

	@Override
	public void writeElement(String prefix, XmlWriter w, String name) {
		// The prefix argument is not used; the element is always written with the ssml prefix and
		// the spreadsheetml namespace URI.
		w.writeStartElement("ssml", name, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		for (Connection item : connections) item.writeElement("ssml", w, "connection");
		w.writeEndElement();
	}

	/**
	 * The ConnectionSupplier provides a supplier pattern for the Connection element.
	 *
	 */
	public Connection.ConnectionSupplier getConnectionSupplier() {
		return connectionSupplier;
	}

	/**
	 * The ConnectionHandler provides a visitor pattern for the Connection element.
	 *
	 */
	public Connection.ConnectionHandler getConnectionHandler() {
		return connectionHandler;
	}

	/**
	 * Unlike the single-child creators in Connection, this never throws on repeats; each call adds
	 * another entry.
	 */
	private Connection createConnection() {
		Connection item = new Connection();
		connections.addItem(item);
		return item;
	}

	private void addConnection(Connection item) {
		connections.addItem(item);
	}

	/**
	 * Gets the value of connections. Default: [] (empty array).
	 *
	 * @return the value of connections.
	 */
	public Connection[] getConnections() {
		return connections.toArray(new Connection[0]);
	}

	/**
	 * ConnectionsVisitor is a visitor of Connections with support for asynchronous execution.
	 *
	 */
	public abstract static class ConnectionsVisitor extends MulticastDelegate {
		public abstract void visit(Connections item);

		/**
		 * visit runs inside an AsyncCall handed to AsyncInvoker.beginInvoke; pass the returned
		 * AsyncResult to complete to finish the call through endInvoke.
		 */
		public final AsyncResult start(final Connections item, StreamContext streamContext, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
				@Override
				public void invoke() {
					ConnectionsVisitor.this.visit(item);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * ConnectionsHandler is a visitor of Connections with support for asynchronous execution.
	 *
	 */
	public abstract static class ConnectionsHandler extends MulticastDelegate {
		public abstract void visit(Connections item);

		public final AsyncResult start(final Connections item, StreamContext streamContext, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
				@Override
				public void invoke() {
					ConnectionsHandler.this.visit(item);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * ConnectionsSupplier is a supplier of Connections with support for asynchronous execution.
	 *
	 */
	public abstract static class ConnectionsSupplier extends MulticastDelegate {
		public abstract Connections produce();

		public final AsyncResult start(StreamContext streamContext, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
				@Override
				public void invoke() {
					// The produced Connections is stored with pushResult so that complete can read
					// it back with peekResult after endInvoke.
					ConnectionsSupplier.this.pushResult(ConnectionsSupplier.this.produce());
				}
			});
		}

		public final Connections complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (Connections) peekResult();
		}
	}
}
