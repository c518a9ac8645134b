package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x1785 (6021) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class ParamHelper extends RecordNode {
    public ParamHelper() {
        super(0x1785, false);
    }
}
