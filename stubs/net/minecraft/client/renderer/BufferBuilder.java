// Stands in for Minecraft's vertex buffer: keeps the vertices (x, y, z, u, v) of the last draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    public final List<double[]> vertices = new ArrayList<>();
    private final double[] vertex = new double[5];

    /**
     * Ignores mode and format, unlike Minecraft's buffer.
     */
    public void func_181668_a(int mode, VertexFormat format) { vertices.clear(); }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        vertex[0] = x;
        vertex[1] = y;
        vertex[2] = z;
        return this;
    }

    public BufferBuilder func_187315_a(double u, double v) {
        vertex[3] = u;
        vertex[4] = v;
        return this;
    }

    public void func_181675_d() { vertices.add(vertex.clone()); }
}
