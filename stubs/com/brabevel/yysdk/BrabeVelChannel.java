/* Stand-in for the game SDK's channel singleton: keeps whether the channel says it is ready. */
package com.brabevel.yysdk;

public class BrabeVelChannel {
    private static final BrabeVelChannel instance = new BrabeVelChannel();
    private boolean protocolStatus;

    public static BrabeVelChannel getInstance() {
        return instance;
    }

    public void protocolStatus(boolean protocolStatus) {
        this.protocolStatus = protocolStatus;
    }

    public boolean getProtocolStatus() {
        return protocolStatus;
    }
}
