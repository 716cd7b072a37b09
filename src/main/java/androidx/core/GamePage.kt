package androidx.core

/** The page: playing, the completion video, the reward. */
enum class GamePage { Default, PlayVideo, RewardPage }
