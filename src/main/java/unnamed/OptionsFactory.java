/*
 * Adds a factory method that builds an el2 from new options.
 */
package unnamed;

public interface OptionsFactory extends el2 {
  el2 createWithOptions(Config newOptions, int configFlags, ag0 optionalDefaultProvider);
}
