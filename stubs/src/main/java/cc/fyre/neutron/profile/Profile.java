// Stand-in for Neutron's Profile: a player's active rank.
package cc.fyre.neutron.profile;

import cc.fyre.neutron.rank.Rank;

public class Profile {
    private final Rank activeRank;

    public Profile(Rank activeRank) {
        this.activeRank = activeRank;
    }

    public Rank getActiveRank() {
        return activeRank;
    }
}
