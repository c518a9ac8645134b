/*
 * Models one pivot field element of a spreadsheet pivot table: a field index, item type, axis,
 * position, an offset string and several flags, plus at most one references child and one extLst
 * child. readElement reads the attributes through parseAttributes first, then walks the child
 * nodes, giving each known child to its own reader-based constructor and skipping the rest. reset
 * loads the DEFAULT_ constants, and writeElement writes only the attributes that differ from them,
 * so default values stay implicit in the output. The callbacks from initCallbacks let outside code
 * either create a child in place or replace it, and three nested delegate types run a PivotField
 * call through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.ItemType;

/**
 * A spreadsheet element with pivot field attributes and optional
 * <b>references</b> and <b>extLst</b> child elements.
 */

public class PivotField extends ElementBase2 
{
    /**
     * Pivot field index.

     */
    private int fieldIndex;

    /**
     * Pivot field type.

     * @see PivotFieldType
     */
    private int type;

    /**
     * Data only flag.

     */
    private boolean dataOnly;

    /**
     * 1 if label only.

     */
    private boolean labelOnly;

    /**
     * 1 if fully summed row.

     */
    private boolean grandRow;

    /**
     * 1 if fully summed column.

     */
    private boolean grandCol;

    /**
     * Cache index flag.

     */
    private boolean cacheIndex;

    /**
     * Outline mode.

     */
    private boolean outline;

    /**
     * Offset, kept as text.

     */
    private String offset;

    /**
     * Collapsed levels are subtotals.

     */
    private boolean collapsedLevelsAreSubtotals;

    /**
     * Axis of field.

     */
    private int axis;

    /**
     * Field position.

     */
    private long fieldPosition;
    /**
     * Optional child elements; null means the child is absent, and writeElement then leaves it
     * out.
     */
    private PivotAreaReferences references;
    private ExtensionList5 extLst;
    /**
     * Delegates built by initCallbacks and exposed through the getters below; each one routes to
     * createReferences, setReferences, createExtLst or setExtLst on this instance.
     */
    private PivotAreaReferences.ReferencesSupplier referencesSupplier;
    private PivotAreaReferences.ReferencesProcessor referencesConsumer;
    private ExtensionList5.ExtensionFactory extLstSupplier;
    private ExtensionList5.ExtensionProcessor extLstConsumer;
    
    /**
     * Pivot field index.

     */
    public static final int DEFAULT_FIELD_INDEX = 0;

    /**
     * Pivot field type.

     * @see PivotFieldType
     */
    public static final int DEFAULT_TYPE = ItemType.parse("normal");

    /**
     * Data only flag.

     */
    public static final boolean DEFAULT_DATA_ONLY = true;

    /**
     * 1 if label only.

     */
    public static final boolean DEFAULT_LABEL_ONLY = false;

    /**
     * 1 if fully summed row.

     */
    public static final boolean DEFAULT_GRAND_ROW = false;

    /**
     * 1 if fully summed column.

     */
    public static final boolean DEFAULT_GRAND_COL = false;

    /**
     * Cache index flag.

     */
    public static final boolean DEFAULT_CACHE_INDEX = false;

    /**
     * Outline mode.

     */
    public static final boolean DEFAULT_OUTLINE = true;

    /**
     * Collapsed levels are subtotals.

     */
    public static final boolean DEFAULT_COLLAPSED_LEVELS_ARE_SUBTOTALS = false;

    /**
     * Axis of field.

     */
    public static final int DEFAULT_AXIS = 0;

    /**
     * Field position.

     */
    public static final long DEFAULT_FIELD_POSITION = 4294967295L;
    /**
     * One lookup table serves both child elements and attributes: indices 0 and 1 are the child
     * names, and 2 to 13 are the attribute names that parseAttributes switches on.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("references", "extLst", "field", "type", "dataOnly", "labelOnly", "grandRow", "grandCol", "cacheIndex", "outline", "offset", "collapsedLevelsAreSubtotals", "axis", "fieldPosition");

    /**
     * Stops at the closing tag whose name matches the opening one, so a nested element with the
     * same name can end the loop early.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is taken before attributes are visited; parseAttributes moves the reader back
        // to the element before returning.
        final String elementName = reader.getName();

        // Attributes must be read before isEmptyElement is checked, because that check needs the
        // reader on the element node.
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so the loop below would otherwise
        // look for a closing tag that never comes.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Read nodes until the end node (type 15) of this element; type 1 is an element start
        for (boolean skipping = false; (skipping && !reader.isEof() || reader.hasNext())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), elementName));)
        {
            // Cleared on each pass so that the next condition check uses hasNext again, unless the
            // default branch sets it.
            skipping = false;
            // Text, comments and other non-element nodes are not handled here; they pass through
            // the loop without any action.
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // An attribute name reaching here, or any unlisted child name, falls to the
                // default branch and is skipped with its whole subtree.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 0:
                        // A second references child replaces the first one here, without the
                        // duplicate check that createReferences applies.
                        this.references = new PivotAreaReferences(reader);
                        break;

                    case 1:
                        this.extLst = new ExtensionList5(reader);
                        break;

                    default:
                        // skip() has already moved the reader past this subtree, so the flag makes
                        // the next loop test check isEof rather than call hasNext again.
                        reader.skip();
                        skipping = true;
                        break;
                }
            }
        }
    }

    /**
     * Fills the fields from the attributes of the current element; an attribute that is missing
     * keeps whatever value the field already holds.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // A bare xmlns namespace declaration is ignored; prefixed declarations still go
            // through the lookup and are dropped when no case matches.
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            // Indices 0 and 1 are child names and have no case here, so attributes with those
            // names are ignored, as is any unknown name.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 2:
                    this.fieldIndex = XmlValues.parseInt(reader.getAttributeValue());
                    break;

                case 3:
                    this.type = ItemType.parse(reader.getAttributeValue());
                    break;

                case 4:
                    this.dataOnly = XmlValues.parseBoolean(reader.getAttributeValue());
                    break;

                case 5:
                    this.labelOnly = XmlValues.parseBoolean(reader.getAttributeValue());
                    break;

                case 6:
                    this.grandRow = XmlValues.parseBoolean(reader.getAttributeValue());
                    break;

                case 7:
                    this.grandCol = XmlValues.parseBoolean(reader.getAttributeValue());
                    break;

                case 8:
                    this.cacheIndex = XmlValues.parseBoolean(reader.getAttributeValue());
                    break;

                case 9:
                    this.outline = XmlValues.parseBoolean(reader.getAttributeValue());
                    break;

                case 10:
                    // Stored as raw text, not parsed; writeElement writes it back unchanged
                    // whenever it is non-null.
                    this.offset = reader.getAttributeValue();
                    break;

                case 11:
                    this.collapsedLevelsAreSubtotals = XmlValues.parseBoolean(reader.getAttributeValue());
                    break;

                case 12:
                    this.axis = com.aspose.slides.internal.odf.AxisType.parse(reader.getAttributeValue());
                    break;

                case 13:
                    // parseUInt32 gives a value that fits in 32 unsigned bits, which the long
                    // field can hold without a sign problem; the cast code is passed on as it
                    // stands.
                    this.fieldPosition = TypeConverter.castTo(XmlValues.parseUInt32(reader.getAttributeValue()), 11);
                    break;
            }
        }

        // Puts the reader back on the element so that readElement's isEmptyElement check and loop
        // start from the element node.
        reader.moveToElement();
    }

    /**
     * Ctor used to create instance from existing xml.
     
     * @param reader Xml reader used to initialize instance.
     */
    public PivotField(XmlReader reader) 
    {
        // Construction and reading from the reader are left to ElementBase2.
        super(reader);
    }

    /**
     * Default ctor.
     
     */
    public PivotField() 
    {
        super();
    }

    /**
     * Restores every attribute field except offset to its DEFAULT_ constant; offset and the two
     * children are not touched here.
     */
    @Override
    protected void reset()
    {
        this.fieldIndex = DEFAULT_FIELD_INDEX;
        this.type = DEFAULT_TYPE;
        this.dataOnly = DEFAULT_DATA_ONLY;
        this.labelOnly = DEFAULT_LABEL_ONLY;
        this.grandRow = DEFAULT_GRAND_ROW;
        this.grandCol = DEFAULT_GRAND_COL;
        this.cacheIndex = DEFAULT_CACHE_INDEX;
        this.outline = DEFAULT_OUTLINE;
        this.collapsedLevelsAreSubtotals = DEFAULT_COLLAPSED_LEVELS_ARE_SUBTOTALS;
        this.axis = DEFAULT_AXIS;
        // The default position equals 2^32 − 1, the largest unsigned 32-bit value, so writeElement
        // leaves the attribute out unless another position is set.
        this.fieldPosition = DEFAULT_FIELD_POSITION;
    }

    /**
     * Anonymous classes capture this instance, so each delegate acts on the element that built it.
     */
    @Override
    protected void initCallbacks()
    {
        // The supplier creates a new empty child and stores it on this element; a second call
        // throws.
        this.referencesSupplier = new PivotAreaReferences.ReferencesSupplier()
        {
            @Override
            public PivotAreaReferences get()
            {
                return createReferences();
            }
        };

        // The consumer replaces the stored child with any value, null included, which removes the
        // child from the output.
        this.referencesConsumer = new PivotAreaReferences.ReferencesProcessor()
        {
            @Override
            public void apply(PivotAreaReferences value)
            {
                setReferences(value);
            }
        };

        this.extLstSupplier = new ExtensionList5.ExtensionFactory()
        {
            @Override
            public ExtensionList5 create()
            {
                return createExtLst();
            }
        };

        this.extLstConsumer = new ExtensionList5.ExtensionProcessor()
        {
            @Override
            public void process(ExtensionList5 value)
            {
                setExtLst(value);
            }
        };

    }

    /**
     * No post-read work is needed for this element.
     */
    @Override
    protected void finish()
    {
        /* Do nothing */
    }

    /** 
     * Write the element, its attributes and its child elements to the stream.
     
     * @param uri Prefix passed on to the writer for this element.
     * @param writer Xml writer to write to.
     * @param name Name of the element.
     */
    @Override
    public void writeElement(String uri, XmlWriter writer, String name)  
    {
        // Write element header
        writer.writeStartElement(uri, name, null);

        // Each attribute is written only when it differs from its default, so a field left at its
        // default does not appear in the XML.
        if (this.fieldIndex != DEFAULT_FIELD_INDEX)
        {
            writer.writeAttribute("field", XmlValues.formatInt(fieldIndex));
        }

        if (this.type != DEFAULT_TYPE)
        {
            writer.writeAttribute("type", ItemType.format(type));
        }

        // Booleans are written as "1" or "0"; for example dataOnly set to false writes
        // dataOnly="0", while true writes nothing.
        if (this.dataOnly != DEFAULT_DATA_ONLY)
        {
            writer.writeAttribute("dataOnly", dataOnly ? "1" : "0");
        }

        if (this.labelOnly != DEFAULT_LABEL_ONLY)
        {
            writer.writeAttribute("labelOnly", labelOnly  ? "1" : "0");
        }

        if (this.grandRow != DEFAULT_GRAND_ROW)
        {
            writer.writeAttribute("grandRow", grandRow  ? "1" : "0");
        }

        if (this.grandCol != DEFAULT_GRAND_COL)
        {
            writer.writeAttribute("grandCol", grandCol  ? "1" : "0");
        }

        if (this.cacheIndex != DEFAULT_CACHE_INDEX)
        {
            writer.writeAttribute("cacheIndex", cacheIndex  ? "1" : "0");
        }

        if (this.outline != DEFAULT_OUTLINE)
        {
            writer.writeAttribute("outline", outline  ? "1" : "0");
        }

        // offset has no default constant; null is the only value that leaves the attribute out.
        if (this.offset != null)
        {
            writer.writeAttribute("offset", offset);
        }

        if (this.collapsedLevelsAreSubtotals != DEFAULT_COLLAPSED_LEVELS_ARE_SUBTOTALS)
        {
            writer.writeAttribute("collapsedLevelsAreSubtotals", collapsedLevelsAreSubtotals  ? "1" : "0");
        }

        if (this.axis != DEFAULT_AXIS)
        {
            writer.writeAttribute("axis", com.aspose.slides.internal.odf.AxisType.format(axis));
        }

        // Both sides go through the same cast before they are compared, so the test covers the
        // value as it will be formatted.
        if (TypeConverter.castTo(this.fieldPosition, 10) != TypeConverter.castTo(DEFAULT_FIELD_POSITION, 10))
        {
            writer.writeAttribute("fieldPosition", XmlValues.formatLong(fieldPosition));
        }

        // Write child elements
        if (this.references != null)
        {
            // Children are written after all attributes, references before extLst, each with the
            // "ssml" prefix rather than the uri passed to this method.
            this.references.writeElement("ssml", writer, "references");
        }
        if (this.extLst != null)
        {
            this.extLst.writeElement("ssml", writer, "extLst");
        }

        // Write element end
        writer.writeEndElement();
    }

    /**
     * Gets reference to the supplier delegate of <b>references</b>.
     
     */
    public PivotAreaReferences.ReferencesSupplier getReferencesSupplier()
    {
        return referencesSupplier;
    }

    /**
     * Gets reference to the consumer delegate of <b>references</b>.
     
     */
    public PivotAreaReferences.ReferencesProcessor getReferencesConsumer()
    {
        return referencesConsumer;
    }

    /**
     * Keeps at most one references child; when one already exists this throws SystemException
     * instead of replacing it.
     */
    private PivotAreaReferences createReferences()
    {
        if (this.references != null)
        {
            throw new SystemException("Only one <references> element can be added.");
        }

        this.references = new PivotAreaReferences();
        return this.references;
    }

    /**
     * Unlike createReferences, this replaces any existing child without a check.
     */
    private void setReferences(PivotAreaReferences value)
    {
        this.references = value;
    }

    /**
     * Gets reference to the supplier delegate of <b>extLst</b>.
     
     */
    public ExtensionList5.ExtensionFactory getExtLstSupplier()
    {
        return extLstSupplier;
    }

    /**
     * Gets reference to the consumer delegate of <b>extLst</b>.
     
     */
    public ExtensionList5.ExtensionProcessor getExtLstConsumer()
    {
        return extLstConsumer;
    }

    /**
     * Same rule as createReferences: at most one extLst child is created, and a second call throws
     * SystemException.
     */
    private ExtensionList5 createExtLst()
    {
        if (this.extLst != null)
        {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionList5();
        return this.extLst;
    }

    /**
     * Replaces the current extension list; null removes it from the written output.
     */
    private void setExtLst(ExtensionList5 value)
    {
        this.extLst = value;
    }

    /**
     * Gets or sets Pivot field index.

     */
    public int getFieldIndex() 
    {
        return fieldIndex;
    }

    /**
     * No range check; a negative index is stored and written like any other value.
     */
    public void setFieldIndex(int value) 
    {
        fieldIndex = value;
    }

    /**
     * Gets or sets Pivot field type.

     */
    public int getType() 
    {
        return type;
    }

    /**
     * Accepts any int; writeElement passes it to ItemType.format whenever it differs from the
     * value parsed for "normal".
     */
    public void setType(int value) 
    {
        type = value;
    }

    /**
     * Gets or sets the data only flag.

     */
    public boolean isDataOnly() 
    {
        return dataOnly;
    }

    public void setDataOnly(boolean value) 
    {
        dataOnly = value;
    }

    /**
     * Gets or sets 1 if label only.

     */
    public boolean isLabelOnly() 
    {
        return labelOnly;
    }

    public void setLabelOnly(boolean value) 
    {
        labelOnly = value;
    }

    /**
     * Gets or sets 1 if fully summed row.

     */
    public boolean isGrandRow() 
    {
        return grandRow;
    }

    public void setGrandRow(boolean value) 
    {
        grandRow = value;
    }

    /**
     * Gets or sets 1 if fully summed column.

     */
    public boolean isGrandCol() 
    {
        return grandCol;
    }

    public void setGrandCol(boolean value) 
    {
        grandCol = value;
    }

    /**
     * Gets or sets the cache index flag.

     */
    public boolean isCacheIndex() 
    {
        return cacheIndex;
    }

    public void setCacheIndex(boolean value) 
    {
        cacheIndex = value;
    }

    /**
     * Gets or sets Outline mode.

     */
    public boolean isOutline() 
    {
        return outline;
    }

    public void setOutline(boolean value) 
    {
        outline = value;
    }

    /**
     * Gets or sets the offset text.

     */
    public String getOffset() 
    {
        return offset;
    }

    /**
     * Null removes the offset attribute from the written output; any other string, even an empty
     * one, is written as is.
     */
    public void setOffset(String value) 
    {
        offset = value;
    }

    /**
     * Gets or sets Collapsed levels are subtotals.

     */
    public boolean isCollapsedLevelsAreSubtotals() 
    {
        return collapsedLevelsAreSubtotals;
    }

    public void setCollapsedLevelsAreSubtotals(boolean value) 
    {
        collapsedLevelsAreSubtotals = value;
    }

    /**
     * Gets or sets Axis of field.

     */
    public int getAxis() 
    {
        return axis;
    }

    /**
     * The value goes to AxisType.format on write, so it should be one that AxisType can format.
     */
    public void setAxis(int value) 
    {
        axis = value;
    }

    /**
     * Gets or sets the field position.

     */
    public long getFieldPosition() 
    {
        return fieldPosition;
    }

    /**
     * Any long is accepted, even though parsing only yields unsigned 32-bit values; setting
     * 4294967295 makes writeElement drop the attribute.
     */
    public void setFieldPosition(long value) 
    {
        fieldPosition = value;
    }

    /**
     * Gets <b>references</b> child element.

     */
    public PivotAreaReferences getReferences() 
    {
        return this.references;
    }

    /**
     * Gets <b>extLst</b> child element.

     */
    public ExtensionList5 getExtLst() 
    {
        return this.extLst;
    }


    /**
     * User's delegate which performs operations with object of <b>PivotField</b> type.
     
     */
    public abstract static class PivotFieldAction extends MulticastDelegate
    {

        /**
         * Method performs operations with object of <b>PivotField</b> type.
         
         */
        public abstract void Invoke(PivotField value);

        /**
         * Wraps the call to Invoke in an AsyncCall carrying the context and state, and hands it to
         * AsyncInvoker; EndInvoke takes the returned AsyncResult.
         */
        public final AsyncResult BeginInvoke(final PivotField value, final StreamContext context, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState)
            {
                @Override
                public void invoke()
                {
                    PivotFieldAction.this.Invoke(value);
                }
            });
        }

        /**
         * Passes this delegate and the result to AsyncInvoker.endInvoke; no value is returned
         * because Invoke returns void.
         */
        public final void EndInvoke(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }


    /**
     * This delegate supplies an object of <b>PivotField</b> type.
     
     */
    public abstract static class PivotFieldProducer extends MulticastDelegate
    {

        /**
         * Method supplies an object of <b>PivotField</b> type.
         
         */
        public abstract PivotField Invoke();

        public final AsyncResult BeginInvoke(final StreamContext context, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState)
            {
                @Override
                public void invoke()
                {
                    // The produced element is stored with pushResult so that EndInvoke can read it
                    // back later.
                    PivotFieldProducer.this.pushResult(PivotFieldProducer.this.Invoke());
                }
            });
        }

        public final PivotField EndInvoke(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            // Reads the value that pushResult stored during the asynchronous call and casts it
            // back to PivotField.
            return (PivotField)peekResult();
        }
    }


    /**
     * User's delegate which handles object of <b>PivotField</b> type.
     
     */
    public abstract static class PivotFieldHandler extends MulticastDelegate
    {

        /**
         * Method handles object of <b>PivotField</b> type.
         
         */
        public abstract void Invoke(PivotField value);

        /**
         * Same pattern as PivotFieldAction: the value is captured in an AsyncCall that calls
         * Invoke when AsyncInvoker runs it.
         */
        public final AsyncResult BeginInvoke(final PivotField value, final StreamContext context, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState)
            {
                @Override
                public void invoke()
                {
                    PivotFieldHandler.this.Invoke(value);
                }
            });
        }

        /**
         * Ends the asynchronous call through AsyncInvoker; there is no result to return.
         */
        public final void EndInvoke(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

}
