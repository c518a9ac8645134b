/*
 * Handles the event callbacks of a layout pass, turning blocks and their items into entries for a
 * page-sequence output. onBlock emits a block's nodes, and its child's nodes, unless a handler
 * created by onItem is pending; it then runs and clears that handler. onFinish flushes any
 * handler, drains the most recent block's item specs, emits its part context and registers its
 * sequences, then resets output. emit resolves Binding entries by name through the registry and
 * starts paging only for bound or non-binding entries.
 */
package com.aspose.slides.internal.areas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.elements.BlockInfo;
import com.aspose.slides.internal.elements.BlockNode;
import com.aspose.slides.internal.elements.ElementInfo;
import com.aspose.slides.internal.input.ItemCollector;
import com.aspose.slides.internal.input.LayoutInput;
import com.aspose.slides.internal.itemspecs.ItemSpec;
import com.aspose.slides.internal.layout.ContentHandler;
import com.aspose.slides.internal.layout.DefaultResolver;
import com.aspose.slides.internal.layout.OptionValue;
import com.aspose.slides.internal.layout.ParamHelper;
import com.aspose.slides.internal.layout.ResolverBase;
import com.aspose.slides.internal.layout2.SharedRegistry;
import com.aspose.slides.internal.markup.LayoutBase;
import com.aspose.slides.internal.nodes.NodeInfo;
import com.aspose.slides.internal.parts.PartSource;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.TextContent;
import com.aspose.slides.internal.url.Scope;
import com.aspose.slides.ms.System.IntegerParser;

import java.util.Iterator;

/**
 Layout processor.
*/
public class LayoutProcessor extends LayoutBase {
    private ResolverBase resolver;
    protected PageSequenceList output;
    /**
     * Defaults to true but is replaced by the input's value in the constructor.
     */
    private boolean firstPass = true;
    private NameRegistry registry;
    /**
     * The most recent block seen by processBlock; onFinish uses it to emit leftover item specs,
     * the part context and sequences.
     */
    private BlockInfo pendingInput;
    private ItemCollector itemCollector = new ItemCollector();
    /**
     * The handler created by onItem; while it is non-null, processBlock skips emitting a block's
     * nodes, and flushHandler runs it once.
     */
    private ContentHandler activeHandler;

    private int counter = 0;

    /**
     Creates a new instance of <see cref="LayoutProcessor"/> class.

     @param input Input information.
     @param baseName Base name.
    */
    public LayoutProcessor(LayoutInput input, String baseName, SeekableStream buffer) {
        super(input);

        initOutput(input, baseName, buffer);
        resolver = input.getResolverSource().createResolver();

        // Falls back to DefaultResolver when the input's resolver source yields none.
        if (resolver == null)
            resolver = new DefaultResolver();
        registry = new NameRegistry();
        firstPass = input.isFirstPass();
    }


    /**
     Initializes output.

     @param data Layout input.
     @param baseName Base name.
    */
    protected final void initOutput(LayoutInput data, String baseName, SeekableStream stream) {
        output = new OutputSequence(data, baseName, state, stream);
    }

    /**
     Gets the output object.

     @return Output.
    */
    public final PageSequenceList getOutput() {
        return output;
    }

    /**
     Gets the resolver.

     @return Resolver.
    */
    public final ResolverBase getResolver() {
        return resolver;
    }

    /**
     Gets the registry.
    */
    public final NameRegistry getRegistry() {
        return registry;
    }

    /**
     Gets the value indicating whether current task is first pass of the algorithm.
    */
    public final boolean isFirstPass() {
        return firstPass;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onContent(BlockInfo block) {
        TextContent content = block.getContent();
        if (content != null)
            output.configure(content);
    }

    private void flushHandler(Scope scope) {
        // Enters the handler with the given scope, exits it and clears it, so each handler runs at
        // most once; onFinish passes a null scope.
        if (activeHandler != null) {
            activeHandler.enter(scope);
            activeHandler.exit();
            activeHandler = null;
        }
    }

    @Override
    public void onBlock(ElementInfo node2) {
        processBlock(node2);
    }

    private void processBlock(BlockNode node) {
        pendingInput = node.getBlock();

        // With a handler pending, neither the block's own nodes nor its child's nodes are emitted;
        // the handler is flushed with the block's scope either way.
        if (activeHandler == null) {
            processItems(pendingInput.getNodes());
            if (pendingInput.getChild() != null) {
                processItems(pendingInput.getChild().getNodes());
            }
        }
        flushHandler(node.getScope());

        node.close();
    }

    private void processItems(List<NodeInfo> items) {
        Iterator<NodeInfo> iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                NodeInfo item = iterator.next();
                emit(new NodeItem(item));
            }
        } finally {
            // Disposes the iterator when it is disposable, even if emitting a node throws.
            if (ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                com.aspose.slides.ms.System.IDisposable disp = (com.aspose.slides.ms.System.IDisposable) iterator;
                disp.dispose();
            }
        }
    }

    @Override
    public void onItem(ElementInfo node2) {
        // A handler is created only for items with a target and runs at the next flushHandler
        // call; SharedRegistry is reset in finally even when creating or initializing the handler
        // throws.
        try {
            if (node2.getTarget() != null) {
                ParamHelper handler = getResolver().createHelper(this, node2);
                handler.initialize();
                activeHandler = handler;
            }
        } finally {
            SharedRegistry.getInstance().reset();
        }
    }

    /**
     Collects content inside another content.

     @param item Collected item.
     @param footnoteID Identifier.
    */
    public final void collect(BlockNode item, int footnoteID) {
        itemCollector.add(item, footnoteID);
    }

    @Override
    public void onFinish() {
        flushHandler(null);

        if (pendingInput != null) {
            List<ItemSpec> items = pendingInput.getItems();
            if (items != null) {
                // Items are taken from the front and removed before emitting, so they go out in
                // order and the list ends empty.
                while (items.size() > 0) {
                    ItemSpec item = items.get_Item(0);
                    items.removeAt(0);
                    emit(new SpecItem(item));
                }
            }

            PartSource target = pendingInput.getTarget();
            if (target != null) {
                PartContext context = new PartContext(target);

                emit(context);
                // If emitting left the context unbound, paging is started for it here so the part
                // still reaches output.
                if (!context.isBound()) {
                    output.beginPaging(context);
                }
            }

            registry.addAll(pendingInput.getSequences());
        }

        // Output is reset at the end of every onFinish call, even without pending input.
        output.reset();
    }

    private void emit(ItemBase entry) {
        if (ValueConverter.isInstanceOf(entry, Binding.class)) {
            Binding binding = (Binding) entry;
            // Each name of a binding is looked up in the registry. With no registered values, a
            // binder from the context's factory is bound to the name and the binding is registered
            // under it for later lookups; otherwise the registered values are passed to the
            // binding.
            for (String name : binding.getNames()) {
                List<OptionValue> bindings = registry.lookup(name);
                if (bindings == null || bindings.size() == 0) {
                    BinderFactory.create(getContext().getBinder()).bind(this, entry.getName(), name);

                    registry.register(name, binding);
                } else {

                    binding.bindValues(name, bindings);
                }
            }

            // A binding starts paging only once it is bound; any other entry starts paging right
            // away.
            if (binding.isBound()) {
                output.beginPaging(entry);
            }
        } else {
            output.beginPaging(entry);
        }
    }

    /**
     Generates the unique name for the item with the default name.

     @return Generated name.
    */
    public final String nextName() {
        // Pre-increment, so the first call yields P1 and the next P2.
        counter++;
        return com.aspose.slides.ms.System.StringExtensions.concat("P", IntegerParser.toString(counter));
    }
}
