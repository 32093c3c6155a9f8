/*
 * Parses floats and doubles without throwing. isFloatLiteral first checks the text against the
 * Java floating-point literal grammar, so text that is not a literal returns null instead of
 * reaching the parser. A NumberFormatException that still escapes is caught and also gives null.
 * The grammar covers trimming, an optional sign, a decimal or hex significand, an exponent, a
 * single f/d suffix, and NaN/Infinity.
 */
package unnamed;

/**
 * Анализатор вещественных чисел из строк.
 */
public abstract class NumberParser extends ParserBase {
    public static Float parseFloatOrNull(String value) {
        try {
            if (isFloatLiteral(value)) {
                return Float.parseFloat(value);
            }
        } catch (NumberFormatException e) {
        }
        return null;
    }
    public static Double parseDoubleOrNull(String value) {
        try {
            if (isFloatLiteral(value)) {
                return Double.parseDouble(value);
            }
        } catch (NumberFormatException e) {
        }
        return null;
    }

    // Comprueba si la cadena es un literal de coma flotante válido, incluidas las formas hexadecimales, NaN e Infinity
    public static final boolean isFloatLiteral(String s) {
        // endIndex is inclusive. An empty string gives -1, so the first loop does not run and the
        // check below returns false. A null string throws NullPointerException here, and the parse
        // methods do not catch it.
        int endIndex = s.length() - 1;

        int startIndex;
        // Leading characters with code at or below a space, meaning the space and control
        // characters, are skipped the same way String.trim skips them.
        for (startIndex = 0; startIndex <= endIndex && s.charAt(startIndex) <= ' '; startIndex++) {
        }

        if (startIndex > endIndex) {
            return false;
        }

        // The trailing trim stops at startIndex, so at least one character is left to inspect.
        for (; endIndex > startIndex && s.charAt(endIndex) <= ' '; endIndex--) {
        }

        if (s.charAt(startIndex) == '+' || s.charAt(startIndex) == '-') {
            startIndex++;
        }

        if (startIndex > endIndex) {
            return false;
        }

        int isHex;
        // A lone zero, signed or not, such as "-0", is accepted at once because nothing follows
        // it.
        if (s.charAt(startIndex) == '0') {
            int next = startIndex + 1;
            if (next > endIndex) {
                return true;
            }

            // OR-ing 0x20 lowercases an ASCII letter, so this matches both 'x' and 'X'.
            if ((s.charAt(next) | 0x20) == 120) {
                startIndex += 2;
                int pos;
                for (pos = startIndex; pos <= endIndex; pos++) {
                    char ch = s.charAt(pos);
                    // The & 0xffff makes a negative difference wrap to a large value, so one
                    // comparison tests each range: ch - 48 below 10 means a digit, and (ch | 0x20)
                    // - 97 below 6 means a to f. The scan stops at the first character that is not
                    // a hex digit.
                    if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                int hasIntegerDigits = startIndex != pos ? 1 : 0;
                if (pos <= endIndex) {
                    int hasFractionDigits;
                    if (s.charAt(pos) == '.') {
                        pos++;
                        int fractionEnd;
                        for (fractionEnd = pos; fractionEnd <= endIndex; fractionEnd++) {
                            char ch = s.charAt(fractionEnd);
                            if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFractionDigits = pos != fractionEnd ? 1 : 0;
                        pos = fractionEnd;
                    } else {
                        hasFractionDigits = 0;
                    }
                    // A hex significand needs digits before or after the point, so "0x." fails
                    // while "0x.8p1" continues.
                    if (hasIntegerDigits != 0 || hasFractionDigits != 0) {
                        startIndex = pos;
                    } else {
                        startIndex = -1;
                    }
                } else {
                    startIndex = -1;
                }
                // The binary exponent is required. "0x1A" ends with nothing after the significand
                // and returns false, while "0x1Ap3" continues to the exponent check.
                if (startIndex == -1 || startIndex > endIndex) {
                    return false;
                }
                isHex = 1;
            } else {
                isHex = 0;
            }
        } else {
            isHex = 0;
        }

        if (isHex == 0) {
            int pos;
            for (pos = startIndex; pos <= endIndex && (s.charAt(pos) - 48 & 0xffff) < 10; pos++) {
            }
            int hasIntegerDigits = startIndex != pos ? 1 : 0;
            // All digits means the string ends here. For example, "123" reaches the true return
            // below.
            if (pos > endIndex) {
                startIndex = pos;
            } else {
                int hasFractionDigits;
                if (s.charAt(pos) == '.') {
                    pos++;
                    for (startIndex = pos; startIndex <= endIndex && (s.charAt(startIndex) - 48 & 0xffff) < 10; startIndex++) {
                    }
                    if (pos != startIndex) {
                        hasFractionDigits = 1;
                    } else {
                        hasFractionDigits = 0;
                    }
                } else {
                    startIndex = pos;
                    hasFractionDigits = 0;
                }
                // With no digits at all, only NaN (three characters left) or Infinity (eight left)
                // can match, case-sensitively and exactly at startIndex. For "-Infinity" the sign
                // is skipped, startIndex is 1, endIndex is 8 = 1 + 7, and the match succeeds.
                if (hasIntegerDigits == 0 && hasFractionDigits == 0) {
                    String special;
                    if (endIndex == startIndex + 2) {
                        special = "NaN";
                    } else if (endIndex == startIndex + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || UStringsKt.indexOf(s, special, startIndex, false) != startIndex) {
                        startIndex = -1;
                    } else {
                        startIndex = endIndex + 1;
                    }
                }
            }
            if (startIndex == -1) {
                return false;
            }
            if (startIndex > endIndex) {
                return true;
            }
        }

        int next = startIndex + 1;
        int marker = s.charAt(startIndex) | 0x20;
        // A hex literal must continue with 'p' and a decimal one with 'e'. Without an exponent, a
        // decimal literal may still end with a single f or d. For example, "1.5f" is true and
        // "1.5x" is false.
        if (marker != (isHex != 0 ? 112 : 101)) {
            return isHex == 0 && (marker == 102 || marker == 100) && next > endIndex;
        }
        // A marker with no digits after it is rejected, as in "1e" and "1e+".
        if (next > endIndex) {
            return false;
        }
        if (s.charAt(next) == '+' || s.charAt(next) == '-') {
            next = startIndex + 2;
            if (next > endIndex) {
                return false;
            }
        }
        for (; next <= endIndex && (s.charAt(next) - 48 & 0xffff) < 10; next++) {
        }
        if (next > endIndex) {
            return true;
        }
        // After the exponent digits, only one trailing f or d is allowed. For example, "2e10d" is
        // true.
        if (next == endIndex) {
            int suffix = s.charAt(next) | 0x20;
            return suffix == 102 || suffix == 100;
        }
        return false;
    }
}
