/*
 * Reads index-source settings (a scope, two boolean flags, a caption sequence name and a format),
 * then an optional title template and an optional entry template as children, and writes them back
 * in writeTo. Attributes are dispatched by NAMES entries 0 to 4, and child elements by entries 5
 * and 6 through readChildren. Defaults from resetFields count as absent: writeTo emits an
 * attribute only when its field differs from its default, and a template only when one was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Element with index scope and caption attributes, an optional title template and an optional entry template.
 */
public class IndexSourceElement extends ElementReader {
  private int indexScope;
  /**
   * A plain boolean parsed by NumberParser.parseBoolean, not a tri-state byte. It defaults to true
   * and is written only when false, so "true" in the input and a missing attribute both produce no
   * attribute on output.
   */
  private boolean relativeTabStopPosition;
  private boolean useCaption;
  private String captionSequenceName;
  /**
   * 0 is the default and is not written.
   */
  private int captionSequenceFormat;
  /**
   * null unless the child was read; a repeated child replaces the earlier one.
   */
  private IndexTitleTemplate indexTitleTemplate;
  private IndexEntryTemplate3 illustrationIndexEntryTemplate;
  
  /**
   Initializes a new instance of the {@link IndexSourceElement} class.
   
   @param reader the reader positioned on the element
  */
  public IndexSourceElement(XmlReader reader) {
    resetFields();
    readAttributes(reader, new ElementReader.AttributeHandler() {
      @Override
      public boolean handle(String name, String value) {
        switch (NAMES.indexOf(name)) {
          case 0 :
          indexScope = IndexScope.parse(value);
          return true;
          case 1 :
          relativeTabStopPosition = NumberParser.parseBoolean(value);
          return true;
          case 2 :
          useCaption = NumberParser.parseBoolean(value);
          return true;
          case 3 :
          captionSequenceName = value;
          return true;
          case 4 :
          captionSequenceFormat = CaptionSequenceFormatConverter.parse(value);
          return true;
          default :
          return false;
        }
      }
      
    });
    readChildren(reader, new ElementReader.ChildHandler2() {
      @Override
      public boolean handle(XmlReader reader_) {
        // Looks up the current element name: entries 5 and 6 build the templates from the reader,
        // and any other name returns false.
        switch (NAMES.indexOf(reader.getName())) {
          case 5 :
          indexTitleTemplate = new IndexTitleTemplate(reader);
          break;
          case 6 :
          illustrationIndexEntryTemplate = new IndexEntryTemplate3(reader);
          break;
          default :
          return false;
        }
        return true;
      }
      
    });
  } /*IndexSourceElement*/
  
  public IndexSourceElement() {
    resetFields();
  } /*IndexSourceElement*/
  
  private void resetFields() {
    indexScope = DEFAULT_SCOPE;
    relativeTabStopPosition = true;
    useCaption = true;
    captionSequenceFormat = 0;
  } /*resetFields*/
  
  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
    writer.writeAttribute(prefix, name, null);
    // For example, text:index-scope="document" parses to DEFAULT_SCOPE and so is not written back.
    if (indexScope != DEFAULT_SCOPE) {
      writer.writeUriAttribute("text:index-scope", IndexScope.format(indexScope));
    }
    if (!relativeTabStopPosition) {
      writer.writeUriAttribute("text:relative-tab-stop-position", relativeTabStopPosition ? "true" : "false");
    }
    if (!useCaption) {
      writer.writeUriAttribute("text:use-caption", useCaption ? "true" : "false");
    }
    if (captionSequenceName != null) {
      writer.writeUriAttribute("text:caption-sequence-name", captionSequenceName);
    }
    if (captionSequenceFormat != 0) {
      writer.writeUriAttribute("text:caption-sequence-format", CaptionSequenceFormatConverter.format(captionSequenceFormat));
    }
    // The title template is written before the entry template, both with the "text" prefix and
    // fixed element names.
    if (indexTitleTemplate != null) {
      indexTitleTemplate.writeTo("text", writer, "index-title-template");
    }
    if (illustrationIndexEntryTemplate != null) {
      illustrationIndexEntryTemplate.writeTo("text", writer, "illustration-index-entry-template");
    }
    writer.writeEndElement();
  } /*writeTo*/
  
  /**
   * Static fields are initialised when the class loads, so resetFields can use DEFAULT_SCOPE even
   * though it is declared after the constructors.
   */
  public static final int DEFAULT_SCOPE = IndexScope.parse("document");
  private static final NameIndex NAMES = new NameIndex("text:index-scope", "text:relative-tab-stop-position", "text:use-caption", "text:caption-sequence-name", "text:caption-sequence-format", "index-title-template", "illustration-index-entry-template");
}
