/*
 * Holds an ordered list of TabStop entries read from tab-stop child elements and writes them back
 * in the same order. The reading constructor builds each TabStop from the reader, and addTabStop
 * appends further entries. writeTo emits each one with the style prefix under the name tab-stop,
 * between the container's opening call and endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TabStops extends ElementReader {

	public TabStops(XmlReader reader) {
		initFields();

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// Only tab-stop is recognised; any other child is reported as unhandled by
				// returning false.
				switch (elementIndex.indexOf(reader.getName())) {
				case 0: {
					TabStop tabStop = new TabStop(reader);
					TabStops.this.tabStops.addItem(tabStop);
					return true;
				}
				default:
					return false;
				}
			}
		});
	}

	public TabStops() {
		initFields();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);

		Iterator iterator = tabStops.iterator();
		try {
			while (iterator.hasNext()) {
				((TabStop) iterator.next()).writeTo("style", writer, "tab-stop");
			}
		} finally {
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// does this even when a TabStop fails to write.
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.endElement();
	}

	public final void addTabStop(TabStop tabStop) {
		tabStops.addItem(tabStop);
	}

	private void initFields() {
		tabStops = new List();
	}

	private List<TabStop> tabStops;

	private static final NameIndex elementIndex = new NameIndex("tab-stop");
}
