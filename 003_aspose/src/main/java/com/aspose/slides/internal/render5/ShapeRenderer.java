/*
 * Plays a metafile image's recorded operations into path shapes. The constructor builds one
 * GraphicsContext over a fresh surface, seeds its paint from the recorder's device-context flags,
 * and initializes its inverse matrix from the image. computeScaledRect wraps playback in a scaled
 * root shape. renderItems points the context at a target, installs a one-pixel layer, and
 * dispatches each command until the end opcode. Its finally block disposes the iterator and the
 * layer, so each call starts from clean layer state.
 */
package com.aspose.slides.internal.render5;

import com.aspose.slides.internal.records.VoidType;
import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.blend.RenderSurface;
import com.aspose.slides.internal.blend.SolidPaint;
import com.aspose.render.context.RenderException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.converters.ObjectConverter;
import com.aspose.slides.internal.rendering.BaseRenderer;
import com.aspose.slides.internal.rendering.RenderOptions;
import com.aspose.slides.internal.dispatch.CommandDispatcher;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.metafile2.MetafileImage;
import com.aspose.slides.internal.path2.PathShape;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

import java.util.Iterator;

public class ShapeRenderer extends BaseRenderer {
    /**
     * Created once and shared by every renderItems call; bounds, clip target and layer are reset
     * on each call.
     */
    private GraphicsContext context;

    public ShapeRenderer(MetafileImage image, RenderOptions options) {
        super(image, options);
        RenderSurface surface = new RenderSurface();
        this.context = new GraphicsContext(surface);
        // Masking with 0xffff keeps only the low 16 bits of the flags; for example, flags 0x12345
        // give paint value 0x2345.
        this.context.setPaint(new SolidPaint(image.getRecorder().getDeviceContext().getFlags() & 0xffff));
        this.context.inverseMatrix().initialize(0L, image);
    }

    @Override
    protected void setPaint(Matrix matrix, GraphicsContext graphics) {
        // The cast throws ClassCastException unless the surface is a PathShape. The 1x1 bitmap set
        // as layer is disposed and cleared by renderItems' finally block.
        PathShape shape = (PathShape) graphics.getSurfaceAs();
        graphics.setLayer(new Bitmap(1, 1));
    }

    /**
     * Builds a root shape scaled from rect to the shape context's size, then shifted by minus the
     * rect's origin, and plays the operations into a child shape. Example: a 200x100
     * context over a 100x50 rect gives scale 2 on both axes.
     */
    public final PathShape computeScaledRect(ShapeContext shapeContext, RectangleF rect) {
        PathShape shape = new PathShape();
        Matrix matrix = new Matrix();
        // The same matrix is later passed to renderItems, so playback and setPaint see the
        // combined scale and translate.
        matrix.scale(shapeContext.getWidth() / rect.getWidth(), shapeContext.getHeight() / rect.getHeight());
        matrix.translate(-rect.getX(), -rect.getY(), 0);
        shape.setMatrix(ObjectConverter.toMatrix(matrix));
        // The child shape becomes the clip target in renderItems, so commands draw into it while
        // the root carries the transform.
        PathShape shape2 = new PathShape();
        shape.addShape(shape2);
        this.renderItems(shape2, matrix);
        return shape;
    }

    @Override
    public void renderItems(Object target, Matrix matrix) {
        // Bounds come from the base renderer and are set again on each call, before the target is
        // bound with clipPath.
        this.context.setBounds(getBounds());
        this.context.clipPath(target);
        this.setPaint(matrix, this.context);
        Iterator iterator = getImage().getOperations().iterator();
        try {
            Command command;
            // Plays every command in order and stops after the one of type 14.
            do {
                // Running out of operations without reaching opcode 14 is a normal return; the
                // finally block still runs.
                if (!iterator.hasNext()) {
                    return;
                }
                command = (Command) iterator.next();
                // A false result means no player handled the opcode; the message names it through
                // the VoidType enum.
                if (!CommandDispatcher.dispatch(command, this.context)) {
                    throw new RenderException(StringExtensions.concat("Player for ",
                            EnumHelper.getName(VoidType.class, command.getOpcode()), " was not found."));
                }
            } while (command.getOpcode() != 14L);
        } finally {
            // Only iterators that implement IDisposable are disposed.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
            // Disposing and clearing the layer stops a later call from reusing a stale bitmap.
            if (this.context.layerKey() != null) {
                this.context.layerKey().dispose();
                this.context.setLayer((Bitmap) null);
            }
        }
    }
}
