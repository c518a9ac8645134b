/*
 * Keeps selection state for a sheet view: the pane, active cell, active cell id and selected
 * range, read from attributes with children skipped. writeTo omits each value that equals its
 * default (top-left pane, id 0, range "A1"), so a newly built view writes an element with no
 * attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SheetView extends ElementReader {
  private int pane;
  private String activeCell;
  private long activeCellId;
  private String sqref;
  /**
   * Computed once through PaneStateConverter.parse, so the default and parsed values share one int
   * code.
   */
  public static final int topLeftPane = PaneStateConverter.parse("topLeft");
  private static final NameIndex attributeNames
          = new NameIndex("pane", "activeCell", "activeCellId", "sqref");

  public SheetView(final XmlReader reader) {
    initialize();
    readAttributes(reader, new AttributeHandler() {
      @Override
      public boolean handle(String localName, String value) {
        switch (SheetView.attributeNames.indexOf(localName)) {
          case 0:
            pane = PaneStateConverter.parse(value);
            return true;

          case 1:
            activeCell = value;
            return true;

          case 2:
            activeCellId = ElementReader.parseUnsignedInt(value);
            return true;

          case 3:
            // Any range read here replaces the "A1" default.
            sqref = value;
            return true;

          default:
            return false;
        }
      }
    });

    skipChildren(reader);
  }

  public SheetView() {
    initialize();
  }

  private void initialize() {
    pane = topLeftPane;
    activeCellId = 0L;
    // "A1" is the default range and is written only when it has been changed.
    sqref = "A1";
  }

  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
    writer.writeAttribute(prefix, localName, (String) null);
    if (pane != topLeftPane) {
      writer.writeUriAttribute("pane", PaneStateConverter.format(pane));
    }

    if (activeCell != null) {
      writer.writeUriAttribute("activeCell", activeCell);
    }

    // activeCellId 2 writes activeCellId="2"; 0 writes nothing.
    if ((activeCellId & 4294967295L) != 0L) {
      writer.writeUriAttribute("activeCellId", NumberParser.formatUInt32(activeCellId));
    }

    // equals compares the text, so a read-in "A1" is also omitted.
    if (!"A1".equals(sqref)) {
      writer.writeUriAttribute("sqref", sqref);
    }

    writer.writeEndElement();
  }
}
