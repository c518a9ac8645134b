package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordList;
import com.aspose.slides.internal.encryption.ShapeProperties;

/**
 * The shape and text checksums of one shape: on writing, the checksums stored in the shape's
 * down-level round-trip data; on reading, the check of the stored checksums against the ones taken
 * of the shape's records. A checksum is a digest of the bytes of the records, taken the same way
 * on both sides. Left out are the tertiary property table, which holds the round-trip data itself,
 * the shape atom and the client data, which the slide writer fills after the shape (drawing id,
 * placeholder and animation links), and empty records, which the writer prunes. A file of another
 * writer carries checksums of its own, which do not match: its shapes are read from the records.
 */
class DataTables {
    /** The shape (Container or ContextLink) whose checksums these are. */
    private final Object owner;
    private final List<String> problems = new List<String>();

    DataTables(Object owner) {
        this.owner = owner;
    }

    /**
     * The shape container the shape checksum is taken over, or null when there is none.
     */
    final Object getShapeSource() {
        if (owner instanceof Container) {
            return ((Container) owner).getShapeProperties();
        }
        return owner instanceof ContextLink ? ((ContextLink) owner).getDataRecord() : null;
    }

    /**
     * The client text box holding the shape's text records, or null when the shape has none.
     */
    final Object getTextSource() {
        ShapeProperties shape = (ShapeProperties) getShapeSource();
        return shape == null ? null : shape.getTextContainer();
    }

    /**
     * The checksum of the shape's own records, its text box left out, or null without a source.
     */
    final String getShapeChecksum() {
        return checksum((RecordList) getShapeSource(), false, false);
    }

    /**
     * The checksum of the shape with its children (a group's container with every child shape),
     * text included, or null without a source.
     */
    final String getCompositeChecksum() {
        Object composite = owner instanceof SlideNode ? ((SlideNode) owner).getContainer()
                : owner instanceof ContextLink ? ((ContextLink) owner).getContainer() : getShapeSource();
        return checksum((RecordList) composite, true, false);
    }

    /**
     * The checksum of the shape's text records, or null when the shape has no text box.
     */
    final String getTextChecksum() {
        return checksum((RecordList) getTextSource(), true, false);
    }

    /**
     * Whether a stored shape checksum matches the shape's own or composite checksum; the problems
     * found are kept in getProblems.
     */
    final boolean validate(byte[] data) {
        problems.clear();
        String shape = getShapeChecksum();
        if (matches(data, shape) || matches(data, getCompositeChecksum())) {
            return true;
        }
        problems.addItem(shape == null ? "Shape has no records to check" : "Shape checksum does not match the shape's records");
        return false;
    }

    /**
     * Whether a stored text checksum matches the one taken of the text records, or with the option
     * the one taken of the text characters alone (the text atoms, without their formatting).
     */
    final boolean validateVariant(byte[] data, boolean option) {
        problems.clear();
        if (matches(data, checksum((RecordList) getTextSource(), true, option))) {
            return true;
        }
        problems.addItem(getTextSource() == null ? "Shape has no text records to check" : "Text checksum does not match the shape's text records");
        return false;
    }

    /**
     * The problem descriptions of the last validation.
     */
    final List<String> getProblems() {
        return problems;
    }

    private static boolean matches(byte[] data, String checksum) {
        return data != null && data.length > 0 && checksum != null
                && checksum.equals(java.util.Base64.getEncoder().encodeToString(data));
    }

    /**
     * The base-64 digest of the records under the container, or null for no container. Deep
     * takes the children of nested containers and text boxes; charsOnly takes only text atoms.
     */
    private static String checksum(RecordList container, boolean deep, boolean charsOnly) {
        if (container == null) {
            return null;
        }
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-1");
            addRecords(digest, container, deep, charsOnly);
            return java.util.Base64.getEncoder().encodeToString(digest.digest());
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void addRecords(java.security.MessageDigest digest, RecordList container, boolean deep, boolean charsOnly) {
        for (Record child : container.getChildren()) {
            int type = child.getHeader().getType();
            if (child.getContentSize() == 0 || type == 0xF00A || type == 0xF011 || type == 0xF122 || (!deep && type == 0xF00D)) {
                continue;
            }
            if (deep && child instanceof RecordList) {
                addRecords(digest, (RecordList) child, deep, charsOnly);
            } else if (!charsOnly || type == 0x0FA0 || type == 0x0FA8) {
                com.aspose.slides.internal.io.MemoryStream bytes = new com.aspose.slides.internal.io.MemoryStream();
                child.write(new com.aspose.slides.internal.io.ByteBufferWriter(bytes));
                digest.update(bytes.toArray());
            }
        }
    }
}
