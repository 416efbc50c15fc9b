/* Stand-in for the game SDK's report data, which the game passes to the channel's init. */
package com.brabevel.sdk.base;

public class ReportData {
}
