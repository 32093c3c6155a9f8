package com.evroren.recradio.recycler.holder;

import android.text.TextUtils;
import android.view.View;

import com.evroren.recradio.databinding.ItemPlayerTitleBinding;
import com.evroren.recradio.recycler.item.PlayerTitleItem;

import unnamed.BaseViewHolder;

/**
 * Station title above the player. The title is activated while the station is a favourite; a tap
 * toggles it, and without a session (ERROR) it stays as it was.
 */
public class PlayerTitleHolder extends BaseViewHolder<PlayerTitleItem> {
    private final ItemPlayerTitleBinding binding;

    public PlayerTitleHolder(View view) {
        super(view);
        binding = ItemPlayerTitleBinding.bind(view);
    }

    @Override
    public void setItem(PlayerTitleItem item) {
        super.setItem(item);
        binding.title.setText(item.getData());
        binding.description.setText(item.tooltip);
        binding.description.setVisibility(TextUtils.isEmpty(item.tooltip) ? View.GONE : View.VISIBLE);
        binding.title.setActivated(item.listener.getFavoriteItem());
        binding.title.setOnClickListener(v -> {
            ETitleStatus status = item.listener.onClickItem();
            if (status != ETitleStatus.ERROR) {
                binding.title.setActivated(status == ETitleStatus.TRUE);
            }
        });
    }

    public enum ETitleStatus {
        TRUE, FALSE, ERROR
    }
}
