/*
 * Reads and writes the ODF document-meta part, mapping its named entries to and from an
 * IDocumentProperties object. readDocumentMeta walks the reader until it meets a document-meta
 * element, parses it into an OfficeMeta and dispatches each entry by its position in standardKeys.
 * writeDocumentMeta builds an OfficeMeta from the properties, converting each custom property to a
 * typed user-defined field, then serializes it under the same element name. Each direction is
 * bracketed by beginRead/endRead or beginWrite/endWrite from the base context, and save flushes
 * the shared ODP context before writing. The write path always casts the properties to
 * DocumentProperties, and several read branches do too, so callers must pass that concrete type.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.odf.DocumentStatistics;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OfficeMeta;
import com.aspose.slides.internal.odf.TargetFrame;
import com.aspose.slides.internal.odf.UserDefinedField2;
import com.aspose.slides.internal.odf.XLink;
import com.aspose.slides.internal.odf.XLinkElement;
import com.aspose.slides.internal.packaging2.PackageEntry;
import com.aspose.slides.ms.System.BooleanHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Date;
import java.util.Iterator;

class MetaXmlWriter extends OdpSerializationContextBase {
	/**
	 * The order of these names is the contract with the switch in readDocumentMeta: case 0 is
	 * "generator", 8 is "creation-date" and 18 is "user-defined". Inserting or reordering a name
	 * shifts every case after it, and an index outside 0 to 18 reaches the default branch and
	 * throws.
	 */
	private static final NameIndex standardKeys = new NameIndex("generator", "title", "description", "subject", "keyword", "initial-creator", "creator", "printed-by", "creation-date", "date", "print-date", "template", "auto-reload", "hyperlink-behaviour", "language", "editing-cycles", "editing-duration", "document-statistic", "user-defined");

	final void readDocumentMeta(IDocumentProperties docXmlProperties) {
		beginRead();

		// go through the whole document till we find the document-meta element
		while (getReader().moveNext()) {
			// node type 1 is an element
			if (getReader().getNodeType() == XmlNodeType.Element && "document-meta".equals(getReader().getLocalName())) {
				// Entries are handled in document order, so a key that appears twice is applied
				// twice and its setter runs for each occurrence.
				Iterator tempVar = new OfficeMeta(getReader()).getMeta().getItems().iterator();
				try {
					while (tempVar.hasNext()) {
						NamedElement item = (NamedElement) tempVar.next();

						// Several ODF names map to differently named properties: "description"
						// goes to comments, "initial-creator" to author and "creator" to
						// last-saved-by.
						switch (standardKeys.indexOf(item.getName())) {
						case 0:
							docXmlProperties.setNameOfApplication(((String) item.getValue()));
							break;
						case 1:
							docXmlProperties.setTitle(((String) item.getValue()));
							break;
						case 2:
							docXmlProperties.setComments(((String) item.getValue()));
							break;
						case 3:
							docXmlProperties.setSubject(((String) item.getValue()));
							break;
						case 4:
							docXmlProperties.setKeywords(((String) item.getValue()));
							break;
						case 5:
							docXmlProperties.setAuthor(((String) item.getValue()));
							break;
						case 6:
							docXmlProperties.setLastSavedBy(((String) item.getValue()));
							break;
						case 7: {
							String value = (String) item.getValue();
						}
							break;
						case 8:
							((DocumentProperties) docXmlProperties).setCreatedTimeInternal(ValueConverter.castNonNull(item.getValue(), DateTime.class).toJavaDate());
							break;
						// Unlike creation-date and print-date, which arrive as DateTime objects,
						// the "date" entry arrives as a string and is parsed here with the
						// invariant culture's date format.
						case 9:
							((DocumentProperties) docXmlProperties).setLastSavedTimeValue(DateTime.parse(((String) item.getValue()), CultureInfo.getInvariantCulture().getDateTimeFormat(), 16).toJavaDate());
							break;
						case 10:
							((DocumentProperties) docXmlProperties).setLastPrintedDate(ValueConverter.castNonNull(item.getValue(), DateTime.class).toJavaDate());
							break;
						case 11: {
							XLink value = (XLink) item.getValue();
						}
							break;
						case 12: {
							XLinkElement value = (XLinkElement) item.getValue();
						}
							break;
						case 13: {
							TargetFrame value = (TargetFrame) item.getValue();
						}
							break;
						case 14: {
							String value = (String) item.getValue();
						}
							break;
						// editing-cycles arrives as a Long and is narrowed with intValue, which
						// undoes the unsigned widening on the write side: a revision number of -1
						// is written as 4294967295 and read back as -1.
						case 15:
							docXmlProperties.setRevisionNumber(((Long) item.getValue()).intValue());
							break;
						case 16:
							((DocumentProperties) docXmlProperties).setEditingDuration(ValueConverter.castNonNull(item.getValue(), Duration.class).copy());
							break;
						case 17: {
							DocumentStatistics value = (DocumentStatistics) item.getValue();
						}
							break;
						case 18: {
							UserDefinedField2 field = (UserDefinedField2) item.getValue();
							// A user-defined field with a null or empty name is skipped entirely,
							// whatever its value.
							if (!StringHelper.isNullOrEmpty(field.getName())) {
								Object value = null;

								try {
									switch (field.getValueType()) {
									case 1: {
										// numeric: integer if possible, otherwise double
										int[] intTmp0 = new int[1];
										// For "42" the integer parse succeeds and an Integer is
										// stored; for "4.5" it fails and the text goes through
										// FloatUtil.parse with the invariant number format.
										boolean parsed = IntegerParser.tryParse(field.getText(), intTmp0);
										int result = intTmp0[0];
										if (parsed) {
											value = result;
										} else {
											value = FloatUtil.parse(field.getText(), CultureInfo.getInvariantCulture().getNumberFormat());
										}
									}
										break;
									case 2:
										// date
										value = DateTime.parse(field.getText(), CultureInfo.getInvariantCulture().getDateTimeFormat(), 16).copy();
										break;
									case 3:
										// duration
										value = CssValues.parseDuration(field.getText()).copy();
										break;
									case 4:
										// boolean
										value = BooleanHelper.parse(field.getText());
										break;
									default:
										value = field.getText();
										break;
									}
								} catch (RuntimeException exc) {
									// A typed value that fails to parse, such as "abc" declared as
									// boolean, is not fatal: the exception is swallowed and the
									// raw text is stored as a string.
									ValueHelper.swallow(exc);
									value = field.getText();
								}

								// Fields whose resolved value is null are not stored, so a
								// fallback with no text adds no custom property.
								if (value != null) {
									((DocumentProperties) docXmlProperties).setCustomPropertyObject(field.getName(), value);
								}
							}
						}
							break;
						default:
							// An unrecognised meta name aborts the whole read; the finally block
							// below still disposes the iterator.
							throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", item.getName(), "\""));
						}
					}
				} finally {
					// The iterator is disposed only when it implements IDisposable, whether the
					// loop ends normally or by an exception.
					if (ValueConverter.isDisposableIterator(tempVar, IDisposable.class)) {
						((IDisposable) tempVar).dispose();
					}
				}
			}
		}

		endRead();
	}

	final void writeDocumentMeta(IDocumentProperties docXmlProperties) {
		beginWrite();

		OfficeMeta meta = new OfficeMeta();
		meta.addMeta();
		// String properties are written only when non-empty, so an empty title produces no
		// element, and reading such a file leaves that property unchanged.
		if (!StringHelper.isNullOrEmpty(docXmlProperties.getNameOfApplication())) {
			meta.getMeta().add(new NamedElement("generator", docXmlProperties.getNameOfApplication()));
		}
		if (!StringHelper.isNullOrEmpty(docXmlProperties.getTitle())) {
			meta.getMeta().add(new NamedElement("title", docXmlProperties.getTitle()));
		}
		if (!StringHelper.isNullOrEmpty(docXmlProperties.getComments())) {
			meta.getMeta().add(new NamedElement("description", docXmlProperties.getComments()));
		}
		if (!StringHelper.isNullOrEmpty(docXmlProperties.getSubject())) {
			meta.getMeta().add(new NamedElement("subject", docXmlProperties.getSubject()));
		}
		if (!StringHelper.isNullOrEmpty(docXmlProperties.getKeywords())) {
			meta.getMeta().add(new NamedElement("keyword", docXmlProperties.getKeywords()));
		}
		if (!StringHelper.isNullOrEmpty(docXmlProperties.getAuthor())) {
			meta.getMeta().add(new NamedElement("initial-creator", docXmlProperties.getAuthor()));
		}
		if (!StringHelper.isNullOrEmpty(docXmlProperties.getLastSavedBy())) {
			meta.getMeta().add(new NamedElement("creator", docXmlProperties.getLastSavedBy()));
		}
		// The three dates, editing-cycles and editing-duration are always written, even when the
		// properties were never set.
		meta.getMeta().add(new NamedElement("creation-date", ((DocumentProperties) docXmlProperties).getCreatedTimeValue()));
		// Only "date" is pre-formatted as text, with seven fractional-second digits and a zone
		// designator; the read side parses that entry from a string, while the other two dates are
		// passed as values.
		meta.getMeta().add(new NamedElement("date", NumberParser.formatDateTime(((DocumentProperties) docXmlProperties).getLastSavedTimeValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK")));
		meta.getMeta().add(new NamedElement("print-date", ((DocumentProperties) docXmlProperties).getLastPrintedValue()));
		// Masking with 0xFFFFFFFFL writes the revision number as an unsigned 32-bit value, so -1
		// becomes 4294967295.
		meta.getMeta().add(new NamedElement("editing-cycles", ((long) docXmlProperties.getRevisionNumber()) & 0xFFFFFFFFL));
		meta.getMeta().add(new NamedElement("editing-duration", new Duration(((DocumentProperties) docXmlProperties).getEditingDuration().getTicks())));
		if (docXmlProperties.getCountOfCustomProperties() > 0) {
			// Names are fetched by index and values by name; an entry with an empty name or a null
			// value is left out.
			for (int idx = 0; idx < docXmlProperties.getCountOfCustomProperties(); idx++) {
				String propName = docXmlProperties.getCustomPropertyName(idx);
				Object propValue = ((DocumentProperties) docXmlProperties).getCustomPropertyObject(propName);

				if (!StringHelper.isNullOrEmpty(propName) && propValue != null) {
					UserDefinedField2 field = new UserDefinedField2();
					field.setName(propName);
					Duration time = Duration.ZERO.copy();

					// value types: 1 number, 2 date, 3 duration, 4 boolean, 5 string
					if (ValueConverter.isInstanceOf(propValue, Boolean.class)) {
						field.setValueType(4);
						field.setText(StringHelper.toLowerCase(propValue.toString()));
					} else if (ValueConverter.isInstanceOf(propValue, DateTime.class)) {
						field.setValueType(2);
						field.setText(ValueConverter.castNonNull(propValue, DateTime.class).toString("yyyy-MM-ddTHH:mm:ss"));
					} else if (ValueConverter.isInstanceOf(propValue, Date.class)) {
						field.setValueType(2);
						field.setText(DateTime.fromDate(ValueConverter.castNonNull(propValue, Date.class)).toString("yyyy-MM-ddTHH:mm:ss"));
					} else {
						Duration[] timeTmp = { time };
						// A String that Duration.tryParse accepts is treated as a duration, so it
						// is written as type 3 and read back as a Duration rather than as the
						// original string.
						boolean isDuration = ValueConverter.isInstanceOf(propValue, Duration.class) || (ValueConverter.isInstanceOf(propValue, String.class) && Duration.tryParse((String) propValue, timeTmp));
						timeTmp[0].copyTo(time);
						if (isDuration) {
							field.setValueType(3);
							// For a Duration value tryParse never runs, so time is still ZERO and
							// the value itself is formatted; a parsed string takes the else branch
							// and formats the parsed time.
							if (Duration.equals(time, Duration.ZERO) && ValueConverter.isInstanceOf(propValue, Duration.class)) {
								field.setText(CssValues.formatDuration(ValueConverter.castNonNull(propValue, Duration.class).copy()));
							} else {
								field.setText(CssValues.formatDuration(time.copy()));
							}
						} else {
							// Integer, Float and Double become type 1 and String becomes type 5;
							// any other type, such as Long, gets its toString text and whatever
							// value type the new field starts with.
							field.setText(propValue.toString());
							if (ValueConverter.isInstanceOf(propValue, Integer.class) || ValueConverter.isInstanceOf(propValue, Float.class) || ValueConverter.isInstanceOf(propValue, Double.class)) {
								field.setValueType(1);
							} else if (ValueConverter.isInstanceOf(propValue, String.class)) {
								field.setValueType(5);
							}
						}
					}

					meta.getMeta().add(new NamedElement("user-defined", field));
				}
			}
		}

		// The element is written as "document-meta", the same local name readDocumentMeta searches
		// for.
		meta.writeTo(null, getWriter(), "document-meta");

		endWrite();
	}

	final void save(IDocumentProperties docXmlProperties) {
		// The shared ODP context is flushed before the meta part is written.
		getOdpContext().flush();

		writeDocumentMeta(docXmlProperties);
	}

	public MetaXmlWriter(PackageEntry entry, OdpContext source) {
		super(entry, source);
	}

	public MetaXmlWriter(PackageEntry entry, OdpSerializationContext parent) {
		super(entry, parent);
	}
}
