/*
 * Holds one player's tower-run state: the current floor, a start countdown, an optional time
 * limit, a clear countdown, the active boss and, on difficulties other than EASY, a shuffled pool
 * of floors 2 to 12. Each tick() call advances one counter only: the clear countdown once
 * setCleared has been called, otherwise the start countdown, and after that the time limit.
 * resetForNextFloor restores all per-floor state, and moving to floor 1 also empties the
 * beaten-floor history and refills the pool. All durations are kept in ticks, and the getters
 * divide by 20 to report seconds.
 */
package com.u888.spireofechoes.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TowerSession {
    private final Player player;
    private int currentFloor;
    private int remainingTicks;
    private LivingEntity activeBoss;
    private boolean isStarting;
    private int startCountdownTicks;

    private boolean isCleared = false;
    private int clearCountdownTicks = 200; // 10 שניות
    private final TowerDifficulty difficulty;
    /**
     * The getters return these lists themselves, so callers that add or remove entries change the
     * session's state directly.
     */
    private final List<Integer> floorPool = new ArrayList<>(); // המאגר ב-NORMAL+
    private final List<Integer> beatenFloorHistory = new ArrayList<>();

    public TowerSession(Player player, int startFloor, int timeLimitSeconds, TowerDifficulty difficulty) {
        this.player = player;
        this.currentFloor = startFloor;
        // A limit of 0 or less stores -1, which hasTimeLimit treats as no limit; 90 seconds
        // becomes 1800 ticks.
        this.remainingTicks = timeLimitSeconds > 0 ? timeLimitSeconds * 20 : -1;
        this.isStarting = true;
        // 100 ticks gives a 5-second start phase before the time limit begins to run.
        this.startCountdownTicks = 100;
        this.difficulty = difficulty;

        if (difficulty != TowerDifficulty.EASY) {
            populatePool(startFloor);
        }
    }

    public void populatePool(int startFloor) {
        floorPool.clear();
        // Each of floors 2 to 12 except the start floor is added: starting on 5 leaves 10 floors,
        // and starting on 1 leaves all 11.
        for (int i = 2; i <= 12; i++) if (i != startFloor) floorPool.add(i);
        Collections.shuffle(floorPool);
    }

    public void resetForNextFloor(int nextFloor, int timeLimitSeconds) {
        this.currentFloor = nextFloor;
        this.remainingTicks = timeLimitSeconds > 0 ? timeLimitSeconds * 20 : -1;
        this.isStarting = true;
        this.startCountdownTicks = 100;
        this.activeBoss = null;
        this.isCleared = false;
        this.clearCountdownTicks = 200;

        // אם חזרנו לקומה 1, מאפסים את ההיסטוריה
        if (nextFloor == 1) {
            beatenFloorHistory.clear();
            if (this.difficulty != TowerDifficulty.EASY) populatePool(1);
        }
    }

    public TowerDifficulty getDifficulty() { return difficulty; }
    public List<Integer> getFloorPool() { return floorPool; }
    public List<Integer> getBeatenFloorHistory() { return beatenFloorHistory; }
    public boolean isCleared() { return isCleared; }
    public void setCleared() { this.isCleared = true; }
    /**
     * Integer division rounds down, so 39 remaining ticks report 1 second.
     */
    public int getClearCountdownSeconds() { return clearCountdownTicks / 20; }

    public Player getPlayer() { return player; }
    public int getCurrentFloor() { return currentFloor; }
    public void setCurrentFloor(int floor) { this.currentFloor = floor; }
    public LivingEntity getActiveBoss() { return activeBoss; }
    public void setActiveBoss(LivingEntity boss) { this.activeBoss = boss; }
    public boolean isStarting() { return isStarting; }
    public int getStartCountdownSeconds() { return startCountdownTicks / 20; }
    /**
     * The check is strictly positive, so a limit that has counted down to 0 looks the same as no
     * limit, and tick stops decrementing it there.
     */
    public boolean hasTimeLimit() { return remainingTicks > 0; }
    public int getRemainingSeconds() { return remainingTicks / 20; }

    public void tick() {
        if (isCleared) {
            // Only the clear countdown moves once the session is cleared, and nothing stops it at
            // zero.
            clearCountdownTicks--;
            return;
        }

        if (isStarting) {
            startCountdownTicks--;
            // The time limit is not reduced on any tick that counts down the start phase.
            if (startCountdownTicks <= 0) isStarting = false;
        } else if (hasTimeLimit()) {
            remainingTicks--;
        }
    }
}
