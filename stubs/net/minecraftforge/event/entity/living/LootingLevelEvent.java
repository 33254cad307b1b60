// Stands in for Forge's looting level event, posted when a living entity's drops are rolled.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LootingLevelEvent extends LivingEvent {
    private int lootingLevel;

    public LootingLevelEvent(EntityLivingBase entity, int lootingLevel) {
        super(entity);
        this.lootingLevel = lootingLevel;
    }

    public int getLootingLevel() { return lootingLevel; }

    public void setLootingLevel(int lootingLevel) { this.lootingLevel = lootingLevel; }
}
