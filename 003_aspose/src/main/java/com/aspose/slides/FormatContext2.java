package com.aspose.slides;

/**
 * Something a math layout node can be built under: the shared format context itself, or a parent
 * layout node, which hands on the context it was built with.
 */
interface FormatContext2
{
    /**
     * The format context that measures and styles the math being laid out.
     */
    FormatContext asContext();
}
