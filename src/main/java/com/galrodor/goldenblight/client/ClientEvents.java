/*
 * Draws the flame overlay on top of any living entity that counts as a Golden Blight, just after
 * it renders. An entity qualifies by an entity-data flag or by its name text. The overlay turns
 * with the render manager's field_78735_i.
 */
package com.galrodor.goldenblight.client;

import com.galrodor.goldenblight.client.render.RenderGoldenBlightFire;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientEvents {
  @SubscribeEvent
  public void onRenderLivingPost(RenderLivingEvent.Post<EntityLivingBase> event) {
    EntityLivingBase entity = event.getEntity();
    if (entity == null || entity.field_70128_L) {
      return;
    }

    if (!isGoldenBlight(entity)) {
      return;
    }

    RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
    float yaw = renderManager.field_78735_i;
    // renderOnParent subtracts field_70131_O and adds 0.5, so the net lift is 0.5 -
    // field_70131_O/3; for 1.95 that is 0.5 - 0.65 = -0.15.
    double renderY = event.getY() + (entity.field_70131_O / 1.5D);
    RenderGoldenBlightFire.renderOnParent(entity, event.getX(), renderY, event.getZ(), yaw);
  }

  /**
   * The boolean "GoldenBlight.IsGolden" in the entity data wins outright. Otherwise the name text,
   * after TextFormatting.func_110646_a, must contain "Golden Blight", and a null result counts as
   * not golden.
   */
  private static boolean isGoldenBlight(EntityLivingBase entity) {
    if (entity.getEntityData().func_74767_n("GoldenBlight.IsGolden")) {
      return true;
    }
    String name =
        TextFormatting.func_110646_a(entity.func_145748_c_().func_150260_c());
    return name != null && name.contains("Golden Blight");
  }
}
