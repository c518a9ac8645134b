/*
 * Reads one shared-string entry: plain text from a "t" child, formatted runs, phonetic runs and
 * phonetic properties; any other child is reported unhandled. writeTo emits them in a fixed order
 * (text, runs, phonetic runs, properties), whatever order they were read in. getText, setText and
 * getRuns expose the text and runs to callers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.ValueConverter;

import java.util.Iterator;

public class SharedStringItem extends ElementReader {
  /**
   * null means no "t" child was read or set, and writeTo then omits it.
   */
  private String text;
  private List<TextRun> runs;
  private List<PhoneticRun> phoneticRuns;
  private PhoneticProperties phoneticProperties;
  private static final NameIndex attributeNames
          = new NameIndex("t", "r", "rPh", "phoneticPr");

  public SharedStringItem(final XmlReader reader) {
    initialize();
    readChildren(reader, new ChildHandler2() {
      @Override
      public boolean handle(XmlReader startReader) {
        switch (SharedStringItem.attributeNames.indexOf(reader.getLocalName())) {
          case 0:
            // readString returns the text at the current position; the loop below gathers any
            // further text up to the end element.
            text = reader.readString();
            // At end of input nothing more can be read, so the gathering loop is skipped.
            if (reader.isEof()) {
              break;
            }

            // 15 is the end-element node type
            while (reader.getNodeType() != XmlNodeType.EndElement) {
              reader.read();
              // Each piece is appended; pieces "a" then "b" leave text as "ab".
              text = StringExtensions.concat(text, reader.readString());
            }
            break;

          case 1:
            TextRun textRun = new TextRun(reader);
            SharedStringItem.this.runs.addItem(textRun);
            break;

          case 2:
            PhoneticRun phoneticRun = new PhoneticRun(reader);
            SharedStringItem.this.phoneticRuns.addItem(phoneticRun);
            break;

          case 3:
            // A later phoneticPr child replaces an earlier one, because only one is kept.
            SharedStringItem.this.phoneticProperties = new PhoneticProperties(reader);
            break;

          default:
            return false;
        }

        return true;
      }
    });
  }

  public SharedStringItem() {
    initialize();
  }

  private void initialize() {
    runs = new List();
    phoneticRuns = new List();
  }

  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
    writer.writeAttribute(prefix, localName, (String) null);
    if (text != null) {
      // Text is written only when set.
      writeStringElement("ssml", writer, "t", text, true);
    }

    Iterator iterator = runs.iterator();

    try {
      while (iterator.hasNext()) {
        TextRun textRun = (TextRun) iterator.next();
        textRun.writeTo("ssml", writer, "r");
      }
    }
    finally {
      if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }

    }

    // The iterator variable is reused for the phonetic runs once the text runs are done.
    iterator = phoneticRuns.iterator();

    try {
      while (iterator.hasNext()) {
        PhoneticRun phoneticRun = (PhoneticRun) iterator.next();
        phoneticRun.writeTo("ssml", writer, "rPh");
      }
    }
    finally {
      if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }

    }

    // Phonetic properties are optional and written last, before the element is closed.
    if (phoneticProperties != null) {
      phoneticProperties.writeTo("ssml", writer, "phoneticPr");
    }

    writer.writeEndElement();
  }

  public final String getText() {
    return this.text;
  }



  public final void setText(String value) {
    this.text = value;
  }

  public final TextRun[] getRuns() {
    return this.runs.toArray(new TextRun[0]);
  }

}
