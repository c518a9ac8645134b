/*
 * A container record of type 0x3714 that offers typed lookups of its children. Two string children
 * are picked by instance 0 and 1, and a date-pair child is found by record type 14101.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class DocumentContainer3 extends ContainerRecord {
    public com.aspose.slides.records.StringRecord getFirstChild() {
        return findChildByInstance((short) 0);
    }

    public com.aspose.slides.records.StringRecord getSecondChild() {
        return findChildByInstance((short) 1);
    }

    public com.aspose.slides.records.DatePairRecord getDocumentAtom() {
        return (DatePairRecord) findChildByType(TypeConverter.castToInt(14101, 9));
    }

    DocumentContainer3() {
        getHeader().setRecordType(TypeConverter.castToInt(TYPE, 9));
    }

    /**
     * Both 4026 entries share sort value 0, ahead of the 14101 entry at Integer.MAX_VALUE, so the
     * string children sort before the date pair.
     */
    @Override
    protected int[] getChildSortKeys() {
        return CHILD_TYPES;
    }

    static final int TYPE = 0x3714;

    // pairs of child record type and sort value
    private final static int[] CHILD_TYPES =
            {
                    4026, 0,
                    4026, 0,
                    14101, Integer.MAX_VALUE
            };
}
