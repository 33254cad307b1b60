/*
 * Draws an animated column of flame quads scaled to a living "parent" mob. The fire entity's
 * renderer finds its parent through getParentBlight, and ClientEvents calls the static
 * renderOnParent directly. Culling also goes by the parent. All GL changes sit between paired
 * GlStateManager calls, so other rendering sees its state unchanged afterwards.
 */
package com.galrodor.goldenblight.client.render;

import com.galrodor.goldenblight.GoldenBlightMod;
import com.galrodor.goldenblight.entity.EntityGoldenBlightFire;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.silentchaos512.lib.event.ClientTicks;

@SideOnly(Side.CLIENT)
public class RenderGoldenBlightFire extends Render<EntityGoldenBlightFire> {
  private static final ResourceLocation TEXTURE =
      new ResourceLocation(
          GoldenBlightMod.MOD_ID, "textures/entity/goldenblightfire.png");
  /**
   * Multiplies the parent's field_70130_N to give one uniform scale on all three axes.
   */
  private static final float FIRE_SCALE = 1.8F;
  /**
   * The OpenGL value of GL_QUADS, so every four buffered vertices make one quad.
   */
  private static final int GL_QUADS = 7;

  public RenderGoldenBlightFire(RenderManager manager) {
    super(manager);
    this.field_76989_e = 0.0F;
  }

  @Override
  public void func_76986_a(
      EntityGoldenBlightFire entity,
      double x,
      double y,
      double z,
      float entityYaw,
      float partialTicks) {
    EntityLivingBase parent = entity.getParentBlight();
    // A fire entity with no parent draws nothing.
    if (parent == null) {
      return;
    }

    float yaw = this.field_76990_c.field_78735_i;
    renderOnParent(parent, x, y, z, yaw);
  }

  public static void renderOnParent(
      EntityLivingBase parent, double x, double y, double z, float yaw) {
    GlStateManager.func_179140_f();
    GlStateManager.func_179094_E();
    GlStateManager.func_179137_b(x, y - parent.field_70131_O + 0.5, z);
    float scale = parent.field_70130_N * FIRE_SCALE;
    GlStateManager.func_179152_a(scale, scale, scale);
    // Worked case: field_70130_N 0.6 gives scale 1.08, and field_70131_O 1.95 gives remaining ≈
    // 1.806. The loop then runs at 1.806, 1.356, 0.906, 0.456 and 0.006, making five quads, and
    // floor(1.806) = 1 shifts the stack 0.02 along z.
    float remaining = parent.field_70131_O / scale;
    float offset = (float) (parent.field_70163_u - parent.func_174813_aQ().field_72338_b);
    GlStateManager.func_179114_b(-yaw, 0.0F, 1.0F, 0.0F);
    GlStateManager.func_179137_b(0.0D, 0.0D, Math.floor(remaining) * 0.02F);
    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

    Tessellator tessellator = Tessellator.func_178181_a();
    BufferBuilder builder = tessellator.func_178180_c();
    Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
    int i = 0;
    builder.func_181668_a(GL_QUADS, DefaultVertexFormats.field_181707_g);
    float size = 0.5F;
    float xOffset = 0.0F;
    float zOffset = 0.0F;

    // Stack shrinking flame quads until the parent's height is covered
    while (remaining > 0.0F) {
      float u1 = 0.0F;
      float u2 = 0.5F;
      // The texture holds 32 rows of 1/32 height, and the tick count picks one, cycling every 32
      // ticks; at tick 70 the row is 6, so v runs from 6/32 to 7/32.
      float v1 = (ClientTicks.ticksInGame % 32) / 32.0F;
      float v2 = ((ClientTicks.ticksInGame % 32) + 1) / 32.0F;

      // Quads 0 and 1 swap u, 2 and 3 keep it, 4 and 5 swap, and so on, so pairs alternate mirror
      // images of the left half (u 0 to 0.5).
      if (i / 2 % 2 == 0) {
        float temp = u2;
        u2 = u1;
        u1 = temp;
      }

      // Each quad is 2*size wide and 1.4 tall, with its bottom at -offset.
      builder.func_181662_b(size - xOffset, 0.0F - offset, zOffset).func_187315_a(u2, v2).func_181675_d();
      builder.func_181662_b(-size - xOffset, 0.0F - offset, zOffset).func_187315_a(u1, v2).func_181675_d();
      builder.func_181662_b(-size - xOffset, 1.4F - offset, zOffset).func_187315_a(u1, v1).func_181675_d();
      builder.func_181662_b(size - xOffset, 1.4F - offset, zOffset).func_187315_a(u2, v1).func_181675_d();

      // The next quad sits 0.45 higher and is 10% narrower, and it is 0.03 further along z so
      // overlapping quads sit at distinct depths.
      remaining -= 0.45F;
      offset -= 0.45F;
      size *= 0.9F;
      zOffset += 0.03F;
      i++;
    }

    // All quads are buffered first and drawn here in one call.
    tessellator.func_78381_a();
    GlStateManager.func_179121_F();
    GlStateManager.func_179145_e();
  }

  /**
   * Culls by the parent: no parent means not drawn. If the parent's func_184177_bl box has
   * func_181656_b() true or func_72320_b() equal to 0, a 4-block cube centred on the parent stands
   * in; otherwise the box grows by 0.5. Both parent.func_145770_h and the camera test must pass.
   */
  @Override
  public boolean func_177071_a(
      EntityGoldenBlightFire entity, ICamera camera, double camX, double camY, double camZ) {
    EntityLivingBase parent = entity.getParentBlight();
    if (parent == null) {
      return false;
    }

    AxisAlignedBB aabb = parent.func_184177_bl();
    if (aabb.func_181656_b() || aabb.func_72320_b() == 0.0D) {
      aabb =
          new AxisAlignedBB(
              parent.field_70165_t - 2.0D,
              parent.field_70163_u - 2.0D,
              parent.field_70161_v - 2.0D,
              parent.field_70165_t + 2.0D,
              parent.field_70163_u + 2.0D,
              parent.field_70161_v + 2.0D);
    } else {
      aabb = aabb.func_186662_g(0.5D);
    }

    return parent.func_145770_h(camX, camY, camZ) && camera.func_78546_a(aabb);
  }

  @Override
  protected ResourceLocation func_110775_a(EntityGoldenBlightFire entity) {
    return TEXTURE;
  }
}
