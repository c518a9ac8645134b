package com.aspose.slides;

/**
 * Marks a render target that places every character of a text on its own: the paragraph layout
 * hands such a target one character per drawing call instead of whole words.
 */
interface CharByCharCanvas
{
}
