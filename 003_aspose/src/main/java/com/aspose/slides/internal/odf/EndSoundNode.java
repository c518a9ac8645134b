package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An empty PresentationML element (CT_Empty), such as p:bg and p:sldTgt of animation targets,
 * p:sldAll and p:present of slide shows, or transition kinds without settings like p:circle and
 * p:dissolve. It has no attributes and no children, so it is read by skipping its content and
 * written back as an empty element under the name its parent gives.
 */
public class EndSoundNode extends EmptyMarkElement
{
	public EndSoundNode(XmlReader reader)
	{
		super(reader);
	}

	public EndSoundNode()
	{
	}
}
