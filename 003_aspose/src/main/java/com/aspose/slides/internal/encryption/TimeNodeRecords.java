package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * Base of the time node containers (the extended time node and the sub-effect container): the
 * time node atom, the property list, the begin and end conditions and the behaviors of one node.
 */
public class TimeNodeRecords extends RecordNode {
    protected TimeNodeRecords(int recordType) {
        super(recordType, true);
    }

    /**
     * The time node atom, or null when the container has none.
     */
    public final TimeNodeAtom getAtom() {
        return (TimeNodeAtom) findChild(0xF127);
    }

    /**
     * The time property list, or null when the container has none.
     */
    public final TimePropertyList getPropertyList() {
        return (TimePropertyList) findChild(0xF13D);
    }

    /**
     * The begin conditions (condition containers of instance 1), or null when there are none.
     */
    public final TimeConditionContainer[] getStartItems() {
        return getConditions(1);
    }

    /**
     * The end conditions (condition containers of instance 2), or null when there are none.
     */
    public final TimeConditionContainer[] getEndItems() {
        return getConditions(2);
    }

    /**
     * The behavior records of the node, in child order, or null when there are none.
     */
    public final RecordType61737[] getBehaviors() {
        List<RecordType61737> list = new List<RecordType61737>();
        for (int i = 0; i < getChildren().size(); i++) {
            RecordType61737 behavior = ValueConverter.castTo(getChildren().get_Item(i), RecordType61737.class);
            if (behavior != null) {
                list.addItem(behavior);
            }
        }
        return list.size() > 0 ? list.toArray(new RecordType61737[0]) : null;
    }

    /**
     * The condition containers of the given instance, in child order, or null when there are none.
     */
    protected final TimeConditionContainer[] getConditions(int instance) {
        List<TimeConditionContainer> list = new List<TimeConditionContainer>();
        for (int i = 0; i < getChildren().size(); i++) {
            TimeConditionContainer condition = ValueConverter.castTo(getChildren().get_Item(i), TimeConditionContainer.class);
            if (condition != null && condition.getHeader().getInstance() == instance) {
                list.addItem(condition);
            }
        }
        return list.size() > 0 ? list.toArray(new TimeConditionContainer[0]) : null;
    }
}
