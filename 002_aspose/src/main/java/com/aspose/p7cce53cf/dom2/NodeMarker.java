/*
 * Marker subtype of Node2 that adds no members.
 */
package com.aspose.p7cce53cf.dom2;

public interface NodeMarker extends Node2 {
}
