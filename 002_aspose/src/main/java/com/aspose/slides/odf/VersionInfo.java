package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;

/**
 * An element with a single numeric attribute v, held as a long. It defines no child elements, so
 * any child content is treated as unknown while reading.
 */
public class VersionInfo extends ElementBase2 {
    /**
     * Stays 0 until a v attribute is read or setVersion is called. resetFields does not assign it.
     */
    private long version;
    /**
     * Index 0 is the case used in readAttributes. readElement also looks child names up here but
     * has no cases, so every child is unknown.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "v"); //0

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are read, so the loop can tell this element's own end tag
        // from a nested one.
        String endTagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmpty()) {
            return;
        }

        boolean hasUnknown = false;
        // After an unknown child has been skipped, the node it was skipped to is looked at without
        // another read, unless the input has ended.
        while ((hasUnknown && !reader.isEndOfElement()) || reader.read()) {
            hasUnknown = false;
            // 15: end element
            if (reader.getEventType() == 15 &&
                    StringHelper.sameString(reader.getName(), endTagName)) {
                break;
            }
            // 1: start element
            if (reader.getEventType() == 1) {
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        hasUnknown = true;
                        continue;
                }
            }

        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Skipping the plain xmlns declaration keeps it out of the name lookup below.
            if ("xmlns".equals(reader.getAttributeName())) continue;

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    // The text is parsed as a general number first and then converted to a 64-bit
                    // integer by Operators.castToInt64.
                    version = Operators.castToInt64(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
                    break;
            }
        }
        reader.endAttributes();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="VersionInfo"/> class from an XML reader.
    public VersionInfo(XmlReader reader) {
        super(reader);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="VersionInfo"/> class.
    public VersionInfo() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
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
        // v is always written, even when the version is 0, using ValueConverter.formatNumber.
        writer.writeAttribute("v", ValueConverter.formatNumber(version));
        writer.writeEndElement();
    }

    /// <summary>
    /// Gets or sets the version number.
    /// </summary>
    /// <remarks>
    /// This is the value of the <c>v</c> attribute.
    /// </remarks>
    public long getVersion() {
        return version;
    }

    /**
     * There is no range check, so any long is accepted and written as is.
     */
    public void setVersion(long version) {
        this.version = version;
    }

    /// <summary>
    /// Callback that takes a <see cref="VersionInfo"/> instance.
    /// </summary>
    public static abstract class VersionInfoApplier extends MulticastDelegate {
        /// <summary>
        /// Invokes the callback with the given instance.
        /// </summary>
        public abstract void apply(VersionInfo instance);

        /// <summary>
        /// Begins an asynchronous call of <see cref="apply"/>.
        /// </summary>
        public final AsyncResult beginApply(final VersionInfo instance, StreamContext context, Object callback) {
            // The instance is captured as a final local so the queued action can pass it to apply
            // when it runs.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    VersionInfoApplier.this.apply(instance);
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
    /// Callback that receives a <see cref="VersionInfo"/> instance.
    /// </summary>
    public static abstract class VersionInfoSetter extends MulticastDelegate {
        /// <summary>
        /// Invokes the callback with the given instance.
        /// </summary>
        public abstract void accept(VersionInfo instance);

        /// <summary>
        /// Begins an asynchronous call of <see cref="accept"/>.
        /// </summary>
        public final AsyncResult beginAccept(final VersionInfo instance, StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    VersionInfoSetter.this.accept(instance);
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
    /// Represents a method that returns a <see cref="VersionInfo"/> instance.
    /// </summary>
    public static abstract class VersionInfoFactory extends MulticastDelegate {
        /// <summary>
        /// Returns a <see cref="VersionInfo"/> instance.
        /// </summary>
        public abstract VersionInfo get();

        /// <summary>
        /// Begins an asynchronous factory operation.
        /// </summary>
        public final AsyncResult beginGet(StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    // pushResult stores what get() returned, and endGet reads it back through
                    // peekResult after AsyncHelper.end.
                    VersionInfoFactory.this.pushResult(VersionInfoFactory.this.get());
                }
            });
        }

        /// <summary>
        /// Completes an asynchronous factory operation and returns the result.
        /// </summary>
        public final VersionInfo endGet(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (VersionInfo) peekResult();
        }
    }
}
