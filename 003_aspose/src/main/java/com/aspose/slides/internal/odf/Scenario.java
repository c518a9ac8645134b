/*
 * Reads and writes one scenario. Its attributes are a name, locked and hidden flags, a count, and
 * user and comment text; each "inputCells" child becomes a RevisionEntry. Attributes that have
 * defaults are written only when changed, and the child entries follow in reading order. Index 6
 * of the shared NameIndex names the child element, not an attribute, so the attribute handler
 * never matches it.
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

public class Scenario extends ElementReader {
  private String name;
  private boolean locked;
  private boolean hidden;
  /**
   * Unsigned 32-bit count held in a long; 4294967295 marks it as unset.
   */
  private long count;
  private String user;
  private String comment;
  private List<RevisionEntry> inputCells;
  private static final NameIndex attributeNames
          = new NameIndex("name", "locked", "hidden", "count", "user", "comment", "inputCells");

  public Scenario(final XmlReader reader) {
    initialize();
    readAttributes(reader, new AttributeHandler() {
      @Override
      public boolean handle(String localName, String value) {
        switch (Scenario.attributeNames.indexOf(localName)) {
          case 0:
            name = value;
            return true;

          case 1:
            locked = NumberParser.parseBoolean(value);
            return true;

          case 2:
            hidden = NumberParser.parseBoolean(value);
            return true;

          case 3:
            // A value such as "4" replaces the unset default, so writeTo will emit count="4".
            count = ElementReader.parseUnsignedInt(value);
            return true;

          case 4:
            user = value;
            return true;

          case 5:
            comment = value;
            return true;

          default:
            return false;
        }
      }
    });

    readChildren(reader, new ChildHandler2() {
      @Override
      public boolean handle(XmlReader childReader) {
        switch (Scenario.attributeNames.indexOf(reader.getLocalName())) {
          case 6:
            // Each inputCells child is read whole by RevisionEntry and appended in document order.
            RevisionEntry revisionEntry = new RevisionEntry(reader);
            Scenario.this.inputCells.addItem(revisionEntry);
            return true;

          default:
            return false;
        }
      }
    });
  }

  public Scenario() {
    initialize();
  }

  private void initialize() {
    locked = false;
    hidden = false;
    // With the largest 32-bit unsigned value as default, a scenario without a count writes no
    // count attribute.
    count = 4294967295L;
    inputCells = new List();
  }

  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
    writer.writeAttribute(prefix, localName, (String) null);
    // name is written unconditionally; the no-argument constructor leaves it null.
    writer.writeUriAttribute("name", name);
    if (locked) {
      writer.writeUriAttribute("locked", locked ? "1" : "0");
    }

    if (hidden) {
      writer.writeUriAttribute("hidden", hidden ? "1" : "0");
    }

    // Only the sentinel is skipped, so count 0 gives 0 after masking and writes count="0".
    if ((count & 4294967295L) != 4294967295L) {
      writer.writeUriAttribute("count", NumberParser.formatUInt32(count));
    }

    // user and comment have no default text; null means absent, and then the attribute is omitted.
    if (user != null) {
      writer.writeUriAttribute("user", user);
    }

    if (comment != null) {
      writer.writeUriAttribute("comment", comment);
    }

    Iterator iterator = inputCells.iterator();

    try {
      while (iterator.hasNext()) {
        RevisionEntry revisionEntry = (RevisionEntry) iterator.next();
        // Every entry is written with prefix "ssml" and element name "inputCells".
        revisionEntry.writeTo("ssml", writer, "inputCells");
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
