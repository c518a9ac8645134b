/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.aspose.opentype;

public interface Marker
{}
