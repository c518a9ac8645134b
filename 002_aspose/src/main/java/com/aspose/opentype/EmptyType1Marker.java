/*
 * Declares no fields or methods; only its type identifies it.
 */
package com.aspose.opentype;

class EmptyType1Marker
{
}
