package com.aspose.slides.ms.convert.runtime.serialization;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.SerializationException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * The named values an object stores when it is serialized, each with its declared type, kept in
 * the order they were added.
 */
public final class SerializationInfo {
    private final java.util.List<String> names = new java.util.ArrayList<String>();
    private final java.util.List<Object> values = new java.util.ArrayList<Object>();
    private final java.util.List<ParameterType> types = new java.util.ArrayList<ParameterType>();

    /**
     * Adds a value under name; a name may be used only once.
     */
    public void addValue(String name, Object value, ParameterType type) {
        if (name == null)
            throw new ArgumentNullException("name");
        if (type == null)
            throw new ArgumentNullException("type");
        if (names.contains(name))
            throw new SerializationException("Cannot add the same member twice to a SerializationInfo object.");
        names.add(name);
        values.add(value);
        types.add(type);
    }

    public void addInt(String name, int value) {
        addValue(name, value, ParameterType.forClass(int.class));
    }

    public void addFloat(String name, float value) {
        addValue(name, value, ParameterType.forClass(float.class));
    }

    private int find(String name) {
        if (name == null)
            throw new ArgumentNullException("name");
        int i = names.indexOf(name);
        if (i < 0)
            throw new SerializationException("Member '" + name + "' was not found.");
        return i;
    }

    /**
     * The value stored under name; it must be of type (or null).
     */
    public Object getValue(String name, ParameterType type) {
        if (type == null)
            throw new ArgumentNullException("type");
        Object value = values.get(find(name));
        if (value != null && !type.isInstanceOfType(value))
            throw new ArgumentException("The value stored under '" + name + "' is not of the requested type.");
        return value;
    }

    public int getInt(String name) {
        return ((Number) values.get(find(name))).intValue();
    }

    public float getFloat(String name) {
        return ((Number) values.get(find(name))).floatValue();
    }

    /**
     * Enumerator over the stored members in the order they were added.
     */
    public SerializationInfoEnumerator getEnumerator() {
        return new SerializationInfoEnumerator(names);
    }
}
