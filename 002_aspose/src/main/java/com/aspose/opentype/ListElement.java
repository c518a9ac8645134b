/*
 * Empty interface with no members, so it serves only as a type marker.
 */
package com.aspose.opentype;

interface ListElement {
}
