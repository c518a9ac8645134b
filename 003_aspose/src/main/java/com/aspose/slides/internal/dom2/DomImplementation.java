/*
 * Serves one HtmlRenderer as its document factory and feature provider. Every document, parser and
 * serializer it creates is bound to that same renderer. It owns one HtmlNodeFactory, which
 * documents consult through getSelectorFactory when creating elements and attributes. It also owns
 * one FeatureRegistry that answers findFeature. hasFeature checks a fixed set of three names, and
 * getFeature returns this object for any request.
 */
package com.aspose.slides.internal.dom2;

import com.aspose.p7cce53cf.dom2.DomException;
import com.aspose.slides.internal.dom.IDocument;
import com.aspose.slides.internal.dom.IDocumentType;
import com.aspose.slides.internal.dom.IDomImplementation;
import com.aspose.slides.internal.features.FeatureRegistry;
import com.aspose.slides.internal.features.IFeature;
import com.aspose.slides.internal.features.IFeatureProvider;
import com.aspose.slides.internal.html.HtmlDocument;
import com.aspose.slides.internal.loadsave.DomInput;
import com.aspose.slides.internal.loadsave.DomOutput;
import com.aspose.slides.internal.loadsave.DomParser;
import com.aspose.slides.internal.ls.ILsImplementation;
import com.aspose.slides.internal.ls.ILsInput;
import com.aspose.slides.internal.ls.ILsOutput;
import com.aspose.slides.internal.ls.ILsParser;
import com.aspose.slides.internal.ls.ILsSerializer;
import com.aspose.slides.internal.serializer.DomSerializer;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.visitor.HtmlDocumentType;
import com.aspose.slides.internal.visitor.HtmlNodeFactory;
import com.aspose.slides.ms.System.StringExtensions;

public class DomImplementation implements IFeatureProvider, IDomImplementation, ILsImplementation {

    /**
     * Each name's position in this index, 0 to 2, is the value that hasFeature switches on.
     */
    private static final NameIndex SUPPORTED_FEATURES = new NameIndex("CORE","CSS","LS");

    private HtmlRenderer ownerContext;

    private FeatureRegistry xmlFactory;

    private HtmlNodeFactory selectorFactory;

    public DomImplementation(HtmlRenderer context) {
        this.xmlFactory = new FeatureRegistry();
        this.selectorFactory = new HtmlNodeFactory();
        this.ownerContext = context;
    }

    @Override
    public boolean hasFeature(String feature, String version) {
        // The version is never checked. For example, "CSS" is at index 1 and yields true, while a
        // name not in the index reaches default and yields false.
        switch (SUPPORTED_FEATURES.indexOf(feature)) {
            case 0: {
                return true;
            }
            case 1: {
                return true;
            }
            case 2: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public IDocumentType createStyleSheetNode(String type, String title, String href) {
        return new HtmlDocumentType(type, title, href, null, null);
    }

    @Override
    public final IDocument createDocument(String namespace, String qualifiedName, final IDocumentType doc) {
        DomDocument document = null;
        // The qualifiedName argument is not used, and the document is always an HtmlDocument. The
        // namespace is then bound to the empty prefix, added after the XHTML binding made by the
        // DomDocument constructor.
        document = new HtmlDocument(this.ownerContext);
        document.getNamespaceManager().addNamespace(StringExtensions.Empty, namespace);
        // The document type is appended as a direct child, which is where getDocumentType looks
        // for it later.
        if (doc != null) {
            document.appendChild(doc);
        }
        return document;
    }

    @Override
    public final Object getFeature(String feature, String version) {
        // This returns the implementation itself, whatever feature or version is asked for.
        return this;
    }

    @Override
    public final IFeature findFeature(String feature, String version) {
        return this.xmlFactory.find(feature, version);
    }

    public final HtmlNodeFactory getSelectorFactory() {
        return this.selectorFactory;
    }

    @Override
    public final ILsParser createLsParser(int type, String action) {
        // Only the low 16 bits of type are compared. A value of 2 raises a DomException with code
        // 9, and any other value gets a DomParser in mode 1 bound to the owner context.
        if ((type & 65535) == 2) {
            throw new DomException((byte)9, "NOT_SUPPORTED_ERR");
        }
        return new DomParser(1, this.ownerContext, action);
    }

    @Override
    public final ILsSerializer createLsSerializer() {
        // Each serializer is a new object that shares this implementation's owner context.
        return new DomSerializer(this.ownerContext);
    }

    @Override
    public final ILsInput createLsInput() {
        return new DomInput();
    }

    @Override
    public final ILsOutput createLsOutput() {
        return new DomOutput();
    }
}
