package app.common.core.util;

import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Player helpers.
 */
public class PlayerUtils {

    /**
     * The player factory the players use unless one is set on them.
     */
    public static PlayerFactory defaultPlayManage() {
        return VideoViewManager.getConfig().mPlayerFactory;
    }
}
