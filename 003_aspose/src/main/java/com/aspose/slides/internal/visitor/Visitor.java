/*
 * Declares the callbacks a traversal can invoke for nodes, clauses, expressions and records. Many
 * types get an entry method and a matching endVisit exit method. HtmlElement and NativeNode
 * instead get families of narrower hooks. A few methods return a Visitor or take a second Visitor
 * argument. DefaultVisitor implements all of these with empty bodies and adds category-code
 * routing for HtmlElement, so extending it means overriding only the hooks that are used.
 */
package com.aspose.slides.internal.visitor;

import com.aspose.slides.internal.nodes.EncryptedSummary;
import com.aspose.slides.internal.nodes.AbstractNode;
import com.aspose.slides.internal.nodes.BlockNode;
import com.aspose.slides.internal.nodes.CaseNode;
import com.aspose.slides.internal.nodes.DocumentPasswordInfo;
import com.aspose.slides.internal.nodes.CharNode;
import com.aspose.slides.internal.nodes.DefaultNode;
import com.aspose.slides.internal.nodes.DoubleNode;
import com.aspose.slides.internal.nodes.ParamHelper;
import com.aspose.slides.internal.nodes.FinalNode;
import com.aspose.slides.internal.nodes.FloatNode;
import com.aspose.slides.internal.nodes.ImplementsNode;
import com.aspose.slides.internal.nodes.ImportNode;
import com.aspose.slides.internal.nodes.InstanceofNode;
import com.aspose.slides.internal.nodes.ByteSource;
import com.aspose.slides.internal.nodes.ScopedNode;
import com.aspose.slides.internal.nodes.GroupNode;
import com.aspose.slides.internal.nodes.ElementReader;
import com.aspose.slides.internal.nodes.ResultInfo;
import com.aspose.slides.internal.nodes.ShortNode;
import com.aspose.slides.internal.nodes.StrictfpNode;
import com.aspose.slides.internal.nodes.PropertyEntry;
import com.aspose.slides.internal.nodes.WhileNode;
import com.aspose.slides.internal.nodes.NewNode;
import com.aspose.slides.internal.nodes.IfNode;
import com.aspose.slides.internal.nodes.TryNode;
import com.aspose.slides.internal.nodes.NativeNode;
import com.aspose.slides.internal.clauses.IfClause;
import com.aspose.slides.internal.clauses.DoClause;
import com.aspose.slides.internal.clauses.ForClause;
import com.aspose.slides.internal.clauses.IntClause;
import com.aspose.slides.internal.expressions.DoExpression;
import com.aspose.slides.internal.records.EncryptionRecord;

public interface Visitor {
    void visitInstanceof(InstanceofNode node);

    void endVisitInstanceof(InstanceofNode node);

    void visitImplements(ImplementsNode node);

    /**
     * DefaultVisitor implements this as a router by category code, so an implementation that
     * replaces it takes over deciding which narrower HtmlElement hook, if any, runs.
     */
    void visitFor(HtmlElement node);

    /**
     * DefaultVisitor routes this by category code as well, to a set of exit hooks different from
     * those used by visitFor.
     */
    void endVisitFor(HtmlElement node);

    void visitForBody(HtmlElement node);

    void visitIntStatement(HtmlElement node);

    void visitWhile(WhileNode node);

    void endVisitWhile(WhileNode node);

    void visitByteStatement(HtmlElement node);

    void visitCaseStatement(HtmlElement node);

    /**
     * DefaultVisitor returns itself here, and its visitFor discards the returned value.
     */
    Visitor chainCharStatement(HtmlElement node);

    void visitElseStatement(HtmlElement node);

    void visitGotoStatement(HtmlElement node);

    void visitLongStatement(HtmlElement node);

    void visitThisStatement(HtmlElement node);

    void visitVoidStatement(HtmlElement node);

    void visitBreakStatement(HtmlElement node);

    void visitCatchStatement(HtmlElement node);

    void visitClassStatement(HtmlElement node);

    void visitConstStatement(HtmlElement node);

    void visitFinalStatement(HtmlElement node);

    void visitFloatStatement(HtmlElement node);

    void visitShortStatement(HtmlElement node);

    void visitSuperStatement(HtmlElement node);

    void visitParamHelper(ParamHelper node);

    void endVisitParamHelper(ParamHelper node);

    void visitBlock(BlockNode node);

    void endVisitBlock(BlockNode node);

    void visitImport(ImportNode node);

    void visitIfClause(IfClause node);

    void visitDoClause(DoClause node);

    void visitForClause(ForClause node);

    void visitIntClause(IntClause node);

    /**
     * The only callback with a boolean result. DefaultVisitor answers false.
     */
    boolean visitAbstract(AbstractNode node);

    void endVisitAbstract(AbstractNode node);

    void visitDouble(DoubleNode node);

    void visitFinal(FinalNode node);

    void visitFloat(FloatNode node);

    void endVisitFloat(FloatNode node);

    void visitIf(IfNode node);

    void visitDoExpression(DoExpression node);

    void endVisitIf(IfNode node);

    void endVisitDoExpression(DoExpression node);

    void visitSynchronized(PropertyEntry node);

    /**
     * Paired with visitEncryptedSummaryWith, which receives a second Visitor named tail.
     * DefaultVisitor returns itself here and ignores tail there.
     */
    Visitor chainEncryptedSummary(EncryptedSummary node);

    void visitEncryptedSummaryWith(EncryptedSummary node, Visitor tail);

    void visitShort(ShortNode node);

    void visitNew(NewNode node);

    void visitCase(CaseNode node);

    void endVisitCase(CaseNode node);

    void visitCatch(DocumentPasswordInfo node);

    void endVisitCatch(DocumentPasswordInfo node);

    /**
     * Takes an EncryptionRecord despite its name. The NativeNode callbacks are visitNativeNode,
     * endVisitNativeNode and the visit...Native family.
     */
    void visitNative(EncryptionRecord node);

    void visitGroup(GroupNode node);

    void endVisitGroup(GroupNode node);

    /**
     * DefaultVisitor also calls this with an HtmlElement cast to ResultInfo when the category is 2
     * and the subtype is 2. endVisitReturn is reached the same way on exit.
     */
    void visitReturn(ResultInfo node);

    void endVisitReturn(ResultInfo node);

    void visitPrivate(ElementReader node);

    void endVisitPrivate(ElementReader node);

    void visitStrictfp(StrictfpNode node);

    void endVisitStrictfp(StrictfpNode node);

    void visitTry(TryNode node);

    void visitChar(CharNode node);

    void visitNativeNode(NativeNode node);

    void endVisitNativeNode(NativeNode node);

    /**
     * These NativeNode hooks, through visitClassNative, have no routing method in DefaultVisitor.
     * Which of them runs is left to the caller.
     */
    void visitForNative(NativeNode node);

    void visitIntNative(NativeNode node);

    void visitNewNative(NativeNode node);

    void visitTryNative(NativeNode node);

    void visitByteNative(NativeNode node);

    void visitCaseNative(NativeNode node);

    void visitCharNative(NativeNode node);

    void visitElseNative(NativeNode node);

    void visitGotoNative(NativeNode node);

    void visitLongNative(NativeNode node);

    void visitThisNative(NativeNode node);

    void visitVoidNative(NativeNode node);

    void visitBreakNative(NativeNode node);

    void visitCatchNative(NativeNode node);

    void visitClassNative(NativeNode node);

    /**
     * Paired with visitScopedWith in the same way as chainEncryptedSummary and
     * visitEncryptedSummaryWith.
     */
    Visitor chainScoped(ScopedNode node);

    void visitScopedWith(ScopedNode node, Visitor tail);

    void visitLong(ByteSource node);

    void endVisitLong(ByteSource node);

    void visitDefault(DefaultNode node);

    void endVisitDefault(DefaultNode node);
}
