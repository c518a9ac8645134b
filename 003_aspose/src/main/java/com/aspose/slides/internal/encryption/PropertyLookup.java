package com.aspose.slides.internal.encryption;

/**
 * Reads the drawing properties of a shape record: a property is looked up in the shape's own
 * property table and, where a parent record is given, then in the parent's table.
 */
public final class PropertyLookup {
    private PropertyLookup() {
    }

    /**
     * The shape's own property table, or null when the shape has none.
     */
    public static PropertyBag getPropertyBag(ShapeProperties properties) {
        if (properties == null || properties.getTextProperties() == null) {
            return null;
        }
        return properties.getTextProperties().getProperties();
    }

    /**
     * The entry with the identifier in the shape's own table, or null; no parent is consulted.
     */
    public static PropertyValue getProperty(ShapeProperties properties, int id) {
        PropertyBag bag = getPropertyBag(properties);
        return bag == null ? null : bag.getProperty(id);
    }

    /**
     * The simple entry with the identifier, from the shape or else from the parent; null when
     * neither holds one.
     */
    public static PatternRef findProperty(ShapeProperties properties, ShapeProperties parentProperties, int id) {
        PropertyValue value = find(properties, parentProperties, id);
        return value instanceof PatternRef ? (PatternRef) value : null;
    }

    /**
     * The complex entry (with extra data) with the identifier, from the shape or else from the
     * parent; null when neither holds one.
     */
    public static Block findBlock(ShapeProperties properties, ShapeProperties parentProperties, int id) {
        PropertyValue value = find(properties, parentProperties, id);
        return value instanceof Block ? (Block) value : null;
    }

    /**
     * The 32-bit value of the simple entry as an unsigned number, or defaultValue when neither the
     * shape nor the parent holds it.
     */
    public static long getLong(ShapeProperties properties, ShapeProperties parentProperties, int id, long defaultValue) {
        PatternRef property = findProperty(properties, parentProperties, id);
        return property == null ? defaultValue : property.getValue() & 0xFFFFFFFFL;
    }

    /**
     * The 32-bit value of the simple entry as a signed number, or defaultValue when neither the
     * shape nor the parent holds it.
     */
    public static int getInt(ShapeProperties properties, ShapeProperties parentProperties, int id, int defaultValue) {
        PatternRef property = findProperty(properties, parentProperties, id);
        return property == null ? defaultValue : property.getValue();
    }

    private static PropertyValue find(ShapeProperties properties, ShapeProperties parentProperties, int id) {
        PropertyValue value = getProperty(properties, id);
        if (value == null) {
            value = getProperty(parentProperties, id);
        }
        return value;
    }
}
