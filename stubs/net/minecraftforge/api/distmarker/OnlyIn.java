// Stand-in for Forge's OnlyIn: plain, only what this mod calls.
package net.minecraftforge.api.distmarker;
import java.lang.annotation.*;
@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn { Dist value(); }
