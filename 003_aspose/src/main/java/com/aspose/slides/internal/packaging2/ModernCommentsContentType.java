package com.aspose.slides.internal.packaging2;

/**
 * Content type of a threaded (modern) comments part ("application/vnd.ms-powerpoint.comments+xml").
 */
public class ModernCommentsContentType extends XmlPart {
    public ModernCommentsContentType() {
        super("application/vnd.ms-powerpoint.comments+xml", "http://schemas.microsoft.com/office/2018/10/relationships/comments");
    }
}
