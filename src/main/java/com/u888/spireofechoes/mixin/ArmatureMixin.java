package com.u888.spireofechoes.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.model.Armature;

@Mixin(value = Armature.class, remap = false)
public class ArmatureMixin {

    @Redirect(method = "getBoundTransformFor",
            at = @At(value = "INVOKE", target = "Lyesman/epicfight/api/model/Armature;searchPathIndex(Ljava/lang/String;)Lyesman/epicfight/api/animation/Joint$HierarchicalJointAccessor;"), remap = false
    )
    private Joint.HierarchicalJointAccessor spireofechoes$safeSearchPathIndex(Armature instance, String jointName) {
        try {
            return instance.searchPathIndex(jointName);
        } catch (IllegalArgumentException e) {

            // Hata fırlatıldığı anda Epic Fight'a "Patlama, sana uygun bulduğum alternatif kemiği al" diyoruz
            if (jointName != null) {
                if (jointName.contains("_R")) {
                    try { return instance.searchPathIndex("Hand_R"); } catch (IllegalArgumentException ignored) {}
                } else if (jointName.contains("_L")) {
                    try { return instance.searchPathIndex("Hand_L"); } catch (IllegalArgumentException ignored) {}
                }
            }

            // Alternatif de patlarsa bir kere de varsayılan "Root" (Gövde) kemiğini deniyoruz ki model göçebelik olmasın
            try { return instance.searchPathIndex("Root"); } catch (IllegalArgumentException ignored) {}
            try { return instance.searchPathIndex("root"); } catch (IllegalArgumentException ignored) {}

            // Hiçbir kemik bulunamadıysa orijinal hatayı fırlat
            throw e;
        }
    }
}
