package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * The time behavior container (record type 0xF12A) shared by the animation behaviors: the
 * behavior atom and the list of attribute names the behavior acts on.
 */
public class TimeNode extends RecordNode {
    public TimeNode() {
        super(0xF12A, true);
    }

    /**
     * The behavior atom, or null when the container has none.
     */
    public final SetAttributes getAttributes() {
        return (SetAttributes) findChild(0xF133);
    }

    /**
     * The attribute name list, or null when the container has none.
     */
    public final ConditionCollection getChildList() {
        for (int i = 0; i < getChildren().size(); i++) {
            ConditionCollection list = ValueConverter.castTo(getChildren().get_Item(i), ConditionCollection.class);
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
