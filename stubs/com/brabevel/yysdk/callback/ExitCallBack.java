/* Stand-in for the game SDK's exit callback, which the game hands in. */
package com.brabevel.yysdk.callback;

public interface ExitCallBack {
    void exit();
}
