/*
 * Walks a node tree depth-first and passes each node to an abstract write hook chosen by its
 * numeric node type; subclasses decide the text format. loadInto stores the output target in a
 * field, serializes the node, and flushes the writer only when the walk reports success.
 * Subclasses reach that target through getWriter, so writing is valid only during a loadInto call.
 * An optional Spec filter can drop nodes or, for elements, documents and fragments, write only
 * their children. getNodeUri reuses loadInto to turn a node into a string, and errors go to the
 * configured handler.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.serializer;

import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.p7cce53cf.dom.NodeInfo;
import com.aspose.p7cce53cf.dom2.Configurable;
import com.aspose.p7cce53cf.dom2.DocumentNode;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NamedNode;
import com.aspose.p7cce53cf.dom2.NamedWritableNode;
import com.aspose.p7cce53cf.dom2.NodeBuilder;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.p7cce53cf.dom2.NodeMarker;
import com.aspose.p7cce53cf.dom2.NodeNames;
import com.aspose.markup.dom.api.NodeFilter;
import com.aspose.p7cce53cf.dom2.TextNode;
import com.aspose.p7cce53cf.dom2.CDataNode;
import com.aspose.markup.w3c.dom2.loadsave.Context;
import com.aspose.markup.w3c.dom2.loadsave.DomException;
import com.aspose.markup.w3c.dom2.loadsave.Loader;
import com.aspose.markup.w3c.dom2.loadsave.Serializer;
import com.aspose.markup.w3c.dom2.loadsave.Spec;
import com.aspose.html.elements.StyleOwner;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.ConsoleMarker;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.fileio.StringWriter;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.convert.text.TextBuilder;

import java.util.Iterator;

abstract class AbstractSerializer implements Loader {
  /**
   * Source of fresh Serializer instances for getNodeUri, taken from the "LS" property of the
   * document's first child.
   */
  private Context writerFactory;

  /**
   * The document element. It supplies the error-handler and format-pretty-print parameters and is
   * what getConfig returns.
   */
  private Configurable config;

  /**
   * Receives reports from reportError and reportFatalError. It may be null, and then reports go
   * nowhere.
   */
  private NodeFilter errorHandler;

  /**
   * Optional filter consulted by serializeNode; null means every node of a known type is written.
   */
  private Spec filter;

  /**
   * Read once in the constructor; subclasses read it through isPrettyPrint.
   */
  private boolean prettyPrint;

  /**
   * Returned by getUri and replaced by setUri; it starts as ConsoleMarker.NEWLINE.
   */
  private String encoding;

  /**
   * Output target of the current loadInto call. It stays null until the first call, so getWriter
   * throws a NullPointerException before then.
   */
  private Serializer output;

  private HtmlDocumentLoader context;
  
  /**
   * The handler and the pretty-print flag are read once here, so later changes to those
   * configuration parameters do not reach this instance.
   */
  protected AbstractSerializer(HtmlDocumentLoader context) {
    this.context = context;
    writerFactory = TypeConverter.cast(context.getDocument().getFirstChild3().getProperty("LS", null), Context.class);
    config = context.getDocument().getDocumentElement();
    errorHandler = TypeConverter.cast(config.getConfigParameter("error-handler"), NodeFilter.class);
    prettyPrint = TypeConverter.unbox(config.getConfigParameter("format-pretty-print"), boolean.class).booleanValue();
    encoding = ConsoleMarker.NEWLINE;
  }

  @Override
  public Configurable getConfig() {
    return config;
  }

  @Override
  public String getUri() {
    return encoding;
  }
  
  @Override
  public void setUri(String value) {
    encoding = value;
  }

  @Override
  public Spec getSpec() {
    return filter;
  }

  @Override
  public void setSpec(Spec value) {
    filter = value;
  }

  protected boolean isPrettyPrint() {
    return prettyPrint;
  }

  /**
   * Valid only once loadInto has set the output field.
   */
  protected TextWriter getWriter() {
    return output.getOutput();
  }

  /**
   * A null output goes to reportFatalError, which always throws, so the field is never set to null
   * here. The result is serializeNode's answer for the root alone. A root the filter rejects, or
   * whose type bit is not shown, leaves the writer unflushed. Results from deeper nodes never
   * reach this value.
   */
  @Override
  public boolean loadInto(Node2 source, Serializer output) {
    if (output == null) {
      reportFatalError("no-output-specified");
    }
    this.output = output;
    boolean result = serializeNode(source);
    if (result == true) {
      getWriter().flush();
    }
    return result;
  }

  // Each node type is checked against its bit in the filter's whatToShow mask.
  private boolean serializeNode(Node2 node) {
    // Example: a comment node has type 8, so it needs bit 0x80 (1 shifted left by 7). Without that
    // bit it is not written and false is returned. Type 12 likewise needs 0x800.
    switch (node.getNodeType()) {
      case 1:
        // An element that wraps another node serializes that node instead of its children.
        StyleOwner wrapper = TypeConverter.cast(node, StyleOwner.class);
        // Filter answer 2 drops the element and its whole subtree. Answer 3 keeps the content but
        // leaves out this element's start and end tags.
        if (filter != null) {
          if ((filter.getWhatToShow() & 1L) != 0L) {
            switch (filter.acceptNode(node)) {
              case 2:
                return false;
              case 3:
                if (wrapper == null) {
                  serializeChildren(node);
                }
                else {
                  serializeNode(wrapper.getOwner());
                }
                return true;
              default:
                // Start tag, content, end tag, in that order. HtmlSerializer depends on the end
                // call following the content to clear its raw-text flag.
                serializeStartElement((NodeEditor)node);
                if (wrapper == null) {
                  serializeChildren(node);
                }
                else {
                  serializeNode(wrapper.getOwner());
                }
                serializeEndElement((NodeEditor)node);
                break;
            }
          }
          else {
            // Without the element bit, no element is written, and neither are its descendants,
            // because serializeChildren is never reached.
            return false;
          }
        }
        else {
          serializeStartElement((NodeEditor)node);
          if (wrapper == null) {
            serializeChildren(node);
          }
          else {
            serializeNode(wrapper.getOwner());
          }
          serializeEndElement((NodeEditor)node);
        }
        break;
      case 3:
        // For leaf types, answers 2 and 3 both drop the node, since there are no children to keep.
        if (filter != null) {
          if ((filter.getWhatToShow() & 4L) != 0L) {
            switch (filter.acceptNode(node)) {
              case 2:
              case 3:
                return false;
              default:
                serializeText((NodeBuilder)node);
                break;
            }
          }
          else {
            return false;
          }
        }
        else {
          serializeText((NodeBuilder)node);
        }
        break;
      case 4:
        if (filter != null) {
          if ((filter.getWhatToShow() & 8L) != 0L) {
            switch (filter.acceptNode(node)) {
              case 2:
              case 3:
                return false;
              default:
                serializeCdata((TextNode)node);
                break;
            }
          }
          else {
            return false;
          }
        }
        else {
          serializeCdata((TextNode)node);
        }
        break;
      case 5:
        if (filter != null) {
          if ((filter.getWhatToShow() & 0x10L) != 0L) {
            switch (filter.acceptNode(node)) {
              case 2:
              case 3:
                return false;
              default:
                serializeNotation((NodeMarker)node);
                break;
            }
          }
          else {
            return false;
          }
        }
        else {
          serializeNotation((NodeMarker)node);
        }
        break;
      case 6:
        if (filter != null) {
          if ((filter.getWhatToShow() & 0x20L) != 0L) {
            switch (filter.acceptNode(node)) {
              case 2:
              case 3:
                return false;
              default:
                serializeEntity((NodeNames)node);
                break;
            }
          }
          else {
            return false;
          }
        }
        else {
          serializeEntity((NodeNames)node);
        }
        break;
      case 7:
        if (filter != null) {
          if ((filter.getWhatToShow() & 0x40L) != 0L) {
            switch (filter.acceptNode(node)) {
              case 2:
              case 3:
                return false;
              default:
                serializeEntityReference((NamedWritableNode)node);
                break;
            }
          }
          else {
            return false;
          }
        }
        else {
          serializeEntityReference((NamedWritableNode)node);
        }
        break;
      case 8:
        if (filter != null) {
          if ((filter.getWhatToShow() & 0x80L) != 0L) {
            switch (filter.acceptNode(node)) {
              case 2:
              case 3:
                return false;
              default:
                serializeComment((CDataNode)node);
                break;
            }
          }
          else {
            return false;
          }
        }
        else {
          serializeComment((CDataNode)node);
        }
        break;
      case 9:
        if (filter != null) {
          if ((filter.getWhatToShow() & 0x100L) != 0L) {
            // For the document node, answer 3 falls to the default branch, so its children are
            // written exactly as for an accept.
            switch (filter.acceptNode(node)) {
              case 2:
                return false;
              default:
                serializeChildren(node);
                break;
            }
          }
          else {
            return false;
          }
        }
        else {
          serializeChildren(node);
        }
        break;
      case 10:
        if (filter != null) {
          if ((filter.getWhatToShow() & 0x200L) != 0L) {
            switch (filter.acceptNode(node)) {
              case 2:
              case 3:
                return false;
              default:
                serializeDoctype((DocumentNode)node);
                break;
            }
          }
          else {
            return false;
          }
        }
        else {
          serializeDoctype((DocumentNode)node);
        }
        break;
      case 11:
        if (filter != null) {
          if ((filter.getWhatToShow() & 0x400L) != 0L) {
            // For a fragment, answer 3 still writes the children but returns false, so a top-level
            // loadInto skips the flush.
            switch (filter.acceptNode(node)) {
              case 2:
                return false;
              case 3:
                serializeChildren(node);
                return false;
              default:
                serializeChildren(node);
                break;
            }
          }
          else {
            return false;
          }
        }
        else {
          serializeChildren(node);
        }
        break;
      case 12:
        if (filter != null) {
          if ((filter.getWhatToShow() & 0x800L) != 0L) {
            switch (filter.acceptNode(node)) {
              case 2:
              case 3:
                return false;
              default:
                serializeDeclaration((NamedNode)node);
                break;
            }
          }
          else {
            return false;
          }
        }
        else {
          serializeDeclaration((NamedNode)node);
        }
        break;
      // Unknown node types write nothing but still count as success.
      default:
        break;
    }
    return true;
  }
  
  /**
   * Child results are ignored: a rejected child only leaves a gap, and the siblings after it are
   * still written.
   */
  private void serializeChildren(Node2 node) {
    Iterator iter = node.getChildNodes().iterator();
    while (iter.hasNext())
    {
      serializeNode((Node2)iter.next());
    }
  }

  /**
   * Always throws; this class supports only writing, not loading from a URI.
   */
  @Override
  public boolean loadUri(Node2 attr, String encoding) {
    throw new UnsupportedOperation();
  }
  
  /**
   * Writes into an in-memory builder through a serializer from writerFactory and returns the
   * collected text. The serializer is disposed even if writing throws. The call replaces the
   * output field, so it must not run while another loadInto on this instance is writing. Because
   * loadInto's result is ignored, a filtered-out root returns whatever was written, possibly an
   * empty string.
   */
  @Override
  public String getNodeUri(Node2 node) {
    Serializer output = writerFactory.getSerializer();
    try {
      TextBuilder str = new TextBuilder();
      output.setOutput(new StringWriter(str));
      loadInto(node, output);
      return str.toString();
    }
    finally {
      if (output != null) {
       output.dispose();
      }
    }
  }

  /**
   * Write hooks called by serializeNode. Each receives the node already cast to the type matched
   * to its node type number and writes through getWriter.
   */
  protected abstract void serializeDoctype(DocumentNode node);

  protected abstract void serializeText(NodeBuilder node);

  protected abstract void serializeComment(CDataNode node);

  protected abstract void serializeCdata(TextNode node);

  protected abstract void serializeEntity(NodeNames node);

  protected abstract void serializeNotation(NodeMarker node);

  protected abstract void serializeDeclaration(NamedNode node);

  protected abstract void serializeEntityReference(NamedWritableNode node);

  protected abstract void serializeStartElement(NodeEditor node);

  protected abstract void serializeEndElement(NodeEditor node);
  
  /**
   * Returns the handler's answer to a severity-3 report, or false when no handler is set, and
   * leaves the decision to go on to the caller.
   */
  protected boolean reportError(String messageId) {
    NodeInfo info = new NodeInfo((byte)3, messageId, "fatal", null, null,
        null);

    if (errorHandler != null) {
      return errorHandler.handleError(info);
    }
    return false;
  }
  
  /**
   * Notifies the handler, ignores its answer, and always throws DomException with code 82.
   */
  protected void reportFatalError(String messageId) {
    NodeInfo info = new NodeInfo((byte)3, messageId, "fatal", null, null,
        null);

    if (errorHandler != null) {
      errorHandler.handleError(info);
    }
    throw new DomException(82, messageId);
  }
}
