/*
 * Models the proto element, a ParentNode that registers no attributes of its own, so each instance
 * carries only what its base classes set up. Its child-name list is far longer than that of any
 * other element here and covers the other element classes shown alongside it. render places the
 * base render between visitProto and endVisitProto.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class Proto extends com.aspose.p6a2feef8.nodes2.ParentNode
{
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitProto(this);
		super.render(visitor);
		visitor.endVisitProto(this);
	}

	/**
	 * Returns a new, empty Proto; there are no attribute defaults to apply.
	 */
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Proto();
	}
	
	public static String tagName()
	{
		return "proto";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
	
	@Override
	public String[] getChildNames()
	{
		// Builds a new array on each call. Where an element class supplies a static name method,
		// the name comes from it; the tags boolean, date, dateTime, decimal, draw, exData,
		// exclGroup, field, float, integer, subform, text and time are written as literal strings.
		// If one of those tags changes, its literal here has to be updated too. Java allows the
		// trailing comma after the last entry in an array initializer.
		return new String[]
		{
		    AppearanceFilter.tagName(),
		    Arc.tagName(),
		    Area2.getElementName(),
		    Assist.getElementName(),
		    Barcode.getElementName(),
		    BindItems.elementName(),
		    Bookend.elementName(),
		    "boolean",
		    Border.elementName(),
		    Break.elementName(),
		    BreakAfter.elementName(),
		    BreakBefore.elementName(),
		    Button.elementName(),
		    Calculate.elementName(),
		    Caption.elementName(),
		    Certificate.elementName(),
		    Certificates.elementName(),
		    CheckButton.getTagName(),
		    ChoiceList.getTagName(),
		    ColorElement.getTagName(),
		    ReferenceUseElement.getElementName(),
		    UsageElement.getElementName(),
		    GeometryElement.getElementName(),
		    ArrowElement.getElementName(),
		    "date",
		    "dateTime",
		    AssistModel.getElementName(),
		    "decimal",
		    ExDataModel.getElementName(),
		    ObjectLinkModel.getElementName(),
		    DescElement.getElementName(),
		    DigestMethodsElement.getElementName(),
		    "draw",
		    EdgeElement.elementName(),
		    EncodingElement.elementName(),
		    EncodingsElement.elementName(),
		    EncryptElement.elementName(),
		    EventHandlerElement.getEventName(),
		    "exData",
		    ExObjectElement.getObjectName(),
		    "exclGroup",
		    ExecuteElement.getElementName(),
		    ExtrasElement.getElementName(),
		    "field",
		    FillElement.getElementName(),
		    FilterElement.getElementName(),
		    "float",
		    FontElement.getElementName(),
		    FormatElement.getElementName(),
		    HandlerElement.getElementName(),
		    HyphenationElement.getElementName(),
		    Image2.getElementName(),
		    ImageEdit.getElementName(),
		    "integer",
		    Issuers.getElementName(),
		    Items.getElementName(),
		    Keep.getElementName(),
		    KeyUsage.getElementName(),
		    Line.getElementName(),
		    Linear.getElementName(),
		    LockDocument.getElementName(),
		    Manifest.getElementName(),
		    Margin.getElementName(),
		    Mdp.getElementName(),
		    Medium.getElementName(),
		    Message.getElementName(),
		    NumericEdit.tagName(),
		    Occur.tagName(),
		    Oid.tagName(),
		    Oids.tagName(),
		    Overflow.tagName(),
		    PageArea.tagName(),
		    PageSet.tagName(),
		    Para.tagName(),
		    PasswordEdit.tagName(),
		    Pattern2.tagName(),
		    Picture.tagName(),
		    Radial.tagName(),
		    Reason.tagName(),
		    Reasons.tagName(),
		    RectangleElement.rectangleTagName(),
		    RefElement.refTagName(),
		    ScriptElement.scriptTagName(),
		    SetPropertyElement.setPropertyTagName(),
		    SignDataElement.signDataTagName(),
		    SignatureElement.signatureTagName(),
		    SigningElement.signingTagName(),
		    SolidElement.solidTagName(),
		    SpeakElement.speakTagName(),
		    StippleElement.stippleTagName(),
		    "subform",
		    SubformSet.tagName(),
		    SubjectDN.tagName(),
		    SubjectDNs.tagName(),
		    Submit.tagName(),
		    "text",
		    TextEdit.tagName(),
		    "time",
		    Timestamp.getElementName(),
		    ToolTip.getElementName(),
		    Traversal.getElementName(),
		    Traverse.getElementName(),
		    Ui.getElementName(),
		    Validate.getElementName(),
		    Value.getElementName(),
		    Variables.getElementName(),
		};
	}
}
