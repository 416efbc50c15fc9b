/* Stand-in for HMS Core's player. */
package com.huawei.hms.jos.games.player;

public class Player {
}
