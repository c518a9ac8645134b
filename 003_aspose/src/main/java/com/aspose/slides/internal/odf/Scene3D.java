/*
 * Models a scene element with a camera, a light rig, and an optional backdrop and extension list,
 * parsed from children by name or built with a default camera and light rig. writeTo emits the
 * camera and light rig first, then the backdrop and extension list only when they are set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Scene3D extends ElementReader
{
	private CameraProperties camera;
	private LightRig lightRig;
	private Backdrop backdrop;
	private ExtensionList3 extLst;

	/**
	 * The switch cases follow these positions, from camera at 0 to extLst at 3. Any other name
	 * makes the handler return false.
	 */
	private static final NameIndex sceneNames = new NameIndex("camera",
		"lightRig", "backdrop", "extLst");

	public Scene3D(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (sceneNames.indexOf(reader.getLocalName()))
				{
				case 0:
					camera = new CameraProperties(reader);
					break;
				case 1:
					lightRig = new LightRig(reader);
					break;
				case 2:
					backdrop = new Backdrop(reader);
					break;
				case 3:
					extLst = new ExtensionList3(reader);
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}

	public Scene3D()
	{
		camera = new CameraProperties();
		lightRig = new LightRig();
	}

	@Override
	public void writeTo(String name, UriMappingXmlReader writer, String namespaceId)
	{
		// The drawingml namespace URI is passed to writeAttribute only when the writer does not
		// resolve it to "a". Otherwise null is passed.
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			writer.writeAttribute(name, namespaceId, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else
		{
			writer.writeAttribute(name, namespaceId, null);
		}

		camera.writeTo("a", writer, "camera");
		lightRig.writeTo("a", writer, "lightRig");

		if (backdrop != null)
			backdrop.writeTo("a", writer, "backdrop");

		if (extLst != null)
			extLst.writeTo("a", writer, "extLst");

		writer.endElement();
	}

	/**
	 * Throws if a backdrop already exists, whether it was read from input or made by an earlier
	 * call, so a scene holds at most one backdrop.
	 */
	public final Backdrop createBackdrop()
	{
		if (backdrop != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <backdrop> element can be added.");

		backdrop = new Backdrop();
		return backdrop;
	}

	public final CameraProperties getCamera()
	{
		return camera;
	}

	public final LightRig getLightRig()
	{
		return lightRig;
	}

	public final Backdrop getBackdrop()
	{
		return backdrop;
	}
}
