// Stand-in for the scoreboard team packet: a team, its members and whether their name tags show.
package net.minecraft.server.v1_7_R4;

import java.util.Collection;

public class PacketPlayOutScoreboardTeam extends Packet {
    public PacketPlayOutScoreboardTeam(String team, Collection<String> players, String nameTagVisibility) {
        super(team, players, nameTagVisibility);
    }
}
