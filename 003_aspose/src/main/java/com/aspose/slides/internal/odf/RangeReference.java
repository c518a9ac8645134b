/*
 * Wraps a single reference string taken from an element's attribute, skipping any child content on
 * read; writeTo writes it back as the same attribute and closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RangeReference extends ElementReader {
  private String ref;
  private static final NameIndex attributeNames = new NameIndex("ref");

  public RangeReference(final XmlReader reader) {
    readAttributes(reader, new AttributeHandler() {
      @Override
      public boolean handle(String localName, String value) {
        switch (RangeReference.attributeNames.indexOf(localName)) {
          case 0:
            // The value is kept as given, with no parsing of the reference syntax.
            ref = value;
            return true;

          default:
            return false;
        }
      }
    });

    skipChildren(reader);
  }

  public RangeReference() {
  }

  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
    writer.writeAttribute(prefix, localName, (String) null);
    // ref is written with no null check, while the no-argument constructor leaves it null.
    writer.writeUriAttribute("ref", ref);
    writer.writeEndElement();
  }

  public final String getRef() {
    return this.ref;
  }

}
