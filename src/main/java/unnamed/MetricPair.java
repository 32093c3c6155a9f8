/*
 * Pairs two gauges under one name, the second with " maximum" appended: "heap" yields "heap" and
 * "heap maximum".
 */
package unnamed;

public final class MetricPair implements Named {

    public final String name;

    public final Gauge current;
    public final Gauge maximum;

    public MetricPair(final String name) {
        this.name = name;
        this.current = new Gauge(name);
        this.maximum = new Gauge(name.concat(" maximum"));
    }

    @Override
    public final String toString() {
        return name;
    }

}
