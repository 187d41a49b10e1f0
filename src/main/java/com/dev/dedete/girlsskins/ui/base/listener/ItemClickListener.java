package com.dev.dedete.girlsskins.ui.base.listener;

import app.data.SkinItem;

/**
 * A tap on a skin cell of a grid.
 */
public interface ItemClickListener {

    void onSkinClick(SkinItem skin);

}
