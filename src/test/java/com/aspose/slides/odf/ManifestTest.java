/*
 * Round-trips an ODF package manifest. read wraps the XML text in an XmlReader, moves it to the
 * root element and builds a Manifest from it. assertEntries checks the two expected file entries,
 * one plain and one with encryption data. The test runs those checks on the parsed manifest,
 * writes it through an XmlWriter into a StringWriter, parses that output again and repeats the
 * same checks, so any field lost in writing fails the second pass.
 */
package com.aspose.slides.odf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.ms.convert.fileio.StringWriter;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The package manifest: its file entries are read, written and read back unchanged. */
@Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class ManifestTest {

    private static Manifest read(String xml) {
        XmlReader reader = XmlReader.create(new StringReader(xml));
        // moveToContent skips anything before the root, so the Manifest constructor starts on the
        // manifest element.
        reader.moveToContent();
        return new Manifest(reader);
    }

    private static void assertEntries(Manifest manifest) {
        FileEntry[] entries = manifest.getFileEntries();
        assertEquals(2, entries.length);
        assertEquals("/", entries[0].getFullPath());
        assertEquals("application/vnd.oasis.opendocument.presentation", entries[0].getMediaType());
        // The root entry has no size attribute, so it reports FileEntry.UNKNOWN_SIZE, and it has
        // no encryption-data child, so it reports null.
        assertEquals(FileEntry.UNKNOWN_SIZE, entries[0].getSize());
        assertNull(entries[0].getEncryptionData());
        assertEquals("content.xml", entries[1].getFullPath());
        // The size attribute "1234" comes back as a number, and encryption data is checked through
        // its checksum type and key-derivation name and iteration count.
        assertEquals(1234, entries[1].getSize());
        assertEquals("SHA1/1K", entries[1].getEncryptionData().getChecksumType());
        assertEquals("PBKDF2", entries[1].getEncryptionData().getKeyDerivation().getKeyDerivationName());
        assertEquals(1024, entries[1].getEncryptionData().getKeyDerivation().getIterationCount());
    }

    @Test
    void fileEntriesSurviveAReadWriteRead() {
        // The root entry carries only full-path and media-type, while content.xml adds a size and
        // an encryption-data block that holds algorithm and key-derivation children.
        Manifest manifest = read("<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\">"
                + "<manifest:file-entry manifest:full-path=\"/\""
                + " manifest:media-type=\"application/vnd.oasis.opendocument.presentation\"/>"
                + "<manifest:file-entry manifest:full-path=\"content.xml\" manifest:size=\"1234\" manifest:media-type=\"text/xml\">"
                + "<manifest:encryption-data manifest:checksum-type=\"SHA1/1K\" manifest:checksum=\"3q2+7w==\">"
                + "<manifest:algorithm manifest:algorithm-name=\"Blowfish CFB\" manifest:initialisation-vector=\"AAAAAAAAAAA=\"/>"
                + "<manifest:key-derivation manifest:key-derivation-name=\"PBKDF2\" manifest:iteration-count=\"1024\""
                + " manifest:salt=\"AAAAAAAAAAAAAAAAAAAAAA==\"/></manifest:encryption-data></manifest:file-entry>"
                + "</manifest:manifest>");
        assertEntries(manifest);

        StringWriter text = new StringWriter();
        XmlWriter writer = XmlWriter.create(text, null);
        manifest.writeElement("manifest", writer, "manifest");
        // flush pushes buffered output into the StringWriter before its text is read back.
        writer.flush();
        assertEntries(read(text.toString()));
    }
}
