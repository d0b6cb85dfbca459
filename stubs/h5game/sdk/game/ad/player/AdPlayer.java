// Stand-in for the H5 mini-game SDK (sdk.game.ad.player): what plays an ad for a game and hears how it ended.
package sdk.game.ad.player;

public interface AdPlayer {
    void onPlaySuccess();

    void onPlayFail(String errorMsg);
}
