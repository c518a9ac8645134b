/*
 * Serializes a DOM node tree as text through an Output, leaving the markup for each node kind to
 * subclass hooks. writeNode stores the target output. dispatchNode then walks the tree recursively
 * by node type: it consults an optional node filter, calls the matching hook, and recurses through
 * writeChildren for elements, documents and fragments. writeToString runs the same path into an
 * in-memory string. Settings are read once from the document's DOM configuration, and fatal errors
 * go to the handler before a SerializerException is always thrown.
 */
package com.aspose.slides.internal.writer;

import com.aspose.slides.internal.html.TemplateElement;
import com.aspose.slides.ms.convert.fileio.StringWriter;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.dom.ParseError;
import com.aspose.slides.internal.dom2.HtmlRenderer;
import com.aspose.slides.internal.dom.CDataSection;
import com.aspose.slides.internal.dom.Comment;
import com.aspose.slides.internal.dom.DocumentType;
import com.aspose.slides.internal.dom.DomConfiguration;
import com.aspose.slides.internal.dom.Element;
import com.aspose.slides.internal.dom.Entity;
import com.aspose.slides.internal.dom.EntityReference;
import com.aspose.slides.internal.dom.ErrorHandler;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.internal.dom.Notation;
import com.aspose.slides.internal.dom.ProcessingInstruction;
import com.aspose.slides.internal.dom.Text;
import com.aspose.slides.internal.serialization.Output;
import com.aspose.slides.internal.serialization.OutputFactory;
import com.aspose.slides.internal.serialization.Serializer;
import com.aspose.slides.internal.serialization.SerializerException;
import com.aspose.slides.internal.serialization.SerializerFilter;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public abstract class AbstractWriter implements Serializer
{
    /**
     * Everything is read from the renderer's document at construction, so later changes to the DOM
     * configuration are not seen by this writer. The line separator comes from the platform.
     */
    protected AbstractWriter(HtmlRenderer input)
    {
        this.input = input;
        // The document's implementation is used as an OutputFactory, and writeToString creates its
        // outputs from it.
        this.factory = ValueConverter.castTo(input.getDocument().getImplementation(), OutputFactory.class);
        this.config = input.getDocument().getDomConfig();
        // The error handler may be absent, and reportFatalError checks for that before reporting.
        this.errorHandler = ValueConverter.castTo(config.getParameter("error-handler"), ErrorHandler.class);
        this.prettyPrint = ValueConverter.castNonNull(
            config.getParameter("format-pretty-print"), boolean.class).booleanValue();
        this.lineSeparator = Environment.getNewLine();
    }

    /**
     * Valid only once writeNode has run: output stays null until writeNode assigns it, and
     * afterwards it keeps pointing at the last target.
     */
    protected final TextWriter getContext()
    {
        return output.getWriter();
    }

    private OutputFactory factory;

    private DomConfiguration config;

    private ErrorHandler errorHandler;

    /**
     * Optional node filter. While it is null, every node is written. Otherwise each node type is
     * subject to its what-to-show bit and the filter's accept answer in dispatchNode.
     */
    private SerializerFilter sink;

    private boolean prettyPrint;

    private String lineSeparator;

    /**
     * The target of the current write, replaced on each writeNode call.
     */
    private Output output;

    private HtmlRenderer input;

    protected abstract void writeDocumentType(DocumentType node);

    protected abstract void writeText(Text node);

    protected abstract void writeComment(Comment node);

    protected abstract void writeCData(CDataSection node);

    protected abstract void writeEntity(Entity node);

    protected abstract void writeEntityReference(EntityReference node);

    protected abstract void writeNotation(Notation node);

    protected abstract void writeProcessingInstruction(ProcessingInstruction node);

    /**
     * writeStartElement and writeEndElement bracket an element's children, or its template
     * content, during dispatch.
     */
    protected abstract void writeStartElement(Element node);

    protected abstract void writeEndElement(Element node);

    /**
     * A null target is reported as fatal, which throws, so output is never set to null here. The
     * context is flushed only when dispatch of the root returns true.
     */
    public final boolean writeNode(Node node, Output target)
    {
        if (target == null)
        {
            reportFatalError("no-output-specified");
        }

        this.output = target;

        boolean result = dispatchNode(node);
        if (result)
        {
            getContext().flush();
        }

        return result;
    }

    // Node types use the DOM numbering; each mask is the filter's what-to-show bit for that type.
    // Filter answers: 2 rejects the node, 3 skips the node itself.
    private boolean dispatchNode(Node node)
    {
        // Returns false when the filter drops this node, and writeNode uses that result to decide
        // whether to flush.
        switch (node.getNodeType())
        {
            case 1:
                {
                    // A template element serializes its content node in place of its own children.
                    TemplateElement template = ValueConverter.castTo(node, TemplateElement.class);
                    if (sink != null)
                    {
                        // Each mask is 1 shifted left by the node type minus one. For example,
                        // element type 1 uses 1, text type 3 uses 4, and comment type 8 uses 0x80.
                        if ((sink.getWhatToShow() & 1L) != 0L)
                        {
                            switch (sink.acceptNode(node))
                            {
                                case 2:
                                    return false;
                                case 3:
                                    // Skipping an element omits its tags but still writes its
                                    // children or template content, and reports success.
                                    if (template == null)
                                    {
                                        writeChildren(node);
                                    }
                                    else
                                    {
                                        dispatchNode(template.getContent());
                                    }
                                    return true;
                                // Any other answer writes the element in full: start tag, content,
                                // then end tag.
                                default:
                                    writeStartElement((Element)node);
                                    if (template == null)
                                    {
                                        writeChildren(node);
                                    }
                                    else
                                    {
                                        dispatchNode(template.getContent());
                                    }
                                    writeEndElement((Element)node);
                                    break;
                            }
                            break;
                        }
                        // An element whose bit is not shown is dropped together with its whole
                        // subtree.
                        return false;
                    }
                    writeStartElement((Element)node);
                    if (template == null)
                    {
                        writeChildren(node);
                    }
                    else
                    {
                        dispatchNode(template.getContent());
                    }
                    writeEndElement((Element)node);
                    break;
                }

            case 3:
                if (sink != null)
                {
                    if ((sink.getWhatToShow() & 4L) != 0L)
                    {
                        switch (sink.acceptNode(node))
                        {
                            // For leaf nodes such as text, skip and reject both drop the node,
                            // because there are no children to keep.
                            case 2:
                            case 3:
                                return false;
                            default:
                                writeText((Text)node);
                                break;
                        }
                        break;
                    }
                    return false;
                }
                writeText((Text)node);
                break;

            case 4:
                if (sink != null)
                {
                    if ((sink.getWhatToShow() & 8L) != 0L)
                    {
                        switch (sink.acceptNode(node))
                        {
                            case 2:
                            case 3:
                                return false;
                            default:
                                writeCData((CDataSection)node);
                                break;
                        }
                        break;
                    }
                    return false;
                }
                writeCData((CDataSection)node);
                break;

            case 5:
                if (sink != null)
                {
                    if ((sink.getWhatToShow() & 0x10L) != 0L)
                    {
                        switch (sink.acceptNode(node))
                        {
                            case 2:
                            case 3:
                                return false;
                            default:
                                writeEntityReference((EntityReference)node);
                                break;
                        }
                        break;
                    }
                    return false;
                }
                writeEntityReference((EntityReference)node);
                break;

            case 6:
                if (sink != null)
                {
                    if ((sink.getWhatToShow() & 0x20L) != 0L)
                    {
                        switch (sink.acceptNode(node))
                        {
                            case 2:
                            case 3:
                                return false;
                            default:
                                writeEntity((Entity)node);
                                break;
                        }
                        break;
                    }
                    return false;
                }
                writeEntity((Entity)node);
                break;

            case 7:
                if (sink != null)
                {
                    if ((sink.getWhatToShow() & 0x40L) != 0L)
                    {
                        switch (sink.acceptNode(node))
                        {
                            case 2:
                            case 3:
                                return false;
                            default:
                                writeProcessingInstruction((ProcessingInstruction)node);
                                break;
                        }
                        break;
                    }
                    return false;
                }
                writeProcessingInstruction((ProcessingInstruction)node);
                break;

            case 8:
                if (sink != null)
                {
                    if ((sink.getWhatToShow() & 0x80L) != 0L)
                    {
                        switch (sink.acceptNode(node))
                        {
                            case 2:
                            case 3:
                                return false;
                            default:
                                writeComment((Comment)node);
                                break;
                        }
                        break;
                    }
                    return false;
                }
                writeComment((Comment)node);
                break;

            case 9:
                if (sink != null)
                {
                    if ((sink.getWhatToShow() & 0x100L) != 0L)
                    {
                        switch (sink.acceptNode(node))
                        {
                            // A document has no tags of its own, so a skip answer falls to the
                            // default and its children are still written.
                            case 2:
                                return false;
                            default:
                                writeChildren(node);
                                break;
                        }
                        break;
                    }
                    return false;
                }
                writeChildren(node);
                break;

            case 10:
                if (sink != null)
                {
                    if ((sink.getWhatToShow() & 0x200L) != 0L)
                    {
                        switch (sink.acceptNode(node))
                        {
                            case 2:
                            case 3:
                                return false;
                            default:
                                writeDocumentType((DocumentType)node);
                                break;
                        }
                        break;
                    }
                    return false;
                }
                writeDocumentType((DocumentType)node);
                break;

            case 11:
                if (sink != null)
                {
                    if ((sink.getWhatToShow() & 0x400L) != 0L)
                    {
                        switch (sink.acceptNode(node))
                        {
                            case 2:
                                return false;
                            // A skipped fragment still writes its children but reports false,
                            // unlike a skipped element, which reports true.
                            case 3:
                                writeChildren(node);
                                return false;
                            default:
                                writeChildren(node);
                                break;
                        }
                        break;
                    }
                    return false;
                }
                writeChildren(node);
                break;

            case 12:
                if (sink != null)
                {
                    if ((sink.getWhatToShow() & 0x800L) != 0L)
                    {
                        switch (sink.acceptNode(node))
                        {
                            case 2:
                            case 3:
                                return false;
                            default:
                                writeNotation((Notation)node);
                                break;
                        }
                        break;
                    }
                    return false;
                }
                writeNotation((Notation)node);
                break;

            // Types outside 1 and 3 to 12, such as attributes, produce no output but still count
            // as written.
            default:
                {
                    break;
                }
        }

        return true;
    }

    private void writeChildren(Node node)
    {
        // Results of child dispatch are ignored, so a dropped child removes only itself and its
        // later siblings are still written. The iterator is disposed if it supports disposal.
        Iterator i = node.getChildNodes().iterator();
        try
        {
            while (i.hasNext())
            {
                dispatchNode((Node)i.next());
            }
        }
        finally
        {
            if (ValueConverter.isDisposableIterator(i, IDisposable.class))
            {
                ((IDisposable)i).dispose();
            }
        }
    }

    @Override
    public final String writeToString(Node node)
    {
        // A fresh output from the document's factory collects text in a StringAccumulator. The
        // text is read before the finally block disposes the output.
        Output w = factory.createOutput();
        try
        {
            StringAccumulator accumulator = new StringAccumulator();
            w.setWriter(new StringWriter(accumulator));
            // The boolean from writeNode is discarded, so when the filter drops the root, nothing
            // is written and the caller cannot tell it apart from an empty result.
            writeNode(node, w);

            return accumulator.toString();
        }
        finally
        {
            if (w != null)
            {
                w.dispose();
            }
        }
    }

    /**
     * Never returns normally. The handler, if present, first receives a fatal ParseError carrying
     * the message. Unless the handler itself throws, a SerializerException with code 82 follows.
     */
    protected final void reportFatalError(String message)
    {
        ParseError e = new ParseError((byte)3, message, "fatal", null, null, null);

        if (errorHandler != null)
        {
            errorHandler.report(e);
        }

        throw new SerializerException(82, message);
    }
}
