/*
 * Moves shape properties between the shape model and parsed XML element data, in both directions.
 * The writeShapeProperties overloads, writeShapeIdentity and writeNonVisualProps read element data
 * into a shape. writeFormatProperties, writeApplicationProps and writeDrawingHyperlinks fill
 * element data from a shape, mostly through factories that create child elements on demand. Values
 * with no model property are parked in the shape's ShapeNonVisualProps: each reading method stores
 * them there and its writing counterpart puts the same fields back. The unique id makes the same
 * trip in a temporary custom data tag, and an auto shape's hidden fill and effects travel inside
 * the extension list.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

class ShapePropertiesWriter
{
	/**
	 * Reads a parsed shape properties element into the shape in a fixed order: fill, line,
	 * effects, 3D, black-and-white mode, transform, then extensions. A null element leaves the
	 * shape untouched.
	 */
	public static void writeShapeProperties(IShape shape, com.aspose.slides.internal.odf.ShapeProperties2
			shapeProperties, ResourceRegistry resourceRegistry)
	{
		if (shapeProperties == null)
		{
			return;
		}

		FillPropertiesWriter.readFill(shape.getFillFormat(), shapeProperties.getFill(), resourceRegistry);

		LineFormat format = null;
		// A line format is built only when the element has line properties; otherwise the shape
		// keeps the line format it already had.
		if (shapeProperties.getLineProps() != null)
		{
			format = new LineFormat((Shape)shape);
			LineFormatConverter.readLine(format, shapeProperties.getLineProps());
		}

		if (format != null)
		{
			// The one-element array lets deduplicate put a different instance in slot 0, and the
			// shape takes whatever slot 0 holds after the call, not necessarily the format built
			// above.
			ILineFormat[] lineFormat = new ILineFormat[] { format };
			resourceRegistry.getPresentation().getFormatCacheProvider().getLineFormats().deduplicate(lineFormat);
			((Shape)shape).setLineFormatInternal((LineFormat)lineFormat[0]);
		}

		// The effect and 3D formats are handed over as suppliers that call the shape's getters, so
		// the callees fetch them through the supplier when they need them.
		EffectListParser.parseEffectListElement(new EffectListParser.EffectFormatSupplier()
		{
			@Override
			public IEffectFormat getFormat()
			{
				return shape.getEffectFormat();
			}
		}, shapeProperties.getEffect(), resourceRegistry);

		ThreeDFormatHelper.applyFormatTo(new ThreeDFormatHelper.FormatSupplier()
		{
			@Override
			public IThreeDFormat get()
			{
				return shape.getThreeDFormat();
			}
		}, shapeProperties.getScene3d(), shapeProperties.getSp3d(), null);

		shape.setBlackWhiteMode(shapeProperties.getBwMode());

		// Without an xfrm element the shape keeps its current offset, size, rotation and flips.
		if (shapeProperties.getXfrm() != null)
		{
			PointD offset = new PointD();
			PointD extend = new PointD();
			FlipState flipState = new FlipState();
			// extractTransform returns through these one-element arrays; copying the slots back
			// into the locals makes the values right whether it filled the given objects or put
			// new ones in the slots.
			PointD[] newOffsets = new PointD[] { offset };
			PointD[] newExtents = new PointD[] { extend };
			FlipState[] newFlipStates = new FlipState[] {flipState};

			ShapeFrameHelper.extractTransform(shapeProperties.getXfrm(), newOffsets, newExtents, newFlipStates);

			newOffsets[0].copyTo(offset);
			newExtents[0].copyTo(extend);
			newFlipStates[0].copyTo(flipState);

			ShapeBounds2 frame = ((Shape)shape).getTransform();

			// Copies are handed over, so the frame and the shape do not hold the local point
			// objects.
			frame.setOffset(offset.copy());
			((Shape)shape).setSize(extend.copy());

			// Flips go in as bytes, 1 for flipped and 0 for not; flipH true with flipV false gives
			// (1, 0).
			frame.setRotationAndFlip(flipState.rotation, (byte)(flipState.flipH ? 1 : 0), (byte)(flipState.flipV ? 1 : 0));
		}

		// Extensions are handled last and for every non-null element, whether or not it had an
		// xfrm.
		writeAutoShapeFormats(shape, shapeProperties.getExtLst(), resourceRegistry);
	}

	/**
	 * Reads the properties of a shape with geometry: those of every shape, then its preset or
	 * custom geometry.
	 */
	public static void writeShapeProperties(IGeometryShape shape, com.aspose.slides.internal.odf.ShapeProperties2
			shapeProperties, ResourceRegistry resourceRegistry)
	{
		writeShapeProperties((IShape)shape, shapeProperties, resourceRegistry);
		// Null means no element, so geometry is left as it is, in line with the early return of
		// the shared overload.
		if (shapeProperties != null)
		{
			GeometryShapeConverter.applyGeometry(shape, shapeProperties);
		}
	}

	/**
	 * Stores the extension list on the shape for the writing side. Then, only for a partial
	 * registry, a non-null list and an AutoShape, it reads the hidden fill and hidden effects out
	 * of that list.
	 */
	private static void writeAutoShapeFormats(IShape shape, com.aspose.slides.internal.odf.Extension extensionList,
			ResourceRegistry resourceRegistry)
	{
		((Shape)shape).getNonVisualProps().setExtensionList(extensionList);

		// The list was stored before this test, so it is kept even when the hidden properties are
		// not read, for example when the registry is not partial.
		if (!resourceRegistry.isPartial() || extensionList == null || !com.aspose.slides.internal.conversion.ValueConverter
				.isInstanceOf(shape, AutoShape.class))
		{
			return;
		}


		com.aspose.slides.internal.odf.NamedElement fill = com.aspose.slides.internal.odf.DiagramHelper.readFillChoice(extensionList);
		// A fresh FillFormat is installed first and readFill then fills it, so a hidden fill from
		// before is replaced, not merged.
		if (fill != null)
		{
			((AutoShape)shape).getHiddenProperties().setHiddenFill(new FillFormat(null));
			FillPropertiesWriter.readFill(((AutoShape)shape).getHiddenProperties().getHiddenFill(), fill, resourceRegistry);
		}

		com.aspose.slides.internal.odf.NamedElement effectList = com.aspose.slides.internal.odf.DiagramHelper.readEffectList(extensionList);
		// Same pattern for effects: a new EffectFormat replaces any earlier one before
		// parseEffectList fills it.
		if (effectList != null)
		{
			((AutoShape)shape).getHiddenProperties().setHiddenEffects(new EffectFormat(null));
			EffectListParser.parseEffectList(((AutoShape)shape).getHiddenProperties().getHiddenEffects(), effectList, resourceRegistry);
		}
	}


	/**
	 * Reads the application-level non-visual data into the shape: placeholder settings, custom
	 * data carrying the unique id tag, and three values kept in ShapeNonVisualProps.
	 * writeApplicationProps writes the same data back.
	 */
	public static void writeShapeIdentity(IShape shape, com.aspose.slides.internal.odf.MediaProperties mediaProperties,
			ControlContext2 controlContext)
	{
		if (mediaProperties == null)
		{
			return;
		}

		PlaceholderSync.applyPlaceholderProperties(shape, mediaProperties.getPlaceholder(), controlContext);

		ShapeNonVisualProps data = ((Shape)shape).getNonVisualProps();

		// Custom data has to be read before the tag test below, because the unique id tag arrives
		// with it.
		CustomDataSerializer.readCustomData(shape.getCustomData(), mediaProperties.getCustomData(),
				controlContext.getContext());

		// the unique id is carried in a temporary custom data tag
		if (shape.getCustomData().getTags().contains("AS_UNIQUEID"))
		{
			((Shape)shape).restoreUniqueId(shape.getCustomData().getTags().get_Item("AS_UNIQUEID"));
			// The tag is removed once the id is restored, so it does not remain among the shape's
			// tags.
			shape.getCustomData().getTags().remove("AS_UNIQUEID");
		}

		// Photo goes to hidden, user-drawn to placeholder and the extension list to the hover
		// link; writeApplicationProps writes each one back from the same field.
		data.setHidden(mediaProperties.isPhoto());
		data.setPlaceholder(mediaProperties.isUserDrawn());
		data.setHoverLink(mediaProperties.getExtensionList());
	}


	/**
	 * Reads the drawing non-visual properties into the shape, registers its id according to the
	 * load mode and adds the shape to the context's shape list. A null element skips all of it.
	 */
	public static void writeNonVisualProps(IShape shape, com.aspose.slides.internal.odf.ShapeNonVisualProperties
			nonVisualProps, ControlContext2 controlContext)
	{
		if (nonVisualProps == null)
		{
			return;
		}

		HyperlinkConverter.readHyperlinks(shape, nonVisualProps.getHyperlinkClick(), nonVisualProps.getHyperlinkHover(),
				controlContext.getContext());
		shape.setHidden(nonVisualProps.isHidden());
		shape.setAlternativeText(nonVisualProps.getDescription());
		shape.setAlternativeTextTitle(nonVisualProps.getTitle());
		shape.setName(nonVisualProps.getShapeName());

		ShapeNonVisualProps props = ((Shape)shape).getNonVisualProps();

		((Shape)shape).originalId = nonVisualProps.getShapeId();
		// Load modes 0, 1 and 3 register the id, mode 2 registers nothing, and any other mode
		// throws ArgumentOutOfRangeException. Because of the throw, the shape reaches the shape
		// list only in the accepted modes.
		switch (controlContext.getContext().getLoadMode())
		{
		case 0:
		case 1:
		case 3:
			// The shape is keyed by the text formatUnsigned makes of its id. When addComponent
			// returns false, the shape registers 0 instead, so id 5 is registered as 5 only when
			// that key is accepted.
			if (controlContext.addComponent(com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(nonVisualProps.getShapeId()), shape))
			{
				((Shape)shape).registerShapeId(nonVisualProps.getShapeId());
			}
			else
			{
				((Shape)shape).registerShapeId(0L);
			}
			break;
		case 2:
			//do nothing
			break;
		default:
			throw new ArgumentOutOfRangeException();
		}

		controlContext.getContext().getShapes().addItem(shape);

		// The extension list is kept as the click link so that writeDrawingHyperlinks can put it
		// back on the element.
		props.setClickLink(nonVisualProps.getExtensionList());
	}

	public static void doNothing(Shape shape)
	{
	}

	/**
	 * Fills a shape properties element from the shape, in the reverse direction of
	 * writeShapeProperties: fill, line, effects, 3D, black-and-white mode, frame, then the
	 * extension list. Child elements are passed as factories, so each is created only if the
	 * callee asks for it.
	 */
	public static void writeFormatProperties(IShape shape, final com.aspose.slides.internal.odf.ShapeProperties2
			shapeProperties, final ChartLoadContext loadContext)
	{
		FillPropertiesWriter.writeFill(shape.getFillFormat(),
				new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				// Each delegate id joins the identity hash of the target object with a fixed
				// method name, which ties the id to this particular shapeProperties object.
				return System.identityHashCode(shapeProperties)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddFillProperties(System.String)";
			}

			@Override
			public com.aspose.slides.internal.odf.NamedElement createElement(String str)
			{
				return shapeProperties.addFill(str);
			}
		}, loadContext);

		// The line goes through a Func whose invoke calls addLn, so the ln element comes into
		// being only if writeLineLazy invokes it.
		LineFormatConverter.writeLineLazy(shape.getLineFormat(), new com.aspose.slides.internal.delegates.Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(shapeProperties)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLn()";
			}

			public com.aspose.slides.internal.odf.LineProperties create()
			{
				return shapeProperties.addLn();
			}

			@Override
			public Object invoke()
			{
				return create();
			}
		});

		EffectListParser.readEffectList(shape.getEffectFormat(), new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(shapeProperties)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectProperties(System.String)";
			}

			@Override
			public com.aspose.slides.internal.odf.NamedElement createElement(String str)
			{
				return shapeProperties.addEffect(str);
			}
		}, loadContext);

		// The scene and shape 3D elements have separate factories, so either one can be created
		// without the other.
		ThreeDFormatHelper.readFormat(shape.getThreeDFormat(), new com.aspose.slides.internal.delegates.Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(shapeProperties)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddScene3d()";
			}

			public com.aspose.slides.internal.odf.Scene3D create()
			{
				return shapeProperties.addScene3d();
			}

			@Override
			public Object invoke()
			{
				return create();
			}
		}, new com.aspose.slides.internal.delegates.Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(shapeProperties)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddSp3d()";
			}

			public com.aspose.slides.internal.odf.ShapeThreeD create()
			{
				return shapeProperties.addSp3d();
			}

			@Override
			public Object invoke()
			{
				return create();
			}
		}, null);

		// The mode is copied as is, the reverse of setBlackWhiteMode in the reading path.
		shapeProperties.setBwMode(shape.getBlackWhiteMode());

		ShapeFrameHelper.updateFrameLazy((Shape) shape, new com.aspose.slides.internal.delegates.Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(shapeProperties)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddXfrm()";
			}

			public com.aspose.slides.internal.odf.Transform2D2 create()
			{
				return shapeProperties.addXfrm();
			}

			@Override
			public Object invoke()
			{
				return create();
			}
		}, loadContext.isDrsPackage());

		// The extension list stored on the shape while reading is reused here, so the hidden fill
		// and effects are written into it before it is set on the element.
		writeAutoShapeFills(shape, ((Shape)shape).getNonVisualProps().getExtensionList(), shapeProperties, loadContext);
	}

	/**
	 * Writes the properties of a shape with geometry: those of every shape, then its preset or
	 * custom geometry.
	 */
	public static void writeFormatProperties(IGeometryShape shape, final com.aspose.slides.internal.odf.ShapeProperties2
			shapeProperties, final ChartLoadContext loadContext)
	{
		// Common properties are written first, then GeometryShapeConverter writes the geometry
		// into the same element.
		writeFormatProperties((IShape)shape, shapeProperties, loadContext);
		GeometryShapeConverter.writeGeometry(shape, shapeProperties);
	}

	/**
	 * Writes an AutoShape's hidden fill and hidden effects as XML text into child elements of the
	 * extension list, then sets the list on the element. For other shapes, or a null list, only
	 * that last step runs.
	 */
	private static void writeAutoShapeFills(IShape shape, com.aspose.slides.internal.odf.Extension extensionList,
			com.aspose.slides.internal.odf.ShapeProperties2 shapeProperties, ChartLoadContext loadContext)
	{
		if (extensionList != null && com.aspose.slides.internal.conversion.ValueConverter
				.isInstanceOf(shape, AutoShape.class))
		{
			final AutoShape autoShape = (AutoShape)shape;

			if (autoShape.getHiddenProperties().getHiddenFill() != null)
			{
				IFillFormat fill = autoShape.getHiddenProperties().getHiddenFill();
				// getOrCreateExt finds or adds the extension under the given key, and the
				// hiddenFill child in the given namespace is found or created under its root, so
				// an existing element is reused.
				com.aspose.slides.ms.System.Xml.XmlElement element =
					(com.aspose.slides.ms.System.Xml.XmlElement)XmlElementFinder.findOrCreateChildElement(
						com.aspose.slides.internal.odf.DiagramHelper.getOrCreateExt(extensionList, "{909E8E84-426E-40DD-AFC4-6F175D3DCCD1}").getDocument().getDocumentElement(), "hiddenFill",
						"http://schemas.microsoft.com/office/drawing/2010/main");

				// The fill is first written as text through a string writer, and that text is then
				// set as the element's inner XML.
				com.aspose.slides.internal.text.StringAccumulator sw = new com.aspose.slides.internal.text.StringAccumulator();
				com.aspose.slides.ms.convert.fileio.StringWriter xmlWriter = new com.aspose.slides.ms.convert.fileio.StringWriter(sw);
				try
				{
					com.aspose.slides.internal.openxml.UriMappingXmlReader writer = new com.aspose.slides.internal.openxml.UriMappingXmlReader(xmlWriter, loadContext.getContext().getCompatLevel());
					try
					{
						// One child is written per fill type, each with prefix a and its own
						// element name; NoFill and any unlisted type both produce noFill.
						switch (fill.getFillType())
						{
						case FillType.Solid: //solid
							final com.aspose.slides.internal.odf.ColorChoice4 colorChoice4 = new com.aspose.slides.internal.odf.ColorChoice4();
							ColorTransformHelper.applyColorDelegate(fill.getSolidFillColor(), new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory()
							{
								@Override
								public String getDelegateId()
								{
									return System.identityHashCode(colorChoice4)
											+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData.AddColor(System.String)";
								}

								@Override
								public com.aspose.slides.internal.odf.NamedElement createElement(final String elementName)
								{
									return colorChoice4.addColor(elementName);
								}
							});
							colorChoice4.writeTo("a", writer, "solidFill");
							break;
						case FillType.Gradient: //grad
							com.aspose.slides.internal.odf.GradientFill2 gradientFieldElement = new com.aspose.slides.internal.odf.GradientFill2();
							gradientFieldElement.setRotWithShape(fill.getRotateWithShape());

							GradientFillXml.writeGradient(fill.getGradientFormat(), gradientFieldElement);
							gradientFieldElement.writeTo("a", writer, "gradFill");
							break;
						case FillType.Pattern: //pattern
							com.aspose.slides.internal.odf.PatternFill4 patternFill4 = new com.aspose.slides.internal.odf.PatternFill4();
							PatternFormatXmlHelper.savePatternFill(fill.getPatternFormat(), patternFill4);
							patternFill4.writeTo("a", writer, "pattFill");
							break;
						case FillType.Picture: //picture
							com.aspose.slides.internal.odf.BlipFill blipFill = new com.aspose.slides.internal.odf.BlipFill();
							blipFill.setRotWithShape(fill.getRotateWithShape());

							PictureFillSerializer.saveFillFormat((PictureFillFormat) fill.getPictureFillFormat(), blipFill, loadContext);
							blipFill.writeTo("a", writer, "blipFill");
							break;
						case FillType.Group: //grpFill
							com.aspose.slides.internal.odf.GroupFill grpFill = new com.aspose.slides.internal.odf.GroupFill();
							grpFill.writeTo("a", writer, "grpFill");
							break;
						case FillType.NoFill: //nofill
						default:
							com.aspose.slides.internal.odf.DrawingMlElement noFillElement = new com.aspose.slides.internal.odf.DrawingMlElement();
							noFillElement.writeTo("a", writer, "noFill");
							break;
						}
					}
					finally
					{
						// The XML writer is disposed before the string writer is flushed. Both are
						// disposed in finally blocks, so a failing write still releases them.
						if (writer != null)
						{
							writer.dispose();
						}
					}

					xmlWriter.flush();
				}
				finally
				{
					if (xmlWriter != null)
					{
						xmlWriter.dispose();
					}
				}

				// The text is read only after the flush and both disposals, so it includes
				// everything the writers produced.
				element.setInnerXml(sw.toString());
			}

			// Hidden effects take the same route under their own extension key and a hiddenEffects
			// child, written as an effectLst element.
			if (autoShape.getHiddenProperties().getHiddenEffects() != null)
			{
				IEffectFormat effect = autoShape.getHiddenProperties().getHiddenEffects();
				com.aspose.slides.ms.System.Xml.XmlElement element =
					(com.aspose.slides.ms.System.Xml.XmlElement)XmlElementFinder.findOrCreateChildElement(
						com.aspose.slides.internal.odf.DiagramHelper.getOrCreateExt(extensionList, "{AF507438-7753-43E0-B8FC-AC1667EBCBE1}").getDocument().getDocumentElement(), "hiddenEffects",
						"http://schemas.microsoft.com/office/drawing/2010/main");

				com.aspose.slides.internal.text.StringAccumulator sw = new com.aspose.slides.internal.text.StringAccumulator();
				com.aspose.slides.ms.convert.fileio.StringWriter xmlWriter = new com.aspose.slides.ms.convert.fileio.StringWriter(sw);
				try
				{
					com.aspose.slides.internal.openxml.UriMappingXmlReader writer = new com.aspose.slides.internal.openxml.UriMappingXmlReader(xmlWriter, loadContext.getContext().getCompatLevel());
					try
					{
						com.aspose.slides.internal.odf.EffectList effectList = new com.aspose.slides.internal.odf.EffectList();
						EffectListParser.writeEffectList(effect, effectList, loadContext);
						effectList.writeTo("a", writer, "effectLst");
					}
					finally
					{
						if (writer != null)
						{
							writer.dispose();
						}
					}

					xmlWriter.flush();
				}
				finally
				{
					if (xmlWriter != null)
					{
						xmlWriter.dispose();
					}
				}

				element.setInnerXml(sw.toString());
			}
		}

		// Runs for every shape, so the element always gets the stored list, null included.
		shapeProperties.setExtLst(extensionList);
	}

	/**
	 * Writes the application-level non-visual data from the shape, the reverse of
	 * writeShapeIdentity. A null element makes it do nothing.
	 */
	public static void writeApplicationProps(IShape shape, final com.aspose.slides.internal.odf.MediaProperties mediaProperties,
			final ChartLoadContext loadContext)
	{
		if (mediaProperties == null)
		{
			return;
		}

		PlaceholderSync.initPlaceholderData(shape, new com.aspose.slides.internal.delegates.Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(mediaProperties)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddPh()";
			}

			public com.aspose.slides.internal.odf.PlaceholderShape2 create()
			{
				return mediaProperties.addPlaceholder();
			}

			@Override
			public Object invoke()
			{
				return create();
			}
		});

		ShapeNonVisualProps data = ((Shape)shape).getNonVisualProps();

		// the unique id is stored as a temporary tag while the custom data is written
		if (((Presentation)shape.getPresentation()).isUniqueIdTagEnabled())
		{
			// Formatted with the invariant culture, so the digits written do not depend on the
			// current locale.
			shape.getCustomData().getTags().add("AS_UNIQUEID", com.aspose.slides.ms.System.LongFormatter.format(shape.getUniqueId(),
					com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
		}

		CustomDataSerializer.writeCustomData(shape.getCustomData(),
				new com.aspose.slides.internal.delegates.Func()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(mediaProperties)
								+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddCustDataLst()";
					}

					public com.aspose.slides.internal.odf.CustDataList create()
					{
						return mediaProperties.addCustomData();
					}

					@Override
					public Object invoke()
					{
						return create();
					}
				}, loadContext);

		// Removed right after writing, so the tag exists only during this call and is not left in
		// the shape's custom data.
		if (((Presentation)shape.getPresentation()).isUniqueIdTagEnabled())
		{
			shape.getCustomData().getTags().remove("AS_UNIQUEID");
		}

		// Reverse of writeShapeIdentity: hidden goes out as photo, placeholder as user-drawn and
		// the hover link as the extension list.
		mediaProperties.setPhoto(data.getHidden());
		mediaProperties.setUserDrawn(data.getPlaceholder());
		mediaProperties.setExtensionList(data.getHoverLink());
	}

	/**
	 * Fills a drawing non-visual properties element from the shape: hyperlinks through factories,
	 * then the hidden flag, description, title, name, id and the extension list kept as the click
	 * link.
	 */
	public static void writeDrawingHyperlinks(IShape shape, final com.aspose.slides.internal.odf.ShapeNonVisualProperties
			props, final ChartLoadContext loadContext)
	{
		HyperlinkConverter.writeHyperlinks(shape, new com.aspose.slides.internal.delegates.Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(props)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddHlinkClick()";
			}

			public com.aspose.slides.internal.odf.Hyperlink5 create()
			{
				return props.createHyperlinkClick();
			}

			@Override
			public Object invoke()
			{
				return create();
			}
		}, new com.aspose.slides.internal.delegates.Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(props)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddHlinkHover()";
			}

			public com.aspose.slides.internal.odf.Hyperlink5 create()
			{
				return props.createHyperlinkHover();
			}

			@Override
			public Object invoke()
			{
				return create();
			}
		}, loadContext);

		props.setHidden(shape.getHidden());
		props.setDescription(shape.getAlternativeText());
		props.setTitle(shape.getAlternativeTextTitle());
		props.setShapeName(shape.getName());

		ShapeNonVisualProps data = ((Shape)shape).getNonVisualProps();

		// The shape id is the shape's drawing id, the one connections to it are written with.
		props.setShapeId(((Shape)shape).getId());
		// The click link holds the extension list stored there by writeNonVisualProps.
		props.setExtensionList(data.getClickLink());
	}
}
