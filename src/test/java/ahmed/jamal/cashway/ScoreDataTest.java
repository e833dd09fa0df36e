/*
 * Checks the score database on the Robolectric application: getHighScore reads the largest stored
 * score, and clearAndInsert replaces every row with one.
 */
package ahmed.jamal.cashway;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreDataTest {

    @Test
    public void highestRowWinsAndClearAndInsertLeavesOne() {
        ScoreData data = new ScoreData(RuntimeEnvironment.getApplication());
        // An empty table still yields a score object, with score 0.
        assertEquals(0, data.getHighScore().score);

        data.insertScore(30);
        data.insertScore(120);
        data.insertScore(45);
        assertEquals(3, DatabaseUtils.queryNumEntries(data.getReadableDatabase(), ScoreData.TABLE_NAME));
        // The highest of 30, 120 and 45 wins, not the last one inserted.
        assertEquals(120, data.getHighScore().score);

        data.clearAndInsert(7);
        assertEquals(1, DatabaseUtils.queryNumEntries(data.getReadableDatabase(), ScoreData.TABLE_NAME));
        assertEquals(7, data.getHighScore().score);
    }
}
