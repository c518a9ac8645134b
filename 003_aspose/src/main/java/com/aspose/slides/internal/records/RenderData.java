package com.aspose.slides.internal.records;

/**
 * The data of one point-list drawing record of a metafile, as a renderer draws it.
 */
public abstract class RenderData {
}
