/*
 * Fixed layout values for a 720 by 1280 virtual screen, shared by input and game objects.
 */
package ahmed.jamal.cashway;

public class Sizes {

    public static final float screen_width = 720, screen_height = 1280;

    public static final float wayBlockSise = 120, waySize = wayBlockSise * 1.5f;

    public static final float player_half_size = 52.5f;// player width and height will be(player_half*2)
    public static final float sizex_addfollower = 26.25f;
    public static final float player_def_size = wayBlockSise * 0.875f;

    public static final float player_follower_size = player_half_size;
    public static final float gift_size = 112f;

    /**
     * Five x positions 180 apart, which matches waySize (120 × 1.5).
     */
    public static final float[] way_positions = new float[]{90f, 270f, 450f, 630f, 810f};

    /**
     * Ways start one way size above the top edge: 1280 + 180 = 1460.
     */
    public static final float way_startY = screen_height + waySize;
    public static final float space_between_rows = 348f;
    /**
     * This one is not final; it is 105 and can be changed at runtime.
     */
    public static float distance_from_touch_to_player = player_half_size * 2f;

    public static final float player_moveRatio = 0.16f;

    public static final short waysCount = 4;

}
