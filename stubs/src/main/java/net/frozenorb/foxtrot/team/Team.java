// Stand-in for Foxtrot's Team: the dark gray line its messages are framed with.
package net.frozenorb.foxtrot.team;

public class Team {
    public static final String DARK_GRAY_LINE = "\u00a78\u00a7m--------------------------------";
}
