package com.aspose.slides.internal.cache;

/**
 * An item kept in a size-limited cache; its weight is what it costs the cache to hold it (for an
 * image, its byte or pixel count).
 */
public interface IWeightedItem
{
	long getWeight();
}
