package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/// <summary>
/// Represents the <c>&lt;ignoredErrors&gt;</c> element in SpreadsheetML.
/// Contains <see cref="IgnoredError"/> entries and an optional extension list.
/// </summary>
public class IgnoredErrors extends ElementBase2 {
    /**
     * Created fresh in resetFields. readElement, the adders and writeElement all use it without a
     * null check.
     */
    private List<IgnoredError> ignoredErrors;
    /**
     * Null when absent, in which case writeElement writes no extLst.
     */
    private ExtensionList5 extLst;
    /**
     * Built in initialize. Each of these callbacks adds to or sets on this element rather than on
     * a detached object.
     */
    private IgnoredError.IgnoredErrorFactory ignoredErrorFactory;
    private IgnoredError.IgnoredErrorSetter ignoredErrorSetter;
    private ExtensionList5.ExtensionFactory extLstFactory;
    private ExtensionList5.ExtensionProcessor extLstSetter;

    /**
     * The index of each name is its case number in readElement.
     */
    private static final NameIndex childNames = new NameIndex(
            "ignoredError",      //0
            "extLst");          //1

    @Override
    protected void readElement(XmlReader reader) {
        String endTagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmpty()) {
            return;
        }

        boolean hasUnknown = false;
        while ((hasUnknown && !reader.isEndOfElement()) || reader.read()) {
            hasUnknown = false;
            // 15: end element
            if (reader.getEventType() == 15 &&
                StringHelper.sameString(reader.getName(), endTagName)) {
                break;
            }
            // 1: start element
            if (reader.getEventType() == 1) {
                // ignoredError children are appended in document order. A second extLst replaces
                // the first while reading, whereas createExtLst throws in that case.
                switch (childNames.indexOf(reader.getName())) {
                    case 0:
                        IgnoredError ignoredError = new IgnoredError(reader);
                        ignoredErrors.addItem(ignoredError);
                        continue;
                    case 1:
                        extLst = new ExtensionList5(reader);
                        continue;
                    default:
                        reader.skip();
                        hasUnknown = true;
                        continue;
                }
            }
        }
    }

    /**
     * This element has no attributes of its own, so nothing is read here.
     */
    private void readAttributes(XmlReader reader) {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="IgnoredErrors"/> class from an XML reader.
    public IgnoredErrors(XmlReader reader) {
        super(reader);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="IgnoredErrors"/> class.
    public IgnoredErrors() {
    }

    @Override
    protected void reset() {
        // Replaces the list with an empty one, dropping any entries held before.
        ignoredErrors = new List<IgnoredError>();
    }

    @Override
    protected void initCallbacks() {
        // The factory appends a new entry made with the no-argument constructor and returns it for
        // the caller to fill in. The setter appends an entry built elsewhere.
        ignoredErrorFactory = new IgnoredError.IgnoredErrorFactory() {
            @Override
            public IgnoredError get() {
                return IgnoredErrors.this.addNewIgnoredError();
            }
        };
        ignoredErrorSetter = new IgnoredError.IgnoredErrorSetter() {
            @Override
            public void accept(IgnoredError instance) {
                IgnoredErrors.this.addIgnoredError(instance);
            }
        };
        extLstFactory = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return IgnoredErrors.this.createExtLst();
            }
        };
        // Routes to setExtLst, so an existing list is replaced rather than rejected as in
        // createExtLst.
        extLstSetter = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 instance) {
                IgnoredErrors.this.setExtLst(instance);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /// <summary>
    /// Writes this element with the given prefix and node name.
    /// </summary>
    @Override
    public void writeElement(String parentPrefix, XmlWriter writer, String nodeName) {
        writer.writeStartElement(parentPrefix, nodeName, null);
        // Entries are written in list order with the fixed ssml prefix and element name, whatever
        // parentPrefix is. extLst is written after all of them.
        for (IgnoredError ignoredError : ignoredErrors) {
            ignoredError.writeElement("ssml", writer, "ignoredError");
        }
        if (extLst != null) {
            extLst.writeElement("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public IgnoredError.IgnoredErrorFactory getIgnoredErrorFactory() {
        return ignoredErrorFactory;
    }

    public IgnoredError.IgnoredErrorSetter getIgnoredErrorSetter() {
        return ignoredErrorSetter;
    }

    private IgnoredError addNewIgnoredError() {
        IgnoredError addition = new IgnoredError();
        ignoredErrors.addItem(addition);
        return addition;
    }

    /**
     * There is no null or duplicate check, so adding the same instance twice writes it twice.
     */
    private void addIgnoredError(IgnoredError value) {
        ignoredErrors.addItem(value);
    }

    public ExtensionList5.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public ExtensionList5.ExtensionProcessor getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Allows at most one extension list through this path. A second call throws SystemException
     * and leaves the existing list in place.
     */
    private ExtensionList5 createExtLst() {
        if (extLst == null) {
            extLst = new ExtensionList5();
        } else {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
        }
        return extLst;
    }

    /**
     * Unlike createExtLst, this replaces any existing list and accepts null, which drops extLst
     * from the output.
     */
    private void setExtLst(ExtensionList5 extLst) {
        this.extLst = extLst;
    }

    /// <summary>
    /// Gets the list of ignored error entries. (Read-only)
    /// </summary>
    /// <value>
    /// An array of <see cref="IgnoredError"/> objects.
    /// </value>
    /// <remarks>
    /// The returned array is a snapshot of the internal state.
    /// To add entries, use <see cref="getIgnoredErrorFactory"/> and <see cref="getIgnoredErrorSetter"/>.
    public IgnoredError[] getIgnoredErrors() {
        return ignoredErrors.toArray(new IgnoredError[0]);
    }

    /// <summary>
    /// Gets the extension list.
    /// </summary>
    /// <value>
    /// The <see cref="ExtensionList5"/> instance, or <c>null</c> if not present.
    /// </value>
    public ExtensionList5 getExtLst() {
        return extLst;
    }

    /// <summary>
    /// Callback that takes an <see cref="IgnoredErrors"/> instance.
    /// </summary>
    public static abstract class IgnoredErrorsApplier extends MulticastDelegate {
        /// <summary>
        /// Invokes the callback with the given instance.
        /// </summary>
        public abstract void apply(IgnoredErrors instance);

        /// <summary>
        /// Begins an asynchronous call of <see cref="apply"/>.
        /// </summary>
        public final AsyncResult beginApply(final IgnoredErrors instance, StreamContext context, Object callback) {
            // The instance is captured as a final local so the queued action can pass it to apply
            // when it runs.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    IgnoredErrorsApplier.this.apply(instance);
                }
            });
        }

        /// <summary>
        /// Completes an asynchronous call of <see cref="apply"/>.
        /// </summary>
        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /// <summary>
    /// Callback that receives an <see cref="IgnoredErrors"/> instance.
    /// </summary>
    public static abstract class IgnoredErrorsSetter extends MulticastDelegate {
        /// <summary>
        /// Invokes the callback with the given instance.
        /// </summary>
        public abstract void accept(IgnoredErrors instance);

        /// <summary>
        /// Begins an asynchronous call of <see cref="accept"/>.
        /// </summary>
        public final AsyncResult beginAccept(final IgnoredErrors instance, StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    IgnoredErrorsSetter.this.accept(instance);
                }
            });
        }

        /// <summary>
        /// Completes an asynchronous call of <see cref="accept"/>.
        /// </summary>
        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /// <summary>
    /// Represents a method that returns an <see cref="IgnoredErrors"/> instance.
    /// </summary>
    public static abstract class IgnoredErrorsFactory extends MulticastDelegate {
        /// <summary>
        /// Returns an <see cref="IgnoredErrors"/> instance.
        /// </summary>
        public abstract IgnoredErrors get();

        /// <summary>
        /// Begins an asynchronous factory operation.
        /// </summary>
        public final AsyncResult beginGet(StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    // pushResult stores what get() returned, and endGet reads it back through
                    // peekResult after AsyncHelper.end.
                    IgnoredErrorsFactory.this.pushResult(IgnoredErrorsFactory.this.get());
                }
            });
        }

        /// <summary>
        /// Completes an asynchronous factory operation and returns the result.
        /// </summary>
        public final IgnoredErrors endGet(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (IgnoredErrors) peekResult();
        }
    }
}
