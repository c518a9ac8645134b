package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Cache key made of a text (a fingerprint or a combination of them); equal texts and equal parent
 * chains give equal keys.
 */
public class StringKey extends CacheKey {
    public StringKey(String value) {
        this.value = value;
    }

    private final String value;

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        StringKey other = ValueConverter.castTo(obj, StringKey.class);

        if (other == null)
            return false;
        return super.equals(obj) && (this.value == null ? other.value == null : this.value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // The text hash is mixed with the parent hash in the same pattern as the other keys.
        return (-324743029 + (this.value == null ? 0 : this.value.hashCode())) * 486187739 + super.hashCode();
    }

    @Override
    public String toString() {
        return StringExtensions.format("{0}ImageCacheDerivedStringKey, value: {1}", super.toString(), this.value);
    }
}
