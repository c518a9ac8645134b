/*
 * Describes a resource link made of a URI, an external flag and a target, and compares two such
 * links field by field. The constructor rejects a null URI. sameAs treats another key as the same
 * only when it is also a Relationship with equal target, URI and external flag. getKey makes a new
 * "aps-" key from a shared id counter on every call.
 */
package com.aspose.slides.internal.resources;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

public class Relationship extends ResourceKey {
    private String target;
    private String uri;
    private boolean external;

    public Relationship(String uri, boolean isExternal) {
        if (uri == null) {
            {
                throw new NullReferenceException("uri must not be null");
            }

        }

        this.uri = uri;
        external = isExternal;

    }

    public final String getTarget() {
        return target;
    }

    public final String getUri() {
        return uri;
    }

    public final boolean isExternal() {
        return external;
    }

    @Override
    public boolean sameAs(ResourceKey other) {
        // A null argument throws rather than returning false. A key of another type is simply not
        // the same.
        if (other == null) {
            {
                throw new NullReferenceException("other must not be null");

            }

        }

        if (!(ValueConverter.isInstanceOf(other, Relationship.class))) {
            {
                return false;
            }

        }

        Relationship r = (Relationship) other;
        // StringExtensions.areEqual compares the targets, which may be null when no target has
        // been assigned.
        if (!StringExtensions.areEqual(getTarget(), r.getTarget())) {
            {
                return false;
            }

        }

        if (!StringExtensions.areEqual(getUri(), r.getUri())) {
            {
                return false;
            }

        }

        if (isExternal() != r.isExternal()) {
            {
                return false;

            }

        }

        return true;

    }

    @Override
    public String getKey() {
        // Each call takes the next id from IdSource.shared, so repeated calls on the same
        // relationship give different keys.
        return StringExtensions.concat("aps-", IdSource.shared.nextId());
    }

}
