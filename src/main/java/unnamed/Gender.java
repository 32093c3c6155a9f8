/*
 * Gender values, each carrying a one-letter code: F, M or O.
 */
package unnamed;

public enum Gender {
  Female("F"),
  Male("M"),
  Omitted("O");

  public final String code;

  Gender(String code) {
    this.code = code;
  }
}
