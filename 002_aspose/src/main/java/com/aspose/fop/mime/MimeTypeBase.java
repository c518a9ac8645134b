package com.aspose.fop.mime;

/**
 * Base of the classes that hold MIME type names as constants; it declares none itself.
 */
public class MimeTypeBase {
}
