/*
 * Holds one boolean flag read from an element's attribute and writes it back. The reading
 * constructor takes the flag from the attribute list and skips any children. writeTo opens the
 * element, writes the flag only when it is true, then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CalcProperties extends ElementReader {
  private boolean fullCalcOnLoad;
  private static final NameIndex attributeNames = new NameIndex("fullCalcOnLoad");

  public CalcProperties(final XmlReader reader) {
    initialize();
    readAttributes(reader, new AttributeHandler() {
      @Override
      public boolean handle(String localName, String value) {
        switch (CalcProperties.attributeNames.indexOf(localName)) {
          case 0:
            // NumberParser.parseBoolean decides which text counts as true; if the attribute is
            // absent, the false set by initialize stays.
            fullCalcOnLoad = NumberParser.parseBoolean(value);
            return true;

          default:
            return false;
        }
      }
    });

    skipChildren(reader);
  }

  public CalcProperties() {
    initialize();
  }

  private void initialize() {
    fullCalcOnLoad = false;
  }

  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
    writer.writeAttribute(prefix, localName, (String) null);
    // Inside this guard the ternary always gives "1"; a false flag is left out, so it reads back
    // as the default false.
    if (fullCalcOnLoad) {
      writer.writeUriAttribute("fullCalcOnLoad", fullCalcOnLoad ? "1" : "0");
    }

    writer.writeEndElement();
  }
}
