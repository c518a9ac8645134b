package com.aspose.slides.exceptions;

/**
 * Thrown when an XSLT style sheet is not valid or its transformation fails.
 */
public class XsltException extends com.aspose.slides.ms.convert.SystemException {
    public XsltException(String message) {
        super(message);
    }

    public XsltException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * An exception whose message is res with {0}, {1}... replaced by args.
     */
    public static XsltException create(String res, String... args) {
        return new XsltException(XmlException.formatResource(res, args));
    }
}
