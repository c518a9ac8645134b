package com.aspose.email;

/**
 * The property set that a MapiNode is written with.
 */
interface MapiProperties
{
}
