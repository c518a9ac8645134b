package com.aspose.slides.internal.encryption;

/**
 * Looks up drawing properties of a shape: first in its primary property table, then in its
 * tertiary one, and for a value also in a second shape container that supplies defaults.
 */
public final class PropertyReader {
    private PropertyReader() {
    }

    /**
     * The property with the given identifier as a simple value, or null when the container is
     * null or neither of its property tables holds such a value.
     */
    public static PatternRef findProperty(ShapeProperties props, int id) {
        PropertyValue value = find(props, id);
        return value instanceof PatternRef ? (PatternRef) value : null;
    }

    /**
     * The unsigned 32-bit operand of the property with the given identifier, taken from props1,
     * else from props2, else the given default.
     */
    public static long getValue(ShapeProperties props1, ShapeProperties props2, int id, long defaultValue) {
        PropertyValue value = find(props1, id);
        if (value == null) {
            value = find(props2, id);
        }
        return value == null ? defaultValue : value.getOperand() & 0xFFFFFFFFL;
    }

    private static PropertyValue find(ShapeProperties props, int id) {
        if (props == null) {
            return null;
        }
        PropertyValue value = null;
        if (props.getTextProperties() != null) {
            value = props.getTextProperties().getPropertyBag().getProperty(id);
        }
        if (value == null && props.getIndexTable() != null) {
            value = props.getIndexTable().getTable().getProperty(id);
        }
        return value;
    }
}
