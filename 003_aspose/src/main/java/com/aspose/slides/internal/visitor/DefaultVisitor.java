/*
 * Gives every Visitor callback an empty default so a subclass overrides only the hooks it needs.
 * visitFor and endVisitFor are the exceptions: each reads the category code from the element's
 * style info and forwards the element to one narrower entry or exit hook, and for category 2 it
 * also checks the subtype. The chain methods return this visitor unchanged, and visitAbstract
 * answers false. A subclass that overrides visitFor or endVisitFor without calling super loses
 * that routing, and its narrower hooks for HtmlElement are then never reached from here.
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
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.records.EncryptionRecord;

/**
 * Declared abstract although no method is left unimplemented, so only a subclass, even an empty
 * one, can be instantiated.
 */
public abstract class DefaultVisitor implements Visitor {
    @Override
    public void visitInstanceof(InstanceofNode node) {
    }

    @Override
    public void endVisitInstanceof(InstanceofNode node) {
    }

    @Override
    public void visitImplements(ImplementsNode node) {
    }

    /**
     * Entry routing for an HtmlElement: code 11 goes to visitGotoStatement, 14 to
     * visitThisStatement, 1 to visitForBody and 6 to chainCharStatement. Category 2 goes to
     * visitReturn when its subtype is 2. Every other code, including 0, 3 and any unlisted value,
     * ends in visitNewStatement.
     */
    @Override
    public void visitFor(HtmlElement node) {
        // Dispatches to the handler matching the element's category code.
        switch (node.getStyleInfo().getCategory().getCode()) {
            case 11: {
                visitGotoStatement(node);
                return;
            }
            case 14: {
                visitThisStatement(node);
                return;
            }
            case 1: {
                visitForBody(node);
                return;
            }
            case 2: {
                // Only category 2 looks at the subtype. With subtype 2 the element is passed to
                // ValueConverter.castTo as a ResultInfo and handed to visitReturn. With any other
                // subtype, for example 0, it takes the generic visitNewStatement path.
                if (node.getStyleInfo().getSubtype() == 2) {
                    visitReturn(ValueConverter.castTo(node, ResultInfo.class));
                } else {
                    visitNewStatement(node);
                }
                return;
            }
            case 6: {
                // The Visitor returned by chainCharStatement is dropped here, so an override
                // returning a different visitor does not change what this dispatch does.
                chainCharStatement(node);
                return;
            }
            // Codes 0 and 3 and the default branch share one target, so a code such as 7 also ends
            // in visitNewStatement.
            case 0:
            case 3: {
                visitNewStatement(node);
                return;
            }
            default: {
                visitNewStatement(node);
            }
        }
    }

    /**
     * Exit routing mirrors visitFor with different targets: 11 goes to visitLongStatement, 14 to
     * visitVoidStatement, 1 to visitIntStatement and 6 to visitElseStatement. Category 2 with
     * subtype 2 goes to endVisitReturn, and everything else goes to visitTryStatement. An entry
     * hook and its exit hook therefore have unrelated names.
     */
    @Override
    public void endVisitFor(HtmlElement node) {
        // Dispatches to the closing handler matching the element's category code.
        switch (node.getStyleInfo().getCategory().getCode()) {
            case 11: {
                visitLongStatement(node);
                return;
            }
            case 14: {
                visitVoidStatement(node);
                return;
            }
            case 1: {
                visitIntStatement(node);
                return;
            }
            case 2: {
                // Applies the same subtype test and the same ResultInfo cast as visitFor, so one
                // element reaches both visitReturn and endVisitReturn, or neither.
                if (node.getStyleInfo().getSubtype() == 2) {
                    endVisitReturn(ValueConverter.castTo(node, ResultInfo.class));
                } else {
                    visitTryStatement(node);
                }
                return;
            }
            case 6: {
                visitElseStatement(node);
                return;
            }
            case 0:
            case 3: {
                visitTryStatement(node);
                return;
            }
            default: {
                visitTryStatement(node);
            }
        }
    }

    @Override
    public void visitForBody(HtmlElement node) {
    }

    @Override
    public void visitIntStatement(HtmlElement node) {
    }

    /**
     * Not part of Visitor, so it can be reached only through a DefaultVisitor reference or through
     * the fallback branches of visitFor.
     */
    public void visitNewStatement(HtmlElement node) {
    }

    /**
     * Exit counterpart of visitNewStatement, reached from the fallback branches of endVisitFor.
     * Like visitNewStatement, it is absent from the Visitor interface.
     */
    public void visitTryStatement(HtmlElement node) {
    }

    @Override
    public void visitWhile(WhileNode node) {
    }

    @Override
    public void endVisitWhile(WhileNode node) {
    }

    /**
     * Neither this hook nor visitCaseStatement is a target of the category dispatch in visitFor or
     * endVisitFor.
     */
    @Override
    public void visitByteStatement(HtmlElement node) {
    }

    @Override
    public void visitCaseStatement(HtmlElement node) {
    }

    /**
     * Returns this visitor itself. visitFor calls it for category 6 but ignores the result.
     */
    @Override
    public Visitor chainCharStatement(HtmlElement node) {
        return this;
    }

    @Override
    public void visitElseStatement(HtmlElement node) {
    }

    @Override
    public void visitGotoStatement(HtmlElement node) {
    }

    @Override
    public void visitLongStatement(HtmlElement node) {
    }

    @Override
    public void visitThisStatement(HtmlElement node) {
    }

    @Override
    public void visitVoidStatement(HtmlElement node) {
    }

    /**
     * This hook and those through visitSuperStatement below are not targets of the category
     * dispatch in this class.
     */
    @Override
    public void visitBreakStatement(HtmlElement node) {
    }

    @Override
    public void visitCatchStatement(HtmlElement node) {
    }

    @Override
    public void visitClassStatement(HtmlElement node) {
    }

    @Override
    public void visitConstStatement(HtmlElement node) {
    }

    @Override
    public void visitFinalStatement(HtmlElement node) {
    }

    @Override
    public void visitFloatStatement(HtmlElement node) {
    }

    @Override
    public void visitShortStatement(HtmlElement node) {
    }

    @Override
    public void visitSuperStatement(HtmlElement node) {
    }

    @Override
    public void visitParamHelper(ParamHelper node) {
    }

    @Override
    public void endVisitParamHelper(ParamHelper node) {
    }

    @Override
    public void visitBlock(BlockNode node) {
    }

    @Override
    public void endVisitBlock(BlockNode node) {
    }

    @Override
    public void visitImport(ImportNode node) {
    }

    @Override
    public void visitIfClause(IfClause node) {
    }

    @Override
    public void visitDoClause(DoClause node) {
    }

    @Override
    public void visitForClause(ForClause node) {
    }

    @Override
    public void visitIntClause(IntClause node) {
    }

    /**
     * The default answer to this boolean callback is false.
     */
    @Override
    public boolean visitAbstract(AbstractNode node) {
        return false;
    }

    @Override
    public void endVisitAbstract(AbstractNode node) {
    }

    @Override
    public void visitDouble(DoubleNode node) {
    }

    @Override
    public void visitFinal(FinalNode node) {
    }

    @Override
    public void visitFloat(FloatNode node) {
    }

    @Override
    public void endVisitFloat(FloatNode node) {
    }

    @Override
    public void visitIf(IfNode node) {
    }

    @Override
    public void visitDoExpression(DoExpression node) {
    }

    @Override
    public void endVisitIf(IfNode node) {
    }

    @Override
    public void endVisitDoExpression(DoExpression node) {
    }

    @Override
    public void visitSynchronized(PropertyEntry node) {
    }

    /**
     * Returns this visitor, so by default the chained visitor is the same object.
     */
    @Override
    public Visitor chainEncryptedSummary(EncryptedSummary node) {
        return this;
    }

    /**
     * The second visitor argument is ignored by this default.
     */
    @Override
    public void visitEncryptedSummaryWith(EncryptedSummary node, Visitor visitor) {
    }

    @Override
    public void visitShort(ShortNode node) {
    }

    @Override
    public void visitNew(NewNode node) {
    }

    @Override
    public void visitCase(CaseNode node) {
    }

    @Override
    public void endVisitCase(CaseNode node) {
    }

    @Override
    public void visitCatch(DocumentPasswordInfo node) {
    }

    @Override
    public void endVisitCatch(DocumentPasswordInfo node) {
    }

    @Override
    public void visitNative(EncryptionRecord node) {
    }

    @Override
    public void visitGroup(GroupNode node) {
    }

    @Override
    public void endVisitGroup(GroupNode node) {
    }

    /**
     * Receives the HtmlElement that visitFor cast to ResultInfo for category 2 with subtype 2, in
     * addition to any direct caller.
     */
    @Override
    public void visitReturn(ResultInfo node) {
    }

    @Override
    public void endVisitReturn(ResultInfo node) {
    }

    @Override
    public void visitPrivate(ElementReader node) {
    }

    @Override
    public void endVisitPrivate(ElementReader node) {
    }

    @Override
    public void visitStrictfp(StrictfpNode node) {
    }

    @Override
    public void endVisitStrictfp(StrictfpNode node) {
    }

    @Override
    public void visitTry(TryNode node) {
    }

    @Override
    public void visitChar(CharNode node) {
    }

    @Override
    public void visitNativeNode(NativeNode node) {
    }

    @Override
    public void endVisitNativeNode(NativeNode node) {
    }

    /**
     * The NativeNode hooks from here to visitClassNative have no routing method in this class,
     * unlike the HtmlElement hooks, so each is an independent empty default.
     */
    @Override
    public void visitForNative(NativeNode node) {
    }

    @Override
    public void visitIntNative(NativeNode node) {
    }

    @Override
    public void visitNewNative(NativeNode node) {
    }

    @Override
    public void visitTryNative(NativeNode node) {
    }

    @Override
    public void visitByteNative(NativeNode node) {
    }

    @Override
    public void visitCaseNative(NativeNode node) {
    }

    @Override
    public void visitCharNative(NativeNode node) {
    }

    @Override
    public void visitElseNative(NativeNode node) {
    }

    @Override
    public void visitGotoNative(NativeNode node) {
    }

    @Override
    public void visitLongNative(NativeNode node) {
    }

    @Override
    public void visitThisNative(NativeNode node) {
    }

    @Override
    public void visitVoidNative(NativeNode node) {
    }

    @Override
    public void visitBreakNative(NativeNode node) {
    }

    @Override
    public void visitCatchNative(NativeNode node) {
    }

    @Override
    public void visitClassNative(NativeNode node) {
    }

    /**
     * Returns this visitor, matching chainEncryptedSummary and chainCharStatement.
     */
    @Override
    public Visitor chainScoped(ScopedNode node) {
        return this;
    }

    /**
     * The second visitor argument is ignored, as in visitEncryptedSummaryWith.
     */
    @Override
    public void visitScopedWith(ScopedNode node, Visitor visitor) {
    }

    @Override
    public void visitLong(ByteSource node) {
    }

    @Override
    public void endVisitLong(ByteSource node) {
    }

    /**
     * Like the other entry and exit pairs, visitDefault and endVisitDefault are left empty for
     * subclasses to fill.
     */
    @Override
    public void visitDefault(DefaultNode node) {
    }

    @Override
    public void endVisitDefault(DefaultNode node) {
    }
}
