package com.aspose.slides.internal.xmldsig;

import com.aspose.slides.internal.x509.X509Certificate;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * An XML digital signature (XML-DSig) over same-document references, on top of the JDK's XML
 * signature API. To sign: made with the document that holds the referenced elements (found by
 * their Id attribute), given the signing key and the references, computeSignature computes the
 * digests and the signature value (canonical XML 1.0, RSA-SHA1 or DSA-SHA1 by the key), and
 * getXml gives the Signature element (SignedInfo and SignatureValue). To verify: loadXml takes a
 * Signature element inside its document, and checkSignature checks its signature value and the
 * digests of its references against a certificate.
 */
public class SignedXml
{
    private static final String DSIG_NS = "http://www.w3.org/2000/09/xmldsig#";

    private final XmlDocument document;
    private final List<Reference> references = new ArrayList<Reference>();
    private PrivateKey signingKey;
    private XmlElement signatureElement;

    /**
     * A signature to verify; loadXml gives it its Signature element.
     */
    public SignedXml()
    {
        this.document = null;
    }

    /**
     * A signature to compute over elements of the given document.
     */
    public SignedXml(XmlDocument document)
    {
        if (document == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("document");
        }
        this.document = document;
    }

    public void setSigningKey(PrivateKey value)
    {
        signingKey = value;
    }

    public void addReference(Reference reference)
    {
        if (reference == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("reference");
        }
        references.add(reference);
    }

    /**
     * Takes the Signature element to verify; its owner document holds the referenced elements.
     */
    public void loadXml(XmlElement value)
    {
        if (value == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        }
        signatureElement = value;
    }

    /**
     * The Signature element: the one computed by computeSignature or the one loaded by loadXml.
     */
    public XmlElement getXml()
    {
        if (signatureElement == null)
        {
            throw new com.aspose.slides.exceptions.InvalidOperationException("The signature has not been computed or loaded.");
        }
        return signatureElement;
    }

    /**
     * Computes the digests of the references and the signature value of the signed info with the
     * signing key.
     */
    public void computeSignature()
    {
        if (signingKey == null)
        {
            throw new com.aspose.slides.exceptions.InvalidOperationException("A signing key must be set before the signature is computed.");
        }
        try
        {
            Document w3c = parse(document.getOuterXml());
            XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
            List<javax.xml.crypto.dsig.Reference> refs = new ArrayList<javax.xml.crypto.dsig.Reference>();
            for (Reference reference : references)
            {
                List<Transform> transforms = new ArrayList<Transform>();
                for (C14NTransform transform : reference.getTransformChain())
                {
                    transforms.add(factory.newTransform(transform.getAlgorithm(), (TransformParameterSpec) null));
                }
                refs.add(factory.newReference(reference.getUri(),
                        factory.newDigestMethod(reference.getDigestMethod(), null),
                        transforms, reference.getType(), null));
            }
            String signatureMethod = "DSA".equalsIgnoreCase(signingKey.getAlgorithm())
                    ? SignatureMethod.DSA_SHA1 : SignatureMethod.RSA_SHA1;
            SignedInfo signedInfo = factory.newSignedInfo(
                    factory.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
                    factory.newSignatureMethod(signatureMethod, null), refs);
            XMLSignature signature = factory.newXMLSignature(signedInfo, null);

            Element root = w3c.getDocumentElement();
            DOMSignContext context = new DOMSignContext(signingKey, root);
            registerIds(root, context);
            signature.sign(context);

            Element signed = (Element) root.getLastChild();
            XmlDocument result = new XmlDocument();
            result.loadXml(serialize(signed));
            signatureElement = result.getDocumentElement();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new com.aspose.slides.exceptions.CryptographicException("The signature cannot be computed: " + e.getMessage(), e);
        }
    }

    /**
     * Whether the signature value and the digests of all references are valid for the public key
     * of the certificate. Unless verifySignatureOnly is set, the certificate must also be valid
     * now.
     */
    public boolean checkSignature(X509Certificate certificate, boolean verifySignatureOnly)
    {
        if (certificate == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("certificate");
        }
        if (signatureElement == null)
        {
            throw new com.aspose.slides.exceptions.InvalidOperationException("No signature has been loaded.");
        }
        try
        {
            java.security.cert.X509Certificate jdkCertificate = (java.security.cert.X509Certificate) CertificateFactory
                    .getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificate.getRawData()));
            if (!verifySignatureOnly)
            {
                try
                {
                    jdkCertificate.checkValidity();
                }
                catch (java.security.cert.CertificateException e)
                {
                    return false;
                }
            }
            Element signature = locate(signatureElement);
            if (signature == null)
            {
                return false;
            }
            PublicKey key = jdkCertificate.getPublicKey();
            // The JDK reads the Object elements too, and refuses a manifest whose references
            // name transforms it does not know (a package's relationship transform). Only the
            // signed info is checked here: it is read from a copy of the document without the
            // objects, and its references are found in the document as it is.
            Element signedInfoOnly = locate(signatureElement);
            for (Node child = signedInfoOnly.getFirstChild(); child != null; )
            {
                Node next = child.getNextSibling();
                if ("Object".equals(child.getLocalName()) && DSIG_NS.equals(child.getNamespaceURI()))
                {
                    signedInfoOnly.removeChild(child);
                }
                child = next;
            }
            DOMValidateContext context = new DOMValidateContext((Key) key, signedInfoOnly);
            // Package signatures use SHA-1 digests and RSA-SHA1 signature values, which the JDK
            // refuses under its secure validation policy; they are checked as written.
            context.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
            registerIds(signature.getOwnerDocument().getDocumentElement(), context);
            XMLSignature xmlSignature = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context);
            return xmlSignature.validate(context);
        }
        catch (javax.xml.crypto.MarshalException e)
        {
            return false;
        }
        catch (javax.xml.crypto.dsig.XMLSignatureException e)
        {
            return false;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new com.aspose.slides.exceptions.CryptographicException("The signature cannot be checked: " + e.getMessage(), e);
        }
    }

    /**
     * The loaded Signature element in a parsed copy of its document, found by its element
     * position below the document element.
     */
    private static Element locate(XmlElement element) throws Exception
    {
        List<Integer> path = new ArrayList<Integer>();
        XmlNode node = element;
        while (node.getParentNode() != null && node.getParentNode().getNodeType() == XmlNodeType.Element)
        {
            XmlNode parent = node.getParentNode();
            int index = 0;
            for (int i = 0; i < parent.getChildNodes().getCount(); i++)
            {
                XmlNode child = parent.getChildNodes().item(i);
                if (child == node)
                {
                    break;
                }
                if (child.getNodeType() == XmlNodeType.Element)
                {
                    index++;
                }
            }
            path.add(index);
            node = parent;
        }
        Collections.reverse(path);
        String markup = node.getParentNode() instanceof XmlDocument
                ? ((XmlDocument) node.getParentNode()).getOuterXml() : node.getOuterXml();
        Element current = parse(markup).getDocumentElement();
        for (int index : path)
        {
            current = childElement(current, index);
            if (current == null)
            {
                return null;
            }
        }
        return DSIG_NS.equals(current.getNamespaceURI()) ? current : null;
    }

    private static Element childElement(Element parent, int index)
    {
        int count = 0;
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
        {
            if (child.getNodeType() == Node.ELEMENT_NODE)
            {
                if (count == index)
                {
                    return (Element) child;
                }
                count++;
            }
        }
        return null;
    }

    /**
     * Makes every Id attribute an ID, so that same-document references ("#id") find their
     * elements.
     */
    private static void registerIds(Element element, javax.xml.crypto.dom.DOMCryptoContext context)
    {
        NamedNodeMap attributes = element.getAttributes();
        if (attributes.getNamedItemNS(null, "Id") != null)
        {
            context.setIdAttributeNS(element, null, "Id");
        }
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE)
            {
                registerIds((Element) children.item(i), context);
            }
        }
    }

    private static Document parse(String markup) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setExpandEntityReferences(false);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(markup)));
    }

    private static String serialize(Element element) throws Exception
    {
        javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter writer = new StringWriter();
        transformer.transform(new DOMSource(element), new StreamResult(writer));
        return writer.toString();
    }
}
