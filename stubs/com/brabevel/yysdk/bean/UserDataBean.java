/* Stand-in for the game SDK's user data, which the game passes to pay. */
package com.brabevel.yysdk.bean;

public class UserDataBean {
}
