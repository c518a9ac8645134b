package com.aspose.opentype;

/**
 * The kind of layout a LayoutState2 asks for; DEFAULT is the plain layout a new state starts with.
 */
enum LayoutType
{
    DEFAULT
}
