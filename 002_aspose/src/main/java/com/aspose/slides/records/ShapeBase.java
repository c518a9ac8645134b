/*
 * Shape collection that gives typed access to its children by record type. getStyleRecord and
 * getTextBody cache their child in a field, and when the child is missing and the record is
 * active, they create, insert and cache a new one. The other getters search the children on each
 * call and return null on no match. flags is a plain field, not tied to any child.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.Operators;

public class ShapeBase extends ShapeCollection
{
    private GradientRecord styleRecord;
    private ShapeAnchor textContainer;
    private long flags;

    public GradientRecord getStyleRecord()
    {
        // Once cached, the record is returned even if it is later removed from the children; a
        // null result is not cached, so the next call searches again.
        if (styleRecord != null)
        {
            return styleRecord;
        }
        styleRecord = (GradientRecord) findChildByType(Operators.convert(4057, 9));

        // When creation is not allowed, null is returned and nothing is inserted.
        if (styleRecord == null && isCreateAllowed())
        {
            styleRecord = new GradientRecord();
            // The new record is marked active before it is inserted.
            styleRecord.setActive(true);
            insertChild(styleRecord);
        }
        return styleRecord;
    }

        public ShapeAnchor getTextBody()
        {
            if (textContainer != null)
            {
                return textContainer;
            }
            // Uses the same pattern as getStyleRecord: a cached child, then a search by type 1017,
            // then an insert only when the record is active.
            textContainer = (ShapeAnchor) findChildByType(Operators.convert(1017, 9));
            if (textContainer == null && isCreateAllowed())
            {
                textContainer = new ShapeAnchor();
                insertChild(textContainer);
                }
            return textContainer;
        }

        public LongDataAtom getFillRecord()
        {
        return (LongDataAtom) findChildByType(Operators.convert(11021, 9));
        }

        public LineRecord getLineRecord()
        {
        return (LineRecord) findChildByType(Operators.convert(11019, 9));
        }

        public LongFlagAtom getShapeIdRecord()
        {
        return (LongFlagAtom) findChildByType(Operators.convert(1052, 9));
        }

        public LongCountAtom getAnchorRecord()
        {
        return (LongCountAtom) findChildByType(Operators.convert(1053, 9));
        }

        public ClientDataRecord getClientData()
        {
        return (ClientDataRecord) getFormat(false);
        }

            public long getFlags()
            {
                return flags;
            }

            public void setFlags(long value)
            {
                flags = value;
            }

    /**
     * True when missing children may be created on lookup, which is when the record is active.
     */
    boolean isCreateAllowed()
    {
        // The base class's active flag decides whether lookups may create children.
        return getActive();
    }
}
