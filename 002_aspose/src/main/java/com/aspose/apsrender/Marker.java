/*
 * Empty class with no fields or methods.
 */
package com.aspose.apsrender;

public class Marker
{
}
