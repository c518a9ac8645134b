package com.aspose.slides;

/**
 * Legacy diagram object; holds the members its callers use.
 */
public interface ILegacyDiagram extends IGraphicalObject {
}
