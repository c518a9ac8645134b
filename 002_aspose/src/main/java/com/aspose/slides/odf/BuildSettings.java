/*
 * Holds a build element's two attributes, a build type string and a reverse flag, reading them
 * from an XmlReader and writing them back. readElement takes the attributes through readAttributes
 * and then skips every child element, because its switch has only a default branch. writeElement
 * leaves out any attribute still equal to its DEFAULT_ constant, so a freshly reset instance
 * writes an element with no attributes. The three nested abstract delegates wrap a run or create
 * callback so it can be started through AsyncInvoker and finished with the matching end call.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class BuildSettings extends ElementBase2
{
	/**
	 * Set from the bld attribute; reset puts back "allAtOnce".
	 */
	private String buildType;
	private boolean reverse;

	public static final String DEFAULT_BUILD_TYPE = "allAtOnce";
	public static final boolean DEFAULT_REVERSE = false;

	/**
	 * Index 0 is bld and index 1 is rev. readAttributes switches on these positions, so reordering
	 * the names changes which field each attribute fills.
	 */
	private static final NameIndex attributeNames = new NameIndex("bld", "rev");

	/**
	 * The start element name is captured before the attributes are read, so the loop can stop at
	 * the matching end element. An empty element returns right after its attributes. Each child
	 * element is skipped and normalize is set, which lets the loop go on after the skip while the
	 * reader is not at end of file.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean normalize = false;
		while (normalize && !reader.isEof() || reader.hasNext())
		{
			normalize = false;
			if (reader.getNodeType() == XmlNodeType.EndElement/* EndElement */
					&& StringHelper.isSameName(reader.getLocalName(), startName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element /* Element */)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						normalize = true;
						break;
				}
			}
		}
	}

	/*
	 * <bld> 1 (String) <rev> 2 (Boolean)
	 */
	private void readAttributes(XmlReader reader)
	{
		// Walks every attribute except one named exactly xmlns. Unknown names match no case and
		// are ignored, so the fields keep their earlier values. moveToElement returns the reader
		// to the element so readElement can test isEmptyElement.
		while (reader.moveNextAttribute())
		{
			if (!"xmlns".equals(reader.getAttributeName()))
			{
				switch (attributeNames.indexOf(getAttributeName(reader)))
				{
					case 0 /* bld */:
						buildType = reader.getAttributeValue();
						break;
					case 1 /* rev */:
						// Converted with NumberParser.parseBoolean. On output, true is written
						// back as "1" and false as "0".
						reverse = NumberParser.parseBoolean(reader.getAttributeValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public BuildSettings(XmlReader reader)
	{
		super(reader);
	}

	public BuildSettings()
	{
	}

	@Override
	protected void reset()
	{
		buildType = DEFAULT_BUILD_TYPE;
		reverse = DEFAULT_REVERSE;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The constant is on the left of equals, so a null buildType gives false and is written. A
		// buildType of "allAtOnce" is omitted, while any other value, such as "paragraph", is
		// written.
		if (!DEFAULT_BUILD_TYPE.equals(buildType))
			writer.writeAttributeString("bld", buildType);
		if (reverse != DEFAULT_REVERSE)
			writer.writeAttributeString("rev", reverse ? "1" : "0");
		writer.writeEndElement();
	}

    public String getBuildType(){
        return buildType;
    }

    public void setBuildType(String buildType){
        this.buildType = buildType;
    }

    public boolean isReverse(){
        return reverse;
    }

    public void setReverse(boolean reverse){
        this.reverse = reverse;
    }

	public static abstract class BuildSettingsVisitor extends MulticastDelegate
	{
		public abstract void run(BuildSettings choice);
        
		/**
		 * Queues run(choice) through AsyncInvoker with the given stream context and state. Pass
		 * the returned AsyncResult to endRun.
		 */
		public final AsyncResult beginRun(final BuildSettings choice, StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					BuildSettingsVisitor.this.run(choice);
				}
			});
		}

		public final void endRun(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class BuildSettingsReader extends MulticastDelegate
	{
		public abstract void run(BuildSettings choice);
        
		public final AsyncResult beginRun(final BuildSettings choice, StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					BuildSettingsReader.this.run(choice);
				}
			});
		}

		public final void endRun(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class BuildSettingsFactory extends MulticastDelegate
	{
		public abstract BuildSettings create();

		public final AsyncResult beginCreate(StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					BuildSettingsFactory.this.pushResult(BuildSettingsFactory.this.create());
				}
			});
		}

		/**
		 * Calls endInvoke before peekResult, so the instance pushed by create() in beginCreate is
		 * the one cast and returned.
		 */
		public final BuildSettings endCreate(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (BuildSettings)peekResult();
		}
	}

}
