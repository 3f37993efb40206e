// Stand-in for the map SDK's pinned-root-CA transporter: named by MapRpcService only; the RPC stand-in sends through okhttp with the system's trusted CAs.
package com.didi.map.certificateencryption;

public class RootCATransporter {
}
