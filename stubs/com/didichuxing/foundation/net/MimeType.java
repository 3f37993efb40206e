// Stand-in for the foundation SDK's MIME type value (only named as a parameter type).
package com.didichuxing.foundation.net;

public final class MimeType {
}
