/*
 * Plain holder for one stored score row: its id, value and timestamp text.
 */
package ahmed.jamal.cashway;

public class score {
    private int id;
    public long score;
    private String timestamp;

    public score(int id, long score, String timestamp) {
        this.id = id;
        this.score = score;
        this.timestamp = timestamp;
    }
}
