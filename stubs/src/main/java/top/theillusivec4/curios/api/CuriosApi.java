// Stand-in of Curios' CuriosApi for calamitouscore's host stand-in (not Curios code): each entity's
// curios are the items equipped in it.
package top.theillusivec4.curios.api;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    private static final Map<LivingEntity, Set<Item>> EQUIPPED = new WeakHashMap<>();

    private CuriosApi() {
    }

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        Set<Item> items = equipped(entity);
        // Never empty here, unlike Curios for entities without curios.
        return LazyOptional.of(() -> items::contains);
    }

    /** The entity's equipped curios, to equip into or remove from. */
    public static Set<Item> equipped(LivingEntity entity) {
        return EQUIPPED.computeIfAbsent(entity, e -> new HashSet<>());
    }
}
