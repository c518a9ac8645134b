/*
 * Forwards every Interpreter call unchanged to the interpreter given to the constructor and keeps
 * no state of its own. Getters therefore report whatever the delegate holds. Paired calls such as
 * begin and end, openScope and closeScope, or enterBlock and leaveBlock reach the delegate in the
 * caller's order, with no bookkeeping in between. The field is protected, so a subclass can
 * override single calls and still reach the wrapped interpreter.
 */
package com.aspose.p6a2feef8.pd8700cbd.pa2137a2a.forwarding;

import com.aspose.p6a2feef8.pd8700cbd.action.ClientSession;
import com.aspose.p6a2feef8.pd8700cbd.action.Emitter;
import com.aspose.drawing.engine.action.Handle;
import com.aspose.p6a2feef8.pd8700cbd.action.Interpreter;
import com.aspose.p6a2feef8.pd8700cbd.action.Stage;
import com.aspose.p6a2feef8.fontlookup.FontLookup;
import com.aspose.drawing.output.RenderResult;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.globalization.CultureInfo;

public class DelegatingHandler implements Interpreter {
   protected Interpreter delegate;

   /**
    * There is no null check. A null delegate fails with a NullPointerException at the first
    * forwarded call, not at construction.
    */
   public DelegatingHandler(Interpreter delegate) {
      this.delegate = delegate;
   }

   @Override
   public boolean isActive() {
      return this.delegate.isActive();
   }

   @Override
   public String getName() {
      return this.delegate.getName();
   }

   @Override
   public void setSession(ClientSession value) {
      // Nothing is stored here, so a later getSession returns whatever the delegate kept.
      this.delegate.setSession(value);
   }

   @Override
   public ClientSession getSession() {
      return this.delegate.getSession();
   }

   @Override
   public FontLookup getFontLookup() {
      return this.delegate.getFontLookup();
   }

   @Override
   public void setFontLookup(FontLookup value) {
      this.delegate.setFontLookup(value);
   }

   @Override
   public void applyFontLookup(FontLookup value) {
      this.delegate.applyFontLookup(value);
   }

   @Override
   public Stage getStage() {
      return this.delegate.getStage();
   }

   @Override
   public Handle getTarget() {
      return this.delegate.getTarget();
   }

   @Override
   public RenderResult getResult() {
      return this.delegate.getResult();
   }

   @Override
   public void reset() {
      this.delegate.reset();
   }

   @Override
   public void setCulture(CultureInfo value) {
      this.delegate.setCulture(value);
   }

   @Override
   public void begin() {
      this.delegate.begin();
   }

   @Override
   public void end() {
      this.delegate.end();
   }

   @Override
   public void setName(String value) {
      this.delegate.setName(value);
   }

   @Override
   public void emitEntry(int usn, String name, String path, Dimension2 handleSize) {
      // handleSize is forwarded as handleSize.copy() rather than the caller's reference, so a null
      // handleSize throws here before the delegate is reached. usn, name and path pass through
      // unchanged.
      this.delegate.emitEntry(usn, name, path, handleSize.copy());
   }

   @Override
   public void skip() {
      this.delegate.skip();
   }

   @Override
   public void close() {
      this.delegate.close();
   }

   @Override
   public Emitter getEmitter() {
      return this.delegate.getEmitter();
   }

   @Override
   public void openScope() {
      this.delegate.openScope();
   }

   @Override
   public void closeScope() {
      this.delegate.closeScope();
   }

   @Override
   public void enterBlock() {
      this.delegate.enterBlock();
   }

   @Override
   public void leaveBlock() {
      this.delegate.leaveBlock();
   }

   @Override
   public void startBlock() {
      this.delegate.startBlock();
   }

   @Override
   public void endBlock() {
      this.delegate.endBlock();
   }

   @Override
   public void clearState() {
      this.delegate.clearState();
   }

   @Override
   public void finish() {
      this.delegate.finish();
   }

   @Override
   public void handle(Object value) {
      // The value passes through without any type check.
      this.delegate.handle(value);
   }
}
