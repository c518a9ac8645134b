package com.aspose.opentype;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Comparator;
import java.util.TreeMap;

/// <summary>
/// This class implements common functionality for tables that store glyph indices
/// </summary>
public abstract class IndexedTable extends OpenTypeTable {
    /// <summary>
    /// Class comparer for ValueBase instances
    /// </summary>
    protected static class GlyphIdComparator implements Comparator {
        /// <summary>
        /// Name of table this comparer used for.
        /// Needed for exception filtering.
        /// </summary>
        private String tableName;

        /// <summary>
        /// Constructor of glyphId comparer
        /// </summary>
        /// <param name="tableName">Name of table this comparer used for.</param>
        public GlyphIdComparator(String tableName) {
            this.tableName = tableName;
        }

        /// <summary>
        /// Compares two IntValue instances
        /// </summary>
        /// <param name="x">Left operand</param>
        /// <param name="y">Right operand</param>
        /// <returns>Returns a value less than zero if x is less than y,
        /// zero if x is equal to y and a value greater than zero if x is greater than y</returns>
        public int compareGlyphIds(ValueBase x, ValueBase y) {
            if (x instanceof IntValue && y instanceof IntValue) {
                IntValue l = (IntValue) x;
                IntValue r = (IntValue) y;

                return Int32Converter.compare(l.getValue(), r.getValue());
            } else
                throw new ArgumentException(StringHelper.format("Incorrect GlyphID instance in {0} list!", tableName));
        }


        @Override
        public int compare(Object X, Object Y) {
            return this.compareGlyphIds((ValueBase) X, (ValueBase) Y);
        }
    }

    /// <summary>
    /// A TreeMap used as the internal storage for the table's glyph information
    /// </summary>
    protected TreeMap<ValueBase, Integer> glyphIndices;

    /// <summary>
    /// Gets the format number of the index subtable
    /// </summary>
    protected int format;

    /// <summary>
    /// Creates the glyph map and turns the lenient mode off
    /// </summary>
    private void initMap() {
        glyphIndices = new TreeMap<>(new GlyphIdComparator(getTableName()));
        setLenient(false);
    }

    /// <summary>
    /// The lenient mode for handling exceptions. If lenient mode isn't set,
    /// an exception will be thrown when a glyph cannot be stored
    /// </summary>
    private boolean lenient = false;

    boolean isLenient() {
        return lenient;
    }

    void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    /// <summary>
    /// Gets the table name
    /// </summary>
    protected abstract String getTableName();

    /// <summary>
    /// Inserts a glyph and its associated index into a glyphIndices
    /// </summary>
    /// <param name="gid">Glyph identifier</param>
    /// <param name="glyphIndex">Glyph index</param>
    protected void putGlyph(ValueBase gid, int glyphIndex) {
        try {
            if (glyphIndices.containsKey(gid))
                throw new ArgumentException(StringHelper.format("Duplicate GlyphID in {0} list!", getTableName()));
            glyphIndices.put(gid, glyphIndex);
        }
        catch (ArgumentException ex) {
            if (!isLenient()) {
                throw new DuplicateGlyphException(gid, getTableName(), ex);
            }
        }
    }

    /// <summary>
    /// Retrieves the index associated with a glyph
    /// </summary>
    /// <param name="gid">Glyph identifier</param>
    /// <returns>Returns the glyph index, or -1 if the glyph is absent</returns>
    protected int getIndex(ValueBase gid) {
        Integer idx = glyphIndices.get(gid);

        if (idx == null)
            return -1;

        return idx.intValue();
    }

    /// <summary>
    /// Constructor for index table
    /// </summary>
    /// <param name="offset">Offset of this table</param>
    /// <param name="parentOffset">Second offset value passed to the base table</param>
    IndexedTable(long offset, long parentOffset) {
        super(offset, parentOffset);
        initMap();
    }

    /// <summary>
    /// Constructor for index table
    /// </summary>
    /// <param name="dataOffset">Offset of this table</param>
    IndexedTable(long dataOffset) {
        super(dataOffset);
        initMap();
    }

    /// <summary>
    /// Read information from font stream
    /// </summary>
    /// <param name="reader">Instance of font file reading class</param>
    /// <param name="parentType">Class of table which called us</param>
    @Override
    void read(BinaryReader reader, Class<? extends Object> parentType) {
        reader.seek(TypeConverter.fromLong(offset, 10));

        format = TypeConverter.toInt(reader.readUInt16Value(), 8);

        if (format == 1) {
            if (format1Reader != null) {
                format1Reader.read(reader);
            }
        } else if (format == 2) {
            if (format2Reader != null) {
                format2Reader.read(reader);
            }
        } else {
            throw new FormatException(StringHelper.format("Incorrect format number({0}) for table of type {1}", TypeConverter.box(Integer.valueOf(format)), getTableName()));
        }
    }

    abstract static class Format1Reader extends MulticastDelegate {
        public final AsyncResult schedule(BinaryReader reader, StreamContext stream, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, callback) {
                @Override
                public void invoke() {
                    Format1Reader.this.read(reader);
                }
            });
        }

        public final void waitFor(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

        public abstract void read(BinaryReader reader);
    }

    private Format1Reader format1Reader;

    Format1Reader getFormat1Reader() {
        return format1Reader;
    }

    void setFormat1Reader(Format1Reader format1Reader) {
        this.format1Reader = format1Reader;
    }

    abstract static class Format2Reader extends MulticastDelegate {
        public final AsyncResult schedule(BinaryReader reader, StreamContext stream, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, callback) {
                @Override
                public void invoke() {
                    Format2Reader.this.read(reader);
                }
            });
        }

        public final void waitFor(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

        public abstract void read(BinaryReader reader);
    }

    private Format2Reader format2Reader;

    Format2Reader getFormat2Reader() {
        return format2Reader;
    }

    void setFormat2Reader(Format2Reader format2Reader) {
        this.format2Reader = format2Reader;
    }

}
