// Stand-in for Foxtrot's Poll: a question and each voter's answer.
package net.frozenorb.foxtrot.server.polls;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Poll {
    private final String question;
    private final Map<UUID, String> votes = new ConcurrentHashMap<>();

    public Poll(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }

    public Map<UUID, String> getVotes() {
        return votes;
    }
}
