/*
 * Resolves a hostname through the system resolver and reorders the addresses so every IPv4 address
 * comes before any IPv6 one.
 */
package app.api;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class Ipv4FirstDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        } else {
            try {
                List<InetAddress> result = new ArrayList<>();
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                for (InetAddress address : addresses) {
                    if (address instanceof Inet4Address) {
                        // Inserting at index 0 reverses the IPv4 addresses among themselves:
                        // resolved [v6a, v4a, v4b] becomes [v4b, v4a, v6a].
                        result.add(0, address); /*根据客户端网络环境DNS解析结果，可以在这里对解析结果进行一些自由化的调整和处理，例如丢弃。*/
                    } else {
                        result.add(address);
                    }
                }
                return result;
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException =
                        new UnknownHostException("Broken system behaviour");
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        }
    }
}
