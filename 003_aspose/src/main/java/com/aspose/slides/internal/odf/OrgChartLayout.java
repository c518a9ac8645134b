/*
 * Holds a fixed set of optional child elements, one field per recognised tag, each parsed by its
 * own value type. The element has no attributes of its own. Fields stay null until a matching
 * child is read or a create method builds one. writeTo emits only the non-null fields, in a fixed
 * order that does not depend on the order they appeared in the source.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OrgChartLayout extends ElementReader
{
	private BoolValue orgChart;
	private IntValueElement3 chMax;
	private IntValueElement3 chPref;
	private BoolValue bulletEnabled;
	private ValueMode dir;
	private StdValueElement hierBranch;
	private IntEnumOneAttribute animOne;
	private IntEnumNoneAttribute animLvl;
	private RelTypeValue resizeHandles;

	/**
	 * Only the read switch uses these positions. writeTo names its tags as literals, so renaming
	 * an entry here does not change the output names.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex
	(
		"orgChart", "chMax", "chPref", "bulletEnabled",
		"dir", "hierBranch", "animOne", "animLvl",
		"resizeHandles"
	);

	public OrgChartLayout(final XmlReader reader)
	{
		this.readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader node)
			{
				// A later child with the same tag replaces the earlier object, so only the last
				// occurrence is kept.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 0:
						orgChart = new BoolValue(reader);
						break;

					case 1:
						chMax = new IntValueElement3(reader);
						break;

					case 2:
						chPref = new IntValueElement3(reader);
						break;

					case 3:
						bulletEnabled = new BoolValue(reader);
						break;

					case 4:
						dir = new ValueMode(reader);
						break;

					case 5:
						hierBranch = new StdValueElement(reader);
						break;

					case 6:
						animOne = new IntEnumOneAttribute(reader);
						break;

					case 7:
						animLvl = new IntEnumNoneAttribute(reader);
						break;

					case 8:
						resizeHandles = new RelTypeValue(reader);
						break;

					default:
						return false;
				}

				return true;
			}
		}
		);
	}

	/**
	 * Leaves every field null, so writeTo then emits only the element itself with no children.
	 */
	public OrgChartLayout()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		// Children are written in the order of the checks below. For example, a source with dir
		// before orgChart is written with orgChart first.
		writer.writeAttribute(prefix, elementName, null);

		if (orgChart != null)
			orgChart.writeTo("dgm", writer, "orgChart");

		if (chMax != null)
			chMax.writeTo("dgm", writer, "chMax");

		if (chPref != null)
			chPref.writeTo("dgm", writer, "chPref");

		if (bulletEnabled != null)
			bulletEnabled.writeTo("dgm", writer, "bulletEnabled");

		if (dir != null)
			dir.writeTo("dgm", writer, "dir");

		if (hierBranch != null)
			hierBranch.writeTo("dgm", writer, "hierBranch");

		if (animOne != null)
			animOne.writeTo("dgm", writer, "animOne");

		if (animLvl != null)
			animLvl.writeTo("dgm", writer, "animLvl");

		if (resizeHandles != null)
			resizeHandles.writeTo("dgm", writer, "resizeHandles");

		writer.endElement();
	}

	/**
	 * Builds the dir child on demand and throws if dir already exists, whether it was read from
	 * XML or created earlier, so at most one dir is held.
	 */
	public final ValueMode createDir()
	{
		if (dir != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <dir> element can be added.");

		dir = new ValueMode();
		return dir;
	}

	/**
	 * Applies the same single-instance rule as createDir, here for hierBranch.
	 */
	public final StdValueElement createHierBranch()
	{
		if (hierBranch != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <hierBranch> element can be added.");

		hierBranch = new StdValueElement();
		return hierBranch;
	}

	public final BoolValue getOrgChart()
	{
		return orgChart;
	}

	public final IntValueElement3 getChMax()
	{
		return chMax;
	}

	public final IntValueElement3 getChPref()
	{
		return chPref;
	}

	public final BoolValue getBulletEnabled()
	{
		return bulletEnabled;
	}

	public final ValueMode getDir()
	{
		return dir;
	}

	public final StdValueElement getHierBranch()
	{
		return hierBranch;
	}

	public final IntEnumOneAttribute getAnimOne()
	{
		return animOne;
	}

	public final IntEnumNoneAttribute getAnimLvl()
	{
		return animLvl;
	}

	public final RelTypeValue getResizeHandles()
	{
		return resizeHandles;
	}
}
