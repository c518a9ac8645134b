/*
 * Recognizes four kinds of package part path by a fixed folder-and-file prefix. The number after
 * the prefix is returned through the one-element index array, with -1 and false when the prefix is
 * absent.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Parses part numbers from package part paths
 */
class RelationReader
{
    public static boolean isDiagramDataPath(String path, int[] index)
    {
        index[0] = findPartNumber("diagrams/data", "diagrams/data".length(), path);
        return index[0] != -1;
    }

    public static boolean isSlideLayoutPath(String path, int[] index)
    {
        index[0] = findPartNumber("slideLayouts/slideLayout", "slideLayouts/slideLayout".length(), path);
        return index[0] != -1;
    }

    public static boolean isSlideMasterPath(String path, int[] index)
    {
        index[0] = findPartNumber("slideMasters/slideMaster", "slideMasters/slideMaster".length(), path);
        return index[0] != -1;
    }

    public static boolean isNotesSlidePath(String path, int[] index)
    {
        index[0] = findPartNumber("notesSlides/notesSlide", "notesSlides/notesSlide".length(), path);
        return index[0] != -1;
    }

    private static int findPartNumber(String mask, int maskLen, String path)
    {
        int offset = StringExtensions.indexOf(path, mask, (short) 4);
        return offset == -1 ? -1 : parsePartNumber(path, maskLen, offset);
    }

    private static int parsePartNumber(String path, int offset, int pos)
    {
        // For "ppt/slideLayouts/slideLayout12.xml" the mask is found at 4 and is 24 long, so the
        // number starts at 28, the dot is at 30 and "12" is parsed.
        final int numOffset = pos + offset;
        final int dot = StringExtensions.indexOfChar(path, '.', numOffset);
        return IntegerParser.parse(StringExtensions.substring(path, numOffset, dot - numOffset));
    }
}
