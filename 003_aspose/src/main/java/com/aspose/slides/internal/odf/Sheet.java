/*
 * Describes one sheet entry: a name, numeric id, visibility state and relationship id read from
 * attributes, with children skipped. writeTo always writes name, sheetId and r:id, and writes
 * state only when it differs from the visible state. It also declares the relationships namespace
 * under "r" when the writer has no binding for it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Sheet extends ElementReader {
  private String name;
  private long sheetId;
  private int state;
  private String relationId;
  /**
   * Computed once through SheetState.parse, so comparisons use the same int code that parse
   * returns for input.
   */
  public static final int visibleState = SheetState.parse("visible");
  private static final NameIndex attributeNames
          = new NameIndex("name", "sheetId", "state", "r:id");

  public Sheet(final XmlReader reader) {
    initialize();
    readAttributes(reader, new AttributeHandler() {
      @Override
      public boolean handle(String localName, String value) {
        switch (Sheet.attributeNames.indexOf(localName)) {
          case 0:
            name = value;
            return true;

          case 1:
            sheetId = ElementReader.parseUnsignedInt(value);
            return true;

          case 2:
            // Without a state attribute the sheet keeps the visible default.
            state = SheetState.parse(value);
            return true;

          case 3:
            relationId = value;
            return true;

          default:
            return false;
        }
      }
    });

    skipChildren(reader);
  }

  public Sheet() {
    initialize();
  }

  private void initialize() {
    // Only state has a default; name and relationId start null and sheetId starts at 0.
    state = visibleState;
  }

  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
    writer.writeAttribute(prefix, localName, (String) null);
    writer.writeUriAttribute("name", name);
    // sheetId is always written; a value of 7 becomes "7".
    writer.writeUriAttribute("sheetId", NumberParser.formatUInt32(sheetId));
    // A visible sheet writes no state attribute, so it reads back as visible.
    if (state != visibleState) {
      writer.writeUriAttribute("state", SheetState.format(state));
    }

    // The declaration goes on this element before r:id, so the prefix is bound when the attribute
    // is written.
    if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
      writer.writeQualifiedAttribute("xmlns", "r", (String) null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
    }

    writer.writeUriAttribute("r:id", relationId);
    writer.writeEndElement();
  }

  public final String getName() {
    return this.name;
  }



  public final void setName(String value) {
    this.name = value;
  }

  public final long getSheetId() {
    return this.sheetId;
  }



  public final void setSheetId(long value) {
    this.sheetId = value;
  }

  public final String getRelationId() {
    return this.relationId;
  }



  public final void setRelationId(String value) {
    this.relationId = value;
  }

}
