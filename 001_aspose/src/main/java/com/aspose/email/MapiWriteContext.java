package com.aspose.email;

/**
 * Options and state of one write of MapiNode objects.
 */
interface MapiWriteContext
{
}
