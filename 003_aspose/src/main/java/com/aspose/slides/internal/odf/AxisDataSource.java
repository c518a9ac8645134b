/*
 * Holds one chart data source, which is one of the five elements listed in elementNames. The
 * source is either parsed from a child of the element being read or created empty through
 * createDataSource, and it is written back inside an element whose name the caller gives. The name
 * and the payload are stored together in one NamedElement. Every accessor looks up the name's
 * position in elementNames and casts the payload to the matching class, so the two are always set
 * as a pair, as the reading constructor and createDataSource both do.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

	public final class AxisDataSource extends DataSourceBase
	{
		/**
		 * Null until a source is read or created. getType, getReference and getExtension
		 * dereference it without a check, so they need it set first.
		 */
		private NamedElement dataSource;
		/**
		 * Order matters: every switch in the class uses these positions, 0 to 4, and any other
		 * indexOf result falls to the default branch.
		 */
		private static final NameIndex elementNames = new NameIndex(
			"multiLvlStrRef",
			"numRef",
			"strRef",
			"numLit",
			"strLit");

		@Override
		public int getType()
		{
			// kind code of the current data source element
			switch (elementNames.indexOf(getDataSource().getName()))
			{
				// All three reference elements share kind 0, numLit gives 2 and strLit gives 1.
				// For example, a source created with createDataSource("numLit") reports 2.
				case 0:
				case 1:
				case 2:
					return 0;

				case 3:
					return 2;

				case 4:
					return 1;

				default:
					throw new Exception(Strings.concat("Unknown element \"", getDataSource().getName(), "\""));
			}
		}

		@Override
		public String getText()
		{

			String value = "";
			// A missing source yields the empty string rather than an exception, unlike the other
			// accessors.
			if(getDataSource() == null) {
				return value;
			}

			switch (elementNames.indexOf(getDataSource().getName()))
			{
				case 0:
					value = ((MultiLevelStrRef)getDataSource().getValue()).getFormula();
					break;
				case 1:
					value =  ((FormulaData)getDataSource().getValue()).getFormula();
					break;
				case 2:
					value =  ((StrRef)getDataSource().getValue()).getFormula();
					break;
				// Literal sources carry no formula, so asking for their text throws.
				case 3:
				case 4:
					throw new Exception();
				default:
					throw new Exception(Strings.concat("Unknown element \"", getDataSource().getName(), "\""));
			}
			return value;
		}

		public String getReference()
		{
			switch (elementNames.indexOf(getDataSource().getName()))
			{
				case 0:
				case 2:
				case 4:
					return "";
				// Only numRef and numLit yield a format code. numRef reads it from its numeric
				// cache and falls back to the empty string when there is no cache.
				case 1:
					FormulaData formulaData = (FormulaData) (getDataSource().getValue());
					return formulaData.getNumCache() != null ? formulaData.getNumCache().getFormatCode() : "";
				case 3:
					return ((NumLiteral)(getDataSource().getValue())).getFormatCode();
				default:
					throw new Exception(Strings.concat("Unknown element \"", getDataSource().getName(), "\""));
			}
		}

		@Override
		public Extension getExtension()
		{
			// Every kind has an extension list, but the payload classes expose it as either
			// getExtensions or getExtensionList, hence the per-case casts.
			switch (elementNames.indexOf(getDataSource().getName()))
			{
				case 0:
					return ((MultiLevelStrRef)getDataSource().getValue()).getExtensions();
				case 1:
					return ((FormulaData)getDataSource().getValue()).getExtensionList();
				case 2:
					return ((StrRef)getDataSource().getValue()).getExtensionList();
				case 3:
					return ((NumLiteral)getDataSource().getValue()).getExtensions();
				case 4:
					return ((StrLiteral)getDataSource().getValue()).getExtensionList();
				default:
					throw new Exception(Strings.concat("Unknown element \"", getDataSource().getName(), "\""));
			}
		}

		AxisDataSource(final XmlReader reader)
		{

			super.readChildren(reader, new ElementReader.ChildHandler2()
			{
				@Override
				public boolean handle(XmlReader childReader)
				{
					// A matching child replaces any earlier source, so when several appear the
					// last one wins. Other names return false and are left to readChildren.
					switch (elementNames.indexOf(reader.getLocalName()))
					{
						case 0:
							dataSource = new NamedElement("multiLvlStrRef", new MultiLevelStrRef(reader));
							break;
						case 1:
							dataSource = new NamedElement("numRef", new FormulaData(reader));
							break;
						case 2:
							dataSource = new NamedElement("strRef", new StrRef(reader));
							break;
						case 3:
							dataSource = new NamedElement("numLit", new NumLiteral(reader));
							break;
						case 4:
							dataSource = new NamedElement("strLit", new StrLiteral(reader));
							break;
						default:
							return false;
					}
					return true;
				}
			});

		}

		/**
		 * Leaves dataSource null; createDataSource fills it in later.
		 */
		AxisDataSource(){
			;
		}

		@Override
		public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
		{
			// Paired with endElement below. When no source is set, an empty element is written.
			writer.writeAttribute(prefix, localName, null);

			if (dataSource != null)
			{
				switch (elementNames.indexOf(getDataSource().getName()))
				{
					case 0:
						((MultiLevelStrRef)getDataSource().getValue()).writeTo("c", writer,
							getDataSource().getName());
						break;
					case 1:
						((FormulaData)getDataSource().getValue()).writeTo("c", writer, getDataSource().getName());
						break;
					case 2:
						((StrRef)getDataSource().getValue()).writeTo("c", writer, getDataSource().getName());
						break;
					case 3:
						((NumLiteral)getDataSource().getValue()).writeTo("c", writer, getDataSource().getName());
						break;
					case 4:
						((StrLiteral)getDataSource().getValue()).writeTo("c", writer, getDataSource().getName());
						break;
					default:
						break;
				}
			}

			writer.endElement();
		}

		/**
		 * Fails if a source already exists, so it works once per instance, and rejects any name
		 * not in elementNames. The stored NamedElement is returned so the caller can fill its
		 * payload.
		 */
		public final NamedElement createDataSource(String name)
		{
			if (this.dataSource != null)
				throw new Exception("AxisDataSource already is initialized.");
			switch (elementNames.indexOf(name))
			{
				case 0:
					dataSource = new NamedElement("multiLvlStrRef", new MultiLevelStrRef());
					break;
				case 1:
					dataSource = new NamedElement("numRef", new FormulaData());
					break;
				case 2:
					dataSource = new NamedElement("strRef", new StrRef());
					break;
				case 3:
					dataSource = new NamedElement("numLit", new NumLiteral());
					break;
				case 4:
					dataSource = new NamedElement("strLit", new StrLiteral());
					break;
				default:
					throw new Exception(Strings.concat("Wrong element: ", name));
			}
			return this.dataSource;
		}

		public final NamedElement getDataSource()
		{
			return dataSource;
		}
	}
