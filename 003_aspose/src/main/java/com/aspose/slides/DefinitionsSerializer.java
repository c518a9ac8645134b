/*
 * Converts between the in-memory ink definitions model and a generic tree of named elements for a
 * definitions block. readChildren walks the elements of a Definitions node and picks a case by the
 * element name's position in childTags. The matching Io or Converter class fills a fresh model
 * object from the element's value, and the object is appended to the collection for its kind.
 * writeChildren goes the other way: it turns each collection of an InkDefinitions into named
 * elements appended to a Definitions node, one kind after another in a fixed order. Readers also
 * receive the owning Ink.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.Canvas;
import com.aspose.slides.internal.odf.CanvasTransform;
import com.aspose.slides.internal.odf.ChannelsElement;
import com.aspose.slides.internal.odf.Context;
import com.aspose.slides.internal.odf.Definitions;
import com.aspose.slides.internal.odf.InkDevice;
import com.aspose.slides.internal.odf.InkDocument;
import com.aspose.slides.internal.odf.MappingElement;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.TimestampElement;
import com.aspose.slides.internal.odf.TraceElement;
import com.aspose.slides.internal.odf.TraceGroupElement;
import com.aspose.slides.internal.odf.TraceViewElement;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Holds no instance state; both methods are static and share only the tag table.
 */
class DefinitionsSerializer
{
	// The switch cases below follow the order of these tag names.
	private static final NameIndex childTags =
			new NameIndex("brush", "canvas", "canvasTransform", "context", "inkSource", "mapping",
					"timestamp", "trace", "traceFormat", "traceGroup", "traceView");

	/**
	 * Fills definitions from defs in element order, and a null defs leaves definitions untouched.
	 * Every element name must reach one of the eleven cases; otherwise NotImplementedException
	 * stops the read partway, and items already appended stay in place. Document order is kept
	 * within each kind, but the interleaving between kinds is lost because each kind has its own
	 * collection.
	 */
	public static void readChildren(Ink ink, InkDefinitions definitions, Definitions defs)
	{
		if (defs == null)
			return;

		// The iterator is taken before the try, so the finally block only runs once there is an
		// iterator to dispose.
		Iterator iterator = defs.getElements().iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement element = (NamedElement) iterator.next();
				// The index is the name's position in childTags, so "mapping" gives 5 and lands in
				// the mapping case; reordering the tag list means reordering these cases to match.
				switch (childTags.indexOf(element.getName()))
				{
					case 0:
					{
						InkBrush brush = new InkBrush();
						// A brush is read from the native InkTrace element type, the same type
						// writeChildren uses when saving brushes.
						InkBrushIo.loadInkAttributes(ink, brush, ValueConverter.castTo(element.getValue(), com.aspose.slides.internal.odf.InkTrace.class));
						definitions.getBrushes().addItem(brush);
						break;
					}
					case 1:
					{
						InkCanvas canvas = new InkCanvas();
						InkCanvasIo.read(ink, canvas, ValueConverter.castTo(element.getValue(), Canvas.class));
						definitions.getCanvases().addItem(canvas);
						break;
					}
					case 2:
					{
						InkCanvasTransform canvasTransform = new InkCanvasTransform();
						InkCanvasTransformIo.read(ink, canvasTransform, ValueConverter.castTo(element.getValue(), CanvasTransform.class));
						definitions.getCanvasTransforms().addItem(canvasTransform);
						break;
					}
					case 3:
					{
						InkContext context = new InkContext();
						InkContextIo.read(ink, context, ValueConverter.castTo(element.getValue(), Context.class));
						definitions.getContexts().addItem(context);
						break;
					}
					case 4:
					{
						InkSource inkSource = new InkSource();
						InkSourceIo.read(ink, inkSource, ValueConverter.castTo(element.getValue(), InkDevice.class));
						definitions.getInkSources().addItem(inkSource);
						break;
					}
					case 5:
					{
						InkMapping mapping = new InkMapping();
						InkMappingIo.read(ink, mapping, ValueConverter.castTo(element.getValue(), MappingElement.class));
						definitions.getMappings().addItem(mapping);
						break;
					}
					case 6:
					{
						InkTimestamp timestamp = new InkTimestamp();
						InkTimestampIo.read(ink, timestamp, ValueConverter.castTo(element.getValue(), TimestampElement.class));
						definitions.getTimestamps().addItem(timestamp);
						break;
					}
					case 7:
					{
						// Unlike the other kinds, a trace is constructed with the owning Ink
						// before its data is copied in.
						InkTrace trace = new InkTrace(ink);
						TraceConverter.copyFromNative(ink, trace, ValueConverter.castTo(element.getValue(), TraceElement.class));
						definitions.getTraces().addItem(trace);
						break;
					}
					case 8:
					{
						// A traceFormat entry is read from a ChannelsElement and stored as a
						// TraceContext in the trace-format collection.
						TraceContext traceContext = new TraceContext();
						ContextConverter.copyFromNative(ink, traceContext, ValueConverter.castTo(element.getValue(), ChannelsElement.class));
						definitions.getTraceFormats().addItem(traceContext);
						break;
					}
					case 9:
					{
						InkGroup traceGroup = new InkGroup();
						GroupConverter.copyFromNative(ink, traceGroup, ValueConverter.castTo(element.getValue(), TraceGroupElement.class));
						definitions.getTraceGroups().addItem(traceGroup);
						break;
					}
					case 10:
					{
						InkTraceView traceView = new InkTraceView();
						InkTraceViewIo.read(ink, traceView, ValueConverter.castTo(element.getValue(), TraceViewElement.class));
						definitions.getTraceViews().addItem(traceView);
						break;
					}
					// Any name whose index matches no case, such as a tag not listed in childTags,
					// ends the read here.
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
	 * Appends one NamedElement to defs for every item in every collection of definitions, using
	 * the tag names from childTags. Kinds are written in this order: canvas, canvasTransform,
	 * context, brush, inkSource, mapping, timestamp, trace, traceGroup, traceFormat, traceView.
	 * This differs from the childTags order, and within a kind the collection order is kept.
	 */
	public static void writeChildren(
			InkDocument parent,
			InkDefinitions definitions,
			Definitions defs)
	{
		// The size check skips creating an iterator for an empty collection, so a kind with zero
		// items writes nothing.
		if (definitions.getCanvases().size() > 0)
		{
			Iterator iterator = definitions.getCanvases().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkCanvas canvas = (InkCanvas) iterator.next();
					// Each item gets a fresh native element, which the Io writer fills before it
					// is wrapped under its tag and appended.
					Canvas canvasElement = new Canvas();
					InkCanvasIo.write(canvas, canvasElement);
					defs.addElement(new NamedElement("canvas", canvasElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		if (definitions.getCanvasTransforms().size() > 0)
		{
			Iterator iterator = definitions.getCanvasTransforms().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkCanvasTransform canvasTransform = (InkCanvasTransform) iterator.next();
					CanvasTransform canvasTransformElement = new CanvasTransform();
					InkCanvasTransformIo.write(canvasTransform, canvasTransformElement);
					defs.addElement(new NamedElement("canvasTransform", canvasTransformElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		if (definitions.getContexts().size() > 0)
		{
			Iterator iterator = definitions.getContexts().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkContext context = (InkContext) iterator.next();
					Context contextElement = new Context();
					InkContextIo.write(context, contextElement);
					defs.addElement(new NamedElement("context", contextElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		if (definitions.getBrushes().size() > 0)
		{
			Iterator iterator = definitions.getBrushes().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkBrush brush = (InkBrush) iterator.next();
					// Brushes are saved into the native InkTrace type, matching how readChildren
					// loads elements under the "brush" tag.
					com.aspose.slides.internal.odf.InkTrace brushElement = new com.aspose.slides.internal.odf.InkTrace();
					InkBrushIo.saveInkAttributes(brush, brushElement);
					defs.addElement(new NamedElement("brush", brushElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		if (definitions.getInkSources().size() > 0)
		{
			Iterator iterator = definitions.getInkSources().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkSource inkSource = (InkSource) iterator.next();
					InkDevice inkSourceElement = new InkDevice();
					InkSourceIo.write(inkSource, inkSourceElement);
					defs.addElement(new NamedElement("inkSource", inkSourceElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		if (definitions.getMappings().size() > 0)
		{
			Iterator iterator = definitions.getMappings().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkMapping mapping = (InkMapping) iterator.next();
					MappingElement mappingElement = new MappingElement();
					InkMappingIo.write(mapping, mappingElement);
					defs.addElement(new NamedElement("mapping", mappingElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		if (definitions.getTimestamps().size() > 0)
		{
			Iterator iterator = definitions.getTimestamps().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkTimestamp timestamp = (InkTimestamp) iterator.next();
					TimestampElement timestampElement = new TimestampElement();
					InkTimestampIo.write(timestamp, timestampElement);
					defs.addElement(new NamedElement("timestamp", timestampElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		if (definitions.getTraces().size() > 0)
		{
			Iterator iterator = definitions.getTraces().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkTrace trace = (InkTrace) iterator.next();
					TraceElement traceElement = new TraceElement();
					// copyToNative is the counterpart of the copyFromNative call that readChildren
					// uses for "trace" elements.
					TraceConverter.copyToNative(trace, traceElement);
					defs.addElement(new NamedElement("trace", traceElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		if (definitions.getTraceGroups().size() > 0)
		{
			Iterator iterator = definitions.getTraceGroups().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkGroup traceGroup = (InkGroup) iterator.next();
					TraceGroupElement traceGroupElement = new TraceGroupElement();
					GroupConverter.copyToNative(traceGroup, traceGroupElement);
					defs.addElement(new NamedElement("traceGroup", traceGroupElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		// Trace formats are written after trace groups, so in the output they follow all traces
		// and groups of this block.
		if (definitions.getTraceFormats().size() > 0)
		{
			Iterator iterator = definitions.getTraceFormats().iterator();
			try
			{
				while (iterator.hasNext())
				{
					TraceContext traceContext = (TraceContext) iterator.next();
					ChannelsElement traceFormatElement = new ChannelsElement();
					ContextConverter.copyToNative(traceContext, traceFormatElement);
					defs.addElement(new NamedElement("traceFormat", traceFormatElement));
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		// Trace views are written last in the block.
		if (definitions.getTraceViews().size() > 0)
		{
			Iterator iterator = definitions.getTraceViews().iterator();
			try
			{
				while (iterator.hasNext())
				{
					InkTraceView traceView = (InkTraceView) iterator.next();
					TraceViewElement traceViewElement = new TraceViewElement();
					InkTraceViewIo.write(traceView, traceViewElement);
					defs.addElement(new NamedElement("traceView", traceViewElement));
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
