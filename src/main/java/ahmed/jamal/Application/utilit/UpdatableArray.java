/*
 * A list whose additions and removals are queued and applied together by update.
 */
package ahmed.jamal.Application.utilit;

import java.util.ArrayList;

public class UpdatableArray<T> extends ArrayList<T> {

    public ArrayList<T> toAdd = new ArrayList<>();
    public ArrayList<T> toRemove = new ArrayList<>();

    public void update() {
        // Removals run before additions, so an item queued for both ends up present.
        this.removeAll(toRemove);

        this.addAll(toAdd);

        toRemove.clear();

        toAdd.clear();
    }

    public void Remove(T item) {
        toRemove.add(item);
    }

    public void Add(T item) {
        toAdd.add(item);
    }

}
