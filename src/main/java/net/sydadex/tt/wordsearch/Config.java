package net.sydadex.tt.wordsearch;

public class Config {
	/** Off: only a stand-in of the Play Games sign-in helper is built in. */
	public static final boolean enableLeaderboardsAndAchievements = false;
}
