package com.aspose.slides.internal.core;

/**
 * The device core a render context draws through; a graphics context reads and replaces it on its
 * owner.
 */
public class RenderCore
{
}
