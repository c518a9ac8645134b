package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The resources built while rendering (brushes, images, paths), kept by key so that one rendering
 * pass builds each of them once.
 */
public class RenderCache<TKey, TValue> extends Dictionary<TKey, TValue>
{
}
