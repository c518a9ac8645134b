/*
 * Wraps an XmlDocument around one package part and prepares its raw markup around loading and
 * saving. The document side builds every element through the subclass's ElementFactoryRegistry,
 * walks the XmlElement2 nodes it yields to refresh, reset or apply their children, and on save
 * makes sure the package holds the relationships part derived from the relationship part's name.
 * The static side works on text streams: normalizeComments rewrites comment bodies and non-CDATA
 * "<![" bodies as base64 inside "-- ... --", and removeComments turns them back. processMarkupFull
 * scans markup with a stack of open elements and records deletions and insertions in a
 * SegmentTable, which strip markup-compatibility tags, unchosen Choice/Fallback branches,
 * ignorable-namespace content and repeated attributes, swap a legacy namespace URI and can add an
 * xml:space declaration to the root.
 */
package com.aspose.slides.markup;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.gradientfill.SegmentReader;
import com.aspose.slides.gradientfill.SegmentTable;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamReader;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamWriter;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeList;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.convert.text.Utf8Encoding;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Elements come only from the subclass's factory, and the finder helpers return only nodes that
 * are XmlElement2 instances.
 */
public abstract class CompatibleMarkupDocument extends XmlDocument
{
    public boolean loaded = false;
    public boolean modified = false;
    public boolean closed = false;
    /**
     * The package that save() consults for the relationships part; when it is null, save() skips
     * that step.
     */
    public OpcPackage packageRoot;
    public PackagePart part;
    /**
     * Part whose name gives the relationships path in save(); the rels part's parent is then set
     * to part, not to this one.
     */
    public PackagePart relationship;
    
    public CompatibleMarkupDocument(OpcPackage packageRoot)
    {
        this.packageRoot = packageRoot;
    }

    public PackagePart getPart()
    {
        return this.part;
    }

    void setPart(PackagePart value)
    {
        this.part = value;
    }

    /**
     * Empty by default; subclasses can override it.
     */
    public void onSaved()
    {
    }

    /**
     * Source of every element createElement returns; a factory that yields null for a name makes
     * createElement throw.
     */
    protected abstract ElementFactoryRegistry getElementFactory();

    /**
     * Calls refreshChildren on each XmlElement2 the document yields when iterated; other node
     * kinds are skipped.
     */
    void onChildrenLoaded()
    {
        for (XmlNode iter : (Iterable<XmlNode>) this)
        {
            XmlElement2 element = iter instanceof XmlElement2 ? (XmlElement2)iter : null;
            if (element != null)
                element.refreshChildren();
        }
    }

    /**
     * Counterpart of onChildrenLoaded: calls resetChildren on the same set of XmlElement2 nodes.
     */
    void onChildrenSaved()
    {
        for (XmlNode iter : (Iterable<XmlNode>) this)
        {
            XmlElement2 element = iter instanceof XmlElement2 ? (XmlElement2)iter : null;
            if (element != null)
                element.resetChildren();
        }
    }

    /**
     * First makes sure the relationships part exists, then pushes each XmlElement2's children back
     * with applyChildren.
     */
    public void save()
    {
        if (packageRoot != null)
        {
            // The rels step needs both part and relationship; if either is null it is skipped, but
            // the applyChildren loop below still runs.
            if (this.part != null && this.relationship != null)
            {
                String relPath = OpcPackage.relsPathFor(this.relationship.name);
                PackagePart relsPart = packageRoot.getPart(relPath);
                // The rels part is created and added on the first save only; later saves find it
                // through getPart and reuse it.
                if (relsPart == null)
                {
                    relsPart = new PackagePart(relPath);
                    relsPart.path = "application/vnd.openxmlformats-package.relationships+xml";
                    packageRoot.addPart(relsPart);
                }
                // Reassigned on every save, so the rels part ends up pointing at the current part
                // even if it already existed.
                relsPart.parent = this.part;
            }
        }
        // Runs even when packageRoot is null, so element children are applied regardless of the
        // package.
        for (XmlNode iter : (Iterable<XmlNode>) this)
        {
            XmlElement2 element = iter instanceof XmlElement2 ? (XmlElement2)iter : null;
            if (element != null)
                element.applyChildren();
        }
    }

    /**
     * Looks only at the first tag match: returns null when there is none, and also when that first
     * node is not an XmlElement2, without trying later matches.
     */
    public XmlElement2 findFirstElement(String localName, String namespaceName)
    {
        XmlNodeList matches = getElementsByTagName(localName, namespaceName);
        if (matches.getCount() < 1)
            return null;

        XmlNode result = matches.item(0);
        return result instanceof XmlElement2 ? (XmlElement2)result : null;
    }

    /**
     * Collects elements in the order the document yields them. The namespace must match exactly,
     * and the break means an element is added once even if its name appears twice in localNames.
     * An empty localNames gives an empty array.
     */
    public XmlElement2[] findMatches(String[] localNames, String namespaceName)
    {
        ArrayList list = new ArrayList();
        for (XmlNode iter : (Iterable<XmlNode>) this)
        {
            XmlElement2 element = iter instanceof XmlElement2 ? (XmlElement2)iter : null;
            if ((element != null) && StringExtensions.areEqual(element.getNamespaceURI(), namespaceName))
            {
                for (String tag : localNames)
                {
                    if (StringExtensions.areEqual(tag, element.getLocalName()))
                    {
                        list.addItem(element);
                        break;
                    }
                }
            }
        }

        // Copies the untyped ArrayList into a typed array so callers get XmlElement2[] directly.
        XmlElement2[] matchesArray = new XmlElement2[list.size()];
        for (int i = 0; i < matchesArray.length; i++)
        {
            matchesArray[i] = (XmlElement2)list.get_Item(i);
        }
        return matchesArray;
    }

    /**
     * Same test as findMatches but stops at the first hit; returns null when nothing matches.
     */
    public XmlElement2 findFirstMatch(String[] localNames, String namespaceName)
    {
        for (XmlNode iter : (Iterable<XmlNode>) this)
        {
            XmlElement2 element = iter instanceof XmlElement2 ? (XmlElement2)iter : null;
            if ((element != null) && StringExtensions.areEqual(element.getNamespaceURI(), namespaceName))
            {
                for (String tag : localNames)
                {
                    if (StringExtensions.areEqual(tag, element.getLocalName()))
                        return element;
                }
            }
        }
        return null;
    }

    /**
     * A new element is only created here, not appended anywhere; the caller must insert it. Its
     * prefix comes from getPrefixOfNamespace.
     */
    public XmlElement2 getOrCreateElement(String localName, String namespaceName)
    {
        XmlElement2 element = findFirstElement(localName, namespaceName);
        if (element == null)
            element = (XmlElement2)createElement(getPrefixOfNamespace(namespaceName), localName, namespaceName);
        return element;
    }

    /**
     * Must call super.getDocumentElement: the override below calls back into this method, so going
     * through it would recurse. A root that is not an XmlElement2 makes the cast throw.
     */
    public XmlElement2 getRootElement()
    {
        return (XmlElement2)super.getDocumentElement();
    }

    @Override
    public XmlElement createElement(String prefix, String localName, String namespaceName)
    {
        // Every element goes through the subclass factory, which also receives this document.
        XmlElement result = getElementFactory().createElement(prefix, localName, namespaceName, this);
        if (result != null)
            return result;

        // A null from the factory is turned into a SystemException with no message.
        throw new SystemException();
    }

    public static final String NS_RELATIONSHIPS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    public static final String NS_PRESENTATIONML = "http://schemas.openxmlformats.org/presentationml/2006/main";
    public static final String NS_DRAWINGML = "http://schemas.openxmlformats.org/drawingml/2006/main";
    public static final String NS_ACTIVEX = "http://schemas.microsoft.com/office/2006/activeX";
    public static final String NS_MARKUP_COMPATIBILITY = "http://schemas.openxmlformats.org/markup-compatibility/2006";
    public static final String NS_POWERPOINT_2010 = "http://schemas.microsoft.com/office/powerpoint/2010/main";
    public static final String NS_VML = "urn:schemas-microsoft-com:vml";

    /**
     * namespacePrefixes maps URI to prefix and namespaceUris maps prefix to URI; both are filled
     * once by the static block below.
     */
    public static final Dictionary<String, String> namespacePrefixes = new Dictionary<String, String>();
    public static final Dictionary<String, String> namespaceUris = new Dictionary<String, String>();

    /**
     * Flat pairs: each even index holds a URI and the following odd index its prefix, so the
     * length must stay even or the i + 1 read runs past the end.
     */
    private static final String defaultNamespaces[] =
    {
        NS_RELATIONSHIPS, "r",
        NS_PRESENTATIONML, "p",
        NS_ACTIVEX, "ox",
        NS_DRAWINGML, "a",
        NS_POWERPOINT_2010, "p14",
        NS_VML, "v",
        NS_MARKUP_COMPATIBILITY, "mc"
    };

    static
    {
        // Steps two entries at a time; for i = 0 it maps NS_RELATIONSHIPS to "r" and "r" back to
        // NS_RELATIONSHIPS.
        for (int i = 0; i < defaultNamespaces.length; i += 2)
        {
            namespacePrefixes.set_Item(defaultNamespaces[i], defaultNamespaces[i + 1]);
            namespaceUris.set_Item(defaultNamespaces[i + 1], defaultNamespaces[i]);
        }
    }

    XmlNode parentNode;

    /**
     * Routes callers to getRootElement, which returns the root typed as XmlElement2.
     */
    @Override
    public XmlElement getDocumentElement()
    {
        return getRootElement();
    }

    // Decodes the base64 comment bodies after "<!-" back into the output stream.
    public static void removeComments(FontSource input, FontSource output)
    {
        // The writer reuses the encoding the reader reports, so copied text keeps the source
        // encoding.
        StreamReader source = new StreamReader(input);
        EncodingHolder encoding = source.getCurrentEncoding();
        StreamWriter dest = new StreamWriter(output, encoding);

        int c;
        // Holds the previous character so that "<!" can be spotted across loop turns; -1 means
        // nothing has been read yet.
        int last = -1;
        while ((c = source.read()) >= 0)
        {
            // Each character is copied before any check, so "<!" is already in the output when a
            // body is decoded after it.
            dest.write((char)c);
            // Only a '!' directly after '<' starts this check.
            boolean afterOpen = last == '<';
            last = c;
            if (c != '!' || !afterOpen)
                continue;

            // Character after "<!"; end of input stops the copy with "<!" already written.
            c = source.read();
            if (c < 0)
                break;
            if (c != '[')
            {
                // Normalized bodies have the form "-- BASE64 --"; c holds the first dash.
                if (c == '-')
                {
                    StringBuilder compressedComment = new StringBuilder();
                    // Discards the second dash, then the loop below skips the whitespace before
                    // the base64 text and leaves its first character in c.
                    c = source.read();
                    while ((c = source.read()) >= 0 && c <= '\u0020');

                    // The character that ended the whitespace skip is the first base64 character.
                    compressedComment.append((char)c);
                    // Collects up to the next dash or control character; the space before the
                    // closing "--" is part of the collected text.
                    while ((c = source.read()) >= '\u0020' &&
                        (c != '-'))
                    {
                        compressedComment.append((char)c);
                    }

                    // The decoded body, for example "-- hello --", follows the "<!" already
                    // written, giving "<!-- hello --".
                    dest.write(Utf8Encoding.getInstance().getString(ValueConverter.base64Decode(compressedComment.toString())));

                    // Peek leaves '>' unread so the outer loop copies it and closes the restored
                    // comment; only the leftover closing dashes are dropped.
                    while ((c = source.peek()) > 0 && c != '>')
                    {
                        source.read();
                    }
                }
                else
                {
                    // Any other character after "<!" is copied as is, and last moves past it so it
                    // cannot start a new match.
                    dest.write((char)c);
                    last = c;
                }
            }
            else
            {
                c = source.read();
                if (c < 0)
                {
                    // Input ending right after "<![" still keeps the '['.
                    dest.write('[');
                    break;
                }
                if (c == 'C')
                {
                    dest.write('[');
                    dest.write((char)c);

                    // CDATA text is copied untouched up to "]]". Trace for "<![CDATA[x]]>": 'D'
                    // through 'x' clear the flag, the first ']' sets it, the second ']' stops, and
                    // the outer loop then copies '>'.
                    boolean bracket = true;
                    while ((c = source.read()) >= 0)
                    {
                        dest.write((char)c);
                        if (c == ']')
                        {
                            if (bracket)
                                break;
                            bracket = true;
                        }
                        else
                        {
                            bracket = false;
                        }
                    }
                }
            }
        }
        // Without the flush, buffered characters might not reach the output stream.
        dest.flush();
    }

    /**
     * Treats every character at or below the space, control characters included, as whitespace.
     */
    private static boolean isWhitespace(char c)
    {
        return c <= ' ';
    }

    // Rewrites the content of "<![" and "<!-" sections as base64-encoded "-- ... --" comment bodies.
    static FontSource normalizeComments(FontSource source)
    {
        // Output goes to an in-memory ByteStream written in the reader's encoding.
        StreamReader input = new StreamReader(source);
        EncodingHolder encoding = input.getCurrentEncoding();

        ByteStream resultStream = new ByteStream();
        StreamWriter output = new StreamWriter(resultStream, encoding);

        int c;
        while ((c = input.read()) >= 0)
        {
            // Each character is echoed first; only sequences that start with "<!" get rewritten.
            output.write((char)c);
            if (c != '<')
                continue;

            // The character after '<' is written at once; anything but '!' goes back to plain
            // copying.
            c = input.read();
            output.write((char)c);
            if (c != '!')
                continue;

            c = input.read();
            if (c < 0)
                break;
            if (c == '[')
            {
                c = input.read();
                if (c < 0)
                {
                    output.write('[');
                    break;
                }
                // CDATA is copied through unchanged, ending at two ']' in a row as in
                // removeComments.
                if (c == 'C')
                {
                    output.write('[');
                    output.write((char)c);

                    boolean bracket = true;
                    while ((c = input.read()) >= 0)
                    {
                        output.write((char)c);
                        if (c == ']')
                        {
                            if (bracket)
                                break;
                            bracket = true;
                        }
                        else
                        {
                            bracket = false;
                        }
                    }
                }
                else
                {
                    // Other bracket sections are buffered from '[' through the first ']'. Trace
                    // for "<![endif]-->": the buffer gets "[endif]", then the peek loop adds "--",
                    // and the output becomes "<!-- " + base64 + " --", with '>' copied by the
                    // outer loop.
                    StringBuilder commentBuffer = new StringBuilder();
                    commentBuffer.append('[');
                    commentBuffer.append((char)c);

                    char previous = ' ';
                    while (previous != ']' && (c = input.read()) >= 0)
                    {
                        commentBuffer.append((char)c);
                        previous = (char)c;
                    }

                    // Trailing whitespace and dashes go into the body, but peek leaves '>' for the
                    // outer loop.
                    while ((c = input.peek()) >= 0 &&
                        (c <= '\u0020' || c == '-'))
                    {
                        input.read();
                        commentBuffer.append((char)c);
                    }

                    // The "-- ... --" wrapper is the exact shape removeComments looks for.
                    output.write("-- ");
                    output.write(ValueConverter.base64Encode(Utf8Encoding.getInstance().getBytes(commentBuffer.toString())));
                    output.write(" --");
                }
            }
            else if (c == '-')
            {
                // The body keeps its leading dash, so decoding restores the dashes after "<!".
                StringBuilder commentBuffer = new StringBuilder();
                commentBuffer.append('-');

                c = input.read();
                if (c < 0)
                    break;

                commentBuffer.append((char)c);
                // Appends whitespace and the first non-whitespace character, which decides between
                // the bracket form and a plain comment.
                while ((c = input.read()) >= 0)
                {
                    commentBuffer.append((char)c);
                    if (c > '\u0020')
                        break;
                }

                // Conditional form such as "<!--[if x]>": the buffer holds "--[" and then reads
                // through the first ']' or '-', giving "--[if x]".
                if (c == '[')
                {
                    char previous = ' ';
                    while ((previous != ']') &&
                           (previous != '-') &&
                           (c = input.read()) >= 0)
                    {
                        commentBuffer.append((char)c);
                        previous = (char)c;
                    }

                    while ((c = input.peek()) >= 0 &&
                           (c <= '\u0020' || c == '-'))
                    {
                        input.read();
                        commentBuffer.append((char)c);
                    }

                    output.write("-- ");
                    output.write(ValueConverter.base64Encode(Utf8Encoding.getInstance().getBytes(commentBuffer.toString())));
                    output.write(" --");
                }
                else
                {
                    // Plain comment: reads until a '>' that follows at least two dashes. For "<!--
                    // hi -->" the buffer is "-- hi --", and the '>' is written after the wrapper.
                    int dashCount = 0;
                    while ((c = input.read()) >= 0 &&
                           (c != '>' ||
                            dashCount < 2))
                    {
                        commentBuffer.append((char)c);
                        if (c == '-')
                            dashCount++;
                        else
                            dashCount = 0;
                    }

                    output.write("-- ");
                    output.write(ValueConverter.base64Encode(Utf8Encoding.getInstance().getBytes(commentBuffer.toString())));
                    output.write(" --");
                    // c is '>' unless input ended, in which case nothing closes the rewritten
                    // comment.
                    if (c >= 0)
                        output.write((char)c);
                }
            }
            else
                output.write((char)c);
        }

        output.flush();
        // Rewinds the buffer so the caller reads the normalized text from the start.
        resultStream.seek(0, 0);
        return resultStream;
    }

    /**
     * Namespaces always treated as understood. NS_POWERPOINT_2010, NS_VML and
     * NS_MARKUP_COMPATIBILITY are not in this list, so they can still be stripped as ignorable.
     */
    static final String[] knownNamespaces =
    {
        NS_RELATIONSHIPS,
        NS_PRESENTATIONML,
        NS_DRAWINGML,
        NS_ACTIVEX
    };

    static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

    /**
     * Starts with a space so it can be inserted right after the root element's name; it declares
     * the xml prefix and sets xml:space to preserve.
     */
    static final char[] xmlNamespaceDeclaration = StringExtensions.toCharArray(
        StringExtensions.format(" xmlns:xml=\"{0}\" xml:space=\"preserve\"", XML_NAMESPACE));

    /**
     * Attributes of the current start tag; processMarkupFull clears it and refills it for each
     * tag.
     */
    private static class AttributeList
    {
        private Attribute2[] attributes = new Attribute2[8];
        private int count;

        public Attribute2 getAttribute(int index)
        {
            if (index >= 0 && index < count)
            {
                return attributes[index];
            }
            throw new ArgumentOutOfRangeException("");
        }

        /**
         * Duplicates are matched on the prefix as written plus the local name, not on the resolved
         * namespace. The first occurrence is kept; a later one is deleted from the output over its
         * start..end range, is not stored, and yields -1.
         */
        public int addAttribute(String prefix, String localName, String value, int start, int end, SegmentTable table, boolean removeDuplicates)
        {
            if (removeDuplicates)
            {
                for (int i = 0; i < count; i++)
                {
                    Attribute2 ai = attributes[i];
                    if (StringExtensions.areEqual(prefix, ai.prefix) &&
                        StringExtensions.areEqual(localName, ai.localName))
                    {
                        table.deleteRange(start, end - start);
                        return -1;
                    }
                }
            }

            // Grows by half plus eight, so capacity goes 8, 20, 38.
            if (count + 1 > attributes.length)
            {
                Attribute2[] array = new Attribute2[attributes.length + attributes.length / 2 + 8];
                for (int i = 0; i < attributes.length; i++)
                    array[i] = attributes[i];
                attributes = array;
            }
            attributes[count] = new Attribute2(prefix, localName, value, start, end);
            // Returns the stored index, then advances the count.
            return count++;
        }

        public int getAttributeCount()
        {
            return count;
        }

        /**
         * Only the count is reset; the array and its old entries are kept for reuse.
         */
        public void clear()
        {
            count = 0;
        }
    }

    /**
     * start is the offset of the first character of the name and end is the offset of the first
     * non-whitespace character after the closing quote, so start..end covers name="value" plus
     * trailing whitespace.
     */
    private static class Attribute2
    {
        public String prefix;
        public String localName;
        public String value;
        public int start;
        public int end;

        public Attribute2(String prefix, String localName, String value, int start, int end)
        {
            this.prefix = prefix;
            this.localName = localName;
            this.value = value;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Per open element: its name, the namespace and markup-compatibility rules it declared, and
     * the offsets of its start tag.
     */
    private static class ElementInfo
    {
        private static class NamespaceDecl
        {
            public final String key;
            public final String value;

            public NamespaceDecl(String key, String value)
            {
                this.key = key;
                this.value = value;
            }
        }

        /**
         * Prefix-to-URI pairs from this element's xmlns:prefix attributes.
         */
        private NamespaceDecl[] namespaceDecls = new NamespaceDecl[8];
        /**
         * Reuses NamespaceDecl with key holding a resolved namespace URI and value a local name,
         * or null for any name.
         */
        private NamespaceDecl[] processContentRules = new NamespaceDecl[8];
        /**
         * Namespace URIs listed in this element's Ignorable attribute, already resolved from their
         * prefixes.
         */
        private String[] ignorableNamespaces = new String[8];
        private int namespaceDeclCount = 0, processContentCount = 0, ignorableCount = 0;
        /**
         * Set when the element's own prefix is to be stripped; close-tag handling then decides
         * between removing the whole element and only its tags.
         */
        public boolean preserved;
        /**
         * 1 marks a chosen Choice or Fallback, or an AlternateContent whose branch is already
         * chosen; 0 otherwise.
         */
        public int choiceState = 0;
        public String prefix;
        public String localName;
        /**
         * startOffset is the offset of '<' and endOffset the offset just past the start tag's '>'.
         */
        public int startOffset;
        public int endOffset;

        public int getNamespaceDeclCount()
        {
            return namespaceDeclCount;
        }

        public int getProcessCount()
        {
            return processContentCount;
        }
        public int getIgnorableCount()
        {
            return ignorableCount;
        }

        public ElementInfo(String prefix, String localName)
        {
            this.prefix = prefix;
            this.localName = localName;
        }

        public ElementInfo(String prefix, String localName, int startOffset, int endOffset)
        {
            this.prefix = prefix;
            this.localName = localName;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
        }

        /**
         * Repeated keys are appended, and findNamespaceUri returns the first one.
         */
        public void addNamespaceDecl(String key, String value)
        {
            if (namespaceDeclCount >= namespaceDecls.length)
            {
                NamespaceDecl[] array = new NamespaceDecl[namespaceDecls.length + namespaceDecls.length / 2 + 8];
                for (int i = 0; i < namespaceDecls.length; i++)
                    array[i] = namespaceDecls[i];
                namespaceDecls = array;
            }
            namespaceDecls[namespaceDeclCount++] = new NamespaceDecl(key, value);
        }
        public void addProcessContent(String prefix, String localName)
        {
            if (processContentCount >= processContentRules.length)
            {
                NamespaceDecl[] array = new NamespaceDecl[processContentRules.length + processContentRules.length / 2 + 8];
                for (int i = 0; i < processContentRules.length; i++)
                    array[i] = processContentRules[i];
                processContentRules = array;
            }
            // "*" becomes null, which matchesProcessContent treats as any local name.
            if ("*".equals(localName))
            {
                localName = null;
            }
            processContentRules[processContentCount++] = new NamespaceDecl(prefix, localName);
        }
        public void addIgnorable(String value)
        {
            if (ignorableCount >= ignorableNamespaces.length)
            {
                String[] array = new String[ignorableNamespaces.length + ignorableNamespaces.length / 2 + 8];
                for (int i = 0; i < ignorableNamespaces.length; i++)
                    array[i] = ignorableNamespaces[i];
                ignorableNamespaces = array;
            }
            ignorableNamespaces[ignorableCount++] = value;
        }
        /**
         * Exact match on the prefix; null means this element did not declare it, and ElementStack
         * then looks further out.
         */
        public String findNamespaceUri(String value)
        {
            for (int i = 0; i < namespaceDeclCount; i++)
            {
                if (StringExtensions.areEqual(namespaceDecls[i].key, value))
                    return namespaceDecls[i].value;
            }
            return null;
        }

        /**
         * Compares the namespace with case ignored.
         */
        public boolean isIgnorableNamespace(String ns)
        {
            for (int i = 0; i < ignorableCount; i++)
            {
                if (StringExtensions.compare(ns, ignorableNamespaces[i], true) == 0)
                    return true;
            }
            return false;
        }

        /**
         * Namespace compared with case ignored, local name exactly; a rule (ns, "sp") matches only
         * "sp", while (ns, null) matches every name in ns.
         */
        public boolean matchesProcessContent(String ns, String name)
        {
            for (int i = 0; i < processContentCount; i++)
            {
                if ((StringExtensions.compare(ns, processContentRules[i].key, true) == 0) &&
                    ((processContentRules[i].value == null) ||
                     StringExtensions.areEqual(processContentRules[i].value, name)))
                {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Open elements, innermost on top; capacity starts at 64 and grows like the other arrays.
     */
    private static class ElementStack
    {
        private ElementInfo[] items = new ElementInfo[64];
        private int size;
        public void push(ElementInfo value)
        {
            if (size >= items.length)
            {
                ElementInfo[] array = new ElementInfo[items.length + items.length / 2 + 8];
                for (int i = 0; i < items.length; i++)
                    array[i] = items[i];
                items = array;
            }
            items[size++] = value;
        }

        public int getCount()
        {
            return size;
        }

        /**
         * No bounds check; the close-tag branch tests getCount before it peeks and pops.
         */
        public void pop()
        {
            size--;
        }

        /**
         * An empty stack makes this index at -1 and throw.
         */
        public ElementInfo peek()
        {
            return items[size - 1];
        }

        /**
         * peekAt(0) is the top element and peekAt(1) its parent.
         */
        public ElementInfo peekAt(int index)
        {
            return items[size - 1 - index];
        }

        public void clear()
        {
            size = 0;
        }

        /**
         * Searches from the innermost element outward, so a nested redeclaration shadows an outer
         * one; returns null when no open element declares the prefix, including a null prefix.
         */
        public String resolveNamespace(String prefix)
        {
            for (int i = size - 1; i >= 0; i--)
            {
                String ns = items[i].findNamespaceUri(prefix);
                if (ns != null)
                    return ns;
            }
            return null;
        }

        /**
         * An element's ProcessContent rules are checked only when that same element also declared
         * at least one ignorable namespace.
         */
        public boolean isAlternateElement(String prefix, String localName)
        {
            String ns = resolveNamespace(prefix);
            for (int i = size - 1; i >= 0; i--)
            {
                for (int j = 0; j < items[i].getIgnorableCount(); j++)
                {
                    if (items[i].matchesProcessContent(ns, localName))
                        return true;
                }
            }
            // Markup-compatibility AlternateContent, Choice and Fallback always count as alternate
            // elements, so at their close only their tags are removed.
            return ((NS_MARKUP_COMPATIBILITY.equals(ns) &&
                     ("AlternateContent".equals(localName) ||
                      "Choice".equals(localName) ||
                      "Fallback".equals(localName))));
        }

        /**
         * True for the markup-compatibility namespace or any namespace marked Ignorable on an open
         * element.
         */
        public boolean isIgnorable(String prefix)
        {
            String ns = resolveNamespace(prefix);
            if (StringExtensions.compare(ns, NS_MARKUP_COMPATIBILITY, true) == 0)
                return true;

            for (int i = size - 1; i >= 0; i--)
            {
                for (int j = 0; j < items[i].getIgnorableCount(); j++)
                {
                    if (items[i].isIgnorableNamespace(ns))
                        return true;
                }
            }
            return false;
        }

        /**
         * True means processMarkupFull strips the markup. Known namespaces are tested first, so
         * listing one as Ignorable has no effect. Example: p14 mapped to NS_POWERPOINT_2010 with
         * mc:Ignorable="p14" on an ancestor is not known but is ignorable, so it yields true.
         */
        public boolean mustUnderstand(String prefix)
        {
            String ns = resolveNamespace(prefix);
            for (int i = 0; i < knownNamespaces.length; i++)
            {
                if (StringExtensions.compare(ns, knownNamespaces[i], true) == 0)
                    return false;
            }

            if (StringExtensions.compare(ns, NS_MARKUP_COMPATIBILITY, true) == 0)
                return true;

            for (int i = size - 1; i >= 0; i--)
            {
                for (int j = 0; j < items[i].getIgnorableCount(); j++)
                {
                    if (items[i].isIgnorableNamespace(ns))
                        return true;
                }
            }
            return false;
        }

        /**
         * Used for the Requires tokens of a Choice: a token passes only when its prefix resolves
         * to one of knownNamespaces.
         */
        public boolean isKnownNamespace(String prefix)
        {
            String ns = resolveNamespace(prefix);
            for (int i = 0; i < knownNamespaces.length; i++)
            {
                if (StringExtensions.compare(ns, knownNamespaces[i], true) == 0)
                    return true;
            }
            return false;
        }
    }

    /**
     * Value of xmlns declarations that processMarkupFull replaces with POWERPOINT_2010_URI in the
     * output.
     */
    private static final String LEGACY_POWERPOINT_2007_NS = "http://schemas.microsoft.com/office/powerpoint/2007/7/12/main";
    private static final String POWERPOINT_2010_URI = "http://schemas.microsoft.com/office/powerpoint/2010/main";
    /**
     * Char form of the replacement URI, which is what SegmentTable.insert takes.
     */
    private static char[] powerpoint2010NamespaceChars = StringExtensions.toCharArray(POWERPOINT_2010_URI);
    /**
     * indexOf yields 0 for "Choice" and 1 for "Fallback"; any other name hits no case of the
     * switch below.
     */
    private static final StringSwitchMap choiceFallbackNames = new StringSwitchMap("Choice", "Fallback");

    /**
     * Same scan with duplicate-attribute removal turned on.
     */
    static SegmentTable processMarkup(FontSource source, boolean addXmlNamespace)
    {
        return processMarkupFull(source, addXmlNamespace, true);
    }

    // Collects the edits that strip markup-compatibility content which is not understood.
    static SegmentTable processMarkupFull(FontSource source, boolean addXmlNamespace, boolean removeDuplicates)
    {
        // Offsets taken from getBytesRead refer to the source as counted by the reader; result
        // only records the edits and applies none of them.
        SegmentReader reader = new SegmentReader(source);
        SegmentTable result = new SegmentTable();

        ElementStack elementStack = new ElementStack();
        AttributeList attributes = new AttributeList();

        // Reads one character at a time; text outside tags causes no edits.
        for (; ; )
        {
            int cint = reader.read();
            if (cint < 0)
                break;

            char c;
            c = (char)cint;
            if (c == '<')
            {
                // Offset of '<', used both for skipped constructs and as the start of an element's
                // range.
                int startComment = reader.getBytesRead() - 1;
                int ch = 0, previous = 0;
                StringBuilder name = new StringBuilder();
                c = (char)reader.read();

                switch (c)
                {
                    case '/':
                        // A close tag with no open element fails right away.
                        if (elementStack.getCount() == 0)
                            throw new SystemException("Unexpected element close tag.");
                        ElementInfo element = elementStack.peek();

                        // The close tag must spell the top element's prefix, ':', and local name
                        // character by character; any difference throws.
                        if (element.prefix != null)
                        {
                            for (int i = 0; i < element.prefix.length(); i++)
                            {
                                c = (char)reader.read();
                                if (c != element.prefix.charAt(i))
                                {
                                    throw new SystemException(StringExtensions.format(
                                           "Non matching element close tag: expected </{0}:{1}>", element.prefix, element.localName));
                                }
                            }

                            c = (char)reader.read();
                            if (c != ':')
                            {
                                throw new SystemException(StringExtensions.format(
                                       "Non matching element close tag: expected </{0}:{1}>", element.prefix, element.localName));
                            }
                        }

                        for (int i = 0; i < element.localName.length(); i++)
                        {
                            c = (char)reader.read();
                            if (c != element.localName.charAt(i))
                            {
                                throw new SystemException(StringExtensions.format(
                                       "Non matching element close tag: expected </{0}>", element.localName));
                            }
                        }

                        while ((c = (char)reader.read()) <= ' ')
                        { }
                        if (c != '>')
                        {
                            throw new SystemException(StringExtensions.format(
                                   "Non matching element close tag: expected </{0}>", element.localName));
                        }

                        // Offset just past the close tag's '>', so ranges ending here cover the
                        // whole element.
                        int endCloseTag = reader.getBytesRead();

                        // An unchosen Choice or Fallback (choiceState 0) is removed from its '<'
                        // through its close tag, contents included.
                        if (element.prefix != null)
                        {
                            if (NS_MARKUP_COMPATIBILITY.equals(elementStack.resolveNamespace(element.prefix)))
                            {
                                if ("Choice".equals(element.localName) || "Fallback".equals(element.localName))
                                {
                                    if (element.choiceState == 0)
                                    {
                                        result.deleteRange(element.startOffset, endCloseTag - element.startOffset);
                                    }
                                }
                            }
                        }

                        // Stripped elements lose their content unless they are alternate elements,
                        // which lose only their start and close tags. Example: for a chosen
                        // <mc:Choice Requires="a">X</mc:Choice>, both tags go and X stays.
                        if (element.preserved)
                        {
                            if (!elementStack.isAlternateElement(element.prefix, element.localName))
                            {
                                result.deleteRange(element.startOffset, endCloseTag - element.startOffset);
                            }
                            else
                            {
                                result.deleteRange(element.startOffset, element.endOffset - element.startOffset);
                                result.deleteRange(startComment, endCloseTag - startComment);
                            }
                        }

                        // Popped only after the checks above, since resolving its prefix may
                        // depend on the element's own declarations.
                        elementStack.pop();
                        break;
                    // Declarations and comments are skipped and produce no edits.
                    case '!':
                        c = (char)reader.read();
                        if (c == '[')
                        {
                            // Skips to the next '[' and then to the first ']' that follows it.
                            do
                            {
                                int i = reader.read();
                                if (i == '[' || i <= 0)
                                {
                                    break;
                                }

                            }
                            while (true);
                            while (ch != ']' && previous != ']')
                            {
                                previous = ch;
                                ch = reader.read();
                                if (ch < 0)
                                {
                                    throw new SystemException("EOF in comment.");
                                }

                            }
                        }
                        else if (c == '!')
                        {
                            if (reader.read() == '-' && reader.read() == '-')
                            {
                                while (ch != '-' && previous != '-')
                                {
                                    previous = ch;
                                    ch = reader.read();
                                    if (ch < 0)
                                    {
                                        throw new SystemException("EOF in comment.");
                                    }

                                }
                                if (reader.read() != '>')
                                    throw new SystemException("Error in comment.");
                            }
                            else
                            {
                                throw new SystemException("Error in comment.");
                            }
                        }
                        break;
                    // Processing instructions such as the XML declaration are skipped up to "?>".
                    case '?':
                        while (!(c == '>' && previous == '?'))
                        {
                            previous = c;
                            ch = reader.read();
                            if (ch < 0)
                            {
                                throw new SystemException("EOF in processing directive.");
                            }

                            c = (char)ch;
                        }
                        break;
                    default:
                        String prefix = null;
                        String localName;

                        // The name ends at whitespace, '/', '>' or ':'; a ':' means what was read
                        // so far is the prefix.
                        while (c > ' ' && c != '/' && c != '>' && c != ':')
                        {
                            name.append(c);
                            ch = reader.read();
                            if (ch < 0)
                                throw new SystemException("Error in element name.");
                            c = (char)ch;
                        }

                        localName = name.toString();

                        if (c == ':')
                        {
                            StringBuilder localNameBuilder = new StringBuilder();
                            c = (char)reader.read();
                            prefix = localName;

                            while (c > ' ' && c != '/' && c != '>')
                            {
                                localNameBuilder.append(c);
                                ch = reader.read();
                                if (ch < 0)
                                    throw new SystemException("Error in element name.");
                                c = (char)ch;
                            }
                            localName = localNameBuilder.toString();
                        }

                        // With no open element, the declaration goes at the offset of the
                        // character that ended the name. Example: "<p:sld>" becomes "<p:sld
                        // xmlns:xml=\"...\" xml:space=\"preserve\">".
                        if (addXmlNamespace && elementStack.getCount() == 0)
                        {
                            result.insert(xmlNamespaceDeclaration, reader.getBytesRead() - 1);
                        }

                        // Skips whitespace between the name and the first attribute.
                        while (c <= ' ')
                        {
                            c = (char)reader.read();
                        }

                        ElementInfo elementInfo = new ElementInfo(prefix, localName);

                        // Runs once; the break at the end leaves it after the start tag is
                        // handled.
                        while (true)
                        {
                            attributes.clear();

                            // Each turn parses one attribute, until '/' or '>' ends the tag.
                            while (!(c == '/' || c == '>'))
                            {
                                name = new StringBuilder();
                                String attrPrefix = null;
                                // Offset of the attribute name's first character, the start of any
                                // later deletion.
                                int start = reader.getBytesRead() - 1;

                                while (c > ' ' && c != '=' && c != ':')
                                {
                                    name.append(c);
                                    ch = reader.read();
                                    if (ch < 0)
                                        throw new SystemException("Error in attribute name.");
                                    c = (char)ch;
                                }
                                String attrName = name.toString();

                                if (c == ':')
                                {
                                    StringBuilder attrNameBuilder = new StringBuilder();
                                    c = (char)reader.read();
                                    attrPrefix = attrName;

                                    while (c > ' ' && c != '=')
                                    {
                                        attrNameBuilder.append(c);
                                        ch = reader.read();
                                        if (ch < 0)
                                            throw new SystemException("Error in attribute name.");
                                        c = (char)ch;
                                    }
                                    attrName = attrNameBuilder.toString();
                                }

                                while (c <= ' ')
                                {
                                    c = (char)reader.read();
                                }
                                if (c != '=')
                                    throw new SystemException("Error in attribute syntax.");

                                c = (char)reader.read();
                                while (c <= ' ')
                                {
                                    c = (char)reader.read();
                                }
                                // Values may use single or double quotes; the same quote character
                                // must close them.
                                if (c != '\'' && c != '"')
                                    throw new SystemException("Error in attribute syntax.");

                                // Offset of the first value character.
                                int start1 = reader.getBytesRead();
                                char quote = c;
                                name = new StringBuilder();
                                ch = reader.read();
                                while (ch >= 0 && ch != (int)quote)
                                {
                                    name.append((char)ch);
                                    ch = reader.read();
                                }
                                if (ch != (int)quote)
                                    throw new SystemException("Unexpected EOF in attribute value.");

                                // Offset of the closing quote, so start1..endQuote is exactly the
                                // value text.
                                int endQuote = reader.getBytesRead() - 1;
                                String value = name.toString();

                                c = (char)reader.read();
                                while (c <= ' ')
                                {
                                    c = (char)reader.read();
                                }
                                // Offset after the trailing whitespace, so deleting start..end
                                // leaves no gap.
                                int end = reader.getBytesRead() - 1;

                                // xmlns:prefix attributes become declarations and never enter the
                                // list, so later rules never delete them; a default xmlns has no
                                // prefix and is treated as an ordinary attribute.
                                if ("xmlns".equals(attrPrefix))
                                {
                                    // The output gets the new URI, but the declaration still
                                    // records the legacy value, so resolution within this scan
                                    // sees the legacy URI.
                                    if (LEGACY_POWERPOINT_2007_NS.equals(value))
                                    {
                                        result.deleteRange(start1, endQuote - start1);
                                        result.insert(powerpoint2010NamespaceChars, start1);
                                    }

                                    elementInfo.addNamespaceDecl(attrName, value);
                                }
                                else
                                {
                                    attributes.addAttribute(attrPrefix, attrName, value, start, end, result, removeDuplicates);
                                }
                            }

                            boolean close = false;

                            // "/>" marks a self-closing element; anything else after '/' throws.
                            if (c == '/')
                            {
                                ch = reader.read();
                                if (ch != '>')
                                    throw new SystemException("Error in element.");
                                close = true;
                            }

                            // Offset just past the start tag's '>'.
                            int tagClose = reader.getBytesRead();
                            elementInfo.startOffset = startComment;
                            elementInfo.endOffset = tagClose;
                            // Pushed before its attributes are judged, so the element's own xmlns
                            // declarations resolve its prefix and its attribute prefixes, and a
                            // Choice finds its parent at peekAt(1).
                            elementStack.push(elementInfo);

                            if (elementInfo.prefix != null)
                            {
                                if (NS_MARKUP_COMPATIBILITY.equals(elementStack.resolveNamespace(elementInfo.prefix)))
                                {
                                    switch (choiceFallbackNames.indexOf(elementInfo.localName))
                                    {
                                        case 0:
                                        {
                                            // The element itself is on the stack, so a parent
                                            // needs a count of at least 2; the parent is checked
                                            // by local name only.
                                            if (elementStack.getCount() < 2)
                                                throw new SystemException("Choice element found not within AlternativeContent");
                                            ElementInfo parent = elementStack.peekAt(1);

                                            if (!"AlternateContent".equals(parent.localName))
                                                throw new SystemException("Choice element found not within AlternativeContent");

                                            // Once an earlier sibling has been chosen, the parent
                                            // holds 1 and every later Choice or Fallback gets 0,
                                            // so it is removed at its close tag.
                                            if (parent.choiceState != 0)
                                            {
                                                elementInfo.choiceState = 0;
                                            }
                                            else
                                            {
                                                // Requires is split on whitespace, and every token
                                                // is a prefix that must resolve into
                                                // knownNamespaces. Requires="a r" keeps state 1;
                                                // Requires="p14" drops it to 0. A Choice without
                                                // Requires keeps 0 and is removed.
                                                for (int i = 0; i < attributes.getAttributeCount(); i++)
                                                {
                                                    Attribute2 attribute = attributes.getAttribute(i);
                                                    if ((attribute.prefix == null) && "Requires".equals(attribute.localName))
                                                    {
                                                        elementInfo.choiceState = 1;
                                                        int r = 0;
                                                        while (r < attribute.value.length())
                                                        {
                                                            while ((r < attribute.value.length()) &&
                                                                   isWhitespace(attribute.value.charAt(r)))
                                                            {
                                                                r++;
                                                            }
                                                            int t1 = r;
                                                            while ((r < attribute.value.length()) &&
                                                                   !isWhitespace(attribute.value.charAt(r)))
                                                            {
                                                                r++;
                                                            }
                                                            if (r > t1)
                                                            {
                                                                if (!elementStack.isKnownNamespace(
                                                                    StringExtensions.substring(attribute.value, t1, r - t1)))
                                                                {
                                                                    elementInfo.choiceState = 0;
                                                                    // Leaves only the token loop; the remaining
                                                                    // attributes are still checked.
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        // Marking the parent makes later sibling branches
                                                        // lose.
                                                        if (elementInfo.choiceState != 0)
                                                            parent.choiceState = 1;
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                        case 1:
                                        {
                                            if (elementStack.getCount() < 2)
                                                throw new SystemException("Fallback element found not within AlternativeContent");
                                            ElementInfo parent = elementStack.peekAt(1);

                                            if (!"AlternateContent".equals(parent.localName))
                                                throw new SystemException("Fallback element found not within AlternativeContent");

                                            // A Fallback is chosen only when no earlier sibling
                                            // was chosen.
                                            if (parent.choiceState != 0)
                                            {
                                                elementInfo.choiceState = 0;
                                            }
                                            else
                                            {
                                                elementInfo.choiceState = 1;
                                                parent.choiceState = 1;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }

                            // Unprefixed elements are never stripped. For a stripped prefix only
                            // the start tag is deleted now; the close tag decides on the rest, and
                            // for a self-closing element the start tag is the whole element.
                            if (prefix != null)
                            {
                                if (elementStack.mustUnderstand(prefix))
                                {
                                    elementInfo.preserved = true;
                                    result.deleteRange(elementInfo.startOffset, elementInfo.endOffset - elementInfo.startOffset);
                                }
                            }

                            // Attributes are judged in tag order; Ignorable entries added below
                            // affect only the attributes after them and descendants, since the
                            // element's own prefix was already checked.
                            for (int i = 0; i < attributes.getAttributeCount(); i++)
                            {
                                Attribute2 attribute = attributes.getAttribute(i);
                                if (attribute.prefix != null)
                                {
                                    if (elementStack.mustUnderstand(attribute.prefix))
                                    {
                                        // mc-prefixed attributes such as Ignorable always take
                                        // this path, yet their values are still read below.
                                        result.deleteRange(attribute.start, attribute.end - attribute.start);
                                    }

                                    if (StringExtensions.compare(
                                           elementStack.resolveNamespace(attribute.prefix),
                                           NS_MARKUP_COMPATIBILITY, true) == 0)
                                    {
                                        if ("Ignorable".equals(attribute.localName))
                                        {
                                            int r = 0;
                                            while (r < attribute.value.length())
                                            {
                                                while ((r < attribute.value.length()) &&
                                                       isWhitespace(attribute.value.charAt(r)))
                                                {
                                                    r++;
                                                }
                                                int t1 = r;
                                                while ((r < attribute.value.length()) &&
                                                       !isWhitespace(attribute.value.charAt(r)))
                                                {
                                                    r++;
                                                }
                                                if (r > t1)
                                                {
                                                    // Each token is resolved as a prefix; an undeclared
                                                    // prefix adds null.
                                                    elementInfo.addIgnorable(elementStack.resolveNamespace(
                                                       StringExtensions.substring(attribute.value, t1, r - t1)));
                                                }
                                            }
                                        }
                                        else if ("ProcessContent".equals(attribute.localName))
                                        {
                                            // Tokens have the form prefix:name. "p14:sp" adds the
                                            // resolved URI with "sp", and "p14:*" adds it with
                                            // null for any name.
                                            int r = 0;
                                            while (r < attribute.value.length())
                                            {
                                                while ((r < attribute.value.length()) &&
                                                       isWhitespace(attribute.value.charAt(r)))
                                                {
                                                    r++;
                                                }

                                                int t1 = r;
                                                while ((r < attribute.value.length()) &&
                                                       !isWhitespace(attribute.value.charAt(r)) &&
                                                       (attribute.value.charAt(r) != ':'))
                                                {
                                                    r++;
                                                }
                                                // colon is where the prefix scan stopped; r then
                                                // skips that character.
                                                int colon = r++;
                                                while ((r < attribute.value.length()) &&
                                                       !isWhitespace(attribute.value.charAt(r)))
                                                {
                                                    r++;
                                                }

                                                // A rule is kept only when both the prefix and the
                                                // name are non-empty.
                                                if (r > colon + 1)
                                                {
                                                    if (colon > t1)
                                                    {
                                                        String t2 = StringExtensions.substring(attribute.value, colon + 1, r - colon - 1);
                                                        elementInfo.addProcessContent(
                                                           elementStack.resolveNamespace(
                                                           StringExtensions.substring(attribute.value, t1, colon - t1)),
                                                           "*".equals(t2) ? null : t2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // A self-closing element is popped at once and never reaches close-tag
                            // handling, so only the start-tag deletion applies to it.
                            if (close)
                            {
                                elementStack.pop();
                            }

                            break;
                        }
                        break;
                }
            }
        }
        // The caller gets the recorded edits; the source itself is not changed.
        return result;
    }
}
