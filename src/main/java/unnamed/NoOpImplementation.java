/*
 * Implements yads.po1 and declares nothing besides an empty constructor.
 */
package unnamed;

public final class NoOpImplementation implements yads.po1 {
    
    public NoOpImplementation() {
    }
}
