/*
 * Gives the format 2 chain context subtable its display name and passes offset and length to its
 * base.
 */
package com.aspose.opentype;

public class ChainContextFormat2Table  extends ChainContextFormat2Subtable {
    ChainContextFormat2Table(long offset, int length ) {
        super(offset, length);
    }

    @Override
    String getTypeName() {
        return "Chain context substitution Format2";
    }
}
