// Stand-in for the Youmi offer-wall SDK (ddd.eee.fff, its obfuscated part): no network; a list page holds one
// offline sample offer on its first page and nothing after.
package ddd.eee.fff.ad.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExtraTaskList implements Serializable {
    protected final List<ExtraTask> tasks = new ArrayList<>();

    public int size() {
        return tasks.size();
    }

    public ExtraTask get(int index) {
        return tasks.get(index);
    }
}
