// Stand-in for the Youmi offer-wall SDK (ddd.eee.fff, its obfuscated part): no network; a list page holds one
// offline sample offer on its first page and nothing after.
// A page of offers.
package ddd.eee.fff.c.a;

import java.util.ArrayList;
import java.util.List;

public class m {
    private final List<l> items = new ArrayList<>();

    void add(l item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    public l get(int index) {
        return items.get(index);
    }
}
