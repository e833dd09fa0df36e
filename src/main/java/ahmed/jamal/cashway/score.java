package ahmed.jamal.cashway;

/**
 * One stored score row. Only score is readable outside the class.
 */
public class score {
    private int id;
    public long score;
    private String timestamp;

    public score(int id, long note, String timestamp) {
        this.id = id;
        this.score = note;
        this.timestamp = timestamp;
    }
}
