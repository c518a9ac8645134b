package com.aspose.slides.internal.paths;

import com.aspose.slides.internal.drawing2d.PathData;

/**
 * Collects drawing-model paths, figure by figure, into one drawing-layer path.
 */
public class PathBuilder
{
    private final PathData result = new PathData();

    /**
     * Adds the figures of the path, unconnected to the figures added before.
     */
    public void append(PathData path)
    {
        result.addPath(path, false);
    }

    /**
     * The path of all figures appended so far.
     */
    public PathData build()
    {
        return result;
    }
}
