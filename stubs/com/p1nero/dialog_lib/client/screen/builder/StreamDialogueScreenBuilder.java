// Stand-in for dialog_lib's StreamDialogueScreenBuilder: working replacement, only what this mod calls.
package com.p1nero.dialog_lib.client.screen.builder;
import com.p1nero.dialog_lib.api.component.DialogNode;
import com.p1nero.dialog_lib.api.entity.custom.IEntityNpc;
import com.p1nero.dialog_lib.client.screen.DialogueScreen;
import net.minecraft.world.entity.Entity;
public class StreamDialogueScreenBuilder {
    private final IEntityNpc npc;
    public StreamDialogueScreenBuilder(Entity npc, String modId) { this.npc = (IEntityNpc) npc; }
    public DialogueScreen buildWith(DialogNode root) { return new DialogueScreen(npc, root); }
}
