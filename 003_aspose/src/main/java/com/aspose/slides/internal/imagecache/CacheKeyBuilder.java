package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.hashing.ContentHash;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Cache key of one image: the image content (its hash) and, once keys are appended, the chain of
 * keys derived from it (a fingerprint, a size, a shrink). Appending gives a new key and leaves the
 * old one as it was.
 */
public class CacheKeyBuilder extends CacheKey {
    private final String content;
    private final CacheKey derived;

    private CacheKeyBuilder(String content, CacheKey derived) {
        this.content = content;
        this.derived = derived;
    }

    /** The key of an image known by the hash of its content. */
    public static CacheKeyBuilder of(long contentHash) {
        return new CacheKeyBuilder(Long.toString(contentHash), null);
    }

    /** The key of an image given by its encoded bytes. */
    public static CacheKeyBuilder of(byte[] data) {
        return new CacheKeyBuilder(ContentHash.compute(data).getDigest(), null);
    }

    /** A key for the same content with key derived from what builder already holds. */
    public static CacheKeyBuilder append(CacheKeyBuilder builder, CacheKey key) {
        return new CacheKeyBuilder(builder.content, builder.derived == null ? key : CacheKey.combine(builder.derived, key));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        CacheKeyBuilder other = ValueConverter.castTo(obj, CacheKeyBuilder.class);

        if (other == null)
            return false;
        return super.equals(obj) && this.content.equals(other.content)
                && (this.derived == null ? other.derived == null : this.derived.equals(other.derived));
    }

    @Override
    public int hashCode() {
        return ((-324743029 + this.content.hashCode()) * 486187739
                + (this.derived == null ? 0 : this.derived.hashCode())) * 486187739 + super.hashCode();
    }

    @Override
    public String toString() {
        return StringExtensions.format("{0}ImageCacheContentKey, content: {1}, derived: {2}", super.toString(), this.content,
                this.derived == null ? "" : this.derived.toString());
    }
}
