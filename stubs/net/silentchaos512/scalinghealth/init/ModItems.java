// Stands in for ScalingHealth's items: the heart container.
package net.silentchaos512.scalinghealth.init;

import net.minecraft.item.Item;

public class ModItems {
    public static Item heartContainer = new Item().setRegistryName("scalinghealth", "heart_container");
}
