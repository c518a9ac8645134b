/*
 * Reads geometry properties: path, handles and guides as keyword objects, the type as an int and
 * the scale as a float, each through the base reader.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.lang.TypeConverter;

public class GeometryAccessor extends BaseReader {
    public GeometryAccessor(NodeCursor collector) {
        super(collector);
    }

    public PlaybackDirection getGeometryPath() {
        return readObject(PropertyId.GEOMETRY_PATH, PlaybackDirection.class);
    }

    public Speed getGeometryHandles() {
        return readObject(PropertyId.GEOMETRY_HANDLES, Speed.class);
    }

    public Behavior getGeometryGuides() {
        return readObject(PropertyId.GEOMETRY_GUIDES, Behavior.class);
    }

    /**
     * The float from readValue goes through TypeConverter.toInt with 13 as its second argument,
     * the same call that RunAccessor and RunStyleAccessor use for their int values.
     */
    public int getGeometryType() {
        return TypeConverter.toInt(readValue(PropertyId.GEOMETRY_TYPE).getValue(), 13);
    }

    public float getGeometryScale() {
        return readValue(PropertyId.GEOMETRY_SCALE).getValue();
    }
}
