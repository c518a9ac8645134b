package com.aspose.slides.ms.convert.security.principal;

/**
 * The kind of well-known security identifier that a SecurityEntry row stands for. Rows are
 * matched by identity of this value. The entry table of this code is empty, so no kind is named
 * here.
 */
enum SecurityEntryType {
}
