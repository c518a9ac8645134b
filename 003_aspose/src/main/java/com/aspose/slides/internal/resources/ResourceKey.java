/*
 * Abstract base for resource keys, holding an optional string value and an owner. Subclasses
 * decide sameness through sameAs. The base getKey returns null unless a subclass overrides it.
 */
package com.aspose.slides.internal.resources;

import com.aspose.slides.internal.ownership.ResourceOwner;

public abstract class ResourceKey {
    private String value;
    private ResourceOwner owner;

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public final void setOwner(ResourceOwner owner) {
        this.owner = owner;
    }

    /**
     * This is true once setValue has stored a non-null string.
     */
    public final boolean hasValue() {
        return value != null;
    }

    public abstract boolean sameAs(ResourceKey other);

    public String getKey() {
        return null;
    }
}
