/*
 * Models a Type 1 font as one Shape plus a set of data records. The shape supplies the font name,
 * which getName and getCharMap report, so setShape must be called before either. addEntry files
 * every record by id and, for an IndexedRecord, also by index. Package code such as Type1Node
 * reads these tables and the shape's bytes directly. A record with a repeated id or index replaces
 * the earlier one in that table.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Hashtable;

/// <summary>
/// Represents Type 1 font data.
/// </summary>
public class Type1Font extends Font2
{
    /**
     * Maps index to IndexedRecord; only addEntry fills it, and only for records of that subclass.
     */
    private Hashtable entriesByIndex;
    /**
     * Maps id to a record of any subclass, with one entry per id.
     */
    private Hashtable entriesById;
    /**
     * Set only through setShape; null until then.
     */
    private Shape shape;

    /// <summary>
    /// The data records.
    /// </summary>
    public abstract static class DataRecord
    {
        private byte[] data;

        public byte[] getData()
        {
            return data;
        }

        public void setData(byte[] value)
        {
            data = value;
        }

        private int id;

        public int getId()
        {
            return id;
        }

        public void setId(int value)
        {
            id = value;
        }


        /**
         * Keeps the given array itself, not a copy, so later changes to it show through getData.
         */
        public DataRecord(int id, byte[] data)
        {
            this.data = data;
            this.id = id;
        }
    }

    /// <summary>
    /// The indexed data record.
    /// </summary>
    public static class IndexedRecord extends DataRecord
    {
        /**
         * The key under which addEntry also files the record in entriesByIndex; Type1Node looks up
         * glyph data by it.
         */
        private int index;

        public int getIndex()
        {
            return index;
        }

        public void setIndex(int value)
        {
            index = value;
        }

        private short flags;

        public short getFlags()
        {
            return flags;
        }

        public void setFlags(short value)
        {
            flags = value;
        }

        public IndexedRecord(int id, int index, byte[] data, short flags)
        {
            super(id, data);
            this.index = index;
            this.flags = flags;
        }
    }

    /// <summary>
    /// Represents metric record in font.
    /// </summary>
    public static class MetricRecord extends DataRecord
    {
        private short metric1;

        public short getMetric1()
        {
            return metric1;
        }

        public void setMetric1(short value)
        {
            metric1 = value;
        }

        private short metric2;

        public short getMetric2()
        {
            return metric2;
        }

        public void setMetric2(short value)
        {
            metric2 = value;
        }

        private short metric3;

        public short getMetric3()
        {
            return metric3;
        }

        public void setMetric3(short value)
        {
            metric3 = value;
        }

        private short metric4;

        public short getMetric4()
        {
            return metric4;
        }

        public void setMetric4(short value)
        {
            metric4 = value;
        }

        private short metric5;

        public short getMetric5()
        {
            return metric5;
        }

        public void setMetric5(short value)
        {
            metric5 = value;
        }

        private short metric6;

        public short getMetric6()
        {
            return metric6;
        }

        public void setMetric6(short value)
        {
            metric6 = value;
        }

        private short metric7;

        public short getMetric7()
        {
            return metric7;
        }

        public void setMetric7(short value)
        {
            metric7 = value;
        }


        /**
         * The seven metrics are stored in argument order, m1 as metric1 through m7 as metric7.
         */
        public MetricRecord(int id, short m1, short m2, short m3, short m4, short m5, short m6, short m7, byte[] data)
        {
            super(id, data);
            this.metric1 = m1;
            this.metric2 = m2;
            this.metric3 = m3;
            this.metric4 = m4;
            this.metric5 = m5;
            this.metric6 = m6;
            this.metric7 = m7;
        }
    }

    /// <summary>
    /// Represents single shape data in font.
    /// </summary>
    public abstract static class Shape
    {
        private String name;

        public String getName()
        {
            return name;
        }

        public void setName(String value)
        {
            name = value;
        }

        private float first;

        public float getFirst()
        {
            return first;
        }

        public void setFirst(float value)
        {
            first = value;
        }

        private float second;

        public float getSecond()
        {
            return second;
        }

        public void setSecond(float value)
        {
            second = value;
        }

        private float third;

        public float getThird()
        {
            return third;
        }

        public void setThird(float value)
        {
            third = value;
        }

        private float fourth;

        public float getFourth()
        {
            return fourth;
        }

        public void setFourth(float value)
        {
            fourth = value;
        }


        /**
         * Assigns second after third and fourth; the order has no effect, since each argument goes
         * to its own field.
         */
        public Shape(String name, float first, float second, float third, float fourth)
        {
            this.name = name;
            this.first = first;
            this.third = third;
            this.fourth = fourth;
            this.second = second;
        }
    }

    /// <summary>
    /// Represents shape with two integer values.
    /// </summary>
    public static class ShapeWithInts extends Shape
    {
        private int intValue1;

        public int getIntValue1()
        {
            return intValue1;
        }

        public void setIntValue1(int value)
        {
            intValue1 = value;
        }

        private int intValue2;

        public int getIntValue2()
        {
            return intValue2;
        }

        public void setIntValue2(int value)
        {
            intValue2 = value;
        }

        /**
         * The short arguments widen to int, so a = -1 is kept as -1.
         */
        public ShapeWithInts(String name, float first, float second, float third, float fourth, short a, short b)
        {
            super(name, first, second, third, fourth);
            intValue1 = a;
            intValue2 = b;
        }
    }

    /// <summary>
    /// Represents shape with extra bytes and a flag.
    /// </summary>
    public static class ShapeWithBytes extends Shape
    {
        /**
         * Type1Node wraps this array in a ByteArrayStream and serves it as the glyph set.
         */
        private byte[] bytes;

        byte[] getBytes()
        {
            return bytes;
        }

        void setBytes(byte[] value)
        {
            bytes = value;
        }

        private boolean flag;

        public boolean isFlag()
        {
            return flag;
        }

        public void setFlag(boolean value)
        {
            flag = value;
        }

        /**
         * The flag comes first in the parameter list, ahead of the name and the four floats.
         */
        public ShapeWithBytes(boolean f, String name, float first, float second, float third, float fourth, byte[] data)
        {
            super(name, first, second, third, fourth);
            flag = f;
            bytes = data;
        }
    }

    /**
     * Creates Type1Font
     */
    public Type1Font()
    {
        // The two lookup tables start empty, and no shape is set.
        super(0, (FontSource)null);
        entriesByIndex = new Hashtable();
        entriesById = new Hashtable();
    }

    @Override
    public String getName()
    {
        // Throws NullPointerException when no shape has been set, since getShape then returns
        // null.
        return getShape().getName();
    }

    @Override
    public CharMap getCharMap()
    {
        // Builds a new map on each call, holding the shape name under ENGLISH_AMERICAN, so its
        // preferred name equals getName().
        return new CharMap(getName());
    }

    public void setShape(Shape shape)
    {
        this.shape = shape;
    }

    public void addEntry(DataRecord entry)
    {
        // set_Item overwrites, so adding two records with id 5 keeps only the second in
        // entriesById.
        entriesById.set_Item(entry.getId(), entry);
        if (entry instanceof IndexedRecord)
        {
            // Two records with ids 1 and 2 but the same index both stay in entriesById, while
            // entriesByIndex holds only the later one.
            entriesByIndex.set_Item(((IndexedRecord)entry).getIndex(), entry);
        }
    }

    /**
     * Returns the live table, not a copy; Type1Node keeps this reference.
     */
    Hashtable getEntriesByIndex()
    {
        return entriesByIndex;
    }

    Hashtable getEntriesById()
    {
        return entriesById;
    }

    Shape getShape()
    {
        return shape;
    }
}
