package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CopyrightList extends ElementReader {

	private List<String> copyrights;
	
	private static final NameIndex CHILD_NAMES = new NameIndex("copyright");

	public CopyrightList(XmlReader reader) {
		initCopyrights();
		
		readChildren(reader, new ChildHandler2() {

			@Override
			public boolean handle(XmlReader element) {

				switch (CHILD_NAMES.indexOf(reader.getName())) {
				case 0: {
					String text = reader.getValue();
					if (!reader.isEmpty()) {
						// 15 is the end-element node type
						while (reader.getNodeType() != XmlNodeType.EndElement) {
							reader.moveNext();
							text = StringExtensions.concat(text, reader.getValue());
						}
						copyrights.addItem(text);
					}
					return true;
				}
				}
				return false;
			}

		});

	}
	
	public CopyrightList() {
		initCopyrights();
	}

	private void initCopyrights() {
		copyrights = new List<String>();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);

		Iterator iterator = copyrights.iterator();
		try {
			while (iterator.hasNext()) {
				writeStringElement("cx", writer, "copyright", (String) iterator.next(), false);
			}
		} finally {
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// makes this happen even if writing an entry throws.
			if (TypeCheck.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		writer.endElement();
	}
}
