package com.galrodor.goldenblight.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class ItemGoldenBlightStar extends Item {

    /**
     * The registry name must be set here, before onRegisterItems registers the item. Its model and
     * lang key depend on it.
     */
    public ItemGoldenBlightStar() {
        // Registry name is "goldenblight:golden_blight_star"
        setRegistryName("goldenblight", "golden_blight_star");

        // Unlocalized name is used for lang file lookups
        func_77655_b("goldenblight.golden_blight_star");

        // Where the item appears in creative inventory
        func_77637_a(CreativeTabs.field_78026_f);

        // Max stack is 16
        func_77625_d(16);
    }
}
