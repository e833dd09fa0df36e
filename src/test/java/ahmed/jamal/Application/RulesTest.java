/*
 * Checks two shared helpers: UpdatableArray, whose Add and Remove stay queued until update()
 * applies them, and SquairdTextureRenderable.overlaps, where squares that only touch do not
 * overlap.
 */
package ahmed.jamal.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ahmed.jamal.Application.Logic.Basic.SquairdTextureRenderable;
import ahmed.jamal.Application.utilit.UpdatableArray;

import org.junit.Test;

import java.util.Arrays;

public class RulesTest {

    @Test
    public void updatableArrayAppliesQueuedRemovalsBeforeAdditions() {
        UpdatableArray<String> list = new UpdatableArray<>();
        list.Add("a");
        assertTrue(list.isEmpty());
        list.update();
        assertEquals(Arrays.asList("a"), list);

        // Queuing Remove and then Add of the same item leaves exactly one "a" after update().
        list.Remove("a");
        list.Add("a");
        list.update();
        assertEquals(Arrays.asList("a"), list);

        list.Remove("a");
        list.update();
        assertTrue(list.isEmpty());
    }

    @Test
    public void squaresOverlapOnlyWhenTheyShareArea() {
        SquairdTextureRenderable square = new SquairdTextureRenderable(new UpdatableArray<>(), null, 0, 0, 10) {
            @Override
            public void run(float delta) {
            }
        };
        // The square spans 0 to 10 on both axes: one starting at x 10 or ending at y 0 only
        // touches an edge and does not overlap, while a shared 0.5 by 0.5 corner or a square
        // covering it does.
        assertFalse(square.overlaps(10, 0, 10));
        assertFalse(square.overlaps(0, -10, 10));
        assertTrue(square.overlaps(9.5f, 9.5f, 10));
        assertTrue(square.overlaps(-5, -5, 20));
    }
}
