package com.aspose.slides;

/**
 * A text block being written to the binary format: the owner of the paragraphs, master text
 * styles and placeholders that the save context tracks per block.
 */
interface ParagraphOwner {
}
