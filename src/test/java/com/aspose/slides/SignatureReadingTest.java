/*
 * Builds a small PPTX package with a signature origin part and a signature part, signs
 * presentation.xml with an XML-DSig signature made through the JDK's javax.xml.crypto API, then
 * opens the package and checks that the signature is read, is valid and carries its comments.
 * Changing one byte of the signed part afterwards must make the signature invalid. A new RSA key
 * comes from keytool in a temporary directory. The signed part's bytes reach the signer through a
 * custom URI dereferencer.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import javax.xml.crypto.OctetStreamData;
import javax.xml.crypto.URIDereferencer;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Manifest;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignatureProperty;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.XMLObject;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A package signature read when the package is opened, and checked against the signed part. */
class SignatureReadingTest {

    /**
     * Appended to the part name as a ContentType query in the manifest reference, which is how an
     * OPC signature names a part together with its type.
     */
    private static final String PRES_CT = "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml";

    /**
     * Entries are written in map iteration order; with a LinkedHashMap this is the order they were
     * read in.
     */
    private static byte[] zip(Map<String, byte[]> parts) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : parts.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue());
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /**
     * Returns the first signature of the collection, or null when it is empty.
     */
    private static DigitalSignature first(IDigitalSignatureCollection signatures) {
        for (IDigitalSignature signature : signatures)
            return (DigitalSignature) signature;
        return null;
    }

    /** A PKCS#12 file with one RSA key of alias "signer", made with keytool; password "secret". */
    static File keyStore() throws Exception {
        // The parent is registered for deletion before the file because deleteOnExit deletes in
        // reverse order of registration, so the file goes first and the directory is empty when it
        // is removed.
        File store = new File(java.nio.file.Files.createTempDirectory("signer").toFile(), "signer.p12");
        store.getParentFile().deleteOnExit();
        store.deleteOnExit();
        // Uses the keytool of the running Java, so no other tool has to be on the path.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "signer", "-keyalg", "RSA",
                "-keysize", "2048", "-dname", "CN=Test Signer", "-validity", "365", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "secret", "-keypass", "secret").start();
        // The test fails unless keytool exits with status 0.
        assertEquals(0, keytool.waitFor());
        return store;
    }

    @Test
    void signatureIsReadAndValidOnlyForTheSignedContent() throws Exception {
        File store = keyStore();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        PrivateKey key = (PrivateKey) keys.getKey("signer", "secret".toCharArray());
        X509Certificate cert = (X509Certificate) keys.getCertificate("signer");

        // Adds a root relationship to the origin part, content-type overrides for both signature
        // parts, and the origin part's relationships pointing to sig1.xml.
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.rootRels = new String[] {"http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin", "_xmlsignatures/origin.sigs"};
        x.overrides = "<Override PartName=\"/_xmlsignatures/origin.sigs\" ContentType=\"application/vnd.openxmlformats-package.digital-signature-origin\"/>"
                + "<Override PartName=\"/_xmlsignatures/sig1.xml\" ContentType=\"application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml\"/>";
        x.parts.add(new String[] {"_xmlsignatures/_rels/origin.sigs.rels",
                PptxOpeningTest.rels("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/signature", "sig1.xml")});
        Map<String, byte[]> parts = new LinkedHashMap<>();
        // Unpacks the generated package into name-to-bytes pairs so parts can be added and
        // replaced before zipping again.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(PptxOpeningTest.pack(PptxOpeningTest.SP_TEXT, "", x)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
                parts.put(e.getName(), in.readAllBytes());
        }
        // The origin part carries no content; it serves as the relationship source for the
        // signature part.
        parts.put("_xmlsignatures/origin.sigs", new byte[0]);
        // Signs the exact stored bytes of presentation.xml, so any later byte change breaks the
        // digest.
        parts.put("_xmlsignatures/sig1.xml", sign(parts.get("ppt/presentation.xml"), key, cert, "Approved for release"));

        IDigitalSignatureCollection signatures = new Presentation(new ByteArrayInputStream(zip(parts))).getDigitalSignatures();
        assertEquals(1, signatures.size());
        DigitalSignature signature = first(signatures);
        assertTrue(signature.isValid());
        assertEquals("Approved for release", signature.getComments());

        // Inserting a space before <p:notesSz changes the part's bytes but keeps it well-formed
        // XML, so only the digest check can fail; if the tag were absent nothing would change and
        // the assertFalse would fail.
        parts.put("ppt/presentation.xml", new String(parts.get("ppt/presentation.xml"), StandardCharsets.UTF_8).replace("<p:notesSz", " <p:notesSz")
                .getBytes(StandardCharsets.UTF_8));
        assertFalse(first(new Presentation(new ByteArrayInputStream(zip(parts))).getDigitalSignatures()).isValid());
    }

    private static byte[] sign(byte[] presXml, PrivateKey key, X509Certificate cert, String comments) throws Exception {
        // Every digest is SHA-1 and the signature is RSA-SHA1.
        XMLSignatureFactory f = XMLSignatureFactory.getInstance("DOM");
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().newDocument();
        DigestMethod sha1 = f.newDigestMethod(DigestMethod.SHA1, null);
        // The manifest holds one reference to the presentation part; its digest is taken over the
        // bytes the dereferencer returns for that URI.
        String partUri = "/ppt/presentation.xml?ContentType=" + PRES_CT;
        Manifest manifest = f.newManifest(List.of(f.newReference(partUri, sha1)));
        String mdssi = "http://schemas.openxmlformats.org/package/2006/digital-signature";
        Element time = doc.createElementNS(mdssi, "mdssi:SignatureTime");
        // The prefix is declared explicitly so the serialised element carries its namespace
        // declaration.
        time.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:mdssi", mdssi);
        Element format = doc.createElementNS(mdssi, "mdssi:Format"); format.setTextContent("YYYY-MM-DDThh:mm:ssTZD");
        Element value = doc.createElementNS(mdssi, "mdssi:Value"); value.setTextContent("2026-12-15T10:00:00Z");
        time.appendChild(format); time.appendChild(value);
        // The target "#idPackageSignature" matches the Id given to the signature below.
        SignatureProperty timeProp = f.newSignatureProperty(List.of(new DOMStructure(time)), "#idPackageSignature", "idSignatureTime");
        // The package object bundles the manifest and the signing-time property under the Id that
        // SignedInfo refers to.
        XMLObject packageObject = f.newXMLObject(List.of(manifest, f.newSignatureProperties(List.of(timeProp), null)), "idPackageObject", null, null);
        String digsig = "http://schemas.microsoft.com/office/2006/digsig";
        // The comments in SignatureInfoV1 are what getComments reads back.
        Element info = doc.createElementNS(digsig, "SignatureInfoV1");
        info.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns", digsig);
        Element comm = doc.createElementNS(digsig, "SignatureComments"); comm.setTextContent(comments);
        info.appendChild(comm);
        SignatureProperty infoProp = f.newSignatureProperty(List.of(new DOMStructure(info)), "#idPackageSignature", "idOfficeV1Details");
        XMLObject officeObject = f.newXMLObject(List.of(f.newSignatureProperties(List.of(infoProp), null)), "idOfficeObject", null, null);
        String objType = "http://www.w3.org/2000/09/xmldsig#Object";
        // SignedInfo refers to both objects by Id with the Object type, so the signature covers
        // the manifest, and through it the part digest, as well as the comments.
        SignedInfo si = f.newSignedInfo(f.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
                f.newSignatureMethod(SignatureMethod.RSA_SHA1, null),
                List.of(f.newReference("#idPackageObject", sha1, null, objType, null), f.newReference("#idOfficeObject", sha1, null, objType, null)));
        KeyInfoFactory kif = f.getKeyInfoFactory();
        KeyInfo ki = kif.newKeyInfo(List.of(kif.newX509Data(List.of(cert))));
        XMLSignature signature = f.newXMLSignature(si, ki, List.of(packageObject, officeObject), "idPackageSignature", null);
        DOMSignContext ctx = new DOMSignContext(key, doc);
        final URIDereferencer deflt = f.getURIDereferencer();
        // Any URI starting with "/" is a package part and is answered with presXml whatever the
        // part name; same-document "#" references go to the default dereferencer.
        ctx.setURIDereferencer((ref, c) -> ref.getURI().startsWith("/") ? new OctetStreamData(new ByteArrayInputStream(presXml)) : deflt.dereference(ref, c));
        // An empty prefix writes the signature elements in the default namespace.
        ctx.setDefaultNamespacePrefix("");
        // The document is empty, so the signed Signature element becomes its root.
        signature.sign(ctx);
        // An identity transformer serialises the document to the bytes stored as sig1.xml.
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out));
        return out.toByteArray();
    }
}
