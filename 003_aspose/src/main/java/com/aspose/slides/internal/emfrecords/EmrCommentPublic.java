package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_COMMENT_PUBLIC record of enhanced metafiles: a comment with the identifier "GDIC" whose
 * public comment identifier says what the rest of the data is (EMR_COMMENT_BEGINGROUP 2,
 * EMR_COMMENT_ENDGROUP 3, EMR_COMMENT_MULTIFORMATS 0x40000004, EMR_COMMENT_WINDOWS_METAFILE
 * 0x80000001, UNICODE_STRING 0x40, UNICODE_END 0x80).
 */
public class EmrCommentPublic extends DocumentRecord {
    /** The public comment identifier. */
    private long publicCommentIdentifier;
    /** The data after the public comment identifier. */
    private byte[] commentData;

    /**
     * Makes the record from the comment record read before it.
     */
    public EmrCommentPublic(DocumentRecord source) {
        super(source);
        setDataSize(source.getDataSize());
    }

    /**
     * Sets the public comment identifier.
     */
    public final void setPublicCommentIdentifier(long value) {
        publicCommentIdentifier = value;
    }

    /**
     * Sets the data after the public comment identifier.
     */
    public final void setCommentData(byte[] value) {
        commentData = value;
    }
}
