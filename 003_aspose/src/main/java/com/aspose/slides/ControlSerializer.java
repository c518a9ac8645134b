/*
 * Moves a single ActiveX control between its document element and the control object. readControl
 * picks the VML or plain shape element, registers the control by shape id, loads its binary part
 * through the relationship, and builds the frame and substitute picture from the embedded picture.
 * writeControl does the reverse: it creates a numbered activeX part when the control has data,
 * then adds a VML element and a plain element that both point at that part by relationship id. The
 * element's width and height round-trip through the top and left slots of ControlProperties.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.exceptions.XmlException;

class ControlSerializer
{
	/**
	 Reads control data into the control.
	 
	 @param aControl The control to fill.
	 @param controlData The element holding the control data.
	 @param controlContext The reading context.
	*/
	public static void readControl(IControl aControl, com.aspose.slides.internal.odf.AlternateContent controlData,
		ControlContext2 controlContext)
	{
		com.aspose.slides.internal.odf.EmbeddedObjectShape controlShape;

		// The VML shape is used only when the VML namespace is registered with the element reader
		// and the element actually has a VML control; otherwise the plain control shape is read.
		if (com.aspose.slides.internal.openxml.ElementReader.registry.contains("urn:schemas-microsoft-com:vml") && controlData.getVmlControl() != null)
		{
			controlShape = controlData.getVmlControl();
		}
		else
		{
			controlShape = controlData.getControl();
		}

		ControlProperties data = ((Control)aControl).getControlProperties();

		ResourceRegistry rels = controlContext.getContext();

		String controlId = controlShape.getShapeId();
		if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(controlId))
		{
			// Registering under the shape id lets later lookups in the same reading context find
			// this control; a null or empty id registers nothing.
			controlContext.addComponent(controlId, aControl);
		}

		aControl.setName(controlShape.getName());
		data.setHidden(controlShape.isShowAsIcon());

		String relId = controlShape.getRelationshipId();
		if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(relId))
		{
			// The relationship id is resolved against the current part's relationships to reach
			// the control's binary part, whose content is then loaded into the control.
			com.aspose.slides.internal.packaging2.Part binary = rels.getRelationships().getById(relId).getTargetPart();
			ActiveXControlHandler ctrl = new ActiveXControlHandler(binary, rels);

			try
			{
				ctrl.loadActiveXControls(aControl);
			}
			catch (XmlException exc)
			{
				// Invalid control XML is not fatal: a warning naming the part is logged and
				// reading continues with whatever the control already holds.
				controlContext.getContext().warn(com.aspose.slides.ms.System.StringExtensions.concat(binary.getEntryName(), " is not valid ActiveX control: ", exc.getMessage()), 1);
			}
		}

		if (controlShape.getPicture() != null && controlShape.getPicture().getPic() != null)
		{
			com.aspose.slides.internal.odf.PictureBase image = controlShape.getPicture().getPic();

			// Read image
			com.aspose.slides.internal.odf.BlipFill imageBlipFill = image.getBlipFill();
			PictureFillSerializer.loadFillFormat(((PictureFillFormat)aControl.getSubstitutePictureFormat()),
				imageBlipFill, rels);

			com.aspose.slides.internal.odf.ShapeProperties2 imageShapeProperties = image.getShapeProps();
			// The frame is set only when the picture has shape properties; without an xfrm it
			// stays at position 0,0 with size 0,0 and no flip, which still counts as a frame for
			// readControls.
			if (imageShapeProperties != null)
			{
				// Read bounds
				PointD position = PointD.Zero.copy();
				PointD size = PointD.Zero.copy();
				FlipState flip = FlipState.DEFAULT.copy();

				if (imageShapeProperties.getXfrm() != null)
				{
					// Single-element arrays act as out parameters for extractTransform; the
					// results are copied back into the locals afterwards.
					PointD[] positionRef = new PointD[] { position };
					PointD[] sizeRef = new PointD[] { size };
					FlipState[] flipRef = new FlipState[] { flip };

					ShapeFrameHelper.extractTransform(imageShapeProperties.getXfrm(), positionRef, sizeRef, flipRef);

					positionRef[0].copyTo(position);
					sizeRef[0].copyTo(size);
					flipRef[0].copyTo(flip);
				}

				// Flip flags become bytes, 1 for flipped and 0 for not.
				aControl.setFrame(new ShapeFrame((float)position.x, (float)position.y, (float)size.x, (float)size.y, (byte)(flip.flipH ? 1 : 0), (byte)(flip.flipV ? 1 : 0), flip.rotation));
			}
		}

		data.setTop(controlShape.getWidth());
		data.setLeft(controlShape.getHeight());
	}

	/**
	 Writes control data into the element.
	 
	 @param aControl The control to write.
	 @param controlData The element that receives the data.
	 @param renderingContext The writing context.
	*/
	public static void writeControl(IControl aControl, com.aspose.slides.internal.odf.AlternateContent controlData,
		SlideRenderContext2 renderingContext)
	{
		ControlProperties data = ((Control)aControl).getControlProperties();

		final ChartLoadContext context = renderingContext.getWriteContext();

		com.aspose.slides.internal.packaging2.Relationship rel = null;

		// An activeX part is written only if the control has a binary, at least one property, or a
		// class id other than Guid.EMPTY; otherwise rel stays null.
		if ((((Control)aControl).getActiveXControlBinary() != null) || ((aControl.getProperties() != null) && (aControl.getProperties().getCount() > 0)) || (com.aspose.slides.ms.System.Guid.notEquals(((Control)aControl).getClassId(), com.aspose.slides.ms.System.Guid.EMPTY)))
		{
			// The {0} in the part name is filled from context.nextChartNumber(), so each written
			// control gets its own numbered part; a value of 3 gives /ppt/activeX/activeX3.xml.
			com.aspose.slides.internal.packaging2.Part destPart = context.getContext().createPart("/ppt/activeX/activeX{0}.xml",
				new com.aspose.slides.internal.packaging2.DocumentLoader.FormatOptions()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextActiveXFileNumber()";
					}

					@Override
					public int getFormat()
					{
						return context.nextChartNumber();
					}
				},
				new com.aspose.slides.internal.packaging2.ActiveXXmlContentType());

			ActiveXControlHandler ctrl = new ActiveXControlHandler(destPart, context);
			ctrl.saveActiveXControls(aControl);
			// The relationship from the part being written to the new part supplies the id that
			// both output elements carry.
			rel = context.getRelationships().addRelationshipTo(destPart);
		}

		if (shouldWriteFrame())
		{
			com.aspose.slides.internal.odf.EmbeddedObjectShape newVmlControlData = controlData.addVmlControl();

			newVmlControlData.setName(aControl.getName());
			// Top and left are held in points and multiplied by 12700, the EMUs per point, then
			// rounded; 1.5 points becomes 19050.
			newVmlControlData.setTop(com.aspose.slides.internal.conversion.ValueConverter.convert(com.aspose.slides.ms.System.IndexMath.round(data.getTop() * 12700.0), 14));
			newVmlControlData.setLeft(com.aspose.slides.internal.conversion.ValueConverter.convert(com.aspose.slides.ms.System.IndexMath.round(data.getLeft() * 12700.0), 14));

			// A VML element cannot be written without a part to point at, so a control that
			// produced no activeX part fails here with NullReferenceException.
			if (rel == null)
				throw new NullReferenceException("ActiveX couldn't be empty.");

			newVmlControlData.setRelationshipId(rel.getId());
			// The number the rendering context assigns to the control becomes the shape id,
			// formatted with the D4 pattern.
			newVmlControlData.setShapeId(com.aspose.slides.ms.System.IntegerParser.format(renderingContext.registerComponent(aControl), "D4"));
		}


		com.aspose.slides.internal.odf.EmbeddedObjectShape newControlData = controlData.addControl();

		newControlData.setName(aControl.getName());
		// Width and height are written from top and left, the slots that readControl filled from
		// the element's width and height, so these values round-trip unchanged.
		newControlData.setWidth(data.getTop());
		newControlData.setHeight(data.getLeft());
		newControlData.setRelationshipId(rel.getId());

		com.aspose.slides.internal.odf.PictureBase imageShape = newControlData.createPicture().addPic();

		// Write image
		imageShape.getNonVisualProps().getDrawingProps().setShapeId(0L);
		imageShape.getNonVisualProps().getDrawingProps().setShapeName(aControl.getName());

		imageShape.getNonVisualProps().getPictureLocks().getPictureLocks().setNoChangeAspect(true);
		imageShape.getNonVisualProps().getPictureLocks().getLockOptions().setLocked(true);

		PictureFillSerializer.saveFillFormat(((PictureFillFormat)aControl.getSubstitutePictureFormat()),
			imageShape.getBlipFill(), context);

		// Write bounds
		com.aspose.slides.internal.odf.ShapeProperties2 shapeProperties = imageShape.getShapeProps();

		// The control's frame becomes the picture's transform, followed by a preset geometry and
		// no fill, before the shape properties are finished.
		ShapeFrameHelper.applyFrame(aControl.getFrame(), shapeProperties.addXfrm());
		((com.aspose.slides.internal.odf.PresetGeometry)shapeProperties.addGeometry("prstGeom").getValue()).setPreset(5);
		shapeProperties.addFill("noFill");
		shapeProperties.finish();
	}

	/**
	 * Returns true, so writeControl always adds the VML element and therefore always needs rel.
	 */
	private static boolean shouldWriteFrame()
	{
		return true;
	}
}
