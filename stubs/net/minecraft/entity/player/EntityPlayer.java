// Stands in for Minecraft's player: a named living entity that keeps the chat it receives.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final List<ITextComponent> chat = new ArrayList<>();
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override public String func_70005_c_() { return name; }

    @Override public void func_145747_a(ITextComponent message) { chat.add(message); }
}
