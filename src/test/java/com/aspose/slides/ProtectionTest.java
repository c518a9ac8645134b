/*
 * Covers password encryption and write protection through the ProtectionManager. An encrypted save
 * is checked by decrypting it with EncryptedOfficeFile, and an encrypted input is built by packing
 * a presentation with PptxOpeningTest.pack and encrypting it with
 * EncryptedOfficeFile.writeEncrypted. Write protection is saved, its verifier element cut out of
 * presentation.xml and placed into a fresh package to check that it is read. part and save are
 * small helpers over in-memory zip bytes, and password builds LoadOptions carrying a password.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.io.MemoryStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/** Password encryption of saved and opened packages, and write protection. */
class ProtectionTest {

    /**
     * The eight leading bytes an encrypted save is expected to begin with, in place of a plain zip
     * package.
     */
    private static final byte[] COMPOUND = {(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1};

    /**
     * Returns the UTF-8 text of the first entry named exactly name, or null when the package has
     * none.
     */
    private static String part(byte[] zip, String name) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
                if (e.getName().equals(name))
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static byte[] save(Presentation pres) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3);
        return out.toByteArray();
    }

    private static LoadOptions password(String password) {
        LoadOptions options = new LoadOptions();
        options.setPassword(password);
        return options;
    }

    @Test
    void encryptedSaveIsACompoundFileHoldingThePackage() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().removeAt(0);
        pres.getDocumentProperties().setTitle("Secret plan");
        pres.getProtectionManager().encrypt("pass");
        byte[] saved = save(pres);

        assertArrayEquals(COMPOUND, Arrays.copyOf(saved, 8));
        // Decrypting with the same password gives back the plain package bytes, which part then
        // reads like any unencrypted save.
        byte[] plain = EncryptedOfficeFile.readEncrypted(new MemoryStream(saved), "pass").toArray();
        assertTrue(part(plain, "docProps/core.xml").contains("<dc:title>Secret plan</dc:title>"));
    }

    @Test
    void encryptedPackageOpensOnlyWithItsPassword() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.overrides = "<Override PartName=\"/docProps/core.xml\" ContentType=\"application/vnd.openxmlformats-package.core-properties+xml\"/>";
        // The core properties part comes with its content-type override and a package-level
        // relationship, so the title can be found through that relationship.
        x.rootRels = new String[] {"http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "docProps/core.xml"};
        x.parts.add(new String[] {"docProps/core.xml", PptxOpeningTest.HEAD + "<cp:coreProperties xmlns:cp=\"http://schemas.openxmlformats.org/"
                + "package/2006/metadata/core-properties\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>Secret plan</dc:title>"
                + "</cp:coreProperties>"});
        MemoryStream encrypted = new MemoryStream();
        // The packed bytes are encrypted into a second MemoryStream, so the presentation opened
        // below must go through decryption to see either the title or the shape text.
        EncryptedOfficeFile.writeEncrypted(new MemoryStream(PptxOpeningTest.pack(PptxOpeningTest.SP_TEXT, "", x)), "pass", encrypted, null);
        byte[] bytes = encrypted.toArray();

        Presentation pres = new Presentation(new ByteArrayInputStream(bytes), password("pass"));
        assertEquals("Secret plan", pres.getDocumentProperties().getTitle());
        assertTrue(pres.getProtectionManager().isEncrypted());
        assertEquals("Quarterly review", ((IAutoShape) pres.getSlides().get_Item(0).getShapes().get_Item(0)).getTextFrame().getText());
        // A wrong password and a missing password both end in InvalidPasswordException, not in a
        // format error.
        assertThrows(InvalidPasswordException.class, () -> new Presentation(new ByteArrayInputStream(bytes), password("wrong")));
        assertThrows(InvalidPasswordException.class, () -> new Presentation(new ByteArrayInputStream(bytes)));

        pres.getSlides().removeAt(0);
        pres.getProtectionManager().removeEncryption();
        // After removeEncryption the save is a plain zip package again, whose first byte is the
        // letter P.
        assertEquals('P', save(pres)[0]);
    }

    @Test
    void unencryptedDocumentPropertiesOpenWithoutThePassword() {
        Presentation pres = new Presentation();
        pres.getSlides().removeAt(0);
        pres.getDocumentProperties().setAuthor("Jane Roe");
        pres.getProtectionManager().encrypt("pass");
        // With document properties left unencrypted, loading only the properties needs no
        // password, and the protection manager reports that only properties were loaded.
        pres.getProtectionManager().setEncryptDocumentProperties(false);
        LoadOptions properties = new LoadOptions();
        properties.setOnlyLoadDocumentProperties(true);

        Presentation opened = new Presentation(new ByteArrayInputStream(save(pres)), properties);
        assertTrue(opened.getProtectionManager().isOnlyDocumentPropertiesLoaded());
        assertEquals("Jane Roe", opened.getDocumentProperties().getAuthor());
    }

    @Test
    void writeProtectionIsSavedReadAndRemoved() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().removeAt(0);
        pres.getProtectionManager().setWriteProtection("pw");
        String xml = part(save(pres), "ppt/presentation.xml");
        // indexOf gives -1 when the element is absent, so the check below requires a positive
        // index.
        int start = xml.indexOf("<p:modifyVerifier");
        assertTrue(start > 0, xml);
        // The cut runs from the opening tag to the first /> after it, plus two characters to keep
        // the slash and bracket; this takes the whole element only while it is self-closing.
        String verifier = xml.substring(start, xml.indexOf("/>", start) + 2);
        assertTrue(verifier.contains("spinCount=\"100000\""), verifier);

        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        // The verifier cut from the saved part goes into a new package through presExt, so
        // isWriteProtected is tested on reading the element rather than on the earlier in-memory
        // state.
        x.presExt = verifier;
        Presentation opened = new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(PptxOpeningTest.SP_TEXT, "", x)));
        assertTrue(opened.getProtectionManager().isWriteProtected());
        opened.getSlides().removeAt(0);
        opened.getProtectionManager().removeWriteProtection();
        // Once protection is removed, the next save must leave no modifyVerifier in
        // presentation.xml.
        assertFalse(part(save(opened), "ppt/presentation.xml").contains("modifyVerifier"));
    }
}
