/*
 * Reads a license from an XML stream, checks that it is signed, not black-listed, covers this
 * product and is still in date, then records it as the process-wide license. load drives this in
 * order: parseLicenseXml fills the fields and verifies the signature of the Data element, and then
 * the black-list, product, subscription and license-expiry checks read those fields. After the
 * checks, the static instance is set and handed to NativeLicenseBridge; a null stream clears it
 * instead, which is what applyEvaluationMode does. The black list is loaded once into a static
 * list that later loads reuse, and problems found here are reported through ErrorReporter with
 * ErrorMessages texts.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.DOMResourcesUtils;
import com.aspose.slides.internal.text.Encodings;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class License {
    /**
     * Names from the Products element, already mapped by normalizeProductName.
     */
    private String[] products;
    /**
     * 1 for Professional, 2 for Enterprise, or -1 for any other EditionType text, as set by
     * parseEdition.
     */
    private int edition;
    private String serialNumber;
    /**
     * Null when the license has no SubscriptionExpiry element, which makes checkSubscriptionExpiry
     * skip its comparison.
     */
    private Date subscriptionExpiry;
    /**
     * Null when LicenseExpiry is absent, so checkLicenseExpiry never fires for that license.
     */
    private Date licenseExpiry;

    /**
     * isUnlicensed tests only this field; load sets it after the checks have run and resets it to
     * null for a null stream.
     */
    private static License instance = null;
    /**
     * Stays null until the first checkBlackList call and is then kept for the process, so the
     * Aspose or Conholdate list chosen first also serves later loads.
     */
    private static java.util.ArrayList blackList = null;

    /**
     * Parsing must come first because the checks read serialNumber, products and the dates, and
     * the black list needs products to pick its resource.
     */
    public final void load(InputStream stream) {
        if (stream != null) {
            parseLicenseXml(stream);
            checkBlackList(serialNumber);
            checkProductFamily(products);
            checkSubscriptionExpiry(subscriptionExpiry);
            checkLicenseExpiry(licenseExpiry);
            instance = this;
            NativeLicenseBridge.register(instance);
        } else {
            // A null stream drops any earlier license and tells the bridge that there is none.
            instance = null;
            NativeLicenseBridge.register(instance);
        }
    }

    public static final boolean isUnlicensed() {
        return instance == null;
    }

    String[] getProducts() {
        return products;
    }

    /**
     * Strings longer than five characters keep their first five and get the notice appended, so
     * "Presentation" becomes "Prese... text has been truncated..."; null and shorter strings are
     * returned unchanged.
     */
    public static final String truncateForEvaluation(String string) {
        if (null != string && 5 < string.length())
            return com.aspose.slides.ms.System.StringExtensions.concat(
                    com.aspose.slides.ms.System.StringExtensions.substring(string, 0, 5),
                    "... text has been truncated due to evaluation version limitation.");
        return string;
    }

    public static final void applyEvaluationMode() {
        License license = new License();
        license.load(null);
    }

    /**
     * Folds the PowerPoint name and the Total bundles into Slides names, so the product checks
     * compare against one set of names; other names pass through unchanged.
     */
    private static String normalizeProductName(String name) {
        if (name.equals("Aspose.PowerPoint for Java"))
            return "Aspose.Slides for Java";
        if (name.equals("Aspose.Total for Java"))
            return "Aspose.Slides for Java";
        if (name.equals("Aspose.Total for JasperReports"))
            return "Aspose.Slides for JasperReports";
        if (name.equals("Aspose.Total Product Family"))
            return "Aspose.Slides Product Family";

        return name;
    }

    /**
     * Builds a three-entry banner; the middle entry carries the product name, a space,
     * getVersion() and a full stop.
     */
    public static final String[] getVersionInfo() {
        String[] info = new String[3];
        info[0] = Encodings.getDefault().decode(new byte[] { });
        info[1] = com.aspose.slides.ms.System.StringExtensions.concat(Encodings.getDefault().decode(new byte[] { }), "Aspose.Slides for Java",
                " ", getVersion(), ".");
        info[2] = com.aspose.slides.ms.System.StringExtensions.concat(Encodings.getDefault().decode(new byte[] { }),
                com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.StringExtensions.substring("", 0, Math.min(4, "".length())), " "),
                Encodings.getDefault().decode(new byte[] { }));
        return info;
    }

    void parseLicenseXml(InputStream stream) {
        try {
            // Where the parser supports them, external DTD and schema access are switched off; a
            // parser that rejects these attributes throws IllegalArgumentException, which is
            // ignored so that parsing still proceeds.
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            try {
                builderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
                builderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
            } catch (IllegalArgumentException exception) {
                ValueHelper.swallow(exception); // the parser does not support these attributes
            };
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document document = builder.parse(stream);
            Element root = document.getDocumentElement();
            // Either element may be null if absent; a missing Data element fails at the Products
            // lookup below and ends in this method's catch.
            Element data = getFirstElementByTagName(root, "Data");
            Element signature = getFirstElementByTagName(root, "Signature");

            // Each Product's first child supplies the name, so an empty Product element has no
            // child and throws.
            NodeList nl = getFirstElementByTagName(data, "Products").getElementsByTagName("Product");
            products = new String[nl.getLength()];
            for (int i = 0; i < products.length; i++)
                products[i] = normalizeProductName(nl.item(i).getFirstChild().getNodeValue());

            // The signature is verified before the remaining fields are read, and products decides
            // between the Conholdate and the Aspose key.
            verifySignature(data, signature, products);
            edition = parseEdition(getElementText(data, "EditionType"));
            serialNumber = getElementText(data, "SerialNumber");
            subscriptionExpiry = parseDate(getElementText(data, "SubscriptionExpiry"));
            licenseExpiry = parseDate(getElementText(data, "LicenseExpiry"));
        } catch (Exception exception) {
            // Any exception in the block above is reported as xmlParseFailed, with the exception
            // attached as the cause.
            new ErrorReporter() {
            }.reportWithCause(new ErrorMessages() {
            }.xmlParseFailed, exception);
        }
    }

    /**
     * The signed bytes are the UTF-16LE encoding of the Data element as serialized by
     * serializeNode, and the key comes from PartContext.createKeySpec, selected by whether the
     * products are Conholdate ones.
     */
    private static void verifySignature(Node data, Node signature, String[] products) {
        String serializedData;
        String encodedSignature;
        try {
            // A missing node becomes an empty string instead of failing here.
            serializedData = data != null ? serializeNode(data) : "";
            encodedSignature = signature != null ? signature.getFirstChild().getNodeValue() : "";
            byte[] bytesData = serializedData.getBytes("UTF-16LE");
            byte[] bytesSignature = BinaryCodec.decode(encodedSignature);

            // If building the key fails, publicKey stays null, the failure is reported as
            // signatureFailed, and the method carries on.
            PublicKey publicKey = null;
            try {
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                publicKey = keyFactory.generatePublic(PartContext.createKeySpec(
                        isConholdate(products), bytesSignature));
            } catch (Exception exception) {
                new ErrorReporter() {
                }.reportWithCause(new ErrorMessages() {
                }.signatureFailed, exception);
            }

            // A 128-byte signature, the size of a 1024-bit RSA signature, goes through the
            // standard Signature API only, and any exception on that path reaches the outer catch.
            if (bytesSignature.length == 128) {
                Signature sig = Signature.getInstance("");
                sig.initVerify(publicKey);
                sig.update(bytesData);
                checkSignature(sig, bytesSignature);
                return;
            }

            // For other lengths the standard check is tried first, and SignatureVerifier is used
            // as a fallback only when that check throws InvalidOperationException.
            try {
                Signature sig = Signature.getInstance("");
                sig.initVerify(publicKey);
                sig.update(bytesData);
                checkSignature(sig, bytesSignature);
            } catch (InvalidOperationException exception) {
                try {
                    String signatureValue;
                    // The fallback turns the signature bytes into hex text for Conholdate licenses
                    // or Base64 text otherwise, decodes that text again with BinaryCodec, and
                    // passes both forms to SignatureVerifier.
                    if (isConholdate(products))
                        signatureValue = ByteSource.toHexString(bytesSignature);
                    else
                        signatureValue = ByteSource.toBase64String(bytesSignature);

                    if (!SignatureVerifier.verify(bytesData, bytesSignature, BinaryCodec.decode(signatureValue),
                            BinaryCodec.decode(""))) {
                        // A false result and any exception inside the fallback are both reported
                        // as verificationFailed, with the original InvalidOperationException as
                        // the cause.
                        new ErrorReporter() {
                        }.reportWithCause(new ErrorMessages() {
                        }.verificationFailed, exception);
                    }
                } catch (Exception exception2) {
                    new ErrorReporter() {
                    }.reportWithCause(new ErrorMessages() {
                    }.verificationFailed, exception);
                }
            }
        } catch (Exception exception) {
            // Covers failures outside the fallback, such as a Signature element that has no text
            // child.
            new ErrorReporter() {
            }.reportWithCause(new ErrorMessages() {
            }.verificationFailed, exception);
        }
    }

    /**
     * A false result is reported as signatureInvalid, while a SignatureException propagates to the
     * catch in verifySignature.
     */
    private static void checkSignature(Signature sig, byte[] bytesSignature) throws SignatureException {
        if (!sig.verify(bytesSignature)) {
            new ErrorReporter() {
            }.report(new ErrorMessages() {
            }.signatureInvalid);
        }
    }

    /**
     * Each list entry equal to the serial number triggers a blackListed report that names
     * Conholdate or Aspose.
     */
    private void checkBlackList(String serialNumber) {
        if (blackList == null)
            loadBlackList(getProducts());

        for (int i = 0; i < blackList.size(); i++) {
            if (blackList.get(i).equals(serialNumber)) {
                new ErrorReporter() {
                }.report(com.aspose.slides.ms.System.StringExtensions.format(new 
                    ErrorMessages() {
                }.blackListed, (isConholdate(getProducts()) 
                    ? "Conholdate" 
                    : "Aspose")));
            }
        }
    }

    private void loadBlackList(String[] products) {
        try {
            // The list is created before the load starts, so a failed load leaves it empty but
            // non-null and later calls do not retry.
            blackList = new java.util.ArrayList();

            InputStream blackListStream = null;
            if (isConholdate(products))
                blackListStream = DOMResourcesUtils.getResourceStream("resources", "Conholdate.License.BlackList.xml").toInputStream();                
            else
                blackListStream = DOMResourcesUtils.getResourceStream("resources", "Aspose.License.BlackList.xml").toInputStream();
            // A missing resource is reported as blackListMissing, and the code still goes on to
            // parse.
            if (blackListStream == null) {
                new ErrorReporter() {
                }.report(com.aspose.slides.ms.System.StringExtensions.format(new 
                    ErrorMessages() {
                }.blackListMissing, (isConholdate(products) 
                    ? "Conholdate"
                        : "Aspose")));

            };

            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            try {
                builderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
                builderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
            } catch (IllegalArgumentException exception) {
                ValueHelper.swallow(exception); // the parser does not support these attributes
            };
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document document = builder.parse(blackListStream);
            Element root = document.getDocumentElement();
            Element data = getFirstElementByTagName(root, "Data");
            Element signature = getFirstElementByTagName(root, "Signature");
            // The black list carries its own signature and is verified with the same key choice
            // before any entries are read.
            verifySignature(data, signature, products);

            NodeList nl = data.getElementsByTagName("");
            for (int i = 0; i < nl.getLength(); i++)
                blackList.add(nl.item(i).getFirstChild().getNodeValue());
        } catch (Exception exception) {
            // On failure the report is blackListLoadFailed with the cause, and any entries added
            // before the failure remain in the list.
            new ErrorReporter() {
            }.reportWithCause(
                    com.aspose.slides.ms.System.StringExtensions.format(new ErrorMessages() {
                    }.blackListLoadFailed, (isConholdate(products) ? 
                            "Conholdate"
                            : "Aspose")), exception);
        }
    }

    /**
     * True if any product is one of the two Conholdate.Total names; this choice selects the key,
     * the black-list resource and the name used in error messages.
     */
    private static boolean isConholdate(String[] products) {
        for (int i = 0; i < products.length; i++)
            if (products[i].equals("Conholdate.Total for Java") ||
                products[i].equals("Conholdate.Total Product Family"))
                return true;
        return false;
    }

    /**
     * Accepts the current product from ProductRegistry or a Conholdate.Total name, and otherwise
     * the Slides product family; when there is no current product, only the family match can
     * succeed.
     */
    private static void checkProductFamily(String[] products) {
        String productName = ProductRegistry.currentProduct;

        if (productName != null) {
            for (int i = 0; i < products.length; i++)
            if (productName.equals(products[i]) ||
                    "Conholdate.Total Product Family".equals(products[i]) ||
                    "Conholdate.Total for Java".equals(products[i]))
                return;
        }

        String familyProduct = "Aspose.Slides Product Family";

        if (familyProduct != null)
            for (int i = 0; i < products.length; i++)
                if (familyProduct.equals(products[i]))
                    return;

        // Reached when no name matched, which includes an empty products array.
        new ErrorReporter() {
        }.report(new ErrorMessages() {
        }.productFamilyMismatch);
    }

    /**
     * A license whose subscription ended before this release date is reported as expired, with
     * both dates formatted as yyyy-MM-dd.
     */
    private static void checkSubscriptionExpiry(Date subscriptionExpiry) {
        String versionString = "";

        if (versionString != null) {
            Calendar lastUpdate = Calendar.getInstance();
            // Reads the year from characters 0-3, the month from 5-6 and the day from 8-9, so a
            // form like 2022-12-05 gives 5 December 2022; the month is made zero-based for
            // Calendar, and the time of day stays at the moment of the call.
            lastUpdate.set(Integer.parseInt(versionString.substring(0, 4)),
                    Integer.parseInt(versionString.substring(5, 7)) - 1,
                    Integer.parseInt(versionString.substring(8, 10)));;
            Date releaseDate = lastUpdate.getTime();
            SimpleDateFormat dateTimeFormatInfo = new SimpleDateFormat("yyyy-MM-dd");
            if (subscriptionExpiry != null) {
                if (releaseDate.after(subscriptionExpiry)) {
                    new ErrorReporter() {
                    }.report(com.aspose.slides.ms.System.StringExtensions.format(
                            new ErrorMessages() {
                            }.expired, dateTimeFormatInfo.format(subscriptionExpiry), dateTimeFormatInfo.format(releaseDate)));
                }
            }
        }
    }

    /**
     * Unlike the subscription check, this compares against the current clock, so a license stops
     * passing once its LicenseExpiry date has gone by.
     */
    private static void checkLicenseExpiry(Date licenseExpiry) {
        if (licenseExpiry != null) {
            Date currentDate = new Date();
            if (currentDate.after(licenseExpiry)) {
                new ErrorReporter() {
                }.report(new ErrorMessages() {
                }.licenseExpired);
            }
        }
    }

    /**
     * getElementsByTagName searches all descendants, so this returns the first match in document
     * order, or null when there is none.
     */
    private static Element getFirstElementByTagName(Element parent, String tagName) {
        NodeList nl = parent.getElementsByTagName(tagName);
        return nl.getLength() > 0 ? (Element)nl.item(0) : null;
    }

    // Builds the plain-text form of an element tree that the signature is checked against.
    private static String serializeNode(Node root) {
        // Non-element nodes, such as whitespace between child elements, contribute nothing, so
        // indentation in the XML does not change the signed text.
        String result = "";
        if (root.getNodeType() == Node.ELEMENT_NODE) {
            result += "<";
            result += root.getNodeName();
            result += ">";

            NodeList nl = root.getChildNodes();
            // Text counts only when it is the element's single child, and &, < and > are removed,
            // so <B>a&amp;b</B> serializes as <B>ab</B>.
            if (nl.getLength() == 1 && nl.item(0).getNodeType() == Node.TEXT_NODE) {
                String value = nl.item(0).getNodeValue();
                value = value.replace("&", "");
                value = value.replace("<", "");
                value = value.replace(">", "");
                result += value;
            } else {
                for (int i = 0; i < nl.getLength(); i++)
                    result += serializeNode(nl.item(i));
            }

            result += "</";
            result += root.getNodeName();
            result += ">";
        }

        return result;
    }

    /**
     * An absent element gives an empty string, while an element with no child throws, and
     * parseLicenseXml's catch reports that.
     */
    private static String getElementText(Element parent, String name) {
        Element element = getFirstElementByTagName(parent, name);
        return element != null ? element.getFirstChild().getNodeValue() : "";
    }

    /**
     * Expects yyyyMMdd with no separators, so 20231231 gives year 2023, month index 11 and day 31;
     * an empty string means no date and returns null, while short or non-numeric text throws.
     */
    private static Date parseDate(String dateTime) {

        if (!dateTime.equals("")) {
            Calendar lastUpdate = Calendar.getInstance();
            lastUpdate.set(Integer.parseInt(dateTime.substring(0, 4)),
                    Integer.parseInt(dateTime.substring(4, 6)) - 1,
                    Integer.parseInt(dateTime.substring(6, 8)));;
            return lastUpdate.getTime();
        } else
            return null;
    }

    /**
     * Edition text other than the two known names, including an empty string, is reported as
     * unknownEdition and yields -1.
     */
    private static int parseEdition(String edition) {
        if ("Professional".equals(edition))
            return 1;
        else if ("Enterprise".equals(edition))
            return 2;

        new ErrorReporter() {
        }.report(new ErrorMessages() {
        }.unknownEdition);
        return -1;
    }

    public static final String getVersion()
    {
        return "22.12";
    }


}
