/*
 * Value object for one connection route, combining an address, a proxy and a socket address;
 * equality covers all three, but toString shows only the socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route2 {

    public final AdRegistry address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route2(AdRegistry address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Route2
                && ((Route2) o).address.equals(address)
                && ((Route2) o).proxy.equals(proxy)
                && Assertions.equal(((Route2) o).socketAddress, socketAddress);
    }

    @Override
    public final int hashCode() {
        // Seeded with 17 and folded with 31 per field, in the same order as equals.
        int result = 17;
        result = 31 * result + address.hashCode();
        result = 31 * result + proxy.hashCode();
        // Each field is dereferenced, so hashing needs all three to be non-null.
        result = 31 * result + socketAddress.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Route{" + socketAddress + "}";
    }
}
