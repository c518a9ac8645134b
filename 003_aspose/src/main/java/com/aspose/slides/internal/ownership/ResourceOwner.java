package com.aspose.slides.internal.ownership;

/**
 * An object that a resource key can name as the one requesting the resource.
 */
public interface ResourceOwner {
}
