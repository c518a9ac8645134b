/*
 * Keeps the ordered connections of a diagram as a list. Reading turns each cxn child into a
 * Connection in document order. writeTo emits the list element and then each connection as dgm:cxn
 * in that same order, so an empty list writes only the opening and closing of the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ConnectionList extends ElementReader {
	private List<Connection> connections;

	public ConnectionList(XmlReader reader) {
		initConnections();

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// Only the cxn tag, index 0, is read; other children return false to readChildren.
				switch (cxnTagName.indexOf(reader.getName())) {
					case 0:
						Connection connection = new Connection(reader);
						connections.addItem(connection);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public ConnectionList() {
		initConnections();
	}

	private void initConnections() {
		connections = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		Iterator iterator = connections.iterator();
		// The finally block disposes the iterator even if a connection's writeTo throws.
		try {
			while (iterator.hasNext()) {
				((Connection) iterator.next()).writeTo("dgm", writer, "cxn");
			}
		} finally {
			// the iterator may hold resources that must be released
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Appends at the end, so the new connection is written last.
	 */
	public final void addConnection(Connection instance) {
		connections.addItem(instance);
	}

	/**
	 * Removes the connection; returns false when it is not in the list.
	 */
	public final boolean removeConnection(Connection instance) {
		return connections.removeItem(instance);
	}

	public final Connection[] getConnections() {
		return connections.toArray(new Connection[0]);
	}

	private static final NameIndex cxnTagName = new NameIndex(
		"cxn"
	);
}
