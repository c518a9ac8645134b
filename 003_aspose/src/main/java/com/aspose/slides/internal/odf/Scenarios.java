/*
 * Holds a set of scenarios: current and show indices, an sqref range, and the Scenario children in
 * reading order. writeTo writes the indices only when set and sqref only when present. It then
 * writes each scenario through the scenario's own writeTo and closes the element last.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Scenarios extends ElementReader {
  /**
   * current and show are unsigned 32-bit values held in longs; 4294967295 means unset.
   */
  private long current;
  private long show;
  private String sqref;
  private List<Scenario> scenarios;
  private static final NameIndex attributeNames
          = new NameIndex("current", "show", "sqref", "scenario");

  public Scenarios(final XmlReader reader) {
    initialize();
    readAttributes(reader, new AttributeHandler() {
      @Override
      public boolean handle(String localName, String value) {
        switch (Scenarios.attributeNames.indexOf(localName)) {
          case 0:
            current = ElementReader.parseUnsignedInt(value);
            return true;

          case 1:
            show = ElementReader.parseUnsignedInt(value);
            return true;

          case 2:
            sqref = value;
            return true;

          default:
            return false;
        }
      }
    });

    readChildren(reader, new ChildHandler2() {
      @Override
      public boolean handle(XmlReader childReader) {
        // Index 3 is the "scenario" element; the Scenario constructor reads that child's
        // attributes and entries.
        switch (Scenarios.attributeNames.indexOf(reader.getLocalName())) {
          case 3:
            Scenario scenario = new Scenario(reader);
            Scenarios.this.scenarios.addItem(scenario);
            return true;

          default:
            return false;
        }
      }
    });
  }

  public Scenarios() {
    initialize();
  }

  private void initialize() {
    // Both indices start unset, so a new set writes neither.
    current = 4294967295L;
    show = 4294967295L;
    scenarios = new List();
  }

  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
    writer.writeAttribute(prefix, localName, (String) null);
    // Only the sentinel is omitted. current 0 masks to 0, which differs from 4294967295, so
    // current="0" is written, unlike Row's style index, where 0 is skipped.
    if ((current & 4294967295L) != 4294967295L) {
      writer.writeUriAttribute("current", NumberParser.formatUInt32(current));
    }

    if ((show & 4294967295L) != 4294967295L) {
      writer.writeUriAttribute("show", NumberParser.formatUInt32(show));
    }

    if (sqref != null) {
      writer.writeUriAttribute("sqref", sqref);
    }

    Iterator iterator = scenarios.iterator();

    try {
      while (iterator.hasNext()) {
        Scenario scenario = (Scenario) iterator.next();
        // Scenarios are written in list order, each named "scenario" with prefix "ssml".
        scenario.writeTo("ssml", writer, "scenario");
      }
    }
    finally {
      if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }

    }

    writer.writeEndElement();
  }
}
