/*
 * Binds one item name to an option value. When bindValue receives a non-null value under the
 * matching name, the binding becomes bound and sets flag 1 on its target area, once, with an entry
 * carrying the value and name. It also forwards the value to every registered listener.
 */
package com.aspose.slides.internal.areas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.layout.OptionValue;

import java.util.Iterator;

/**
 Item output flag binding.
*/
public class NameBinding implements Binding {
    /**
     * Once true it stays true; no method here sets it back.
     */
    private boolean bound = false;
    private String targetName;
    /**
     * Cleared after the first successful bind, so the flag is set on the target only once.
     */
    private AreaBase target;
    private List<Binding> listeners = null;

    /**
     Creates a new instance of <see cref="NameBinding"/> class.

     @param name Item name.
     @param target Target area.
    */
    public NameBinding(String name, AreaBase target) {
        targetName = name;
        this.target = target;
    }

    @Override
    public final boolean isBound() {
        return bound;
    }

    @Override
    public final String[] getNames() {
        return new String[] {targetName};
    }

    @Override
    public final void bindValues(String name, List<OptionValue> values) {
        // Only the first value of the list is used.
        bindValue(name, values.get_Item(0));
    }

    public final void bindValue(String name, OptionValue value) {
        if (com.aspose.slides.ms.System.StringExtensions.equals(targetName, name) && value != null) {
            bound = true;
            if (target != null) {
                BooleanValueHolder.Entry visibility = new BooleanValueHolder.Entry(value.getValue(), targetName);
                target.setFlag(1, visibility);
                target = null;
            }

            // Listeners are notified on every matching bind, not just the first.
            notifyListeners(name, value);
        }
    }

    public final void addListener(Binding listener) {
        if (listeners == null) {
            listeners = new List<Binding>();
        }
        listeners.addItem(listener);
    }

    private void notifyListeners(String name, OptionValue value) {
        if (listeners != null) {
            // Each call builds a new one-element list holding the value and passes it to every
            // listener through bindValues.
            List<OptionValue> values = new List<OptionValue>();
            values.addItem(value);
            Iterator<Binding> iterator = listeners.iterator();
            try {
                while (iterator.hasNext()) {
                    Binding listener = iterator.next();
                    listener.bindValues(name, values);
                }
            } finally {
                if (ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                    com.aspose.slides.ms.System.IDisposable disp = (com.aspose.slides.ms.System.IDisposable) iterator;
                    disp.dispose();
                }
            }
        }
    }
}
