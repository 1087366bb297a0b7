package com.u888.spireofechoes.manager;

public enum TowerDifficulty {
    EASY,   // 1-12 (Default Order)
    NORMAL, // 1 + 11 Random
    HARD,   // 1 + 11 Random
    HELL    // 1 + 11 Random
}
