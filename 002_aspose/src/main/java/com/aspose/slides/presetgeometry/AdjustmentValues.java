package com.aspose.slides.presetgeometry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named adjust values of a preset shape (adj, adj1, adj2 ...), in the shape's own units where
 * 100000 usually stands for the whole side. A name exists only after addAdjustValue has given it
 * its default; reading or setting any other name throws PresetGeometryException.
 */
public final class AdjustmentValues {
    private final Map<String, Double> values = new LinkedHashMap<String, Double>();

    /**
     * Declares an adjust value with its default. Declaring a name twice keeps the later default.
     */
    public void addAdjustValue(String name, double defaultValue) {
        this.values.put(name, defaultValue);
    }

    public double getValue(String name) {
        checkNameExists(name);
        return this.values.get(name);
    }

    public void setValue(String name, double value) {
        checkNameExists(name);
        this.values.put(name, value);
    }

    private void checkNameExists(String name) {
        if (!this.values.containsKey(name)) {
            throw new PresetGeometryException("The shape has no adjust value with name '" + name + "'.");
        }
    }
}
