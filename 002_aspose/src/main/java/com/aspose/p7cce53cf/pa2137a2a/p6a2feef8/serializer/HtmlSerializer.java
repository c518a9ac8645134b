/*
 * Writes nodes as HTML markup through the writer that AbstractSerializer provides during loadInto.
 * A start tag writes its name and quoted, escaped attributes, then sets a raw-text flag from the
 * tag name. Text is escaped unless that flag is set. An end tag clears the flag and is left out
 * for void elements. Doctype, comment and CDATA nodes are written literally; the entity, notation,
 * declaration and entity-reference hooks write nothing.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.serializer;

import com.aspose.html.document.parser.HtmlParser;
import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.p7cce53cf.dom2.AttributeList;
import com.aspose.p7cce53cf.dom2.AttributeNode;
import com.aspose.p7cce53cf.dom2.CDataNode;
import com.aspose.p7cce53cf.dom2.DocumentNode;
import com.aspose.p7cce53cf.dom2.NamedNode;
import com.aspose.p7cce53cf.dom2.NamedWritableNode;
import com.aspose.p7cce53cf.dom2.NodeBuilder;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.p7cce53cf.dom2.NodeMarker;
import com.aspose.p7cce53cf.dom2.NodeNames;
import com.aspose.p7cce53cf.dom2.TextNode;
import com.aspose.slides.ms.convert.StringHelper;

public class HtmlSerializer extends AbstractSerializer {

  /**
   * Compared case-insensitively by isRawTextElement; text written while one of these is the latest
   * open element is not escaped.
   */
  private static final String[] RAW_TEXT_ELEMENTS = {
    "style", "script", "xmp", "iframe", "noembed", "noframes", "plaintext"
  };

  /**
   * A single flag, not a per-depth stack: it is set from the most recent start tag and cleared by
   * every end tag.
   */
  private boolean inRawText;

  public HtmlSerializer(HtmlDocumentLoader context) {
    super(context);
  }

  @Override
  protected void serializeDoctype(DocumentNode node) {
    // The name is always written as html, whatever the node holds. Public "P" with system "S"
    // gives <!DOCTYPE html PUBLIC "P" "S">. System only gives <!DOCTYPE html SYSTEM "S">. Neither
    // gives <!DOCTYPE html>. Ids are quoted without escaping.
    getWriter().write("<!DOCTYPE");
    
    getWriter().write(' ');
    getWriter().write("html");
    if (!StringHelper.isNullOrEmpty(node.getPublicId())) {
      getWriter().write(' ');
      getWriter().write("PUBLIC");
      getWriter().write(' ');
      getWriter().write(StringHelper.concat("\"", node.getPublicId(), "\""));
      if (!StringHelper.isNullOrEmpty(node.getSystemId())) {
        getWriter().write(' ');
        getWriter().write(StringHelper.concat("\"", node.getSystemId(), "\""));
      }
    }
    else if (!StringHelper.isNullOrEmpty(node.getSystemId())) {
      getWriter().write(' ');
      getWriter().write("SYSTEM");
      getWriter().write(' ');
      getWriter().write(StringHelper.concat("\"", node.getSystemId(), "\""));
    }
    getWriter().write(">");
  }

  @Override
  protected void serializeText(NodeBuilder node) {
    // Raw-text content such as a script body must keep & and < as typed, so it bypasses escape.
    if (inRawText) {
      getWriter().write(node.getData());
    }
    else {
      getWriter().write(escape(node.getData(), false));
    }
  }

  /**
   * Text mode escapes &, < and >, while attribute mode escapes only & and ". Null comes back as
   * null. Example: a<b & "c" as text becomes a&lt;b &amp; "c".
   */
  private static String escape(String value, boolean attribute) {
    if (value == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '&') {
        sb.append("&amp;");
      }
      else if (c == '"' && attribute) {
        sb.append("&quot;");
      }
      else if (c == '<' && !attribute) {
        sb.append("&lt;");
      }
      else if (c == '>' && !attribute) {
        sb.append("&gt;");
      }
      else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  private static boolean isRawTextElement(String tagName) {
    for (String name : RAW_TEXT_ELEMENTS) {
      if (name.equalsIgnoreCase(tagName)) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void serializeComment(CDataNode node) {
    // Data goes between the delimiters unescaped.
    getWriter().write("<!--");
    getWriter().write(node.getData());
    getWriter().write("-->");
  }

  @Override
  protected void serializeCdata(TextNode node) {
    getWriter().write("<![CDATA[");
    getWriter().write(node.getData());
    getWriter().write("]]>");
  }

  /**
   * These node kinds produce no output in this format.
   */
  @Override
  protected void serializeEntity(NodeNames node) {
    
  }

  @Override
  protected void serializeNotation(NodeMarker node) {
    
  }

  @Override
  protected void serializeDeclaration(NamedNode node) {
    
  }

  @Override
  protected void serializeEntityReference(NamedWritableNode node) {
    
  }

  @Override
  protected void serializeStartElement(NodeEditor node) {
    getWriter().write('<');
    getWriter().write(node.getTagName());
    serializeAttributes(node.getAttributes());
    getWriter().write('>');
    inRawText = isRawTextElement(node.getTagName());
  }
  
  private void serializeAttributes(AttributeList attrs) {
    for (AttributeNode attr : attrs) {
      getWriter().write(' ');
      getWriter().write(attr.getName());
      // A null or empty value writes only the bare name, so disabled="" comes out as disabled. A
      // value a"b is written as name="a&quot;b".
      if (!StringHelper.isNullOrEmpty(attr.getValue())) {
        getWriter().write('=');
        getWriter().write(StringHelper.concat("\"", escape(attr.getValue(), true), "\""));
      }
    }   
  }

  @Override
  protected void serializeEndElement(NodeEditor node) {
    inRawText = false;
    // The node must be an XmlElement, or the cast throws. The closing tag is written only when
    // the element is not a void element (br, img, ...).
    if (!HtmlParser.isVoidElement(((XmlElement)node).getNamespaceInfo().getName())) {
      getWriter().write('<');
      getWriter().write('/');
      getWriter().write(node.getTagName());
      getWriter().write('>');
    }
  }
}
