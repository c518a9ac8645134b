package com.aspose.slides.internal.resources;

/**
 * A resource key that is a URI (absolute, relative or a data URI), as given in an href.
 */
public class ResourceUri extends ResourceKey {
    public ResourceUri(String uri) {
        setValue(uri);
    }

    /**
     * Two URI keys are the same when their URI texts are equal.
     */
    @Override
    public boolean sameAs(ResourceKey other) {
        return other instanceof ResourceUri && java.util.Objects.equals(getValue(), other.getValue());
    }

    @Override
    public String getKey() {
        return getValue();
    }
}
