// Stand-in for the OPPO game-center SDK: told when the player confirms its exit dialog.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
