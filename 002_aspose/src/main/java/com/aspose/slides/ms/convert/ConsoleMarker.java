package com.aspose.slides.ms.convert;

/**
 * Facts of the environment the program runs in, as .NET Environment gives them: the line break of
 * the platform (Environment.NewLine, under the several names these files use) and the machine name.
 */
public final class ConsoleMarker {

    /** Environment.NewLine: "\r\n" on Windows, "\n" elsewhere. */
    public static final String NEWLINE = com.aspose.slides.ms.System.Environment.getNewLine();
    public static final String NEW_LINE = NEWLINE;
    public static final String newLine = NEWLINE;
    public static final String lineSeparator = NEWLINE;
    public static final String value = NEWLINE;

    private ConsoleMarker() {
    }

}
