/*
 * Holds a fixed table of boss stages. Each stage pairs a time limit in seconds, a boss spawn
 * block, a player spawn block, a floor label and the registry id of the boss entity. The table is
 * filled once when the class loads and is read through getStageData. getStageData never returns
 * null for an unknown stage because it falls back to stage 1.
 */
package com.u888.spireofechoes.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;

public class BossDeveloperData {
    /**
     * Stages 1 to 7 use positive limits, such as 420 for seven minutes. Stages 8 to 13 store -1.
     */
    public final int timeLimitSeconds;
    public final BlockPos bossSpawnPos;
    public final BlockPos playerSpawnPos;
    public final String displayFloor;
    /**
     * A namespaced id of the form namespace:path. Only stage 13 names an entity in this mod's
     * namespace.
     */
    public final String bossEntityId; 

    public BossDeveloperData(int timeLimitSeconds, BlockPos bossSpawnPos, BlockPos playerSpawnPos, String displayFloor, String bossEntityId) {
        this.timeLimitSeconds = timeLimitSeconds;
        this.bossSpawnPos = bossSpawnPos;
        this.playerSpawnPos = playerSpawnPos;
        this.displayFloor = displayFloor;
        this.bossEntityId = bossEntityId;
    }

    private static final Map<Integer, BossDeveloperData> STAGES = new HashMap<>();
    static {
        // In most stages the player spawns ten blocks from the boss along z at the same height,
        // for example boss z 5390 and player z 5380. Stage 9 offsets along x instead, 7266 versus
        // 7256.
        STAGES.put(1, new BossDeveloperData(420, new BlockPos(6354, 102, 5390), new BlockPos(6354, 102, 5380), "1", "eeeabsmobs:realm_warden"));
        STAGES.put(2, new BossDeveloperData(420, new BlockPos(6354, 62, 5390), new BlockPos(6354, 62, 5380), "2", "torchesbecomesunlight:frost_nova"));
        STAGES.put(3, new BossDeveloperData(300, new BlockPos(6354, 7, 5390), new BlockPos(6354, 7, 5380), "3", "torchesbecomesunlight:rosmontis"));
        STAGES.put(4, new BossDeveloperData(600, new BlockPos(6354, 7, 5391), new BlockPos(6354, 7, 5381), "4", "torchesbecomesunlight:patriot"));
        STAGES.put(5, new BossDeveloperData(720, new BlockPos(6354, -61, 5390), new BlockPos(6354, -61, 5380), "5", "torchesbecomesunlight:pursuer"));
        STAGES.put(6, new BossDeveloperData(720, new BlockPos(6354, 198, 5390), new BlockPos(6354, 198, 5380), "6", "torchesbecomesunlight:red"));
        STAGES.put(7, new BossDeveloperData(600, new BlockPos(6354, 261, 5390), new BlockPos(6354, 261, 5380), "7", "torchesbecomesunlight:gun_knight_patriot"));
        STAGES.put(8, new BossDeveloperData(-1, new BlockPos(7304,3,5864), new BlockPos(7304,3,5854), "8", "nightfall_invade:arterius"));
        STAGES.put(9, new BossDeveloperData(-1, new BlockPos(7266,217,5766), new BlockPos(7256,217,5766), "9", "roaring:roaring_knight"));
        STAGES.put(10, new BossDeveloperData(-1, new BlockPos(7550, 12, 5788), new BlockPos(7550, 12, 5778), "10", "nightfall_invade:scarlet_hunter"));
        STAGES.put(11, new BossDeveloperData(-1,new BlockPos(7539,96,6028), new BlockPos(7539,96,6018), "11", "efnbossesvjakr:vergil_weaker"));
        STAGES.put(12, new BossDeveloperData(-1, new BlockPos(7304, 8, 6018), new BlockPos(7304, 8, 6008), "12", "eeeabsmobs:immortal"));
        // A label can carry text after the floor number, so parsing it as an integer would fail
        // here.
        STAGES.put(13, new BossDeveloperData(-1, new BlockPos(7424, 3, 5376), new BlockPos(7424, 3, 5366), "13 (Samsara'nın Kalbi)", "spireofechoes:samsara"));
    }

    public static BossDeveloperData getStageData(int currentStage) {
        // getOrDefault evaluates STAGES.get(1) on every call. Any key outside 1 to 13, such as 0
        // or 14, yields stage 1's data.
        return STAGES.getOrDefault(currentStage, STAGES.get(1)); 
    }
}
