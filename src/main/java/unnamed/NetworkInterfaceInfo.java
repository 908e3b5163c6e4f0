/*
 * Value holder for one network interface: name, type, link and DHCP flags, and address list, with
 * equality, hashing and a string form built over all five fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class NetworkInterfaceInfo {
    public String name;
    public String type;
    public boolean linkUp;
    public boolean dhcp;
    public ArrayList addresses;

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; any other class is unequal.
        if (this != obj) {
            if (obj instanceof NetworkInterfaceInfo) {
                NetworkInterfaceInfo other = (NetworkInterfaceInfo) obj;
                // Objects.equals is used for the reference fields so null fields compare equal to null.
                return Objects.equals(this.name, other.name) && Objects.equals(this.type, other.type) && this.linkUp == other.linkUp && this.dhcp == other.dhcp && Objects.equals(this.addresses, other.addresses);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains name, type and the two flags by multiplying by 31, multiplies once more and adds
        // the address list's hash; if every part hashed to 1 this gives ((32*31+1)*31+1)*31+1 =
        // 954305. Type goes through Objects.hashCode, so a null type contributes 0. Equal objects
        // share all five fields, so they always hash alike.
        return this.addresses.hashCode() + ((((this.name.hashCode() * 31 + Objects.hashCode(this.type)) * 31 + Boolean.hashCode(this.linkUp)) * 31 + Boolean.hashCode(this.dhcp)) * 31);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String type = this.type;
        boolean linkUp = this.linkUp;
        boolean dhcp = this.dhcp;
        ArrayList addresses = this.addresses;
        StringBuilder builder = new StringBuilder("NetworkInterfaceInfo(name=").append(name).append(", type=").append(type).append(", linkUp=");
        builder.append(linkUp);
        builder.append(", dhcp=");
        builder.append(dhcp);
        builder.append(", addresses=");
        builder.append(addresses);
        builder.append(")");
        return builder.toString();
    }
}
