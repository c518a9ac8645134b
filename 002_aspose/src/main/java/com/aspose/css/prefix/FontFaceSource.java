package com.aspose.css.prefix;

/**
 * Looks up counter style faces by name; a face resolves its fallback through the source that
 * stored it.
 */
public interface FontFaceSource
{
    FaceInfo getFace(String name);
}
