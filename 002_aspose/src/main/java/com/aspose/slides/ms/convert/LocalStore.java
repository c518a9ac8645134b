/*
 * A lazily created shared instance holds an array of slots and a name-to-object dictionary;
 * callers store and fetch values by name through setData and getData. The slot array is just held
 * and handed back unchanged.
 */
package com.aspose.slides.ms.convert;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.context.lang.ContextState;
import com.aspose.slides.ms.pbdb106a0.metadata.EmptyMember;

public final class LocalStore {
    private static LocalStore instance;

    public static LocalStore getInstance() {
        if (instance == null) {
            instance = new LocalStore();
        }
        return instance;
    }

    private LocalStore() {
    }

    private EmptyMember[] slots;
    private final Dictionary<String, Object> values = new Dictionary<String, Object>();

    public EmptyMember[] getSlots() {
        return slots;
    }

    public void setSlots(EmptyMember[] slots) {
        this.slots = slots;
    }

    public Object getData(String name) {
        // The one-element array is tryGetValue's out slot and starts at null, which is what comes
        // back when the lookup writes nothing into it.
        Object[] result = {null};
        values.tryGetValue(name, result);

        return result[0];
    }


    public void setData(String name, Object value) {
        values.set_Item(name, value);
    }

    public ContextState createState() {
        return new ContextState();
    }

}
