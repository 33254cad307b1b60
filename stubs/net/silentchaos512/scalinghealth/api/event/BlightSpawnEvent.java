// Stands in for ScalingHealth's blight spawn events.
package net.silentchaos512.scalinghealth.api.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.living.LivingEvent;

public class BlightSpawnEvent extends LivingEvent {
    public BlightSpawnEvent(EntityLivingBase entity) { super(entity); }

    /** Posted after ScalingHealth has made the mob a blight. */
    public static class Post extends BlightSpawnEvent {
        public Post(EntityLivingBase entity) { super(entity); }
    }
}
