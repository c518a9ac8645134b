/*
 * Hashable key that pairs the StreamDigest state with a style name string. Two keys are equal when
 * the base contentEquals holds and TypeUtil.areEqual reports the names equal. The name is stored
 * as given.
 */
package com.aspose.apsrender;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public class StyleKey extends StreamDigest {
    private String key;

    public StyleKey(FontSource fs, String name) {
        super(fs);
        key = name;
    }

    public boolean isEqualTo(StyleKey key) {
        if (TypeUtil.referenceEquals(null, key))
            return false;
        if (TypeUtil.referenceEquals(this, key))
            return true;
        return super.contentEquals(key) && TypeUtil.areEqual(key.key, this.key);
    }

    public boolean equals(Object obj) {
        if (TypeUtil.referenceEquals(null, obj))
            return false;
        if (TypeUtil.referenceEquals(this, obj))
            return true;
        return isEqualTo(TypeConverter.asType(obj, StyleKey.class));
    }

    public int hashCode() {
        {
            // Multiplies the base hash by 397 and mixes in the name's hash, using 0 for a null
            // name so a key built without a name still hashes.
            return (super.hashCode() * 397) ^ ((key != null) ? key.hashCode() : 0);
        }
    }

    public static boolean isEqual(StyleKey left, StyleKey right) {
        return TypeUtil.areEqual(left, right);
    }

    public static boolean isNotEqual(StyleKey left, StyleKey right) {
        return !TypeUtil.areEqual(left, right);
    }
}
