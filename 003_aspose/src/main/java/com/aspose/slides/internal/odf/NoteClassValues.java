package com.aspose.slides.internal.odf;

/**
 * The ODF note class converter (text:note-class) under the name note settings use; codes as in
 * NoteClassMapper.
 */
public class NoteClassValues extends NoteClassMapper
{
}
