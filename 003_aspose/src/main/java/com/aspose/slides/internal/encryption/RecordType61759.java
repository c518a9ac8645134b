package com.aspose.slides.internal.encryption;

import java.util.ArrayList;
import java.util.List;

/**
 * A TimeAnimationValueList record (type 0xF13F): a container whose children come in groups of a
 * time atom, a value variant (instance 0) and an optional formula variant (instance 1).
 */
public class RecordType61759 extends RecordNode {
    public RecordType61759() {
        super(0xF13F, true);
    }

    /**
     * The entries of the list in child order; each time atom starts a new entry, and the
     * variants after it fill its value and formula.
     */
    public final List<AnimationValueEntry> getEntries() {
        List<AnimationValueEntry> entries = new ArrayList<AnimationValueEntry>();
        AnimationValueEntry current = null;
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof RecordType61763) {
                current = new AnimationValueEntry((RecordType61763) child);
                entries.add(current);
            } else if (current != null && child instanceof LazyValueBase) {
                if (child.getInstance() == 1 && child instanceof RecordType61762C) {
                    current.setFormula((RecordType61762C) child);
                } else if (child.getInstance() == 0) {
                    current.setValue((LazyValueBase) child);
                }
            }
        }
        return entries;
    }
}
