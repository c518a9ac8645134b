/*
 * Maps an element with a "type" attribute and "f", "nf" and "lvl" children onto an object, and
 * writes the same shape back out. An instance is filled either by the XmlReader constructor or by
 * the no-argument constructor followed by setType, addFormula, setFormula and addLevel. writeTo
 * emits the type, then the formula, then the number format, then each level in list order, with
 * every child under the "cx" prefix. Both constructors create the levels list before anything
 * else, so it is never null when read or written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataDimension extends ElementReader {
    /**
     * Holds the code produced by DataDimensionType.parse and consumed by DataDimensionType.format;
     * initLevels resets it to 0 when no "type" attribute is present.
     */
    private int type;
    private com.aspose.slides.internal.odf.BarDirectionXml formula;
    private com.aspose.slides.internal.odf.BarDirectionXml numberFormat;
    private List<com.aspose.slides.internal.odf.DataPointCollection> levels;
    /**
     * One shared index serves two lookups: entry 0 is matched against attribute names and entries
     * 1 to 3 against child element names.
     */
    private static final NameIndex childNames = new NameIndex("type", "f", "nf", "lvl");

    public DataDimension(XmlReader reader) {
        this.initLevels();
        this.readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only "type" is claimed here; any other attribute name falls to the default
                // branch and returns false.
                switch (DataDimension.childNames.indexOf(name)) {
                    case 0:
                        DataDimension.this.type = DataDimensionType.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        this.readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // A repeated "f" or "nf" child replaces the earlier object, while every "lvl"
                // child is appended, so levels keep the order in which they appear in the
                // document.
                switch (DataDimension.childNames.indexOf(reader.getName())) {
                    case 1:
                        DataDimension.this.formula = new BarDirectionXml(reader);
                        break;
                    case 2:
                        DataDimension.this.numberFormat = new BarDirectionXml(reader);
                        break;
                    case 3:
                        DataPointCollection level = new DataPointCollection(reader);
                        DataDimension.this.levels.addItem(level);
                        break;
                    default:
                        // Child names outside the index are reported as unhandled by returning
                        // false.
                        return false;
                }

                return true;
            }
        });
    }

    public DataDimension() {
        this.initLevels();
    }

    /**
     * Both constructors call this first so that levels exists before the reading handler or
     * addLevel appends to it.
     */
    private void initLevels() {
        this.type = 0;
        this.levels = new List();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Starts the element that the closing writeEndElement call ends, so every attribute and
        // child below lands inside it.
        writer.writeAttribute(prefix, localName, null);
        // The type is written unconditionally, including the default code 0.
        writer.writeUriAttribute("type", DataDimensionType.format(this.type));
        if (this.formula != null) {
            this.formula.writeTo("cx", writer, "f");
        }

        if (this.numberFormat != null) {
            this.numberFormat.writeTo("cx", writer, "nf");
        }

        // The iterator is disposed in the finally block when it implements IDisposable, even if a
        // level's writeTo throws.
        Iterator iterator = this.levels.iterator();

        try {
            while (iterator.hasNext()) {
                DataPointCollection level = (DataPointCollection) iterator.next();
                level.writeTo("cx", writer, "lvl");
            }
        } finally {
            if (ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Allows only one formula: a second call throws, whereas setFormula replaces or clears the
     * value without any check.
     */
    public final com.aspose.slides.internal.odf.BarDirectionXml addFormula() {
        if (this.formula != null) {
            throw new Exception("Only one <f> element can be added.");
        } else {
            this.formula = new BarDirectionXml();
            return this.formula;
        }
    }

    public final void setFormula(BarDirectionXml formula) {
        this.formula = formula;
    }

    public final com.aspose.slides.internal.odf.DataPointCollection addLevel() {
        DataPointCollection level = new DataPointCollection();
        this.levels.addItem(level);
        return level;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final com.aspose.slides.internal.odf.BarDirectionXml getFormula() {
        return this.formula;
    }

    /**
     * Returns the levels in the order they were read or added.
     */
    public final com.aspose.slides.internal.odf.DataPointCollection[] getLevels() {
        return this.levels.toArray(new com.aspose.slides.internal.odf.DataPointCollection[0]);
    }
}
