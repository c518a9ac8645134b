/*
 * Holds the category data for a chart axis as exactly one of five child element kinds, read from
 * XML and written back to it. The element's local name chooses the kind of object that is wrapped.
 * readElement or createChoice fills the single dataSource field, a StyleAttribute that pairs that
 * name with the object. Every query, setter and writeElement then switches on the same name
 * through choiceNames to cast the value back to its concrete type. createChoice is reached through
 * dataSourceFactory, which initCallbacks installs, and it refuses a second source. The nested
 * delegate classes run a factory or a handler through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class AxisDataSource extends AxisDataBase {

    /**
     * Null until a child element is read or createChoice runs; getDataType, getFormatCode,
     * getExtensionData, setExtensionData and getPointCount call getName on it without a null
     * check, so they need it to be set first.
     */
    private StyleAttribute dataSource;
    public StyleAttribute.StyleAttributeSource dataSourceFactory;

    /**
     * Each switch in this class depends on these positions, so 0 is multiLvlStrRef and 4 is
     * strLit; reordering the names would send every case to the wrong cast.
     */
    private final static StringSwitchMap choiceNames = new StringSwitchMap("multiLvlStrRef", "numRef", "numLit", "strRef", "strLit");

    @Override
    protected void readElement(XmlReader xr) {

        // The element's own name is kept so the loop stops at its matching end tag and not at the
        // end tag of a nested child.
        String ln = xr.getLocalName();

        skipStart(xr);

        // A self-closing element has no children, so dataSource keeps whatever it held before.
        if (xr.isEmptyElement())
            return;

        boolean unknownFlag = false;

        // After skip() the reader already rests on the next node, so the flag makes the next pass
        // examine that node instead of calling read() and passing over it; the isEof check ends
        // the loop if skip reached the end of input.
        while ((unknownFlag && !xr.isEof()) || xr.read()) {
            unknownFlag = false;

            if (xr.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xr.getLocalName(), ln))
                break;

            if (xr.getNodeType() != XmlNodeType.Element)
                continue;

            // Each recognised child replaces dataSource, so if several appear the last one read
            // wins; the child object is built straight from the reader positioned on its start
            // tag.
            switch (choiceNames.indexOf(xr.getLocalName())) {
                case 0:
                    dataSource = StyleAttribute.ofElement("multiLvlStrRef", new MultiLevelStrRef(xr));
                    break;

                case 1:
                    dataSource = StyleAttribute.ofElement("numRef", new NumericReference(xr));
                    break;

                case 2:
                    dataSource = StyleAttribute.ofElement("numLit", new StrData(xr));
                    break;

                case 3:
                    dataSource = StyleAttribute.ofElement("strRef", new StringRef(xr));
                    break;

                case 4:
                    dataSource = StyleAttribute.ofElement("strLit", new NumCache(xr));
                    break;

                default:
                    // An unrecognised element is skipped together with its whole subtree.
                    xr.skip();
                    unknownFlag = true;
                    break;
            }
        }
    }

    private void skipStart(XmlReader xr) {
    }

    @Override
    public int getDataType() {
        // The reference kinds (multiLvlStrRef, numRef, strRef) give 0, numLit gives 2 and strLit
        // gives 1; a name outside the table throws.
        switch (choiceNames.indexOf(getDataSource().getName())) {

            case 0:
            case 1:
            case 3:
                return 0;
            case 2:
                return 2;
            case 4:
                return 1;
            default:
                throw new SystemException(StringHelper.concat("Unknown element \"", getDataSource().getName(), "\""));
        }
    }

    @Override
    public String getReferenceFormula() {
        // Starts empty so that a missing source yields an empty formula instead of an exception,
        // unlike the other queries.
        String result = "";

        if (getDataSource() == null)
            return result;

        switch (choiceNames.indexOf(getDataSource().getName())) {
            case 0:
                result = ((MultiLevelStrRef) getDataSource().readValue()).getFormula();
                break;

            case 1:
                result = ((NumericReference) getDataSource().readValue()).getFormula();
                break;

            // numLit and strLit have no formula branch and throw a SystemException with no
            // message.
            case 2:
            case 4:
                throw new SystemException();

            case 3:
                result = ((StringRef) getDataSource().readValue()).getFormula();
                break;

            default:
                throw new SystemException(StringHelper.concat("Unknown element \"", getDataSource().getName(), "\""));
        }

        return result;
    }


    @Override
    public String getFormatCode() {
        // Only numRef (through its numCache, when present) and numLit supply a format code; the
        // other three kinds, and a numRef without a cache, give an empty string.
        switch (choiceNames.indexOf(getDataSource().getName())) {
            case 0:
                return "";

            case 1:
                NumericReference value1 = (NumericReference) getDataSource().readValue();
                return value1.getNumCache() != null ? value1.getNumCache().getFormatCode() : "";

            case 2:
                return ((StrData) getDataSource().readValue()).getFormatCode();

            case 3:
                return "";

            case 4:
                return "";

            default:
                throw new SystemException(StringHelper.concat("Unknown element \"", getDataSource().getName(), "\""));
        }
    }

    @Override
    public ExtensionBase getExtensionData() {
        // All five kinds expose their own extension list, so this only dispatches to the matching
        // cast.
        switch (choiceNames.indexOf(getDataSource().getName())) {
            case 0:
                return ((MultiLevelStrRef)getDataSource().readValue()).getExtLst();

            case 1:
                return ((NumericReference)getDataSource().readValue()).getExtLst();

            case 2:
                return ((StrData)getDataSource().readValue()).getExtLst();

            case 3:
                return ((StringRef)getDataSource().readValue()).getExtLst();

            case 4:
                return ((NumCache)getDataSource().readValue()).getExtLst();

            default:
                throw new SystemException(StringHelper.concat("Unknown element \"", getDataSource().getName(), "\""));
        }
    }

    @Override
    public void setExtensionData(ExtensionBase value) {
        // The value goes through the child's own extension setter delegate, so it lands on the
        // wrapped object and not on this one.
        switch (choiceNames.indexOf(getDataSource().getName())) {

            case 0:
                ((MultiLevelStrRef)getDataSource().readValue()).getExtLstSetter().apply(value);
                break;
            case 1:
                ((NumericReference)getDataSource().readValue()).getExtLstSetter().apply(value);
                break;
            case 2:
                ((StrData)getDataSource().readValue()).getExtLstSetter().apply(value);
                break;
            case 3:
                ((StringRef)getDataSource().readValue()).getExtLstSetter().apply(value);
                break;

            case 4:
                ((NumCache)getDataSource().readValue()).getExtLstSetter().apply(value);
                break;

            default:
                throw new SystemException(StringHelper.concat("Unknown element \"", getDataSource().getName(), "\""));
        }
    }

    /**
     * For multiLvlStrRef the count is the number of cache levels, for example a cache with 3
     * levels gives 3; without a cache, and for every other kind, it is 1.
     */
    int getPointCount() {
        int result = 0;

        switch (choiceNames.indexOf(getDataSource().getName())) {

            case 0:
                MultiLevelStrRef value1 = ((MultiLevelStrRef)getDataSource().readValue());
                result = value1.getMultiLvlStrCache() != null ? value1.getMultiLvlStrCache().getLevels().length : 1;
                break;

            case 1:
            case 2:
            case 3:
            case 4:
                result = 1;
                break;

            default:
                throw new SystemException(StringHelper.concat("Unknown element \"", getDataSource().getName(), "\""));
        }

        return result;
    }

    AxisDataSource(XmlReader xr) {
        super(xr);
    }


    AxisDataSource() {
        super();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Requests for a new source by element name go to createChoice, which builds an empty
        // object of the matching kind and stores it.
        dataSourceFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createChoice(name);
            }
        };
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String author, XmlWriter xw, String name) {

        // The wrapper element is always written; when dataSource is null it stays empty.
        xw.writeStartElement(author, name, null);

        if (dataSource != null) {
            // The child is written under the c prefix with the stored name as its tag; a name
            // outside the table writes no child and raises no error, since this switch has no
            // default.
            switch (choiceNames.indexOf(dataSource.getName())) {

                case 0:
                    ((MultiLevelStrRef)dataSource.readValue()).writeElement("c", xw, dataSource.getName());
                    break;

                case 1:
                    ((NumericReference)dataSource.readValue()).writeElement("c", xw, dataSource.getName());
                    break;

                case 2:
                    ((StrData)dataSource.readValue()).writeElement("c", xw, dataSource.getName());
                    break;

                case 3:
                    ((StringRef)dataSource.readValue()).writeElement("c", xw, dataSource.getName());
                    break;

                case 4:
                    ((NumCache)dataSource.readValue()).writeElement("c", xw, dataSource.getName());
                    break;
            }
        }

        xw.writeEndElement();

    }

    private StyleAttribute createChoice(String name) {
        // Only one source may exist: a second call, or a call after readElement has stored one,
        // throws instead of replacing it.
        if (dataSource != null) {
            throw new SystemException("AxisDataSource already is initialized.");
        }

        switch (choiceNames.indexOf(name)) {

            case 0:
                dataSource = StyleAttribute.ofElement("multiLvlStrRef", new MultiLevelStrRef());
                break;

            case 1:
                dataSource = StyleAttribute.ofElement("numRef", new NumericReference());
                break;

            case 2:
                dataSource = StyleAttribute.ofElement("numLit", new StrData());
                break;

            case 3:
                dataSource = StyleAttribute.ofElement("strRef", new StringRef());
                break;

            case 4:
                dataSource = StyleAttribute.ofElement("strLit", new NumCache());
                break;

            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        return dataSource;
    }

    public StyleAttribute getDataSource() {
        return dataSource;
    }

    public void setDataSource(StyleAttribute dataSource) {
        this.dataSource = dataSource;
    }

    public static abstract class AxisDataFactory extends MulticastDelegate {

        public abstract AxisDataSource create();

        /**
         * Runs create on the AsyncInvoker and stores its return value with pushResult; pass the
         * returned AsyncResult to endWith to collect it.
         */
        public final AsyncResult defer(final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

                @Override
                public void invoke() {
                    AxisDataFactory.this.pushResult(AxisDataFactory.this.create());
                }
            });
        }

        /**
         * Waits through endInvoke for the call started by defer, then reads back the pushed result
         * cast to AxisDataSource.
         */
        public final AxisDataSource endWith(AsyncResult aResult) {
            AsyncInvoker.endInvoke(this, aResult);
            return (AxisDataSource)peekResult();
        }
    }

    public static abstract class AxisDataHandler extends MulticastDelegate {

        public abstract void apply(AxisDataSource dataSource);

        /**
         * Queues apply(dataSource) on the AsyncInvoker with the given context and state; endWith
         * on the returned AsyncResult waits for it.
         */
        public final AsyncResult defer(final AxisDataSource dataSource, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

                @Override
                public void invoke() {
                    AxisDataHandler.this.apply(dataSource);
                }
            });
        }

        /**
         * Waits through endInvoke only; a handler gives back no result.
         */
        public final void endWith(AsyncResult aResult) {
            AsyncInvoker.endInvoke(this, aResult);
        }
    }
}
