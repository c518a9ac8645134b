/*
 * Gathers XSLT output settings from the attributes of an output declaration read through
 * DocumentPasswordInfo. Each setting has a paired order field that keeps the precedence of the
 * declaration that last set it. A new value replaces the old one only if its precedence number is
 * less than or equal to that stored order. Because every order starts at Integer.MAX_VALUE, the
 * first declaration always applies. loadFrom reads the attributes, then the children.
 */
package com.aspose.slides.internal.xslt;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.XsltException;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.QualifiedNameBase;

public class XsltOutputSettings extends OutputSettingsBase implements Cloneable {
    /**
     * Defaults stay in force until an attribute with acceptable precedence overrides them.
     */
    private int indentAmount = 4;
    private int methodOrder = Integer.MAX_VALUE;
    private Encodings encoding = Encodings.getDefault();
    private int encodingOrder = Integer.MAX_VALUE;
    private String version;
    private int versionOrder = Integer.MAX_VALUE;
    private boolean indent;
    private int indentOrder = Integer.MAX_VALUE;
    private boolean omitXmlDeclaration;
    private int omitDeclarationOrder = Integer.MAX_VALUE;
    private String doctypeSystem;
    private int doctypeSystemOrder = Integer.MAX_VALUE;
    private String doctypePublic;
    private int doctypePublicOrder = Integer.MAX_VALUE;
    private boolean standalone;
    private int standaloneOrder = Integer.MAX_VALUE;
    private String mediaType = "text/html";
    private int mediaTypeOrder = Integer.MAX_VALUE;
    private Hashtable cdataSectionElements;
    private static final StringSwitchMap validMethods = new StringSwitchMap("xml", "html", "text");

    /**
     * Attributes are loaded before children, so the setting values are in place before any child
     * is processed.
     */
    public void loadFrom(DocumentPasswordInfo info) {
        loadAttributes(info);
        loadChildren(info);
    }

    @Override
    public boolean loadAttribute(DocumentPasswordInfo info) {
        String name = info.getInput().getLocalName();
        String value = info.getInput().getValue();
        if (StringHelper.areEqual(name, info.getNames().method)) {
            if (info.getPrecedence() <= methodOrder) {
                // Stores the method code (0 to 4, see parseAttributeValue). Until a standalone
                // attribute has been loaded, standalone follows whether that code is 1.
                indentAmount =
                        parseAttributeValue(value, info);
                methodOrder = info.getPrecedence();
                if (standaloneOrder == Integer.MAX_VALUE) {
                    standalone = indentAmount ==
                            1;
                }
            }
        } else if (StringHelper.areEqual(name, info.getNames().version)) {
            if (info.getPrecedence() <= versionOrder) {
                version =
                        value;
                versionOrder = info.getPrecedence();
            }
        } else if (StringHelper.areEqual(name, info.getNames().encoding)) {
            if (info.getPrecedence() <= encodingOrder) {
                // If the encoding name is rejected with either exception, both the encoding and
                // its order stay as they were, so a later declaration can still set them.
                try {
                    encoding =
                            Encodings.getEncoding(value);
                    encodingOrder = info.getPrecedence();
                } catch (UnsupportedOperationException ignored0) {

                } catch (ArgumentException ignored1) {
                }
            }
        } else if (StringHelper.areEqual(name, info.getNames().indent)) {
            if (info.getPrecedence() <= indentOrder) {
                indent = info.parseYesNo(value);
                indentOrder = info.getPrecedence();
            }
        } else if (StringHelper.areEqual(name, info.getNames().omitXmlDeclaration)) {
            if (info.getPrecedence() <= omitDeclarationOrder) {
                omitXmlDeclaration = info.parseYesNo(value);
                omitDeclarationOrder = info.getPrecedence();
            }
        } else if (StringHelper.areEqual(name, info.getNames().doctypeSystem)) {
            if (info.getPrecedence() <= doctypeSystemOrder) {
                doctypeSystem = value;
                doctypeSystemOrder = info.getPrecedence();
            }
        } else if (StringHelper.areEqual(name, info.getNames().doctypePublic)) {
            if (info.getPrecedence() <= doctypePublicOrder) {
                doctypePublic = value;
                doctypePublicOrder = info.getPrecedence();
            }
        } else if (StringHelper.areEqual(name, info.getNames().standalone)) {
            if (info.getPrecedence() <= standaloneOrder) {
                standalone = info.parseYesNo(value);
                standaloneOrder = info.getPrecedence();
            }
        } else if (StringHelper.areEqual(name, info.getNames().mediaType)) {
            if (info.getPrecedence() <= mediaTypeOrder) {
                mediaType = value;
                mediaTypeOrder = info.getPrecedence();
            }
        } else if (StringHelper.areEqual(name, info.getNames().cdataSectionElements)) {
            // CDATA element names add to one table across declarations, with no precedence check.
            // The table is created when first needed, sized to the first list.
            String[] names;
            names =
                    NumberParser.splitNames(value);
            if (cdataSectionElements == null) {
                cdataSectionElements = new Hashtable(names.length);
            }

            for (int i = 0; i < names.length; i++) {
                QualifiedNameBase qname;
                qname =
                        info.resolveQName(names[i]);
                // Each resolved name is used as both key and value, so the table acts as a set of
                // element names.
                cdataSectionElements.set_Item(qname, qname);
            }
        } else return false;
        return true;
    }

    @Override
    public void processNode(EncryptedSummary nodeSetter, ProcessContext nodeReader) {
    }

    // 0 = xml, 1 = html, 2 = text, 3 = qualified name, 4 = unrecognized name in forwards-compatible mode
    private static int parseAttributeValue(String string, DocumentPasswordInfo readerData) {
        // Any name with a non-empty namespace gives 3 before the built-in list is checked.
        // Otherwise "xml" gives 0, "html" 1 and "text" 2. An unknown name gives 4 only in
        // forwards-compatible mode and throws XsltException in every other case.
        QualifiedNameBase qname;
        qname =
                readerData.parseQName(string);
        if (qname.getNamespace().length() != 0) {
            return 3;
        }

        switch (validMethods.indexOf(qname.getName())) {
            case 0: {
                return 0;
            }

            case 1: {
                return 1;
            }

            case 2: {
                return 2;
            }

            default: {
                if (readerData.isForwardsCompatible()) {
                    return 4;
                }

                break;
            }
        }

        throw XsltException.create("'{1}' is an invalid value for the '{0}' attribute.", "method", string);
    }
}
