package com.aspose.slides.internal.encryption;

/**
 * A record of the document being written that is kept back until the records it refers to have
 * their persist identifiers. The writer's conversion state holds an array of them.
 */
public class PendingRecord {
    public PendingRecord() {
    }
}
