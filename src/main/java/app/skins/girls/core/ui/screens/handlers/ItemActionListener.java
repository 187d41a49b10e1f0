package app.skins.girls.core.ui.screens.handlers;

import app.data.SkinItem;

/**
 * The preview's buttons: close, favourite, save as picture, save into the game.
 */
public interface ItemActionListener {

    void onClose();

    void onFavoriteClick(SkinItem skinItem);

    void onSavePicture(SkinItem skinItem);

    void onSaveGame(SkinItem skinItem);

}
