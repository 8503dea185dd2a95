// Stand-in for Neutron's Rank: its weight.
package cc.fyre.neutron.rank;

import java.util.concurrent.atomic.AtomicInteger;

public class Rank {
    private final AtomicInteger weight;

    public Rank(int weight) {
        this.weight = new AtomicInteger(weight);
    }

    public AtomicInteger getWeight() {
        return weight;
    }
}
