package com.aspose.slides.ms.convert.runtime.serialization;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * Walks the members of a SerializationInfo: hasNext moves to the next member, and getName reads the
 * name of the current one.
 */
public final class SerializationInfoEnumerator {
    private final java.util.List<String> names;
    private int index = -1;

    SerializationInfoEnumerator(java.util.List<String> names) {
        this.names = names;
    }

    public boolean hasNext() {
        if (index < names.size())
            index++;
        return index < names.size();
    }

    private void checkCurrent() {
        if (index < 0 || index >= names.size())
            throw new InvalidOperationException("Enumeration has either not started or has already finished.");
    }

    public String getName() {
        checkCurrent();
        return names.get(index);
    }
}
