/*
 * A container that exposes its TextStyleListAtom child, found under record type 4012, and can
 * create that child on demand.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class OutlineContainer extends ContainerRecord2 {
    private TextStyleListAtom outlineInfo;

    private static final int[] CHILD_TYPES =
        new int[]{4012, Integer.MAX_VALUE,};

    public TextStyleListAtom getOutlineInfo() {
        // A child found or created once is cached, so later calls skip the search; a null result
        // is not cached, so the next call searches again.
        if (outlineInfo != null) {
            return outlineInfo;
        }
        EscherRecord r = findChildByType(TypeConverter.toInt(4012, 9));
        outlineInfo = r instanceof TextStyleListAtom ? (TextStyleListAtom) r : null;
        // Create the child when it is missing and creation is allowed.
        if (outlineInfo == null && getActive()) {
            outlineInfo = new TextStyleListAtom();
            getChildren().addItem(outlineInfo);
        }
        return outlineInfo;
    }

    @Override
    protected int[] getChildSortKeys() {
        return CHILD_TYPES;
    }
}
