package com.aspose.slides.internal.hashing;

/**
 * The name of a hash algorithm ("SHA1", "SHA256", "SHA384", "SHA512", "MD5"), as the runtime's
 * HashAlgorithmName value: two names are equal when their texts are equal (ordinal comparison).
 */
public final class HashAlgorithmName {

    private final String name;

    public HashAlgorithmName(String name) {
        this.name = name;
    }

    /** The algorithm's name; null for a default instance. */
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof HashAlgorithmName && java.util.Objects.equals(name, ((HashAlgorithmName) obj).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    /** The name, or the empty string when there is none. */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
