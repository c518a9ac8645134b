package com.aspose.slides.ms.convert;

/**
 * Static string operations with the behaviour of the runtime's String type, under the name the
 * callers in the document and style readers import (name comparison, concatenation, substring,
 * keyword normalization). Every operation is the one of StringHelper.
 */
public class Gb18030DecodeTable extends StringHelper {

    protected Gb18030DecodeTable() {
    }
}
