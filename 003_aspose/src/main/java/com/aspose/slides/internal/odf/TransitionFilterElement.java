/*
 * Holds a transition-filter animation element: a transition enum, filter and prLst strings kept
 * verbatim, a cBhvr behavior and an optional progress value. The reader constructor fills these
 * from attributes and child elements, and writeTo emits the set ones with cBhvr before progress.
 */
package com.aspose.slides.internal.odf;

public class TransitionFilterElement extends ElementReader
{
	public TransitionFilterElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public final boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						transition = TransitionConverter.parse(value);
						return true;
					case 1:
						// filter and prLst are stored unparsed and written back unchanged under
						// the names filter and prLst.
						filter = value;
						return true;
					case 2:
						prList = value;
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public final boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
			{
				// The child names share the attribute list: cBhvr is at 3 and progress at 4. A
				// repeated child replaces the earlier one.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 3:
						behavior = new AnimateBehavior(reader);
						break;
					case 4:
						progress = new ValueChoice(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	public TransitionFilterElement()
	{
		resetDefaults();
		// writeTo dereferences behavior directly, so an element built in code gets an empty
		// behavior.
		behavior = new AnimateBehavior();
	}

	private void resetDefaults()
	{
		// Only transition needs an explicit marker; the string and child fields already start as
		// null, which writeTo treats as absent.
		transition = -1;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String tagName)
	{
		writer.writeAttribute(prefix, tagName, null);

		// Setting transition to -1 removes the attribute from the output.
		if (transition != -1)
			writer.writeUriAttribute("transition", TransitionConverter.format(transition));

		if (filter != null)
			writer.writeUriAttribute("filter", filter);

		if (prList != null)
			writer.writeUriAttribute("prLst", prList);

		// cBhvr is written before progress.
		behavior.writeTo("p", writer, "cBhvr");

		if (progress != null)
			progress.writeTo("p", writer, "progress");

		writer.writeEndElement();
	}

	public final byte getTransition()
	{
		return transition;
	}

	public final void setTransition(byte transition)
	{
		this.transition = transition;
	}
	public final String getFilter()
	{
		return filter;
	}

	public final void setFilter(String filter)
	{
		this.filter = filter;
	}
	public final String getPrList()
	{
		return prList;
	}

	public final void setPrList(String prList)
	{
		this.prList = prList;
	}

	private byte transition;
	private String filter;
	private String prList;

	public final AnimateBehavior getBehavior()
	{
		return behavior;
	}

	public final ValueChoice getProgress()
	{
		return progress;
	}

	private AnimateBehavior behavior;
	private ValueChoice progress;


	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex
	(
		"transition",
		"filter",
		"prLst",
		"cBhvr",
		"progress"
	);
}
