// Stand-in for the face SDK's event that asks the web page to close.
package com.ralterix.dfbasesdk.webview;

public class PageCloseEvent {
}
