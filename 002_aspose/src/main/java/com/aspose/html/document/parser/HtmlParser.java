package com.aspose.html.document.parser;

import com.aspose.html.document.nodes.ParsedAttribute;
import com.aspose.html.document.nodes.ParsedElement;
import com.aspose.html.document.nodes.ParsedNode;
import com.aspose.html.document.nodes.ParsedTextNode;
import com.aspose.html.dom.parser.EncodedContent;
import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state.TokenizerState;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.Token;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads HTML into a plain tree of ParsedNode: elements nest as written, void elements take no
 * content, an end tag closes the nearest open element of its name, and the few elements whose
 * end tag may be left out (p, li, dt, dd, option, table parts) are closed by the start tags that
 * imply it. Text of script, style, title and textarea is read as it stands.
 */
public class HtmlParser {

    private static final Set<String> VOID_ELEMENTS = new HashSet<String>(Arrays.asList(
            "area", "base", "basefont", "bgsound", "br", "col", "embed", "frame", "hr", "img",
            "input", "keygen", "link", "meta", "param", "source", "track", "wbr"));

    /**
     * Whether an element of this tag name is void: it has no content and is written without an end
     * tag. The name is compared in lower case.
     */
    public static boolean isVoidElement(String name) {
        return name != null && VOID_ELEMENTS.contains(name.toLowerCase(java.util.Locale.ROOT));
    }

    /**
     * Start tags that close an open p element.
     */
    private static final Set<String> CLOSES_P = new HashSet<String>(Arrays.asList(
            "address", "article", "aside", "blockquote", "center", "dir", "div", "dl", "fieldset",
            "figure", "footer", "form", "h1", "h2", "h3", "h4", "h5", "h6", "header", "hr", "main",
            "menu", "nav", "ol", "p", "pre", "section", "table", "ul"));

    private final String raw;
    private final String encoding;

    /**
     * raw is the markup that parse reads; encoding is the name of the encoding parseStream reads
     * a stream in (null for the default).
     */
    public HtmlParser(String raw, String encoding) {
        this.raw = raw;
        this.encoding = encoding;
    }

    /**
     * Parses the markup given to the constructor and returns the document node.
     */
    public ParsedNode parse() {
        EncodedContent input = new EncodedContent();
        input.setStringData(raw == null ? "" : raw);
        return read(input);
    }

    private ParsedNode read(EncodedContent input) {
        ParsedNode document = new ParsedNode();
        ArrayList<ParsedNode> open = new ArrayList<ParsedNode>();
        open.add(document);
        Tokenizer tokenizer = new Tokenizer(input, null);
        while (true) {
            Token token = tokenizer.nextToken();
            ParsedNode current = open.get(open.size() - 1);
            switch (token.getType()) {
                case EOF:
                    return document;
                case CHARACTER:
                    String text = ((Token.Condition) token).getData();
                    if (current.getLastChild() instanceof ParsedTextNode) {
                        ((ParsedTextNode) current.getLastChild()).append(text);
                    } else {
                        current.appendChild(new ParsedTextNode(text));
                    }
                    break;
                case COMMENT:
                    current.appendChild(new ParsedElement(((Token.Comment) token).getData()));
                    break;
                case DOCTYPE:
                    current.appendChild(new ParsedElement(doctypeText((Token.Doctype) token)));
                    break;
                case START_TAG:
                    startTag(token.asTag(), open, tokenizer);
                    break;
                default:
                    endTag(token.asTag().getName(), open);
                    break;
            }
        }
    }

    private static void startTag(Token.Tag tag, ArrayList<ParsedNode> open, Tokenizer tokenizer) {
        String name = tag.getName();
        closeImplied(name, open);
        ParsedNode element = new ParsedNode(name);
        for (Token.Tag.Attribute attribute : tag.getAttributes()) {
            element.getAttributes().addItem(new ParsedAttribute(attribute.getName(), attribute.getValue()));
        }
        open.get(open.size() - 1).appendChild(element);
        if (VOID_ELEMENTS.contains(name) || tag.isSelfClosing()) {
            tokenizer.acknowledgeSelfClosing();
            return;
        }
        open.add(element);
        if (name.equals("script")) {
            tokenizer.setState(TokenizerState.SCRIPT_DATA);
        } else if (name.equals("style") || name.equals("xmp") || name.equals("iframe") || name.equals("noembed") || name.equals("noframes")) {
            tokenizer.setState(TokenizerState.RAWTEXT);
        } else if (name.equals("title") || name.equals("textarea")) {
            tokenizer.setState(TokenizerState.RCDATA);
        } else if (name.equals("plaintext")) {
            tokenizer.setState(TokenizerState.PLAINTEXT);
        }
    }

    /**
     * Closes the open elements whose end tag the start tag name implies.
     */
    private static void closeImplied(String name, ArrayList<ParsedNode> open) {
        if (CLOSES_P.contains(name)) {
            closeIfOpen("p", open, "table", "td", "th", "button");
        }
        if (name.equals("li")) {
            closeIfOpen("li", open, "ul", "ol", "menu", "dir");
        } else if (name.equals("dt") || name.equals("dd")) {
            closeIfOpen("dt", open, "dl");
            closeIfOpen("dd", open, "dl");
        } else if (name.equals("option") || name.equals("optgroup")) {
            closeIfOpen("option", open, "select", "datalist");
        } else if (name.equals("tr")) {
            closeIfOpen("tr", open, "table");
        } else if (name.equals("td") || name.equals("th")) {
            closeIfOpen("td", open, "tr", "table");
            closeIfOpen("th", open, "tr", "table");
        } else if (name.equals("tbody") || name.equals("thead") || name.equals("tfoot")) {
            closeIfOpen("tbody", open, "table");
            closeIfOpen("thead", open, "table");
            closeIfOpen("tfoot", open, "table");
        }
    }

    /**
     * Closes the nearest open element named name, unless one of the boundary elements is met
     * first.
     */
    private static void closeIfOpen(String name, ArrayList<ParsedNode> open, String... boundaries) {
        for (int i = open.size() - 1; i > 0; i--) {
            String openName = open.get(i).getElementName();
            if (openName.equals(name)) {
                closeFrom(i, open);
                return;
            }
            for (String boundary : boundaries) {
                if (openName.equals(boundary)) {
                    return;
                }
            }
        }
    }

    /**
     * An end tag closes the nearest open element of its name and all opened after it; with no
     * such element it is dropped.
     */
    private static void endTag(String name, ArrayList<ParsedNode> open) {
        for (int i = open.size() - 1; i > 0; i--) {
            if (open.get(i).getElementName().equals(name)) {
                closeFrom(i, open);
                return;
            }
        }
    }

    private static void closeFrom(int index, ArrayList<ParsedNode> open) {
        while (open.size() > index) {
            open.remove(open.size() - 1);
        }
    }

    /**
     * The declaration written out again, as the loader reads doctypes: &lt;!DOCTYPE name
     * PUBLIC "public id" "system id"&gt;.
     */
    private static String doctypeText(Token.Doctype doctype) {
        StringBuilder text = new StringBuilder("<!DOCTYPE");
        if (doctype.getName() != null) {
            text.append(' ').append(doctype.getName());
        }
        if (doctype.getPublicId() != null) {
            text.append(" PUBLIC \"").append(doctype.getPublicId()).append('"');
            if (doctype.getSystemId() != null) {
                text.append(" \"").append(doctype.getSystemId()).append('"');
            }
        } else if (doctype.getSystemId() != null) {
            text.append(" SYSTEM \"").append(doctype.getSystemId()).append('"');
        }
        return text.append('>').toString();
    }
}
