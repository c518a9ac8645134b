package com.aspose.slides;

/**
 * Where a presentation being read comes from: the path of its file, when it was read from one
 * (links stored relative to the document are resolved against its folder).
 */
final class LoadSource
{
    /**
     * The path of the file being read; null when the presentation is read from a stream.
     */
    final String documentPath;

    LoadSource(String documentPath)
    {
        this.documentPath = documentPath;
    }
}
