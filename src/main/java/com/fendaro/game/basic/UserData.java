package com.fendaro.game.basic;

/**
 * One entry of the leaderboard top that ActionResolver.getTop() hands back.
 */
public class UserData {

    private long score;

    /**
     * No setter exists, so the score given here never changes.
     */
    public UserData(long score) {
        this.score = score;
    }

    public long getScore() {
        return score;
    }
}
