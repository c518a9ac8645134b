/*
 * Declares one callback per template element type and per call phase, so an implementation sees a
 * rendered template as a stream of calls in tree order. The interface has no default methods, so
 * an implementation must define every method, even for elements it ignores. The names of a
 * matching pair vary by type (begin/end, start/end, visit/end, visitX/endVisitX, visit/leave), so
 * the closing call of a type has to be found by its element name and not by a shared prefix. State
 * opened in an opening call belongs to that element until its closing call, since the calls of its
 * children come in between.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.*;

/**
 * Visitor over an XFA template tree. Each element of the template calls the methods for its own
 * type as it renders: elements with children call a begin (or start) method before their children
 * and an end (or leave) method after them, leaf elements call one visit method.
 */
public interface TemplateVisitor {
    /**
     * Each begin method in this group has a matching end method for the same element type further
     * down, such as endArc for beginArc.
     */
    void beginArc(Arc node);

    void beginCheckButton(CheckButton node);

    void beginChoiceList(ChoiceList node);

    void beginColor(ColorElement node);

    void beginExtras(ExtrasElement node);

    void beginField(FieldElement node);

    void beginFill(FillElement node);

    void beginFilter(FilterElement node);

    void beginFont(FontElement node);

    void beginFormat(FormatElement node);

    void beginRectangle(RectangleElement node);

    void beginSignData(SignDataElement node);

    void beginSignature(SignatureElement node);

    void beginSigning(SigningElement node);

    void beginSolid(SolidElement node);

    void beginStipple(StippleElement node);

    void beginSubform(Subform node);

    void beginSubformSet(SubformSet node);

    void beginSubjectDNs(SubjectDNs node);

    void beginSubmit(Submit node);

    void beginTextEdit(TextEdit node);

    /**
     * Closing calls come after the calls of all children of the element, so a visitor that keeps a
     * stack of open elements pops here.
     */
    void endArc(Arc node);

    /**
     * Area2 has no begin method; its opening call is visitArea2, so state set up there must be
     * undone here. Assist, Barcode, Draw, Edge, Encodings, Encrypt and others below follow the
     * same visit/end pattern.
     */
    void endArea2(Area2 node);

    void endAssist(Assist node);

    void endBarcode(Barcode node);

    void endBind(Bind node);

    void endBorder(Border node);

    void endBreak(Break node);

    void endBreakAfter(BreakAfter node);

    void endBreakBefore(BreakBefore node);

    void endButton(Button node);

    void endCalculate(Calculate node);

    void endCaption(Caption node);

    void endCertificates(Certificates node);

    void endCheckButton(CheckButton node);

    void endChoiceList(ChoiceList node);

    void endColor(ColorElement node);

    void endDraw(DrawElement node);

    void endEdge(EdgeElement node);

    void endEncodings(EncodingsElement node);

    void endEncrypt(EncryptElement node);

    void endExtras(ExtrasElement node);

    void endField(FieldElement node);

    void endFill(FillElement node);

    void endFilter(FilterElement node);

    void endFont(FontElement node);

    void endFormat(FormatElement node);

    void endImageEdit(ImageEdit node);

    void endIssuers(Issuers node);

    void endItems(Items node);

    void endKeep(Keep node);

    void endLine(Line node);

    void endLinear(Linear node);

    void endManifest(Manifest node);

    void endMargin(Margin node);

    void endMessage(Message node);

    void endRectangle(RectangleElement node);

    void endSignData(SignDataElement node);

    void endSignature(SignatureElement node);

    void endSigning(SigningElement node);

    void endSolid(SolidElement node);

    void endStipple(StippleElement node);

    void endSubform(Subform node);

    void endSubformSet(SubformSet node);

    void endSubjectDNs(SubjectDNs node);

    void endSubmit(Submit node);

    void endTextEdit(TextEdit node);

    void endTraversal(Traversal node);

    void endTraverse(Traverse node);

    void endUi(Ui node);

    void endValidate(Validate node);

    void endVariables(Variables node);

    /**
     * This type's closing call is named endVisit rather than end; it pairs with visitNumericEdit,
     * as endVisitOccur to endVisitReasons pair with their visit methods.
     */
    void endVisitNumericEdit(NumericEdit node);

    void endVisitOccur(Occur node);

    void endVisitOids(Oids node);

    void endVisitPageArea(PageArea node);

    void endVisitPageSet(PageSet node);

    void endVisitPara(Para node);

    void endVisitPasswordEdit(PasswordEdit node);

    void endVisitPattern(Pattern2 node);

    void endVisitProto(Proto node);

    void endVisitRadial(Radial node);

    void endVisitReasons(Reasons node);

    /**
     * Closes visitEvent; the three leave methods pair with visitEvent, visitExObject and
     * visitExclGroup.
     */
    void leaveEvent(EventHandlerElement node);

    void leaveExObject(ExObjectElement node);

    void leaveExclGroup(ExclGroupElement node);

    /**
     * Start methods open their element like begin methods; each start method here pairs with the
     * end method of the same type above, such as endBind.
     */
    void startBind(Bind node);

    void startBorder(Border node);

    void startBreak(Break node);

    void startBreakAfter(BreakAfter node);

    void startBreakBefore(BreakBefore node);

    void startButton(Button node);

    void startCalculate(Calculate node);

    void startCaption(Caption node);

    void startCertificates(Certificates node);

    /**
     * The visit group mixes leaf calls with opening calls of paired types; before treating a visit
     * method as a leaf, check whether an end, endVisit or leave method exists for its type.
     */
    void visitAppearanceFilter(AppearanceFilter node);

    void visitArea2(Area2 node);

    void visitAssist(Assist node);

    void visitBarcode(Barcode node);

    void visitBindItems(BindItems node);

    void visitBookend(Bookend node);

    /**
     * No closing method is declared for this type, so it is a single call with no children in
     * between.
     */
    void visitBoolean(BooleanElement node);

    void visitCertificate(Certificate node);

    void visitDraw(DrawElement node);

    void visitEdge(EdgeElement node);

    void visitEncoding(EncodingElement node);

    void visitEncodings(EncodingsElement node);

    void visitEncrypt(EncryptElement node);

    void visitEvent(EventHandlerElement node);

    void visitExData(ExDataElement node);

    void visitExObject(ExObjectElement node);

    void visitExclGroup(ExclGroupElement node);

    void visitExecute(ExecuteElement node);

    void visitFloat(FloatElement node);

    void visitHandler(HandlerElement node);

    void visitHyphenation(HyphenationElement node);

    void visitImage2(Image2 node);

    void visitImageEdit(ImageEdit node);

    void visitIntegerElement(IntegerElement node);

    void visitIssuers(Issuers node);

    void visitItems(Items node);

    void visitKeep(Keep node);

    void visitKeyUsage(KeyUsage node);

    void visitLine(Line node);

    void visitLinear(Linear node);

    void visitLockDocument(LockDocument node);

    void visitManifest(Manifest node);

    void visitMargin(Margin node);

    void visitMdp(Mdp node);

    void visitMedium(Medium node);

    void visitMessage(Message node);

    void visitNumericEdit(NumericEdit node);

    void visitOccur(Occur node);

    void visitOid(Oid node);

    void visitOids(Oids node);

    void visitOverflow(Overflow node);

    void visitPageArea(PageArea node);

    void visitPageSet(PageSet node);

    void visitPara(Para node);

    void visitPasswordEdit(PasswordEdit node);

    void visitPattern(Pattern2 node);

    void visitPicture(Picture node);

    void visitProto(Proto node);

    void visitRadial(Radial node);

    void visitReason(Reason node);

    void visitReasons(Reasons node);

    void visitRef(RefElement node);

    void visitScript(ScriptElement node);

    void visitSetProperty(SetPropertyElement node);

    void visitSpeak(SpeakElement node);

    void visitSubjectDN(SubjectDN node);

    void visitText(Text node);

    void visitTime(Time node);

    void visitTimestamp(Timestamp node);

    void visitToolTip(ToolTip node);

    void visitTraversal(Traversal node);

    void visitTraverse(Traverse node);

    void visitUi(Ui node);

    void visitValidate(Validate node);

    /**
     * The parameter is the controls package Value element type, written with its full package
     * name.
     */
    void visitValue(com.aspose.p6a2feef8.pce5140df.controls.Value node);

    void visitVariables(Variables node);

    /**
     * From here on the method name and the parameter type name differ; the method called says
     * which element it is, so an implementation should key its behaviour on the method and not on
     * the type name.
     */
    void visitComb(ReferenceUseElement node);

    void visitConnect(UsageElement node);

    /**
     * Closes visitConnect; the calls of the element's children come between the two.
     */
    void endConnect(UsageElement node);

    /**
     * Opens a content area; its children's calls precede endContentArea.
     */
    void visitContentArea(GeometryElement node);

    void endContentArea(GeometryElement node);

    void visitCorner(ArrowElement node);

    void endCorner(ArrowElement node);

    void visitDate(ValueAttributeElement node);

    void visitDateTime(ValueModel node);

    void visitDateTimeEdit(AssistModel node);

    void endDateTimeEdit(AssistModel node);

    void visitDecimal(FormattedValueModel node);

    void visitDefaultUi(ExDataModel node);

    void endDefaultUi(ExDataModel node);

    void visitDesc(ObjectLinkModel node);

    void endDesc(ObjectLinkModel node);

    /**
     * A single call with no matching end, unlike visitDigestMethods just below.
     */
    void visitDigestMethod(DescElement node);

    void visitDigestMethods(DigestMethodsElement node);

    /**
     * Last closing call declared; it pairs with visitDigestMethods.
     */
    void endDigestMethods(DigestMethodsElement node);
}
