/*
 * Single-method logging contract with a shared default LoggerImpl instance.
 */
package unnamed;

public interface Logger {
    LoggerImpl DEFAULT = new LoggerImpl(14, false);

    void log(String str);
}
