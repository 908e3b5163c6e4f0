package unnamed;

import java.util.ArrayList;

public final class NetworkInterfaceInfo {
    public String name;
    public String type;
    public boolean linkUp;
    public boolean dhcp;
    public ArrayList addresses;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NetworkInterfaceInfo) {
                NetworkInterfaceInfo other = (NetworkInterfaceInfo) obj;
                // bl0.n is used for the reference fields so null fields compare equal to null.
                return bl0.n(this.name, other.name) && bl0.n(this.type, other.type) && this.linkUp == other.linkUp && this.dhcp == other.dhcp && bl0.n(this.addresses, other.addresses);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash combines fields with multiplier 31 in declaration order; addresses and name must be
        // non-null here.
        return this.addresses.hashCode() + s22.c(s22.c(StringFormat.g(this.type, this.name.hashCode() * 31, 31), 31, this.linkUp), 31, this.dhcp);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String type = this.type;
        boolean linkUp = this.linkUp;
        boolean dhcp = this.dhcp;
        ArrayList addresses = this.addresses;
        StringBuilder builder = StringFormat.q("NetworkInterfaceInfo(name=", name, ", type=", type, ", linkUp=");
        builder.append(linkUp);
        builder.append(", dhcp=");
        builder.append(dhcp);
        builder.append(", addresses=");
        builder.append(addresses);
        builder.append(")");
        return builder.toString();
    }
}
