/*
 * Models one spreadsheet row. The reading constructor maps the row's attributes into fields, then
 * collects its cell children and an optional extension list. writeTo writes the element back and
 * emits each attribute only when it differs from the default set by initialize. One NameIndex
 * serves both passes: indices 0 to 11 are attribute names, and 12 and 13 are child element names.
 * Cells keep document order and are written after all attributes, followed by the extension list;
 * addNewCell and the setters build rows without a reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Row extends ElementReader {
  /**
   * Holds an unsigned 32-bit value in a long, so large row numbers never turn negative.
   */
  private long rowIndex;
  private String columnSpans;
  private long styleIndex;
  private boolean customFormat;
  /**
   * NaN means no height was given; writeTo then omits "ht".
   */
  private double height;
  private boolean hidden;
  private boolean customHeight;
  private byte outlineLevel;
  private boolean collapsed;
  private boolean thickTop;
  private boolean thickBottom;
  private boolean ph;
  private List<Cell> cells;
  private ExtensionList2 extensionList;

  /**
   * The attribute handler only has cases up to 11, so an attribute called "c" or "extLst" falls to
   * default and is reported unhandled; the child handler only accepts 12 and 13.
   */
  private static final NameIndex cellAttributeNames
          = new NameIndex("r", "spans", "s", "customFormat", "ht", "hidden", "customHeight"
          , "outlineLevel", "collapsed", "thickTop", "thickBot", "ph", "c", "extLst");

  public Row(final XmlReader reader) {
    // initialize must run first because the child handler appends to cells, which it creates.
    initialize();
    readAttributes(reader, new AttributeHandler() {
      @Override
      public boolean handle(String localName, String value) {
        switch (Row.cellAttributeNames.indexOf(localName)) {
          case 0:
            // parseUnsignedInt returns a long, so values above Integer.MAX_VALUE fit without a
            // sign change.
            rowIndex = ElementReader.parseUnsignedInt(value);
            return true;

          case 1:
            columnSpans = value;
            return true;

          case 2:
            styleIndex = ElementReader.parseUnsignedInt(value);
            return true;

          case 3:
            customFormat = NumberParser.parseBoolean(value);
            return true;

          case 4:
            // The parsed number replaces the NaN default, which makes writeTo emit "ht".
            height = parseDouble(value);
            return true;

          case 5:
            hidden = NumberParser.parseBoolean(value);
            return true;

          case 6:
            customHeight = NumberParser.parseBoolean(value);
            return true;

          case 7:
            outlineLevel = NumberParser.parseByte(value);
            return true;

          case 8:
            collapsed = NumberParser.parseBoolean(value);
            return true;

          case 9:
            thickTop = NumberParser.parseBoolean(value);
            return true;

          case 10:
            thickBottom = NumberParser.parseBoolean(value);
            return true;

          case 11:
            ph = NumberParser.parseBoolean(value);
            return true;

          default:
            return false;
        }
      }
    });

    readChildren(reader, new ChildHandler2() {
      @Override
      public boolean handle(XmlReader childReader) {
        // Child names are looked up in the same index as attributes, so only the last two entries
        // match here.
        switch (Row.cellAttributeNames.indexOf(reader.getLocalName())) {
          case 12:
            // The Cell constructor reads this child element from the reader, and cells are
            // appended in the order they appear.
            Cell cell = new Cell(reader);
            Row.this.cells.addItem(cell);
            break;

          case 13:
            Row.this.extensionList = new ExtensionList2(reader);
            break;

          default:
            return false;
        }

        return true;
      }
    });
  }

  public Row() {
    initialize();
  }

  private void initialize() {
    // 4294967295 marks an unset row index
    rowIndex = 4294967295L;
    styleIndex = 0L;
    customFormat = false;
    height = Double.NaN;
    hidden = false;
    customHeight = false;
    outlineLevel = 0;
    collapsed = false;
    thickTop = false;
    thickBottom = false;
    ph = false;
    cells = new List();
  }

  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
    writer.writeAttribute(prefix, localName, (String) null);
    // Masking keeps the low 32 bits. rowIndex 5 gives 5 and writes r="5", while the default gives
    // 4294967295 and writes nothing.
    if ((rowIndex & 4294967295L) != 4294967295L) {
      writer.writeUriAttribute("r", NumberParser.formatUInt32(rowIndex));
    }

    if (columnSpans != null) {
      writer.writeUriAttribute("spans", columnSpans);
    }

    // Style index 0 is the default, so it is omitted; for example, s=3 is written as "3".
    if ((styleIndex & 4294967295L) != 0L) {
      writer.writeUriAttribute("s", NumberParser.formatUInt32(styleIndex));
    }

    if (customFormat) {
      writer.writeUriAttribute("customFormat", customFormat ? "1" : "0");
    }

    // NaN is the unset marker, and NaN never compares equal to itself, so the test needs isNaN
    // rather than !=.
    if (!FloatUtil.isNaN(height)) {
      writer.writeUriAttribute("ht", NumberParser.formatDouble(height));
    }

    if (hidden) {
      writer.writeUriAttribute("hidden", hidden ? "1" : "0");
    }

    if (customHeight) {
      writer.writeUriAttribute("customHeight", customHeight ? "1" : "0");
    }

    // The mask and cast leave the byte unchanged, so this is a plain non-zero test; level 0 writes
    // nothing.
    if (((byte) (outlineLevel & 255)) != 0) {
      writer.writeUriAttribute("outlineLevel", NumberParser.formatByte(outlineLevel));
    }

    if (collapsed) {
      writer.writeUriAttribute("collapsed", collapsed ? "1" : "0");
    }

    if (thickTop) {
      writer.writeUriAttribute("thickTop", thickTop ? "1" : "0");
    }

    if (thickBottom) {
      writer.writeUriAttribute("thickBot", thickBottom ? "1" : "0");
    }

    if (ph) {
      writer.writeUriAttribute("ph", ph ? "1" : "0");
    }

    Iterator iterator = cells.iterator();

    try {
      while (iterator.hasNext()) {
        Cell cell = (Cell) iterator.next();
        // Cells are always written with prefix "ssml" and name "c", whatever prefix was passed for
        // the row.
        cell.writeTo("ssml", writer, "c");
      }
    }
    finally {
      // Disposal runs in finally, so it still happens if a cell's writeTo throws, and only when
      // the iterator implements IDisposable.
      if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }

    }


    if (extensionList != null) {
      extensionList.writeTo("ssml", writer, "extLst");
    }

    writer.writeEndElement();
  }

  /**
   * Appends an empty Cell at the end of the row and returns it so the caller can fill it in.
   */
  public final Cell addNewCell() {
    Cell cell = new Cell();
    cells.addItem(cell);
    return cell;
  }

  public final long getRowIndex() {
    return this.rowIndex;
  }



  public final void setRowIndex(long value) {
    this.rowIndex = value;
  }

  public final boolean isHidden() {
    return this.hidden;
  }



  public final void setHidden(boolean value) {
    this.hidden = value;
  }

  public final Cell[] getCells() {
    // Returns the cells as an array in their current order.
    return this.cells.toArray(new Cell[0]);
  }

}
