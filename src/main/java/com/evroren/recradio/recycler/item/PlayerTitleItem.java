package com.evroren.recradio.recycler.item;

import com.evroren.recradio.recycler.holder.PlayerTitleHolder;

import unnamed.BaseItem;

/**
 * Station title and tooltip above the player; a tap on the title toggles the station's favourite
 * state through the listener.
 */
public class PlayerTitleItem extends BaseItem {
    public final String tooltip;
    public final ISetOnPlayerTitleItem listener;

    public PlayerTitleItem(String title, String tooltip, ISetOnPlayerTitleItem listener) {
        super(title);
        this.tooltip = tooltip;
        this.listener = listener;
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }

    public interface ISetOnPlayerTitleItem {
        PlayerTitleHolder.ETitleStatus onClickItem();

        boolean getFavoriteItem();
    }
}
