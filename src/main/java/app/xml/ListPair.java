/*
 * An ArrayList whose constructor adds first and then second, which also stay reachable through the
 * two final fields.
 */
package app.xml;

import java.util.ArrayList;
import java.util.List;

public final class ListPair extends ArrayList<List<Long>> {

    public final List<Long> first;
    public final List<Long> second;

    public ListPair(List<Long> first, List<Long> second) {
        this.first = first;
        this.second = second;
        this.add(first);
        this.add(second);
    }
}
