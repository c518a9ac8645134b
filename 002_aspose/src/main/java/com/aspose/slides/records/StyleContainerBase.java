package com.aspose.slides.records;

/**
 * Base of the build containers of a build list (chart, diagram and paragraph builds): a build
 * atom followed by the children of the build. A subclass sets its own record type.
 */
public abstract class StyleContainerBase extends ContainerRecord
{
    protected StyleContainerBase()
    {
    }
}
