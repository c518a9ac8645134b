package com.aspose.slides.internal.zlib;

/**
 * Base of the named entries of a token table: a name and a type code, plus the position, payload
 * and start/end offsets that the factory methods of a subclass fill in.
 */
abstract class Element2 {
    private String name;
    private int type;
    private int index;
    private Payload payload;
    private long start;
    private long end;

    Element2() {
    }

    /**
     * An entry with a name and a type code.
     */
    Element2(String name, int type) {
        this.name = name;
        this.type = type;
    }

    final void setName(String value) {
        name = value;
    }

    final void setIndex(int value) {
        index = value;
    }

    final void setPayload(Payload value) {
        payload = value;
    }

    final void setStart(long value) {
        start = value;
    }

    final void setEnd(long value) {
        end = value;
    }
}
