// Stand-in for dialog_lib's DialogueScreen: working replacement, only what this mod calls.
package com.p1nero.dialog_lib.client.screen;
import com.p1nero.dialog_lib.api.component.DialogNode;
import com.p1nero.dialog_lib.api.entity.custom.IEntityNpc;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;
public class DialogueScreen {
    private static final Map<UUID, DialogueScreen> OPEN = new HashMap<>();
    private final IEntityNpc npc;
    private DialogNode current;
    private ServerPlayer player;
    public DialogueScreen(IEntityNpc npc, DialogNode root) { this.npc = npc; this.current = root; }
    public static DialogueScreen openFor(ServerPlayer player) { return OPEN.get(player.m_20148_()); }
    public static void closeAll(IEntityNpc npc) { for (DialogueScreen s : new ArrayList<>(OPEN.values())) if (s.npc == npc) s.close(); }
    public void open(ServerPlayer player) { this.player = player; OPEN.put(player.m_20148_(), this); show(); }
    public boolean isOpen() { return player != null && OPEN.get(player.m_20148_()) == this; }
    public void close() { if (isOpen()) { OPEN.remove(player.m_20148_()); live().receive("dialogue", "(closed)"); } }
    public void choose(int n) {
        if (!isOpen()) return;
        ServerPlayer p = live();
        if (n < 1 || n > current.options.size()) { p.receive("error", "No option " + n); return; }
        DialogNode picked = current.options.get(n - 1);
        if (picked.actionId == null) { current = picked; show(); return; }
        npc.handleNpcInteraction(p, picked.actionId);
        close();
    }
    private void show() {
        ServerPlayer p = live();
        p.receive("dialogue", current.text.getString());
        List<DialogNode> o = current.options;
        for (int i = 0; i < o.size(); i++) p.receive("dialogue", (i + 1) + ") " + o.get(i).optionLabel.getString());
    }
    private ServerPlayer live() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer p = server == null ? null : server.m_6846_().m_11259_(player.m_20148_());
        return p != null ? p : player;
    }
}
