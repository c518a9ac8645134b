package com.aspose.slides.exceptions;

import com.aspose.slides.ms.System.Xml.XmlLineInfo;

/**
 * Thrown when XML text is not well formed or cannot be read; carries the line and position of
 * the error when they are known (both 0 otherwise).
 */
public class XmlException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "An XML error has occurred.";
    private final int lineNumber;
    private final int linePosition;

    public XmlException() {
        this(DEFAULT_MESSAGE);
    }

    public XmlException(String message) {
        this(message, null, 0, 0);
    }

    public XmlException(String message, Throwable innerException) {
        this(message, innerException, 0, 0);
    }

    /**
     * The message gets " Line n, position m." appended when lineNumber is not 0.
     */
    public XmlException(String message, Throwable innerException, int lineNumber, int linePosition) {
        super(formatUserMessage(message, lineNumber, linePosition), innerException);
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    /**
     * Formats res with one argument for {0}, and takes line and position from lineInfo when it
     * has them.
     */
    public XmlException(String res, String arg, XmlLineInfo lineInfo) {
        this(res, new String[] { arg }, lineInfo);
    }

    /**
     * Formats res with args for {0}, {1}..., and takes line and position from lineInfo when it
     * has them.
     */
    public XmlException(String res, String[] args, XmlLineInfo lineInfo) {
        this(formatResource(res, args), null,
                lineInfo == null || !lineInfo.hasLineInfo() ? 0 : lineInfo.getLineNumber(),
                lineInfo == null || !lineInfo.hasLineInfo() ? 0 : lineInfo.getLinePosition());
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }

    private static String hex(int value) {
        String s = Integer.toHexString(value).toUpperCase();
        return "0x" + (s.length() < 2 ? "0" + s : s);
    }

    private static String formatUserMessage(String message, int lineNumber, int linePosition) {
        if (message == null) {
            message = DEFAULT_MESSAGE;
        }
        if (lineNumber == 0) {
            return message;
        }
        return message + " Line " + lineNumber + ", position " + linePosition + ".";
    }

    /**
     * Replaces each {n} in res with args[n]; a null argument becomes empty text.
     */
    static String formatResource(String res, String[] args) {
        if (res == null || args == null || args.length == 0) {
            return res;
        }
        StringBuilder sb = new StringBuilder(res.length());
        int i = 0;
        while (i < res.length()) {
            char c = res.charAt(i);
            int close = c == '{' ? res.indexOf('}', i + 1) : -1;
            if (close > i + 1) {
                String digits = res.substring(i + 1, close);
                if (digits.chars().allMatch(Character::isDigit)) {
                    int n = Integer.parseInt(digits);
                    if (n < args.length) {
                        if (args[n] != null) {
                            sb.append(args[n]);
                        }
                        i = close + 1;
                        continue;
                    }
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
