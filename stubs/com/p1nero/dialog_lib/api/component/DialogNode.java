// Stand-in for dialog_lib's DialogNode: working replacement, only what this mod calls.
package com.p1nero.dialog_lib.api.component;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
public class DialogNode {
    public final Component text, optionLabel;
    public final Integer actionId;
    public final List<DialogNode> options = new ArrayList<>();
    public DialogNode(Component text, Component optionLabel) { this(text, optionLabel, null); }
    private DialogNode(Component text, Component optionLabel, Integer actionId) { this.text = text; this.optionLabel = optionLabel; this.actionId = actionId; }
    public DialogNode addChild(DialogNode child) { options.add(child); return this; }
    public DialogNode addLeaf(Component label, int actionId) { options.add(new DialogNode(null, label, actionId)); return this; }
}
