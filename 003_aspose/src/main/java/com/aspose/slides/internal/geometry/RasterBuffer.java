package com.aspose.slides.internal.geometry;

import java.util.Arrays;
import java.util.Iterator;

/**
 * A software triangle rasterizer: a 32-bit ARGB pixel buffer (bytes in blue, green, red, alpha
 * order, the memory layout of a 32-bit ARGB bitmap) with a depth buffer. Every triangle of a mesh
 * is taken through a shader: the shader turns each corner into clip space, the triangle is
 * scan-converted with perspective-correct interpolation, the nearest sample wins the depth test
 * and the shader gives its colour.
 */
public final class RasterBuffer {
    private final int width;
    private final int height;
    private final boolean blend;
    private final byte[] pixels;
    private final float[] depth;

    /**
     * A buffer of width by height pixels. With blend set, a sample is laid over what the pixel
     * already holds by its alpha; without it, the sample replaces the pixel.
     */
    public RasterBuffer(int width, int height, boolean blend) {
        this.width = Math.max(width, 0);
        this.height = Math.max(height, 0);
        this.blend = blend;
        pixels = new byte[this.width * this.height * 4];
        depth = new float[this.width * this.height];
        Arrays.fill(depth, Float.MAX_VALUE);
    }

    /**
     * Fills every pixel with the ARGB colour and resets the depth buffer, so that the next render
     * starts on an empty scene.
     */
    public void clear(long argb) {
        byte b = (byte) argb;
        byte g = (byte) (argb >> 8);
        byte r = (byte) (argb >> 16);
        byte a = (byte) (argb >> 24);
        for (int i = 0; i < pixels.length; i += 4) {
            pixels[i] = b;
            pixels[i + 1] = g;
            pixels[i + 2] = r;
            pixels[i + 3] = a;
        }
        Arrays.fill(depth, Float.MAX_VALUE);
    }

    /**
     * The pixels, four bytes each, row after row from the top; the stride is width times four.
     */
    public byte[] getPixels() {
        return pixels;
    }

    /**
     * Draws every mesh of the model with one shader.
     */
    public void render(MeshBuilder model, RenderableShape shader) {
        render(model, shader, shader);
    }

    /**
     * Draws the model: meshes of the cap kind (front and back faces, kind bit 2) go through
     * capShader, all others (the sides) through sideShader.
     */
    public void render(MeshBuilder model, RenderableShape capShader, RenderableShape sideShader) {
        if (model == null || pixels.length == 0) {
            return;
        }
        capShader.beginRendering();
        if (sideShader != capShader) {
            sideShader.beginRendering();
        }
        try {
            Iterator<Mesh> meshes = model.iterator();
            while (meshes.hasNext()) {
                Mesh mesh = meshes.next();
                RenderableShape shader = (mesh.getVertexCount() & 2) != 0 ? capShader : sideShader;
                Iterator<RenderableShape.ShapeState> triangles = mesh.iterator();
                while (triangles.hasNext()) {
                    RenderableShape.ShapeState triangle = triangles.next();
                    drawTriangle(shader,
                            shader.createMesh(triangle.front),
                            shader.createMesh(triangle.back),
                            shader.createMesh(triangle.side));
                }
            }
        } finally {
            capShader.endRendering();
            if (sideShader != capShader) {
                sideShader.endRendering();
            }
        }
    }

    private void drawTriangle(RenderableShape shader, RenderableShape.MeshState a,
                              RenderableShape.MeshState b, RenderableShape.MeshState c) {
        // A triangle reaching behind the eye is dropped whole, as the wireframe pass does.
        if (a.vertices.getW() <= 0 || b.vertices.getW() <= 0 || c.vertices.getW() <= 0) {
            return;
        }

        float iwA = 1.0f / a.vertices.getW();
        float iwB = 1.0f / b.vertices.getW();
        float iwC = 1.0f / c.vertices.getW();

        // Normalized device coordinates (-1..1, y up) to pixel centres (y down).
        float xA = (a.vertices.getX() * iwA + 1.0f) * 0.5f * width;
        float yA = (1.0f - a.vertices.getY() * iwA) * 0.5f * height;
        float xB = (b.vertices.getX() * iwB + 1.0f) * 0.5f * width;
        float yB = (1.0f - b.vertices.getY() * iwB) * 0.5f * height;
        float xC = (c.vertices.getX() * iwC + 1.0f) * 0.5f * width;
        float yC = (1.0f - c.vertices.getY() * iwC) * 0.5f * height;
        float zA = a.vertices.getZ() * iwA;
        float zB = b.vertices.getZ() * iwB;
        float zC = c.vertices.getZ() * iwC;

        float area = (xB - xA) * (yC - yA) - (xC - xA) * (yB - yA);
        if (area == 0 || Float.isNaN(area) || Float.isInfinite(area)) {
            return;
        }

        int minX = Math.max(0, (int) Math.floor(Math.min(xA, Math.min(xB, xC))));
        int maxX = Math.min(width - 1, (int) Math.ceil(Math.max(xA, Math.max(xB, xC))));
        int minY = Math.max(0, (int) Math.floor(Math.min(yA, Math.min(yB, yC))));
        int maxY = Math.min(height - 1, (int) Math.ceil(Math.max(yA, Math.max(yB, yC))));

        RenderableShape.MeshState sample = new RenderableShape.MeshState();
        for (int y = minY; y <= maxY; y++) {
            float py = y + 0.5f;
            for (int x = minX; x <= maxX; x++) {
                float px = x + 0.5f;
                // Barycentric weights from the edge functions; either winding is drawn.
                float wA = ((xB - px) * (yC - py) - (xC - px) * (yB - py)) / area;
                float wB = ((xC - px) * (yA - py) - (xA - px) * (yC - py)) / area;
                float wC = 1.0f - wA - wB;
                if (wA < 0 || wB < 0 || wC < 0) {
                    continue;
                }

                float z = wA * zA + wB * zB + wC * zC;
                int index = y * width + x;
                if (z < 0 || z > 1 || z >= depth[index]) {
                    continue;
                }

                // Perspective-correct weights: each corner's weight over its w, renormalized.
                float pA = wA * iwA;
                float pB = wB * iwB;
                float pC = wC * iwC;
                float sum = pA + pB + pC;
                pA /= sum;
                pB /= sum;
                pC /= sum;

                sample.vertices = new Vector4(px, py, z, 1.0f);
                sample.normals = Vector3.add(Vector3.add(Vector3.multiply(a.normals, pA),
                        Vector3.multiply(b.normals, pB)), Vector3.multiply(c.normals, pC)).normalized();
                sample.uvs = new Vector2(
                        a.uvs.getX() * pA + b.uvs.getX() * pB + c.uvs.getX() * pC,
                        a.uvs.getY() * pA + b.uvs.getY() * pB + c.uvs.getY() * pC);
                sample.tangents = Vector3.add(Vector3.add(Vector3.multiply(a.tangents, pA),
                        Vector3.multiply(b.tangents, pB)), Vector3.multiply(c.tangents, pC)).normalized();

                Vector4 color = shader.convertMesh(sample);
                float alpha = GeometryHelper.saturate(color.getW());
                if (alpha <= 0) {
                    continue;
                }
                depth[index] = z;
                writePixel(index * 4, GeometryHelper.saturate(color.getX()),
                        GeometryHelper.saturate(color.getY()), GeometryHelper.saturate(color.getZ()), alpha);
            }
        }
    }

    private void writePixel(int offset, float r, float g, float b, float a) {
        if (blend) {
            float dstA = (pixels[offset + 3] & 0xFF) / 255.0f;
            float outA = a + dstA * (1.0f - a);
            if (outA > 0) {
                float keep = dstA * (1.0f - a);
                b = (b * a + (pixels[offset] & 0xFF) / 255.0f * keep) / outA;
                g = (g * a + (pixels[offset + 1] & 0xFF) / 255.0f * keep) / outA;
                r = (r * a + (pixels[offset + 2] & 0xFF) / 255.0f * keep) / outA;
            }
            a = outA;
        }
        pixels[offset] = (byte) Math.round(b * 255.0f);
        pixels[offset + 1] = (byte) Math.round(g * 255.0f);
        pixels[offset + 2] = (byte) Math.round(r * 255.0f);
        pixels[offset + 3] = (byte) Math.round(a * 255.0f);
    }
}
