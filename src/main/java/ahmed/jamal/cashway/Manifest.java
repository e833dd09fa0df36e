/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package ahmed.jamal.cashway;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ahmed.jamal.cashway.permission.C2D_MESSAGE";
    }
}
