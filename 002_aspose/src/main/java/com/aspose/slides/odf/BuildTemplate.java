/*
 * Holds one build entry: a shape id, a group id, a build type and level, several on/off flags, an
 * advance setting and an optional template list. readAttributes fills the scalar fields from the
 * start tag, parsing numbers with XmlValues and the build type with SlideBuildConverter.
 * readElement turns a tmplLst child into a TemplateList and skips any other child. reset sets the
 * defaults that writeElement compares against, so attributes left at their defaults are not
 * written back. Callers can add the template list through the supplier from getTemplateSupplier,
 * which allows only one, or replace it through the writer from getTemplateSetter.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.SlideBuildConverter;

public class BuildTemplate extends ElementBase2
{
	private String spid;
	private long grpId;
	private boolean uiExpand;
	private int build;
	private long bldLvl;
	private boolean animBg;
	private boolean autoUpdateAnimBg;
	private boolean rev;
	private String advAuto;
	/**
	 * Child list that is read from or written as tmplLst, or null when there is none.
	 */
	private TemplateList tmplLst;
	private TemplateList.Supplier templateSupplier;
	private TemplateList.Writer templateSetter;
	/**
	 * These defaults are applied by reset and used by writeElement to decide which attributes can
	 * be left out.
	 */
	public static final boolean DEFAULT_FLAG = false;
	public static final int DEFAULT_BUILD = SlideBuildConverter.parse("whole");
	public static final long DEFAULT_BLD_LVL = 1;
	public static final boolean DEFAULT_OFF = false;
	public static final boolean DEFAULT_ON = true;
	public static final boolean DEFAULT_NO = false;
	public static final String DEFAULT_ADV_AUTO = "indefinite";
	/**
	 * Index 0 is the only child element name and indexes 1 to 9 are attribute names, so
	 * readElement and readAttributes share one lookup.
	 */
	private static final NameIndex attributeLookup = new NameIndex("tmplLst", "spid", "grpId", "uiExpand", "build", "bldLvl", "animBg", "autoUpdateAnimBg", "rev", "advAuto");

	@Override
	protected void readElement(XmlReader varReader)
	{
		String n = varReader.getLocalName();
		readAttributes(varReader);
		if (varReader.isEmptyElement())
		{
			return;
		}

		boolean b = false;
		// node type 1 starts an element, 15 ends one
		while ((b && !varReader.isEof() || varReader.moveNext()) && (varReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(varReader.getLocalName(), n)))
		{
			b = false;
			if (varReader.getNodeType() == XmlNodeType.Element)
			{
				switch (attributeLookup.indexOf(varReader.getLocalName()))
				{
					case 0:
						// A later tmplLst child replaces one read earlier.
						tmplLst = new TemplateList(varReader);
						continue;

					default:
						varReader.skip();
						b = true;
						continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader varReader)
	{
		while (varReader.moveNextAttribute())
		{
			// Namespace declarations are not attributes of the element and are passed over.
			if ("xmlns".equals(varReader.getAttributePrefix()))
			{
				continue;
			}

			// Names that match no case fall through and are ignored, and this includes tmplLst at
			// index 0.
			switch (attributeLookup.indexOf(getAttributeName(varReader)))
			{
				case 1:
					spid = varReader.getAttributeValue();
					continue;
				case 2:
					grpId = TypeConverter.convert(XmlValues.parseValue(varReader.getAttributeValue()),11);
					continue;
				case 3:
					uiExpand = XmlValues.parseBool(varReader.getAttributeValue());
					continue;
				case 4:
					// The build value is kept as the int code from SlideBuildConverter, the same
					// form that DEFAULT_BUILD uses.
					build = SlideBuildConverter.parse(varReader.getAttributeValue());
					continue;
				case 5:
					bldLvl = TypeConverter.convert(XmlValues.parseValue(varReader.getAttributeValue()),11);
					continue;
				case 6:
					animBg = XmlValues.parseBool(varReader.getAttributeValue());
					continue;
				case 7:
					autoUpdateAnimBg = XmlValues.parseBool(varReader.getAttributeValue());
					continue;
				case 8:
					rev = XmlValues.parseBool(varReader.getAttributeValue());
					continue;
				case 9:
					advAuto = varReader.getAttributeValue();
					continue;
			}
		}
		varReader.skipElement();
	}

	public BuildTemplate(XmlReader reader)
	{
		super(reader);
	}

	public BuildTemplate()
	{
		super();
	}

	/** Initialize some fields. */
	@Override
	protected void reset()
	{
		 // spid, grpId and tmplLst are not touched here, so they keep whatever value they already
		 // hold.
		 uiExpand = BuildTemplate.DEFAULT_FLAG;
		 build = BuildTemplate.DEFAULT_BUILD;
		 bldLvl = BuildTemplate.DEFAULT_BLD_LVL;
		 animBg = BuildTemplate.DEFAULT_NO;
		 autoUpdateAnimBg = BuildTemplate.DEFAULT_ON;
		 rev = BuildTemplate.DEFAULT_NO;
		 advAuto = BuildTemplate.DEFAULT_ADV_AUTO;
	}

	@Override
	protected void initCallbacks()
	{
		templateSupplier = new TemplateList.Supplier()
		{
			@Override
			public TemplateList supply()
			{
				return BuildTemplate.this.createTemplateList();
			}
		};
		templateSetter = new TemplateList.Writer()
		{
			@Override
			public void write(TemplateList templateList)
			{
				BuildTemplate.this.setTmplLst(templateList);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String varPrefix, XmlWriter varWriter, String n)
	{
		varWriter.writeStartElement(varPrefix, n, null);
		// spid and grpId are written unconditionally, but each later attribute is written only
		// when it differs from its default. For example, uiExpand set to true is written as 1,
		// while false is left out.
		varWriter.writeAttribute("spid", spid);
		varWriter.writeAttribute("grpId", XmlValues.formatLong(grpId));
		if (uiExpand != BuildTemplate.DEFAULT_FLAG)
		{
			varWriter.writeAttribute("uiExpand", uiExpand ? "1" : "0");
		}

		if (build != BuildTemplate.DEFAULT_BUILD)
		{
			varWriter.writeAttribute("build", SlideBuildConverter.format(build));
		}

		// Both sides go through the same conversion before they are compared, so a bldLvl of 1 is
		// left out and a bldLvl of 2 is written.
		if (TypeConverter.convert(bldLvl,10) != TypeConverter.convert(BuildTemplate.DEFAULT_BLD_LVL,10))
		{
			varWriter.writeAttribute("bldLvl", XmlValues.formatLong(bldLvl));
		}

		if (animBg != BuildTemplate.DEFAULT_NO)
		{
			varWriter.writeAttribute("animBg", animBg ? "1" : "0");
		}

		if (autoUpdateAnimBg != BuildTemplate.DEFAULT_ON)
		{
			varWriter.writeAttribute("autoUpdateAnimBg", autoUpdateAnimBg ? "1" : "0");
		}

		if (rev != BuildTemplate.DEFAULT_NO)
		{
			varWriter.writeAttribute("rev", rev ? "1" : "0");
		}

		// equals is called on the constant, so a null advAuto does not throw here and is treated
		// as differing from the default.
		if (!BuildTemplate.DEFAULT_ADV_AUTO.equals(advAuto))
		{
			varWriter.writeAttribute("advAuto", advAuto);
		}

		if (tmplLst != null)
		{
			// The child list is written after all attributes, always with the p prefix and the
			// tmplLst name.
			tmplLst.writeElement("p", varWriter, "tmplLst");
		}

		varWriter.writeEndElement();
	}

	public TemplateList.Supplier getTemplateSupplier()
	{
		return templateSupplier;
	}
	public TemplateList.Writer getTemplateSetter()
	{
		return templateSetter;
	}
	/**
	 * Backs the supplier: creates and stores an empty TemplateList and returns it. It throws
	 * SystemException if a list is already present, whether that list was read or created before.
	 */
	private TemplateList createTemplateList()
	{
		if (tmplLst != null)
		{
			throw new SystemException("Only one <tmplLst> element can be added.");
		}
		tmplLst = new TemplateList();
		return tmplLst;
	}
	/**
	 * Backs the writer from getTemplateSetter. Unlike createTemplateList, it replaces an existing
	 * list without any check, and null clears it.
	 */
	private void setTmplLst(TemplateList value)
	{
		tmplLst = value;
	}

	public String getSpid()
	{
		return spid;
	}
	public void setSpid(String value)
	{
		spid = value;
	}

	public long getGrpId()
	{
		return grpId;
	}
	public void setGrpId(long value)
	{
		grpId = value;
	}

	public boolean getUiExpand()
	{
		return uiExpand;
	}
	public void setUiExpand(boolean value)
	{
		uiExpand = value;
	}

	public int getBuild()
	{
		return build;
	}
	public void setBuild(int value)
	{
		build = value;
	}

	public long getBldLvl()
	{
		return bldLvl;
	}
	public void setBldLvl(long value)
	{
		bldLvl = value;
	}

	public boolean getAnimBg()
	{
		return animBg;
	}
	public void setAnimBg(boolean value)
	{
		animBg = value;
	}

	public boolean getAutoUpdateAnimBg()
	{
		return autoUpdateAnimBg;
	}
	public void setAutoUpdateAnimBg(boolean value)
	{
		autoUpdateAnimBg = value;
	}

	public boolean getRev()
	{
		return rev;
	}
	public void setRev(boolean value)
	{
		rev = value;
	}

	public String getAdvAuto()
	{
		return advAuto;
	}
	public void setAdvAuto(String value)
	{
		advAuto = value;
	}

	public TemplateList getTmplLst()
	{
		return tmplLst;
	}

	/**
	 * Runs visit on a target, either directly or through visitAsync, whose token is passed to
	 * finish to complete the call.
	 */
	public static abstract class TemplateVisitor extends MulticastDelegate
	{
		public abstract void visit(BuildTemplate target);
		public final AsyncResult visitAsync(final BuildTemplate target, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { TemplateVisitor.this.visit(target); } }); }
		public final void finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); }
	}
	public static abstract class TemplateConsumer extends MulticastDelegate
	{
		public abstract void consume(BuildTemplate target);
		public final AsyncResult consumeAsync(final BuildTemplate target, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { TemplateConsumer.this.consume(target); } }); }
		public final void finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); }
	}
	/**
	 * produceAsync stores the result of produce with pushResult, and finish ends the call and then
	 * returns that stored result as a BuildTemplate.
	 */
	public static abstract class TemplateSupplier extends MulticastDelegate
	{
		public abstract BuildTemplate produce();
		public final AsyncResult produceAsync(StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { TemplateSupplier.this.pushResult(TemplateSupplier.this.produce()); } }); }
		public final BuildTemplate finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); return (BuildTemplate)peekResult(); }
	}
}
