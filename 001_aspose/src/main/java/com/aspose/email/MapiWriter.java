package com.aspose.email;

/**
 * Output that a MapiNode writes itself to.
 */
interface MapiWriter
{
}
