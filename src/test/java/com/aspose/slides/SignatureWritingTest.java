/*
 * Checks that a signature made from a key store file survives saving and reopening, and turns
 * invalid once a slide part changes. The test builds a one-slide deck with a text box, attaches
 * the signature, saves it as a zip package and compares the signature part's stored digest with
 * one computed here. It then reopens the saved bytes, and a copy rewritten by tampered, and reads
 * the signature back through first. The same presentation is finally saved in the binary format
 * and checked again.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/** A presentation signed with a key of a PKCS#12 file, saved, and its signature checked on opening. */
class SignatureWritingTest {

    /**
     * Returns the signature that the collection's iterator yields first, or null for an unsigned
     * deck; callers dereference the result at once, so a lost signature fails with a
     * NullPointerException rather than an assertion message.
     */
    private static IDigitalSignature first(IPresentation pres) {
        for (IDigitalSignature signature : pres.getDigitalSignatures())
            return signature;
        return null;
    }

    /**
     * Walks the zip entries in stored order and decodes the first one whose name matches exactly
     * as UTF-8. Entry names carry no leading slash, so callers pass names such as
     * "_xmlsignatures/sig1.xml"; null means no such entry.
     */
    private static String part(byte[] pptx, String name) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(pptx))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
                if (e.getName().equals(name))
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return null;
    }

    /** The package with the slide's text changed. */
    private static byte[] tampered(byte[] pptx, String partName) throws Exception {
        // Copies every entry in order under its own name, giving each a fresh ZipEntry so that
        // only names and bytes carry over.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(pptx)); ZipOutputStream z = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // The replacement has the same length, so only the slide text differs. If the
                // slide does not hold exactly ">Signed<", the copy matches the original and the
                // invalidity assertion below fails.
                if (e.getName().equals(partName))
                    data = new String(data, StandardCharsets.UTF_8).replace(">Signed<", ">Signer<").getBytes(StandardCharsets.UTF_8);
                z.putNextEntry(new ZipEntry(e.getName()));
                z.write(data);
                z.closeEntry();
            }
        }
        // Read only after the try block has closed the ZipOutputStream, because closing finishes
        // the archive; bytes taken earlier would form an incomplete zip.
        return out.toByteArray();
    }

    @Test
    void signatureMadeFromAKeyFileReadsBackValidUntilThePackageChanges() throws Exception {
        // The store file's path and the password "secret" are passed to DigitalSignature below, so
        // the two must belong together.
        File store = SignatureReadingTest.keyStore();

        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 200, 100).getTextFrame().setText("Signed");
        DigitalSignature signature = new DigitalSignature(store.getPath(), "secret");
        signature.setComments("Approved for release");
        pres.getDigitalSignatures().add(signature);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Format 3 produces the zip package that part() and tampered() read as entries.
        pres.save(out, 3);

        // the root relationships as the relationship transform gives them: targets relative to
        // the package root
        String rootRels = "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\"><Relationship Id=\"rId1\" "
                + "Target=\"ppt/presentation.xml\" TargetMode=\"Internal\" "
                + "Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\"></Relationship></Relationships>";
        // SHA-1 over the exact UTF-8 bytes, then Base64. A difference of one byte in how the
        // writer serialises the transformed relationships (attribute order, explicit end tag)
        // changes the digest and fails the check.
        String digest = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(rootRels.getBytes(StandardCharsets.UTF_8)));
        assertTrue(part(out.toByteArray(), "_xmlsignatures/sig1.xml").contains("<DigestValue>" + digest + "</DigestValue>"));

        // Validity is evaluated on the reopened copy, so it covers what the save actually wrote.
        IDigitalSignature back = first(new Presentation(new ByteArrayInputStream(out.toByteArray())));
        assertTrue(back.isValid());
        assertEquals("Approved for release", back.getComments());
        // Only slide1.xml differs from the valid package, so this shows the signature covers that
        // slide part.
        assertFalse(first(new Presentation(new ByteArrayInputStream(tampered(out.toByteArray(), "ppt/slides/slide1.xml")))).isValid());

        // a binary file keeps the signature in its signatures stream
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        // Format 0 is the binary file named in the comment above; the comments text must survive
        // that path as well.
        pres.save(ppt, 0);
        back = first(new Presentation(new ByteArrayInputStream(ppt.toByteArray())));
        assertTrue(back.isValid());
        assertEquals("Approved for release", back.getComments());
    }
}
