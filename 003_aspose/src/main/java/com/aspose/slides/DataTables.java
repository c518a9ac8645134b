package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

import java.util.HashMap;
import java.util.Map;

/**
 * The shape and text checksum tables of one shape: on writing, the checksums stored in the shape's
 * down-level round-trip data; on reading, the check of stored checksums against the shape's
 * records. The checksum tables are product data that the code does not carry: they hold no rows,
 * so a shape has no checksum source, a lookup finds nothing and no stored checksum is confirmed.
 */
class DataTables {
    /** The shape (Container or ContextLink) whose checksums these are. */
    private final Object owner;
    private final Map<Object, String> shapeChecksums = new HashMap<Object, String>();
    private final Map<Object, String> textChecksums = new HashMap<Object, String>();
    private final Map<Object, String> compositeChecksums = new HashMap<Object, String>();
    private final List<String> problems = new List<String>();
    private Object shapeSource;
    private Object textSource;

    DataTables(Object owner) {
        this.owner = owner;
    }

    /**
     * The records the shape checksum is taken over, or null when there are none.
     */
    final Object getShapeSource() {
        return shapeSource;
    }

    /**
     * The records the text checksum is taken over, or null when there are none.
     */
    final Object getTextSource() {
        return textSource;
    }

    /**
     * The checksum of the shape's own records, or null when the table has none for its source.
     */
    final String getShapeChecksum() {
        return shapeSource == null ? null : shapeChecksums.get(shapeSource);
    }

    /**
     * The checksum of the shape with its children (tables, SmartArt), or null when the table has
     * none for its source.
     */
    final String getCompositeChecksum() {
        return shapeSource == null ? null : compositeChecksums.get(shapeSource);
    }

    /**
     * The checksum of the shape's text, or null when the table has none for its source.
     */
    final String getTextChecksum() {
        return textSource == null ? null : textChecksums.get(textSource);
    }

    /**
     * Whether a stored shape checksum matches one of the table's checksums; the problems found are
     * kept in getProblems.
     */
    final boolean validate(byte[] data) {
        return matches(data, shapeChecksums) || matches(data, compositeChecksums);
    }

    /**
     * Whether a stored text checksum matches the table's checksum taken with or without the
     * option.
     */
    final boolean validateVariant(byte[] data, boolean option) {
        return matches(data, textChecksums);
    }

    /**
     * The problem descriptions of the last validation.
     */
    final List<String> getProblems() {
        return problems;
    }

    private static boolean matches(byte[] data, Map<Object, String> table) {
        if (data == null) {
            return false;
        }
        String stored = java.util.Base64.getEncoder().encodeToString(data);
        return table.containsValue(stored);
    }
}
