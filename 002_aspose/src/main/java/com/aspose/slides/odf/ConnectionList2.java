/*
 * Keeps an ordered list of Connection objects for a connection-list element. readElement builds
 * one Connection per cxn child and appends it, and writeElement writes them back as dgm:cxn
 * elements in list order. The supplier and setter callbacks made in initCallbacks let outside code
 * add entries. reset creates the list that all these paths share, and the nested delegate classes
 * run a handler, supplier or action on a ConnectionList2 through AsyncInvoker's begin and end
 * calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ConnectionList2 extends ElementBase2 {
	
	/**
	 * Created in reset; readElement, createConnection and addConnection all append to it, and
	 * writeElement iterates it.
	 */
	private List<Connection> connections;
	private Connection.ConnectionSupplier connectionSupplier;
	private Connection.ConnectionHandler connectionSetter;
	
	/**
	 * Only cxn is recognised as a child, at index 0.
	 */
	private static final NameIndex CHILD_ELEMENTS = new NameIndex("cxn");
	
	@Override
	protected void readElement(XmlReader reader) {

		String startName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// isSkip is set after reader.skip() so that the next loop test uses isAtEnd instead of
		// hasNext.
		boolean isSkip = false;
		// Event type 15 is an end element; stops at the end tag of this element
		while ((isSkip && !reader.isAtEnd() || reader.hasNext()) && (reader.getEventType() != 15 || !Strings.isSameName(reader.getName(), startName))) {
			isSkip = false;
			if (reader.getEventType() == 1) { // Start element
				switch (CHILD_ELEMENTS.indexOf(reader.getName())) {
					case 0:
						// Each Connection is built from the reader at its cxn start tag and
						// appended, so document order is kept and repeated entries are allowed.
						Connection connection = new Connection(reader);
						connections.addItem(connection);
						break;
					default:
						reader.skip();
						isSkip = true;
						break;
				}
			}
		}
	}

	/**
	 * No attributes are read for this element.
	 */
	private void readAttributes(XmlReader reader) {
	}
	
	public ConnectionList2(XmlReader reader) {
		super(reader);
	}
	
	public ConnectionList2() {
	}
	
	@Override
	protected void reset() {
		connections = new List<Connection>();		
	}	
	
	@Override
	protected void initCallbacks() {
		
		// The supplier creates and appends an empty Connection; the setter appends the one it is
		// given.
		connectionSupplier = new Connection.ConnectionSupplier() {
			@Override
			public Connection get() {
				return createConnection();
			};
		};
		connectionSetter = new Connection.ConnectionHandler() {
			@Override
			public void run(Connection connection) {
				addConnection(connection);
			};
		};
	}
	
	@Override
	protected void finish() {
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String defaultNamespace) {
		writer.writeStartElement(prefix, defaultNamespace, null);
		
		// An empty list writes only the start and end tags.
		for (Connection connection : connections) {
			connection.writeElement("dgm", writer, "cxn");
		}
		
		writer.writeEndElement();
	}
	
	public Connection.ConnectionSupplier getConnectionSupplier() { return connectionSupplier; }
	public Connection.ConnectionHandler getConnectionSetter() { return connectionSetter; }
	
	/**
	 * Unlike the single-child create methods in DataModel and Connection, this never throws: each
	 * call adds another entry, e.g. three calls give three Connections.
	 */
	private Connection createConnection() {
		Connection connection = new Connection();
		connections.addItem(connection);
		return connection;
	}
	
	/**
	 * No duplicate or null check: the same Connection added twice is written twice.
	 */
	private void addConnection(Connection connection) {
		connections.addItem(connection);
	}
	
	/**
	 * Returns the entries as an array, in insertion order.
	 */
	public Connection[] getConnections() {
		return connections.toArray(new Connection[] {});
	}
	
	/**
	 * Delegate types for a ConnectionList2 with the same begin and end pattern as the Connection
	 * delegates; ConnectionListSupplier's finish returns the value its get produced.
	 */
	public static abstract class ConnectionListHandler extends MulticastDelegate {
		public abstract void run(ConnectionList2 connectionList);
		public final AsyncResult start(final ConnectionList2 connectionList, final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					ConnectionListHandler.this.run(connectionList);
				}
			});
		}
		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	
	public static abstract class ConnectionListSupplier extends MulticastDelegate {
		public abstract ConnectionList2 get();
		public final AsyncResult start(final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					ConnectionListSupplier.this.pushResult(ConnectionListSupplier.this.get());
				}
			});
		}
		public final ConnectionList2 finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ConnectionList2)this.peekResult();
		}		
	}
	
	public static abstract class ConnectionListAction extends MulticastDelegate {
		public abstract void run(ConnectionList2 connectionList);
		public final AsyncResult start(final ConnectionList2 connectionList, final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					ConnectionListAction.this.run(connectionList);
				}
			});
		}
		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
