package com.aspose.slides.internal.packaging2;

/**
 * Content type of a shared workbook user names part ("application/vnd.openxmlformats-officedocument.spreadsheetml.userNames+xml").
 */
public class UserNamesContentType extends XmlPart {
    public UserNamesContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.userNames+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/usernames");
    }
}
