// Stand-in of Curios' ICuriosItemHandler for calamitouscore's host stand-in (not Curios code).
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.Item;

public interface ICuriosItemHandler {
    boolean isEquipped(Item item);
}
