/*
 * Keeps a relationship id read from an attribute and writes it back as "r:id". Before that it
 * declares the relationships namespace under the prefix "r", but only when the writer finds no
 * binding for it, so the prefixed attribute is bound.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelationshipRef extends ElementReader {
  private String relationId;
  private static final NameIndex attributeNames = new NameIndex("r:id");

  public RelationshipRef(final XmlReader reader) {
    readAttributes(reader, new AttributeHandler() {
      @Override
      public boolean handle(String localName, String value) {
        switch (RelationshipRef.attributeNames.indexOf(localName)) {
          case 0:
            relationId = value;
            return true;

          default:
            return false;
        }
      }
    });

    skipChildren(reader);
  }

  public RelationshipRef() {
  }

  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
    writer.writeAttribute(prefix, localName, (String) null);
    // A null result means the writer has no binding for the relationships URI, so an xmlns:r
    // declaration is added to this element before r:id is written.
    if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
      writer.writeQualifiedAttribute("xmlns", "r", (String) null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
    }

    writer.writeUriAttribute("r:id", relationId);
    writer.writeEndElement();
  }
}
