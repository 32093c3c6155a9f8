package unnamed;

/**
 * Single-method contract. Callers decide when initialize runs.
 */
public interface Initializable {
    /**
     * Initializes the object.
     */
    void initialize();
}
