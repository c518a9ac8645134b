/*
 * Holds the rows of a sheet. The reading constructor turns every "row" child into a Row, in
 * document order, and reports other children unhandled. writeTo writes the rows back in the same
 * order with the "ssml" prefix, and addNewRow appends an empty row to build data without a reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SheetData extends ElementReader {
  private List<Row> rows;
  private static final NameIndex rowElementName = new NameIndex("row");

  public SheetData(final XmlReader reader) {
    initialize();
    readChildren(reader, new ChildHandler2() {
      @Override
      public boolean handle(XmlReader childReader) {
        // The index holds one name, so only "row" gives 0.
        switch (SheetData.rowElementName.indexOf(reader.getLocalName())) {
          case 0:
            Row row = new Row(reader);
            SheetData.this.rows.addItem(row);
            return true;

          default:
            return false;
        }
      }
    });
  }

  public SheetData() {
    initialize();
  }

  private void initialize() {
    // rows must exist before readChildren starts appending to it.
    rows = new List();
  }

  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
    writer.writeAttribute(prefix, localName, (String) null);
    Iterator iterator = rows.iterator();

    try {
      while (iterator.hasNext()) {
        Row row = (Row) iterator.next();
        row.writeTo("ssml", writer, "row");
      }
    }
    finally {
      if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }

    }

    writer.writeEndElement();
  }

  /**
   * A new Row starts with an unset index and NaN height; the caller sets the index through
   * setRowIndex.
   */
  public final Row addNewRow() {
    Row row = new Row();
    rows.addItem(row);
    return row;
  }

  public final Row[] getRows() {
    // Rows come back as an array in list order.
    return this.rows.toArray(new Row[0]);
  }
}
