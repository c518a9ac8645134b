/*
 * Converts between the root of an ink document, held as a tree of named elements, and the Ink
 * model. readRoot dispatches each root element by its name's position in rootTags. Definitions
 * blocks go to DefinitionsSerializer.readChildren and every other kind goes to its own converter,
 * with each result appended to the Ink's collections. writeRoot emits, in order, annotations,
 * definitions blocks, the single context, traces, trace groups, trace views and annotation XML.
 * Both methods are static and share only the tag table.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.Context;
import com.aspose.slides.internal.odf.Definitions;
import com.aspose.slides.internal.odf.EncodedText;
import com.aspose.slides.internal.odf.InkDocument;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.TraceElement;
import com.aspose.slides.internal.odf.TraceGroupElement;
import com.aspose.slides.internal.odf.TraceViewElement;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class InkTreeSerializer
{
	// The switch cases below follow the order of these tag names.
	private static final NameIndex rootTags =
			new NameIndex("definitions", "context", "trace", "traceGroup", "traceView", "annotation", "annotationXML");

	/**
	 * Reads root elements in document order, and a null root does nothing. Each "definitions"
	 * element becomes its own InkDefinitions, so two blocks give two entries rather than one
	 * merged set. An unlisted name, or a root "context" element, throws NotImplementedException
	 * and stops the read, leaving items added so far in place.
	 */
	public static void readRoot(Ink ink, InkDocument root)
	{
		if (root == null)
			return;

		Iterator iterator = root.getElements().iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement element = (NamedElement) iterator.next();
				// The case number is the name's position in rootTags: "trace" is 2 and
				// "annotationXML" is 6.
				switch (rootTags.indexOf(element.getName()))
				{
					case 0:
					{
						InkDefinitions definitions = new InkDefinitions();
						// If the cast yields null, readChildren returns at once and an empty
						// InkDefinitions is still added.
						DefinitionsSerializer.readChildren(ink, definitions, ValueConverter.castTo(element.getValue(), Definitions.class));
						ink.getDefinitions().addItem(definitions);
						break;
					}
					case 1:
					{
						// This exception carries the tag name as its message, unlike the one in
						// the default case.
						throw new NotImplementedException("context");
					}
					case 2:
					{
						InkTrace trace = new InkTrace(ink);
						TraceConverter.copyFromNative(ink, trace, ValueConverter.castTo(element.getValue(), TraceElement.class));
						ink.getTraces().addItem(trace);
						break;
					}
					case 3:
					{
						InkGroup traceGroup = new InkGroup();
						GroupConverter.copyFromNative(ink, traceGroup, ValueConverter.castTo(element.getValue(), TraceGroupElement.class));
						ink.getTraceGroups().addItem(traceGroup);
						break;
					}
					case 4:
					{
						InkTraceView traceView = new InkTraceView();
						InkTraceViewIo.read(ink, traceView, ValueConverter.castTo(element.getValue(), TraceViewElement.class));
						ink.getTraceViews().addItem(traceView);
						break;
					}
					case 5:
					{
						AnnotationElement annotation = new AnnotationElement();
						AnnotationConverter.copyFromNative(ink, annotation, ValueConverter.castTo(element.getValue(), EncodedText.class));
						// An annotation whose text is null or empty after conversion is dropped,
						// so such entries do not survive a read.
						if (!StringExtensions.isNullOrEmpty(annotation.getText()))
							ink.getAnnotations().addItem(annotation);
						break;
					}
					case 6:
					{
						InkAnnotationXml annotationXml = new InkAnnotationXml();
						InkAnnotationXmlIo.read(ink, annotationXml, ValueConverter.castTo(element.getValue(), com.aspose.slides.internal.odf.InkAnnotationXml.class));
						ink.getAnnotationXmls().addItem(annotationXml);
						break;
					}
					default:
						throw new NotImplementedException();
				}
			}
		}
		finally
		{
			// The iterator may wrap an enumerator that must be released.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
	}

	/**
	 * Appends elements to root for everything held by ink, one element per collection item, under
	 * the tag names listed in rootTags. The context is written only when ink.getContext() is
	 * non-null, and empty collections write nothing.
	 */
	public static void writeRoot(
			Ink ink,
			InkDocument root,
			ChartLoadContext writeContext)
	{
		// Annotations go first, before definitions, and every one is written, including any with
		// empty text that readRoot would drop.
		if (ink.getAnnotations().size() > 0)
		{
			Iterator iterator = ink.getAnnotations().iterator();
			try
			{
				while (iterator.hasNext())
				{
					AnnotationElement annotation = (AnnotationElement) iterator.next();
					EncodedText annotationElement = new EncodedText();
					AnnotationConverter.copyToNative(annotation, annotationElement);
					root.addElement(new NamedElement("annotation", annotationElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}

		if (ink.getDefinitions().size() > 0)
		{
			Iterator iterator = ink.getDefinitions().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkDefinitions definitions = (InkDefinitions) iterator.next();
					Definitions definitionsElement = new Definitions();
					// Each InkDefinitions fills its own Definitions node before that node is
					// wrapped and added, so its children are complete when it joins root.
					DefinitionsSerializer.writeChildren(
							root,
							definitions,
							definitionsElement);
					root.addElement(new NamedElement("definitions", definitionsElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}

		// The context is a single object rather than a collection, so at most one "context"
		// element is written.
		if (ink.getContext() != null)
		{
			Context contextElement = new Context();
			InkContextIo.write(ink.getContext(), contextElement);
			root.addElement(new NamedElement("context", contextElement));
		}

		if (ink.getTraces().size() > 0)
		{
			Iterator iterator = ink.getTraces().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkTrace trace = (InkTrace) iterator.next();
					TraceElement traceElement = new TraceElement();
					TraceConverter.copyToNative(trace, traceElement);
					root.addElement(new NamedElement("trace", traceElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}

		if (ink.getTraceGroups().size() > 0)
		{
			Iterator iterator = ink.getTraceGroups().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkGroup traceGroup = (InkGroup) iterator.next();
					TraceGroupElement traceGroupElement = new TraceGroupElement();
					GroupConverter.copyToNative(traceGroup, traceGroupElement);
					root.addElement(new NamedElement("traceGroup", traceGroupElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}

		if (ink.getTraceViews().size() > 0)
		{
			Iterator iterator = ink.getTraceViews().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkTraceView traceView = (InkTraceView) iterator.next();
					TraceViewElement traceViewElement = new TraceViewElement();
					InkTraceViewIo.write(traceView, traceViewElement);
					root.addElement(new NamedElement("traceView", traceViewElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}

		if (ink.getAnnotationXmls().size() > 0)
		{
			Iterator iterator = ink.getAnnotationXmls().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkAnnotationXml annotationXml = (InkAnnotationXml) iterator.next();
					com.aspose.slides.internal.odf.InkAnnotationXml annotationXmlElement = new com.aspose.slides.internal.odf.InkAnnotationXml();
					InkAnnotationXmlIo.write(annotationXml, annotationXmlElement);
					// The tag uses uppercase "XML", matching the entry in rootTags; any other
					// spelling would not read back into case 6.
					root.addElement(new NamedElement("annotationXML", annotationXmlElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
	}
}
