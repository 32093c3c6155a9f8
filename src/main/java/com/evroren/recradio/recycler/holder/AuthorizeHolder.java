/*
 * Binds the login invitation row: each bind replaces the login/register button's click listener,
 * so a recycled view calls back with the item it currently shows rather than an earlier one.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemAuthoriseBinding;
import com.evroren.recradio.recycler.item.AuthorizeItem;

import unnamed.BaseViewHolder;

public class AuthorizeHolder extends BaseViewHolder<AuthorizeItem> {
    private final ItemAuthoriseBinding binding;

    public AuthorizeHolder(View view) {
        super(view);
        binding = ItemAuthoriseBinding.bind(view);
    }

    @Override
    public void setItem(AuthorizeItem item) {
        super.setItem(item);
        binding.loginRegister.setOnClickListener(v -> item.listener.click(item));
    }
}
