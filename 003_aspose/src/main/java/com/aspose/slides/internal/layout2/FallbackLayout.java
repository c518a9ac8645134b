/*
 * Produces a plain layout run, styled from the state's source only when the state is active, and
 * renders either a fresh EmptyRun or that run depending on the kind of output. ensureReady only
 * hands the source to the error policy.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.internal.items.PartContext;
import com.aspose.slides.internal.layout.ComplexScriptRun;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.LayoutContainer;
import com.aspose.slides.internal.layout.LayoutFiller;
import com.aspose.slides.internal.layout.LayoutUtils;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.sinks.EmptyRun;
import com.aspose.slides.internal.elements.LayoutHost;
import com.aspose.slides.internal.runs.LayoutRun;

public class FallbackLayout extends LayoutBase {
    public FallbackLayout(LayoutHost owner) {
        super(owner);
    }

    @Override
    public LayoutRun getCurrent(DocumentContainer container) {
        LayoutRun box = new LayoutRun();
        // An inactive state gives an unstyled run.
        if (state.isActive()) {
            LayoutUtils.applyStyle(box, state.getSource());
        }
        
        return box;
    }

    @Override
    public void render(PartContext<ComplexScriptRun> context, DocumentContainer container) {
        if (state.isActive()) {
            ensureReady();
            // Output that is a LayoutContainer but not a LayoutFiller receives a new styled
            // EmptyRun; any other output receives the current run.
            if (ValueConverter.isInstanceOf(output, LayoutContainer.class) && !ValueConverter.isInstanceOf(output, LayoutFiller.class)) {
                EmptyRun item = new EmptyRun();
                LayoutUtils.applyStyle(item, state.getSource());
                output.add(item);
            }
            else {
                LayoutRun item = takeCurrent();
                output.add(item);
            }
        }
        // The context is drained whether or not the state is active.
        while (context.hasNext()) {
            context.advance();
        }
    }

    @Override
    public void ensureReady() {
        // Instead of the base readiness step, the state's source is handed to the error policy.
        getErrorPolicy().handle(state.getSource());
    }
}
